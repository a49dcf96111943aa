/*
 * Gives typed access to the title and subtitle TextViews of the two-text result layout, built
 * either by inflating the layout or by binding a view that already exists.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.proyecto.sportclub.custom.R

/** Result screen content: two texts. */
class ContentDoubleTextBinding(
    private val rootView: android.widget.LinearLayout,
    @JvmField val itemDoubleTextTitle: android.widget.TextView,
    @JvmField val itemDoubleTextSubtitle: android.widget.TextView
) : ViewBinding {
    override fun getRoot(): android.widget.LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ContentDoubleTextBinding {
            // Inflates without attaching so the call returns the layout's own LinearLayout, which
            // bind needs; passing parent still lets the layout take its layout params from it.
            val root = inflater.inflate(R.layout.content_double_text, parent, false)
            // With attachToParent true but a null parent, nothing is added and the view stays
            // detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ContentDoubleTextBinding = ContentDoubleTextBinding(
            rootView as android.widget.LinearLayout,
            itemDoubleTextTitle = requireView(rootView, R.id.item_double_text_title) as android.widget.TextView,
            itemDoubleTextSubtitle = requireView(rootView, R.id.item_double_text_subtitle) as android.widget.TextView,
        )
    }
}
