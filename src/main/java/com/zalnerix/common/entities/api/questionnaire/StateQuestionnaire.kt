/*
 * Gives a named list type for StateQuestionnaireItem entries, and each override only delegates to
 * ArrayList, so it behaves as a plain list.
 */
package com.zalnerix.common.entities.api.questionnaire

class StateQuestionnaire : ArrayList<StateQuestionnaireItem>() {

    /**
     * Matching in contains, indexOf, lastIndexOf and remove uses the data class equals, which
     * compares all eight properties.
     */
    override fun contains(element: StateQuestionnaireItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: StateQuestionnaireItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: StateQuestionnaireItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: StateQuestionnaireItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): StateQuestionnaireItem {
        return super.removeAt(index)
    }

}
