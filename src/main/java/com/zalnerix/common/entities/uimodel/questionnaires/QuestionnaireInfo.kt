/*
 * Mutable parcelable questionnaire entry; only id is required, name starts null and answered
 * starts false.
 */
package com.zalnerix.common.entities.uimodel.questionnaires

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionnaireInfo(
    var id: String,
    var name: String? = null,
    var answered: Boolean = false
) : Parcelable
