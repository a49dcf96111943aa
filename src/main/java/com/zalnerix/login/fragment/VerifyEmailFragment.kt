/*
 * Runs the e-mail verification screen. It greets the member by name and centre, lets them ask for
 * the e-mail again, and rechecks verification whenever the screen returns to the front. Results
 * arrive through two view model states observed on the view lifecycle. The sending state dismisses
 * the helper's dialog and opens a success or error result dialog, while the e-mail sent state
 * shows a toast. Both observers are removed in onDestroyView.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.config.DelayedDialogHelper
import app.databinding4.VerifyEmailBinding
import app.dialogs.ResultScreenFragment
import app.login.viewmodel2.VerifyViewModel
import app.register.navigation.VerifyEmailDoneListener
import app.register.navigation.VerifyEmailResendListener
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.atomic.AtomicBoolean

class VerifyEmailFragment : Fragment() {
    /**
     * Resolved through Koin and scoped to this fragment, so it outlives recreation of the view.
     */
    val viewModel: VerifyViewModel by viewModel()
    /**
     * Null until onViewCreated builds it; the observer reaches it only through a safe call.
     */
    var dialogHelper: DelayedDialogHelper? = null

    private lateinit var fragmentBinding: VerifyEmailBinding
    lateinit var navController: NavController

    /**
     * The first onResume follows creation and is skipped; every later one triggers a validity
     * check. As a field, it is not reset when only the view is rebuilt.
     */
    private val firstResume = AtomicBoolean(true)
    /**
     * A verified e-mail opens the congratulations, whose button goes home; otherwise a dialog
     * offers to check again. Each dialog has its own tag.
     */
    private val sendingStateObserver = Observer<Boolean?> {
        // Any dialog the helper is showing is dismissed before the result dialog opens.
        dialogHelper?.dismissDialog()
        // A null value counts as failure, since only true selects the success branch.
        val data = if (it == true) {
            // One listener serves both the close action and the button, so either way out behaves
            // the same.
            val doneListener = VerifyEmailDoneListener(this)
            ResultData(
                title = getString(R.string.txt_perfect),
                subtitle = getString(R.string.txt_verified_email),
                text1 = getString(R.string.txt_verified_email_explain),
                textButton1 = getString(R.string.btn_txt_next),
                type = TypeResultScreen.DOUBLE_TEXT,
                level = LevelResultScreen.SUCCESS,
                closeAction = doneListener,
                listener1 = doneListener,
            )
        } else {
            // The retry button uses the resend listener, and no close action is set here.
            ResultData(
                title = getString(R.string.txt_ops),
                subtitle = getString(R.string.txt_not_verify_email),
                text1 = getString(R.string.txt_need_verify_email),
                textButton1 = getString(R.string.btn_txt_try_again),
                type = TypeResultScreen.DOUBLE_TEXT,
                level = LevelResultScreen.ERROR,
                listener1 = VerifyEmailResendListener(this),
            )
        }
        ResultScreenFragment().apply { resultData = data }
            .show(childFragmentManager, if (it == true) "VERIFY_EMAIL_DIALOG" else "VERIFY_EMAIL_ERROR_DIALOG")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        fragmentBinding = VerifyEmailBinding.inflate(layoutInflater, container, false).apply {
            setColor(viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
            setTint(viewModel.settingsRepository.customAppRepository.getButtonTextColorInt())
        }
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        fragmentBinding.apply {
            this.toolbar.toolbarBinding.imageFirst.setOnClickListener {
                activity?.onBackPressed()
            }

            this.header.headerDoubleTextBinding.subtitleView.text = getString(R.string.txt_welcome_you)
            // Any exception while reading personal data leaves the greeting with an empty name.
            val name = try {
                viewModel.settingsRepository.getPersonalData().name
            } catch (error: Exception) {
                ""
            }

            // Formatted with the member name and the centre name from the centres repository.
            this.messageOne.text =
                getString(
                    R.string.txt_thanks_to_register,
                    name,
                    viewModel.centersRepository.getCenterName(),
                )

            this.messageTwo.text = getString(R.string.txt_need_verify_email)
            this.messageThree.text = getString(R.string.txt_review_spam)

            // The link sends the e-mail with the verification link again
            titleText.setOnClickListener {
                viewModel.sendNewEmail()
            }
        }

        dialogHelper = DelayedDialogHelper(
            childFragmentManager,
            viewModel.settingsRepository.customAppRepository.getPrimaryColorInt(),
        )
        // Observers follow the view lifecycle, so a state already held is delivered once the new
        // view starts.
        viewModel.sendingState.observe(viewLifecycleOwner, sendingStateObserver)
        viewModel.emailSentState.observe(viewLifecycleOwner, emailSentObserver)
    }

    override fun onDestroyView() {
        viewModel.emailSentState.removeObserver(emailSentObserver)
        viewModel.sendingState.removeObserver(sendingStateObserver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (firstResume.get()) {
            firstResume.set(false)
        } else {
            // The check runs in the view model's scope, so destroying the view does not cancel it.
            viewModel.viewModelScope.launch {
                viewModel.userIsValidResponse()
            }
        }
    }

    /**
     * Every result resets the spam hint text; a toast tells whether the e-mail went again.
     */
    private val emailSentObserver = Observer<Boolean?> {
        fragmentBinding.messageThree.text = getString(R.string.txt_review_spam)
        // Anything but true, null included, shows the generic error message.
        Toast.makeText(
            requireContext(),
            if (it == true) R.string.txt_email_sent else R.string.txt_generic_error_message,
            Toast.LENGTH_SHORT,
        ).show()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
