/*
 * Navigation action for the questionnaire destination that carries the chosen
 * StateQuestionnaireItem; its arguments getter writes the item under "questionnaireSelected", the
 * key that QuestionnaireFragmentArgs.fromBundle reads back.
 */
package app.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaireItem
import java.io.Serializable

data class ActionToQuestionnaireFragment(
    val questionnaireSelected: StateQuestionnaireItem
) : NavDirections {
    override val actionId: Int = R.id.action_to_questionnaire_fragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tested first, so a class that implements both interfaces is always
            // stored with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(StateQuestionnaireItem::class.java)) {
                result.putParcelable("questionnaireSelected", this.questionnaireSelected as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StateQuestionnaireItem::class.java)) {
                result.putSerializable("questionnaireSelected", this.questionnaireSelected as Serializable)
            } else {
                throw UnsupportedOperationException(
                    StateQuestionnaireItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
