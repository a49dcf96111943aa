/*
 * Static view that inflates its conversation-active layout into itself at construction; the
 * binding is not kept, so this class exposes nothing to change afterwards.
 */
package com.zalnerix.chat.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import chat.databinding.ItemConversationActiveBinding

class ConversationActiveComponent(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    init {
        ItemConversationActiveBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
}
