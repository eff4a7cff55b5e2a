/*
 * Shows the second tutorial page, whose layout sets no listeners. The generated binding inflates
 * it unattached, and the returned root is added to the container by the fragment manager.
 */
package com.garreLor.ui.tutorial_screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.solvaNix.GarreLor.databinding.FragmentSecondTutorialScreenBinding

class SecondTutorialScreen : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSecondTutorialScreenBinding.inflate(inflater, container, false)
        return binding.root
    }
}
