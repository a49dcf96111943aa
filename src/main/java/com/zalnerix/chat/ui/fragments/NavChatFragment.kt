/*
 * Shows the fragment_nav_chat layout and adds no logic of its own; the view is inflated with
 * attachToRoot false because the fragment manager adds it to the container.
 */
package com.zalnerix.chat.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.proyecto.sportclub.custom.R

class NavChatFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_nav_chat, container, false)
    }


}
