/*
 * Collects the title, middle and bottom TextViews of the three-text result layout into one object,
 * created by inflating or by binding a view already present.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.proyecto.sportclub.custom.R

/** Result screen content: three texts. */
class ContentTripleTextBinding(
    private val rootView: android.widget.LinearLayout,
    @JvmField val itemTripleTextTitle: android.widget.TextView,
    @JvmField val itemTripleTextMiddle: android.widget.TextView,
    @JvmField val itemTripleTextBottom: android.widget.TextView
) : ViewBinding {
    /**
     * Returns the LinearLayout root, the view a caller adds to a container.
     */
    override fun getRoot(): android.widget.LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ContentTripleTextBinding {
            // attachToRoot is always false here so inflate returns this layout's root; attaching,
            // when asked for, is a separate addView.
            val root = inflater.inflate(R.layout.content_triple_text, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * All three TextViews are required, and any id the layout lacks throws before the binding
         * is built, so its fields are never null.
         */
        @JvmStatic
        fun bind(rootView: View): ContentTripleTextBinding = ContentTripleTextBinding(
            rootView as android.widget.LinearLayout,
            itemTripleTextTitle = requireView(rootView, R.id.item_triple_text_title) as android.widget.TextView,
            itemTripleTextMiddle = requireView(rootView, R.id.item_triple_text_middle) as android.widget.TextView,
            itemTripleTextBottom = requireView(rootView, R.id.item_triple_text_bottom) as android.widget.TextView,
        )
    }
}
