/*
 * Broadcast receiver bound to one InductionFormViewModel: any intent, its content ignored, writes
 * FormMapper's check of that view model's form to formCheckResult.
 */
package questionnaire.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

class InductionFormCheckReceiver(private val viewModel: InductionFormViewModel) :
    BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // form is lateinit, so the form must be loaded before a broadcast arrives.
        viewModel.formCheckResult.value = FormMapper.checkQuestionsForm(viewModel.form)
    }
}
