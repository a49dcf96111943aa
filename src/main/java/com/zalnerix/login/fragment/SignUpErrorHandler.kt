/*
 * Turns a sign-up outcome into the next screen. A success broadcasts a home navigation intent and
 * hands a result screen to the fragment's nav controller. A failure builds an error result and
 * shows it as a dialog over the fragment. The trainer flag only changes which description and
 * placeholder the success result screen carries.
 */
package com.zalnerix.login.fragment

import android.content.Intent
import androidx.compose.ui.platform.ComposeView
import app.dialogs.ResultScreenFragment
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.proyecto.sportclub.custom.R

class SignUpErrorHandler(
    private val view: ComposeView,
    private val fragment: SignUpTermsConditionsFragment
): (Boolean, Boolean) -> Unit {
    /**
     * Both success paths broadcast the home navigation before routing to the result flow.
     */
    override fun invoke(isSuccess: Boolean, isTrainerTgApp: Boolean) {
        if (isSuccess && !isTrainerTgApp) {
            // With no context the broadcast is skipped but navigation still goes ahead; the intent
            // carries only an action string and names no target.
            view.context?.sendBroadcast(Intent("com.Zaltalin.TgApp.NAV_TO_HOME"))
            fragment.navController.goToErrorSignUpFlow(
                fragment.resultScreen(),
            )
            return
        }
        if (isSuccess && isTrainerTgApp) {
            view.context?.sendBroadcast(Intent("com.Zaltalin.TgApp.NAV_TO_HOME"))
            fragment.navController.goToErrorSignUpFlow(
                fragment.resultScreen(
                    descriptionResId = R.string.txt_content_validation,
                    descriptionPlaceholder = R.string.txt_welcome_user,
                ),
            )
            return
        }

        // Reached for every failure, whatever the trainer flag; the dialog carries a single retry
        // button text.
        val resultData = ResultData(
            title = fragment.getString(R.string.txt_ops),
            subtitle = fragment.getString(R.string.txt_something_didnt_go_well),
            text1 = fragment.getString(R.string.txt_not_create_account),
            text2 = fragment.getString(R.string.msg_remember_connection_status),
            textButton1 = fragment.getString(R.string.btn_txt_try_again),
            type = TypeResultScreen.DOUBLE_TEXT,
            level = LevelResultScreen.ERROR,
        )

        ResultScreenFragment()
            .apply {
                this.resultData = resultData
            }
            .show(fragment.childFragmentManager, "ERROR_SIGN_UP_DIALOG")
    }
}
