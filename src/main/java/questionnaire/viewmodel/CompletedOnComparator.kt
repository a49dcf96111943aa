package questionnaire.viewmodel

import c2.DateUtils
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaireItem

/**
 * Orders items by completedOn using DateUtils.compareValues.
 */
internal class CompletedOnComparator : java.util.Comparator<StateQuestionnaireItem> {
    override fun compare(o1: StateQuestionnaireItem?, o2: StateQuestionnaireItem?): Int {
        // Both items must be non-null; a null item throws.
        return DateUtils.compareValues(o1!!.completedOn, o2!!.completedOn)
    }
}
