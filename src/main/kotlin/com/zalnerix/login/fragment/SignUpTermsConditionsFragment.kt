/*
 * Hosts the Compose RegisterScreen for the last sign-up step. It passes in the registerData and
 * centerToken from the navigation arguments, and a SignUpErrorHandler built on the ComposeView and
 * this fragment. resultScreen turns string resources into the success ResultData. The
 * NavController extension goToErrorSignUpFlow carries a ResultData on to the e-mail verification
 * step.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.induction2.RegisterScreen
import app.register.navigation.SignUpTermsConditionsFragmentArgs
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen

/**
 * Last step of the sign-up: the terms, privacy and consents (RegisterScreen), which create the
 * account; SignUpErrorHandler routes the answer.
 */
class SignUpTermsConditionsFragment : Fragment() {

    /**
     * Read lazily on first access, which in this fragment happens inside the Compose content.
     */
    private val args by navArgs<SignUpTermsConditionsFragmentArgs>()
    /**
     * Assigned only in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            val composeView = this
            setContent {
                RegisterScreen(
                    registerData = args.registerData,
                    center = args.centerToken,
                    onSuccess = SignUpErrorHandler(composeView, this@SignUpTermsConditionsFragment),
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
    }

    /** The "account created" result that the e-mail check shows before the member verifies. */
    fun resultScreen(
        descriptionResId: Int = R.string.txt_need_verify_email,
        descriptionPlaceholder: Int = R.string.txt_welcome_you,
    ) = ResultData(
        title = getString(R.string.txt_congratulations),
        subtitle = getString(descriptionPlaceholder),
        text1 = getString(descriptionResId),
        type = TypeResultScreen.DOUBLE_TEXT,
        level = LevelResultScreen.SUCCESS,
    )
}

/**
 * After the sign-up's answer: on to the e-mail check with the result to show, and the steps
 * close behind it.
 */
fun NavController.goToErrorSignUpFlow(resultData: ResultData) {
    // Navigates only when the current destination defines action_to_sign_up_verify_email. From any
    // other destination, for example after an earlier call has already moved on, the call does
    // nothing, so navigate is never asked for an action unknown there.
    if (currentDestination?.getAction(R.id.action_to_sign_up_verify_email) != null) {
        // The ResultData travels under the bundle key "resultData".
        navigate(R.id.action_to_sign_up_verify_email, bundleOf("resultData" to resultData))
    }
}
