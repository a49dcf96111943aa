/*
 * Wraps a mutable ArrayList of QuestionnaireInfo so the whole list can be parcelled in one object.
 */
package com.zalnerix.common.entities.uimodel.questionnaires

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.util.ArrayList

@Parcelize
data class SelectQuestionnaireData(
    var listQuestionnaires: ArrayList<QuestionnaireInfo>
) : Parcelable
