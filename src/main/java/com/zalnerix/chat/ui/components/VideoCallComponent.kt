/*
 * Incoming video-call card. The constructor inflates the call layout, attaches it, and resolves
 * its child views into a ContentBinding by hand, failing fast if any required view is missing.
 * setConfigComponent then fills in the caller's name and photo and stores the room id. It also
 * wires two click handlers that pass that id back to the accept or cancel callback from the
 * config.
 */
package com.zalnerix.chat.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.google.android.material.imageview.ShapeableImageView
import com.proyecto.sportclub.custom.R
import chat.databinding.ContentBinding

class VideoCallComponent(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    /**
     * Inflated with attachToRoot false and then added explicitly, so the returned view is the
     * layout root itself, which findBinding casts to ConstraintLayout.
     */
    val binding =
        findBinding(
            LayoutInflater.from(context).inflate(
                R.layout.component_video_call,
                this,
                false
            ).also { addView(it) }
        )

    /**
     * Null until setConfigComponent runs; it then holds the same id that both click handlers
     * capture from the config.
     */
    var roomId: String? = null

    fun setConfigComponent(config: VideoCallComponentConfig) {
        roomId = config.idRoom
        binding.apply {
            subtitleView.text = config.name
            // The cast throws ClassCastException if this binding view is not an ImageView.
            config.url.loadImageFromUrl(quaternaryView as ImageView)
            // Each click invokes the callback with config.idRoom as captured at configuration
            // time, not with the current roomId field.
            primaryView.setOnClickListener {
                config.acceptListener.invoke(config.idRoom)
            }
            secondaryView.setOnClickListener {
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
     * Each lookup is nested in the previous one's let, so the chain stops at the first missing
     * view. missingId is updated just before each lookup, so if the user photo is absent the
     * exception names iv_videocall_user_photo. A view that exists but has the wrong type throws
     * ClassCastException instead.
     */
    private fun findBinding(view: View): ContentBinding {
        // ID of the view looked up last, reported when that view is missing
        var missingId = R.id.btn_videocall_accept
        return (ViewBindings.findChildViewById<View>(view, R.id.btn_videocall_accept) as Button?)?.let { acceptButton ->
            missingId = R.id.btn_videocall_skip
            (ViewBindings.findChildViewById<View>(view, R.id.btn_videocall_skip) as Button?)?.let { skipButton ->
                missingId = R.id.guideline
                (ViewBindings.findChildViewById<View>(view, R.id.guideline) as Guideline?)?.let { guideline ->
                    missingId = R.id.iv_videocall_icon
                    (ViewBindings.findChildViewById<View>(view, R.id.iv_videocall_icon) as ImageView?)?.let { ivVideocallIcon ->
                        missingId = R.id.iv_videocall_user_photo
                        (ViewBindings.findChildViewById<View>(view, R.id.iv_videocall_user_photo) as ShapeableImageView?)?.let { userPhoto ->
                            missingId = R.id.textView
                            (ViewBindings.findChildViewById<View>(view, R.id.textView) as TextView?)?.let { textView ->
                                missingId = R.id.tv_videocall_name_user
                                (ViewBindings.findChildViewById<View>(view, R.id.tv_videocall_name_user) as TextView?)?.let { userName ->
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
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
