/*
 * Shows the delete-account screen, whose content depends on the member's signupType. For type 2, a
 * button opens a Yes/No warning dialog whose first listener is a DeleteAccountListener bound to
 * this fragment; any other type hides the button area and shows an explanatory message. The
 * deletion result arrives on deleteResult and is handled by one DeleteAccountCallbackObserver held
 * for the fragment's life.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.settings.binding.DeleteAccountBaseBinding
import com.proyecto.sportclub.custom.R
import androidx.navigation.NavController
import androidx.navigation.Navigation
import callbacks.DeleteAccountCallbackObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.viewmodel.DeleteAccountViewModel
import app.callbacks.DeleteAccountListener
import app.dialogs.ResultScreenFragment
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen

class DeleteAccountSettingsFragment : Fragment() {

    val viewModel: DeleteAccountViewModel by viewModel()

    lateinit var binding: DeleteAccountBaseBinding
    /**
     * One observer per fragment instance, reused across view recreations and removed again in
     * onDestroyView.
     */
    private val observer = DeleteAccountCallbackObserver(0, this)
    /**
     * Assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    companion object {
        private const val INITIAL_STATE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_delete_account,
                null,
                false
            )
        binding.setProgressVisibility(viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        binding.setButtonState(viewModel.settingsRepository.customAppRepository.getButtonTextColorInt())

        return binding.root
    }

    override fun onDestroyView() {
        viewModel.deleteResult.removeObserver(observer)
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.toolbarBinding.imageFirst.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.titleText.text = getString(R.string.btn_txt_delete_account)

        // Read once per view creation; a later change to the permission shows only after the view
        // is rebuilt.
        val signupType = viewModel.settingsRepository.getMemberPermission().signupType

        with(binding) {

            // signup type 2: account registered through the app
            if (signupType == 2) {
                messageText.text = getString(R.string.txt_delete_account_app_registered_user)
                // Only Yes of the question deletes the account.
                button.setOnClickListener {
                    // The dialog is described by ResultData: DOUBLE_BUTTON_TEXT with Yes and No
                    // labels at WARNING level. listener1 is assigned here and listener2 is not, so
                    // No gets no listener from this block.
                    val resultData = ResultData().apply {
                        title = getString(R.string.txt_warning)
                        subtitle = getString(R.string.btn_txt_delete_account)
                        text1 = getString(R.string.txt_delete_account_confirm)
                        textButton1 = getString(R.string.btn_txt_yes)
                        textButton2 = getString(R.string.btn_txt_no)
                        type = TypeResultScreen.DOUBLE_BUTTON_TEXT
                        level = LevelResultScreen.WARNING
                        listener1 = DeleteAccountListener(this@DeleteAccountSettingsFragment)
                    }
                    // The tag identifies the dialog within parentFragmentManager.
                    ResultScreenFragment().also { it.resultData = resultData }
                        .show(parentFragmentManager, "QUESTION_DELETE_ACCOUNT")
                }
                deleteButtonLayout.visibility = View.VISIBLE
            } else {
                deleteButtonLayout.visibility = View.GONE
                // Clearing the listener keeps the hidden button inert, even if something made it
                // visible again.
                button.setOnClickListener(null)
                messageText.text = getString(R.string.txt_delete_account)
            }

        }

        // Looked up from the view after it exists, so it can find the owning navigation host.
        navController = Navigation.findNavController(view)
        viewModel.deleteResult.observe(viewLifecycleOwner, observer)

    }


}
