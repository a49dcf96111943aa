/*
 * Shows a generic text settings screen that holds the terms-of-use text, with the toolbar's first
 * image acting as a back button.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import android.widget.TextView
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.ui.ToolbarComponent
import app.databinding2.GenericTextSettingsBinding

class TermsOfUseSettingsFragment : Fragment() {

    companion object {
        const val defaultPosition = 0
    }

    lateinit var binding: GenericTextSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater rather than the one passed in, and attaches
        // nothing; binding must be set here because onViewCreated reads it.
        binding = GenericTextSettingsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.toolbarComponent as ToolbarComponent).toolbarBinding.imageFirst.setOnClickListener {
            // The ?. calls mean a tap after the activity is gone does nothing.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.tvSettingsGenericTextMessage.text = getString(R.string.btn_txt_terms_of_use)
        (binding.tvSettingsGenericTextTitle as TextView).text = getString(R.string.txt_large_generic)
    }

}
