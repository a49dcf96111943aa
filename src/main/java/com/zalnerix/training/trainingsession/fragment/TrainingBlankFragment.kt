/*
 * Shows an empty placeholder screen by inflating the blank layout and returning its root, with no
 * state, listeners or view model.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding2.FragmentBlankBinding

class TrainingBlankFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentBlankBinding.inflate(layoutInflater, null).root
    }
}
