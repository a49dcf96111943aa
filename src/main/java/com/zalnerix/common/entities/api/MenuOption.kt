/*
 * Holds one menu entry: its text, images, position and ids, plus two optional external-app fields
 * that default to null.
 */
package com.zalnerix.common.entities.api

/**
 * Only idOption and title are var and can be reassigned after construction; callers may omit
 * externalAppId and externalAppEndpoint.
 */
data class MenuOption(
    @Suppress("PropertyName")
    val icon: String,
    @Suppress("PropertyName")
    val id: Int,
    @Suppress("PropertyName")
    val idCenter: Int,
    @Suppress("PropertyName")
    var idOption: Int,
    @Suppress("PropertyName")
    val order: Int,
    @Suppress("PropertyName")
    var title: String,
    @Suppress("PropertyName")
    val urlPhoto: String,
    val externalAppId: String? = null,
    val externalAppEndpoint: String? = null
)
