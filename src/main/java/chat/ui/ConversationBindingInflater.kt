package chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import chat.databinding.ItemConversationActiveBinding

/**
 * Factory passed to `AndroidViewBinding` to inflate the layout of
 * [ConversationListItem].
 */
object ConversationBindingInflater :
    Function3<LayoutInflater, ViewGroup, Boolean, ItemConversationActiveBinding> {
    /**
     * Inflates [ItemConversationActiveBinding] by forwarding the three
     * parameters to the generated binding's inflate method.
     *
     * @param inflater Android layout inflater provided by Compose.
     * @param parent parent [ViewGroup] receiving the inflated hierarchy.
     * @param attachToParent whether to attach the root view to [parent].
     * @return freshly inflated [ItemConversationActiveBinding].
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean,
    ): ItemConversationActiveBinding =
        ItemConversationActiveBinding.inflate(inflater, parent, attachToParent)
}
