/*
 * Fragment with no logic of its own, whose view is the root of FragmentBlankBinding inflated
 * against the given container.
 */
package com.zalnerix.common.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding2.FragmentBlankBinding

class BlankFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentBlankBinding.inflate(layoutInflater, container).root
    }
}
