/*
 * Wraps the inflated activity_conversation layout; getRoot returns the CoordinatorLayout typed as
 * itself, which Kotlin allows as a narrower override of ViewBinding's View.
 */
package com.zalnerix.chat.databinding

import android.view.LayoutInflater
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.proyecto.sportclub.custom.R

/** ConversationActivity's layout: the host of its graph (fragment_navHost). */
class ActivityConversationBinding(private val rootView: CoordinatorLayout) : ViewBinding {
    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityConversationBinding =
            ActivityConversationBinding(
                inflater.inflate(R.layout.activity_conversation, null, false) as CoordinatorLayout
            )
    }
}
