/*
 * Wraps the inflated activity_scheduled_video_call layout; unlike the Java bindings its
 * constructor is public, so a caller may also wrap a CoordinatorLayout it already has.
 */
package com.zalnerix.chat.databinding

import android.view.LayoutInflater
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.proyecto.sportclub.custom.R

/** ScheduledVideoCallActivity's layout: the host of its graph (fragment_navHost). */
class ActivityScheduledVideoCallBinding(private val rootView: CoordinatorLayout) : ViewBinding {
    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        /**
         * Inflates detached, with no parent; nothing here attaches the root.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityScheduledVideoCallBinding =
            ActivityScheduledVideoCallBinding(
                inflater.inflate(R.layout.activity_scheduled_video_call, null, false) as CoordinatorLayout
            )
    }
}
