/*
 * Wraps the inflated activity_professional_for_new_chat layout, whose root must be a
 * CoordinatorLayout for the cast in inflate to succeed.
 */
package com.zalnerix.chat.databinding

import android.view.LayoutInflater
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.proyecto.sportclub.custom.R

/** ProfessionalForNewChatActivity's layout: the host of its graph (fragment_navHost). */
class ActivityProfessionalForNewChatBinding(private val rootView: CoordinatorLayout) : ViewBinding {
    /**
     * Narrows ViewBinding's View return type, so Kotlin callers get the CoordinatorLayout without
     * casting.
     */
    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityProfessionalForNewChatBinding =
            ActivityProfessionalForNewChatBinding(
                inflater.inflate(R.layout.activity_professional_for_new_chat, null, false) as CoordinatorLayout
            )
    }
}
