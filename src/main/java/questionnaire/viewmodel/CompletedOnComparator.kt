package questionnaire.viewmodel

import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaireItem

/**
 * Orders items by completedOn with compareValues: the ones not answered (null) first.
 */
internal class CompletedOnComparator : java.util.Comparator<StateQuestionnaireItem> {
    override fun compare(o1: StateQuestionnaireItem?, o2: StateQuestionnaireItem?): Int {
        // Both items must be non-null; a null item throws.
        return compareValues(o1!!.completedOn, o2!!.completedOn)
    }
}
