/*
 * Shows the first tutorial page. onCreateView inflates the view-binding layout unattached, because
 * the fragment manager adds the returned root to the container itself.
 */
package com.garreLor.ui.tutorial_screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.solvaNix.GarreLor.databinding.FragmentFirstTutorialScreenBinding

class FirstTutorialScreen : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFirstTutorialScreenBinding.inflate(inflater, container, false)
        return binding.root
    }
}
