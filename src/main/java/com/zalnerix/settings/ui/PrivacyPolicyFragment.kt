/*
 * Shows a static text screen whose toolbar back button navigates up. The message view gets the
 * privacy policy string and the title view gets a generic long text. Both texts come from string
 * resources.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import android.widget.TextView
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.ui.ToolbarComponent
import app.databinding2.GenericTextSettingsBinding

class PrivacyPolicyFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // region Variables

    private lateinit var binding: GenericTextSettingsBinding

    // endregion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GenericTextSettingsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            (toolbarComponent as ToolbarComponent).toolbarBinding.imageFirst.setOnClickListener {
                findNavController().navigateUp()
            }

            // Both views are filled from resources; nothing here loads content from the network.
            tvSettingsGenericTextMessage.text = getString(R.string.btn_txt_privacy_policy)
            (tvSettingsGenericTextTitle as TextView).text = getString(R.string.txt_large_generic)

        }
    }
}
