package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.proyecto.sportclub.custom.R
import app.databinding2.GenericTextSettingsBinding

class TermsOfUseSettingsFragment : Fragment() {

    companion object {
        const val defaultPosition = 0
    }

    lateinit var binding: GenericTextSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without the container, so the root gets no layout params from
        // the parent.
        binding = GenericTextSettingsBinding.inflate(layoutInflater)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // The message view gets the terms-of-use button label and the title view gets the long
        // generic text, so the two strings land in the opposite fields to what their names
        // suggest.
        binding.messageView.text = getString(R.string.btn_txt_terms_of_use)
        binding.titleView.text = getString(R.string.txt_large_generic)
    }

}
