package chat.ui

import android.graphics.Typeface
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import chat.databinding.ItemConversationActiveBinding
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import utils.formatDate

/**
 * Binds [conversation] onto an [ItemConversationActiveBinding]:
 * avatar loaded with Glide, name and last message bold when there is a new
 * message, the new-message badge, the online indicator (hidden when the
 * online state is unknown) and the date formatted in [timeZone].
 *
 * @param conversation the [ConversationActive] data for this list row.
 * @param timeZone [TimeZoneData] whose [zoneIana][TimeZoneData.zoneIana] is
 *   used to format the conversation date.
 */
class ConversationItemBinder(
    private val conversation: ConversationActive,
    private val timeZone: TimeZoneData,
) : (ItemConversationActiveBinding) -> Unit {

    /**
     * Populates the supplied [ItemConversationActiveBinding] with the data
     * captured at construction time.
     *
     * @param binding the inflated binding instance to populate.
     */
    override fun invoke(binding: ItemConversationActiveBinding) {
        // The second request is passed to u with a null model, so it loads nothing when the avatar
        // URL fails.
        Glide.with(binding.conversationAvatar)
            .load(conversation.urlImage)
            .error(
                Glide.with(binding.conversationAvatar)
                    .load(null as String?)
            )
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.conversationAvatar)

        binding.conversationName.run {
            text = conversation.name
            // Typeface is set in both branches so a recycled view never keeps bold text from an
            // earlier conversation.
            typeface = if (conversation.isNewMessage) Typeface.DEFAULT_BOLD
            else Typeface.DEFAULT
        }
        binding.conversationLastMessage.run {
            text = conversation.lastMessage
            typeface = if (conversation.isNewMessage) Typeface.DEFAULT_BOLD
            else Typeface.DEFAULT
        }
        // The badge is switched through isEnabled rather than visibility, so it stays laid out.
        binding.badge.isEnabled = conversation.isNewMessage
        // A null isOnline hides the indicator; a known state shows it and sets enabled to online
        // or offline.
        conversation.isOnline?.let { online ->
            binding.conversationActiveStatus.apply {
                isEnabled = online
                visibility = View.VISIBLE
            }
        } ?: run { binding.conversationActiveStatus.visibility = View.GONE }
        // The date is formatted in the zone named by zoneIana, so the same conversation can show a
        // different day in another zone.
        binding.conversationDate.text =
            formatDate(conversation.date, timeZone.zoneIana)
    }
}
