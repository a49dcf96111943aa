/*
 * Broadcast receiver bound to one QuestionnaireViewModel: any intent, its content ignored, writes
 * FormMapper's check of that view model's form to formCheckResult.
 */
package questionnaire.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

class QuestionnaireCheckReceiver(private val viewModel: QuestionnaireViewModel) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Unlike onSendFormCheckTapped, which only emits false, this emits true as well.
        viewModel.formCheckResult.value = FormMapper.checkQuestionsForm(viewModel.form)
    }
}
