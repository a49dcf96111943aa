/*
 * Captures one row's position and type when created, so a tap always reports those fixed values.
 */
package questionnaire.ui

import android.view.View

/** The tap on a questionnaire's row (QuestionnaireAdapter): hands its position to the adapter's listener. */
class QuestionnaireItemClickListener(
    private val adapter: QuestionnaireAdapter,
    private val position: Int,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener.onItemClick(position, type)
    }
}
