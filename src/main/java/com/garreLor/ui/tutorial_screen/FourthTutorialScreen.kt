/*
 * Inflates the closing tutorial page and sends taps on both the get-started text and the card
 * around it to the host activity's onGetStartedClickListener.
 */
package com.garreLor.ui.tutorial_screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.garreLor.ui.TutorialScreen
import com.solvaNix.GarreLor.databinding.FragmentFourthTutorialScreenBinding

/**
 * Last tutorial page. The get started text and its card both leave the tutorial.
 */
class FourthTutorialScreen : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFourthTutorialScreenBinding.inflate(inflater, container, false)
        // The host is cast to TutorialScreen only when a tap happens, so a different host activity
        // would throw ClassCastException on the first tap rather than at creation.
        val onGetStartedClick = View.OnClickListener {
            (requireActivity() as TutorialScreen).onGetStartedClickListener()
        }
        binding.getStarted.setOnClickListener(onGetStartedClick)
        binding.getStartedLayout.setOnClickListener(onGetStartedClick)
        return binding.root
    }
}
