/*
 * Parcelable record of a conversation. @Parcelize generates its parcel code from the constructor
 * properties, so adding a property changes what is written.
 */
package com.zalnerix.common.entities.uimodel.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConversationActive(
    val name: String,
    var lastMessage: String,
    val urlImage: String? = null,
    var isNewMessage: Boolean = false,
    var date: String? = null,
    val idConversation: String,
    val isOnline: Boolean?,
    val idOpponent: String,
    val idUser: Int,
    val isNotification: Boolean = false,
    var connectToChat: Boolean = true
) : Parcelable
