/*
 * Holds one shared IntentFilter whose action string must equal the action that the form's answers
 * broadcast.
 */
package filters

import android.content.IntentFilter

/**
 * The broadcast that each answer of a form sends (the form's option listeners and watchers), on
 * which the open form is checked again.
 */
object QuestionnaireIntentFilters {
    val intentFilter = IntentFilter("com.zalnerix.questionnaires.viewmodel.ACTIVATE_BUTTON_FINISH")
}
