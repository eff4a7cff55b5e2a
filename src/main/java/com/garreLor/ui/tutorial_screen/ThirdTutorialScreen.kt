package com.garreLor.ui.tutorial_screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.garreLor.adapter.TutorialAdapter
import com.solvaNix.GarreLor.databinding.FragmentThirdTutorialScreenBinding

/**
 * Shows one demo apple row that plays the swipe-to-done states.
 */
class ThirdTutorialScreen : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentThirdTutorialScreenBinding.inflate(inflater, container, false)
        binding.swipeLayout.layoutManager = LinearLayoutManager(context)
        binding.swipeLayout.adapter = TutorialAdapter(context)
        return binding.root
    }
}
