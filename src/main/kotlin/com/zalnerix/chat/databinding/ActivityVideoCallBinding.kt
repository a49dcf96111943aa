/*
 * Wraps the inflated activity_video_call layout and returns its CoordinatorLayout root from
 * getRoot, typed narrower than ViewBinding's View.
 */
package com.zalnerix.chat.databinding

import android.view.LayoutInflater
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.proyecto.sportclub.custom.R

/** VideoCallActivity's layout: the host of its graph (fragment_navHost). */
class ActivityVideoCallBinding(private val rootView: CoordinatorLayout) : ViewBinding {
    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        /**
         * Static for Java callers; the cast throws a ClassCastException if the layout's root
         * changes type.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityVideoCallBinding =
            ActivityVideoCallBinding(
                inflater.inflate(R.layout.activity_video_call, null, false) as CoordinatorLayout
            )
    }
}
