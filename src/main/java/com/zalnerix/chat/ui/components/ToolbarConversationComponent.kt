/*
 * Conversation toolbar that forwards back taps to an optional listener. It exposes setters for
 * title, subtitle, avatar, online badge and status indicator, each writing straight into the
 * inflated binding.
 */
package com.zalnerix.chat.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.proyecto.sportclub.custom.R
import chat.databinding.ToolbarConversationBinding

class ToolbarConversationComponent(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    val binding = ToolbarConversationBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    interface ToolbarListener {
        fun onBackClick()
    }

    var listener: ToolbarListener? = null

    var customColor: Int = ContextCompat.getColor(context, R.color.corporate_color)

    init {
        binding.backButton.setOnClickListener { listener?.onBackClick() }
    }

    fun setOnlineBadgeVisible(onlineBadgeVisible: Boolean) {
        // INVISIBLE rather than GONE, so the badge keeps its space and the toolbar layout does not
        // shift when it toggles.
        binding.badge.visibility = if (onlineBadgeVisible) VISIBLE else INVISIBLE
    }

    fun setIsOnlineStatus(online: Boolean?) {
        // apply returns the non-null Boolean, so the run branch executes only for null: false
        // shows the status disabled, true shows it enabled, and null hides it.
        online?.apply {
            binding.status.isEnabled = this
            binding.status.visibility = VISIBLE
        } ?: kotlin.run {
            binding.status.visibility = GONE
        }
    }

    fun setNameConversation(name: String) {
        binding.titleText.text = name
    }

    fun setTypeProfessional(text: String) {
        binding.subtitleText.text = text
    }

    fun setUrlPhoto(url: String?) {
        url.loadImageFromUrl(binding.avatar)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
