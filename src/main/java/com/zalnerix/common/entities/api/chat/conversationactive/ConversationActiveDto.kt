/*
 * A named ArrayList of ConversationActiveDtoItem entries that adds no members of its own.
 */
package com.zalnerix.common.entities.api.chat.conversationactive

class ConversationActiveDto : ArrayList<ConversationActiveDtoItem>()
