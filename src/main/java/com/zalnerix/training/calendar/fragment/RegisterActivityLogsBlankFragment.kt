/*
 * Shows an empty placeholder layout by inflating the blank binding with no parent; the container
 * and saved state are not used.
 */
package com.zalnerix.training.calendar.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding2.FragmentBlankBinding

class RegisterActivityLogsBlankFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentBlankBinding.inflate(layoutInflater, null).root
}
