/*
 * Holds one selectable poll answer: its text, id, icon code and type code.
 */
package com.zalnerix.common.entities.api.polls

data class Answer(
    val answer: String,
    val icon: Int,
    val idAnswer: String,
    val type: Int
)
