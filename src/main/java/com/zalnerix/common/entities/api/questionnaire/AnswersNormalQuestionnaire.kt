/*
 * Mutable record tying a questionnaire id and member id to their FormResponse answers, with id
 * defaulting to 0.
 */
package com.zalnerix.common.entities.api.questionnaire

import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

data class AnswersNormalQuestionnaire(
    var id: Int = 0,
    var idQuestionnaire: Int,
    var idMember: Int,
    var memberResponses: java.util.ArrayList<FormMapper.FormResponse>
)
