/*
 * Gives typed fields for the message and the top and middle Buttons of the three-button result
 * layout, so a screen can set labels and click listeners directly. The layout may be inflated
 * here, or an existing view can be bound.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.proyecto.sportclub.custom.R

/** Result screen content: a message and two buttons above the default one. */
class ContentTripleButtonTextBinding(
    private val rootView: android.widget.LinearLayout,
    @JvmField val itemTripleButtonTextMessage: android.widget.TextView,
    @JvmField val itemTripleButtonTextButtonTop: android.widget.Button,
    @JvmField val itemTripleButtonTextButtonMiddle: android.widget.Button
) : ViewBinding {
    override fun getRoot(): android.widget.LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ContentTripleButtonTextBinding {
            val root = inflater.inflate(R.layout.content_triple_button_text, parent, false)
            // The attach is manual and follows a detached inflate. With attachToParent false the
            // caller adds the view itself, and a null parent skips the add.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Views are looked up in the order message, top, middle; the first missing id stops
         * binding with a NullPointerException from requireView.
         */
        @JvmStatic
        fun bind(rootView: View): ContentTripleButtonTextBinding = ContentTripleButtonTextBinding(
            rootView as android.widget.LinearLayout,
            itemTripleButtonTextMessage = requireView(rootView, R.id.item_triple_button_text_message) as android.widget.TextView,
            itemTripleButtonTextButtonTop = requireView(rootView, R.id.item_triple_button_text_button_top) as android.widget.Button,
            itemTripleButtonTextButtonMiddle = requireView(rootView, R.id.item_triple_button_text_button_middle) as android.widget.Button,
        )
    }
}
