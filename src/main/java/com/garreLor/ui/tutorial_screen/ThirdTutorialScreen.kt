/*
 * Inflates the swipe demo page and gives its list a vertical LinearLayoutManager and a
 * TutorialAdapter built from the fragment's context. onDestroyView takes the adapter off the list
 * again, which recycles the demo row.
 */
package com.garreLor.ui.tutorial_screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garreLor.adapter.TutorialAdapter
import com.solvaNix.GarreLor.R
import com.solvaNix.GarreLor.databinding.FragmentThirdTutorialScreenBinding

/**
 * Shows one demo apple row that plays the swipe-to-done states.
 */
class ThirdTutorialScreen : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentThirdTutorialScreenBinding.inflate(inflater, container, false)
        binding.swipeLayout.layoutManager = LinearLayoutManager(context)
        // The context is read inside onCreateView, while the fragment is attached to its activity.
        binding.swipeLayout.adapter = TutorialAdapter(context)
        return binding.root
    }

    /**
     * The list is looked up again through view because the binding was a local of onCreateView;
     * the ?. calls skip the reset when there is no view or no list.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Recycles the demo row, which stops its animation.
        view?.findViewById<RecyclerView>(R.id.swipe_layout)?.adapter = null
    }
}
