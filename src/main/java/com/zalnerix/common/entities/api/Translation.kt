/*
 * Nullable, mutable name, title and description, tied to questionnaire, block, question or option
 * ids.
 */
package com.zalnerix.common.entities.api

data class Translation(
    var idQuestionaire: Int?,
    var idBlock: Int?,
    var idQuestion: Int?,
    var idOption: Int?,
    var name: String?,
    var title: String?,
    var description: String?
)
