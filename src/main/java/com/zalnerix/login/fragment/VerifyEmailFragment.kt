package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.config.DelayedDialogHelper
import app.databinding4.VerifyEmailBinding
import app.login.viewmodel2.VerifyViewModel
import com.proyecto.sportclub.custom.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.clicklisteners.ClickDispatcher
import java.util.concurrent.atomic.AtomicBoolean

class VerifyEmailFragment : Fragment() {
    private val viewModel: VerifyViewModel by viewModel()
    private lateinit var pagerAdapter: DelayedDialogHelper

    private lateinit var fragmentBinding: VerifyEmailBinding
    private lateinit var contentBinding: NavController

    /**
     * Tells the first resume apart from later ones; only a return to the screen triggers a
     * validity check.
     */
    private val firstResume = AtomicBoolean(true)
    /**
     * SUCCESS moves on to the congratulations screen, ERROR shows a dialog, other states are
     * ignored.
     */
    private val stateObserver = EventObserver<ResultState> {
        when (it) {
            ResultState.SUCCESS -> {
                contentBinding.goToCongratulationsVerify()
            }
            ResultState.ERROR -> {
                pagerAdapter.showErrorResult(
                    requireContext()
                )
            }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        fragmentBinding = VerifyEmailBinding.inflate(layoutInflater, container, false).apply {
            this.color = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
            this.tint = viewModel.settingsRepository.customAppRepository.getButtonTextColorInt()
        }
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        contentBinding = view.findNavController()
        fragmentBinding.apply {
            this.toolbar.getToolbarBinding().imgBack.setOnClickListener {
                // Back from the toolbar moves forward to congratulations and pops the whole
                // sign-up graph, so the user cannot return into registration.
                contentBinding.navigateSafeBuilder(
                    ActionOnlyNavDirections(R.id.action_verified_to_congratulations_verify_email),
                ) {
                    popUpTo(R.id.navigation_app_sign_up) { inclusive = true }
                    launchSingleTop = true
                    anim {
                        enter = navAnimEnter
                        exit = navAnimExit
                    }
                }
            }

            this.header.getHeaderDoubleTextBinding().txvTwo.text = getString(R.string.txt_welcome_you)
            // If personal data cannot be read, the greeting falls back to an empty name instead of
            // failing.
            val name = try {
                viewModel.settingsRepository.getPersonalData().name
            } catch (error: Exception) {
                ""
            }

            this.messageOne.text =
                getString(
                    R.string.txt_thanks_to_register,
                    name,
                    viewModel.centersRepository.getCenterName(),
                )

            this.messageTwo.text = getString(R.string.txt_need_verify_email)
            this.messageThree.text = getString(R.string.txt_review_spam)

            titleText.setOnClickListener(
                ClickDispatcher(onClick = {
                    viewModel.draftKey.tryEmitEvent()
                }),
            )
        }

        // Created after the bindings but before the observers, since both observers use it to show
        // dialogs.
        pagerAdapter = DelayedDialogHelper(
            childFragmentManager,
            viewModel.settingsRepository.customAppRepository.getPrimaryColorInt(),
        )
        viewModel.sendingState.observe(viewLifecycleOwner, stateObserver)
        viewModel.emailSentState.observe(viewLifecycleOwner, resultObserver)
    }

    /**
     * Both observers are removed before the view is destroyed.
     */
    override fun onDestroyView() {
        viewModel.emailSentState.removeObserver(resultObserver)
        viewModel.sendingState.removeObserver(stateObserver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The first resume follows creation and is skipped; later resumes, e.g. coming back from
        // the mail app, ask the server whether the user is now valid.
        if (firstResume.get()) {
            firstResume.set(false)
        } else {
            viewModel.viewModelScope.launch {
                viewModel.userIsValidResponse()
            }
        }
    }

    /**
     * Every result resets the spam hint text; ERROR and USER_DRAFT each open their own dialog.
     */
    private val resultObserver = EventObserver<ResultState> {
        fragmentBinding.messageThree.text = getString(R.string.txt_review_spam)

        if (it == ResultState.ERROR) {
            pagerAdapter.showErrorResult(
                requireContext(),
            )
        }
        if (it == ResultState.USER_DRAFT) {
            pagerAdapter.showUserDraftError(
                context = requireContext(),
                message = getString(R.string.txt_tutor_draft),
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
