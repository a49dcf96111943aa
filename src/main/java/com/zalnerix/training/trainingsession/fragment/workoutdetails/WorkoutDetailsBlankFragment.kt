/*
 * Shows an empty placeholder screen whose whole view is the root of FragmentBlankBinding.
 */
package com.zalnerix.training.trainingsession.fragment.workoutdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding2.FragmentBlankBinding

class WorkoutDetailsBlankFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // It inflates through the fragment's own layoutInflater with no parent, so the container
        // passed in is not used.
        val binding = FragmentBlankBinding.inflate(layoutInflater, null)
        return binding.root
    }
}
