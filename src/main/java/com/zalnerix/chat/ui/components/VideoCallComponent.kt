package com.zalnerix.chat.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.t2_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.google.android.material.imageview.ShapeableImageView
import com.proyecto.sportclub.custom.R
import chat.databinding.ContentBinding

/**
 * Incoming video call card; the config supplies the caller and the accept or skip actions.
 */
class VideoCallComponent(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    /**
     * Inflated without attaching, then added by hand so findBinding gets the layout's root view.
     */
    val binding =
        findBinding(
            LayoutInflater.from(context).inflate(
                R.layout.component_video_call,
                this,
                false
            ).also { addView(it) }
        )

    var roomId: String? = null

    fun setConfigComponent(config: VideoCallComponentConfig) {
        // Kept so callers can tell which room the card currently shows.
        roomId = config.idRoom
        binding.apply {
            userName.text = config.name
            config.url.loadImageFromUrl(userPhoto)
            acceptButton.setOnClickListener {
                // Both actions receive the room id captured from this config, not the current
                // roomId field.
                config.acceptListener.invoke(config.idRoom)
            }
            skipButton.setOnClickListener {
                config.cancelListener.invoke(config.idRoom)
            }
        }
    }

    data class VideoCallComponentConfig(
        val name: String,
        val url: String,
        val idRoom: String,
        val acceptListener: (room: String) -> Unit,
        val cancelListener: (room: String) -> Unit
    )

    /**
     * Looks up every required child in order; the first one missing stops the chain and is named
     * in the exception.
     */
    private fun findBinding(view: View): ContentBinding {
        // ID of the view looked up last, reported when that view is missing
        var missingId = R.id.btn_videocall_accept
        /**
         * missingId is advanced before each lookup, so on failure it holds the ID that returned
         * null.
         */
        return (t2_2.B(R.id.btn_videocall_accept, view) as Button?)?.let { acceptButton ->
            missingId = R.id.btn_videocall_skip
            (t2_2.B(R.id.btn_videocall_skip, view) as Button?)?.let { skipButton ->
                missingId = R.id.guideline
                (t2_2.B(R.id.guideline, view) as Guideline?)?.let { guideline ->
                    missingId = R.id.iv_videocall_icon
                    (t2_2.B(R.id.iv_videocall_icon, view) as ImageView?)?.let { ivVideocallIcon ->
                        missingId = R.id.iv_videocall_user_photo
                        (t2_2.B(R.id.iv_videocall_user_photo, view) as ShapeableImageView?)?.let { userPhoto ->
                            missingId = R.id.textView
                            (t2_2.B(R.id.textView, view) as TextView?)?.let { textView ->
                                missingId = R.id.tv_videocall_name_user
                                (t2_2.B(R.id.tv_videocall_name_user, view) as TextView?)?.let { userName ->
                                    ContentBinding(
                                        view as ConstraintLayout,
                                        acceptButton,
                                        skipButton,
                                        ivVideocallIcon,
                                        userPhoto,
                                        textView,
                                        userName
                                    )

                                }
                            }
                        }
                    }
                }
            }
        } ?: run {
            // Resolved only on failure, turning the numeric ID into its resource name for the
            // message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
