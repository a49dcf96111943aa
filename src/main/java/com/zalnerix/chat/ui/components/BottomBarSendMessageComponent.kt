/*
 * Hosts the chat input bar. It inflates its layout into itself and forwards send, attach and voice
 * taps to an optional listener. The send button shows only while the typed text is non-blank, and
 * the voice button shows otherwise. The watcher set up at construction also caps the input height
 * at five lines. resetInput restores the idle state once a message has been handled.
 */
package com.zalnerix.chat.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.proyecto.sportclub.custom.R
import chat.databinding.BottomBarBinding

class BottomBarSendMessageComponent(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    val binding = BottomBarBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    interface BottomBarListener {
        fun onSendMessage(text: String)
        fun onAttachClick()
        fun onVoiceClick()
    }

    /**
     * Taps reach the caller only while a listener is set; with null they are dropped.
     */
    var listener: BottomBarListener? = null

    var customColor: Int = ContextCompat.getColor(context, R.color.corporate_color)

    init {
        setupListeners()
    }

    fun setupListeners() {
        // The tint is read once, here at construction, so assigning customColor afterwards leaves
        // the voice button unchanged.
        binding.voiceButton.imageTintList = ColorStateList.valueOf(customColor)
        binding.voiceButton.setOnClickListener { listener?.onVoiceClick() }

        binding.attachButton.setOnClickListener { listener?.onAttachClick() }

        binding.sendButton.setOnClickListener {
            // A null text sends nothing; otherwise the current text is passed as is, untrimmed,
            // and the input is not cleared here.
            binding.messageInput.text?.let { editable ->
                listener?.onSendMessage(editable.toString())
            }
        }

        binding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                binding.messageInput.run {
                    // Grows the field with its content up to five lines: a lineCount of 3 sets 3
                    // lines, while a lineCount of 7 sets 5.
                    if (lineCount > 5) setLines(5) else setLines(lineCount)
                }

                // Posted to the main looper, so the swap runs after this callback returns;
                // whitespace-only text counts as blank and keeps the voice button showing.
                Handler(Looper.getMainLooper()).post {
                    binding.run {
                        if (editable.isNullOrBlank()) {
                            voiceButton.visibility = VISIBLE
                            sendButton.visibility = GONE
                        } else {
                            voiceButton.visibility = GONE
                            sendButton.visibility = VISIBLE
                        }
                    }
                }
            }
        })
    }

    /**
     * Hides the sending indicator, clears and re-enables the input, and shows attach and voice
     * again, undoing the state used while sending.
     */
    fun resetInput() {
        binding.run {
            sendingIndicator.visibility = GONE
            attachButton.visibility = VISIBLE

            messageInput.text = null
            messageInput.isEnabled = true

            voiceButton.visibility = VISIBLE
            sendButton.visibility = GONE
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
