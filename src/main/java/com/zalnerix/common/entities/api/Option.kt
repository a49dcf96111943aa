/*
 * Describes one option linked to a question through idQuestion, with an order, an optional title
 * and its translations.
 */
package com.zalnerix.common.entities.api

/**
 * Every property is var; idOption defaults to 0, title to null and canBeMentioned to false, so
 * only id, idQuestion, order and translations are required.
 */
data class Option constructor(

    @Suppress("PropertyName")
    var id: Int,

    @Suppress("PropertyName")
    var idOption: Int = 0,

    @Suppress("PropertyName")
    var idQuestion: Int,

    @Suppress("PropertyName")
    var order: Int,

    @Suppress("PropertyName")
    var title: String? = null,

    @Suppress("PropertyName")
    var translations: ArrayList<Translation>,

    @Suppress("PropertyName")
    var canBeMentioned: Boolean = false
)
