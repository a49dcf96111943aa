/*
 * Holds one answer with its answer and question ids; @Parcelize makes it Parcelable.
 */
package com.zalnerix.common.entities.api.polls

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionAndAnswer(
	val answer: String,
	val idAnswer: String,
	val idQuestion: String
) : Parcelable
