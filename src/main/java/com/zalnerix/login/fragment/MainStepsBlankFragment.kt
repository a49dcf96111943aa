/*
 * Inflates the blank layout and returns its root, adding nothing else. It holds no state and no
 * logic.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding2.FragmentBlankBinding

class MainStepsBlankFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        //view binding
        val binding = FragmentBlankBinding.inflate(layoutInflater, container)
        return binding.root
    }
}
