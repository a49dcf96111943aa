/*
 * Drives the diary chat card. bind stores the view binding; reset wires the card click to
 * launchAccessToChat, registers a broadcast receiver once and starts observing hasNewMessages.
 * That Boolean switches the card text between the new-messages and no-new-messages strings, and a
 * matching broadcast repeats the observe-and-request step so the text refreshes.
 */
package app.diary.components

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.q_2
import app.diary.legacy.ChatViewModel
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.diary.databinding.ComponentChatBinding
import diary.DiaryComponent

class ChatComponent(
    private val lifecycle: q_2,
    private val context: Context,
    private val accessChatViewModel: ChatViewModel,
) : DiaryComponent {
    private lateinit var binding: ComponentChatBinding

    /**
     * Created once in init, so every observe call passes the same observer instance.
     */
    private val messageListener: Observer<Boolean>

    /**
     * Guards registerReceiver so repeated reset calls register the receiver only once; it stays
     * false if registration throws, so the next reset tries again.
     */
    private var receiverRegistered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES") {
                observeMessages()
            }
        }
    }

    init {
        messageListener = Observer(::callback)
    }

    private fun callback(hasNewMessages: Boolean) {
        if (hasNewMessages) {
            messagesFound()
        } else {
            noMessagesFound()
        }
    }

    private fun messagesFound() {
        with(binding) {
            textMessage.setText(R.string.txt_new_messages)
        }
    }

    private fun noMessagesFound() {
        with(binding) {
            textMessage.setText(R.string.txt_not_new_messages)
        }
    }

    /**
     * Must run before reset or the callback, since binding is lateinit and they read it.
     */
    override fun <T> bind(item: T) {
        binding = item as ComponentChatBinding
    }

    override fun reset() {
        with(binding) {
            card.setOnClickListener(::goToChat)
        }

        try {
            val filter = IntentFilter()
            filter.addAction("com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES")
            if (!receiverRegistered) {
                ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
                receiverRegistered = true
            }
        } catch (e: Exception) {
            // registration failures are ignored
        }
        // Runs even when registration failed, so the first state still loads.
        observeMessages()
    }

    private fun goToChat(view: View) {
        accessChatViewModel.launchAccessToChat()
    }

    private fun observeMessages() {
        accessChatViewModel.hasNewMessages.observe(lifecycle, messageListener)
        accessChatViewModel.launchHasNewMessages()
    }

    override fun getComponentType() = DiaryComponentEnum.CHAT
}
