package com.zalnerix.common.entities.api.chat.conversationactive

import com.zalnerix.common.entities.api.chat.auth.UsersMember

/**
 * Body of a new chat: the members it is opened with.
 */
data class CreateNewChat(
    val currentMember: List<UsersMember>
)
