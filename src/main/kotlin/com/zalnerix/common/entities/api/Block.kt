package com.zalnerix.common.entities.api

/**
 * One block of a form (Form.blocks), shown as one page: its questions, and its title and
 * description, given directly (questionnaires) or in translations (the induction form).
 */
data class Block(
    var title: String? = null,
    var description: String? = null,
    var translations: ArrayList<Translation>,
    var questions: ArrayList<Question>
)
