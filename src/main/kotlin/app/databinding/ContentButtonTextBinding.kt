/*
 * Inflates or binds the content_button_text layout and keeps its LinearLayout root, its message
 * TextView and its Button as fields.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.proyecto.sportclub.custom.R

/** Result screen content: a message and a button. */
class ContentButtonTextBinding(
    private val rootView: android.widget.LinearLayout,
    @JvmField val itemButtonTextMessage: android.widget.TextView,
    @JvmField val itemButtonTextButton: android.widget.Button
) : ViewBinding {
    override fun getRoot(): android.widget.LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ContentButtonTextBinding {
            // Inflating with attach set to false and then adding the view by hand still returns
            // the layout's own root. With a null parent, attachToParent has no effect.
            val root = inflater.inflate(R.layout.content_button_text, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The root must be a LinearLayout, and the two ids must be a TextView and a Button, or a
         * cast throws a ClassCastException.
         */
        @JvmStatic
        fun bind(rootView: View): ContentButtonTextBinding = ContentButtonTextBinding(
            rootView as android.widget.LinearLayout,
            itemButtonTextMessage = requireView(rootView, R.id.item_button_text_message) as android.widget.TextView,
            itemButtonTextButton = requireView(rootView, R.id.item_button_text_button) as android.widget.Button,
        )
    }
}
