/*
 * Holds the title, the highlighted text and the subtitle of the stand-out result layout as fields
 * read once from the view tree. All three are required, so a layout missing any of them cannot be
 * bound.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.proyecto.sportclub.custom.R

/** Result screen content: a title, a highlighted text and a subtitle. */
class ContentDoubleTextWithStandOutBinding(
    private val rootView: android.widget.LinearLayout,
    @JvmField val itemStandOutTitle: android.widget.TextView,
    @JvmField val itemStandOut: android.widget.TextView,
    @JvmField val itemStandOutSubtitle: android.widget.TextView
) : ViewBinding {
    override fun getRoot(): android.widget.LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ContentDoubleTextWithStandOutBinding {
            // The inflated root, not the parent, must reach bind, so attachToRoot stays false and
            // the optional attach happens on the next line.
            val root = inflater.inflate(R.layout.content_double_text_with_stand_out, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The root must be a LinearLayout; anything else fails the cast before any child is looked
         * up.
         */
        @JvmStatic
        fun bind(rootView: View): ContentDoubleTextWithStandOutBinding = ContentDoubleTextWithStandOutBinding(
            rootView as android.widget.LinearLayout,
            itemStandOutTitle = requireView(rootView, R.id.item_stand_out_title) as android.widget.TextView,
            itemStandOut = requireView(rootView, R.id.item_stand_out) as android.widget.TextView,
            itemStandOutSubtitle = requireView(rootView, R.id.item_stand_out_subtitle) as android.widget.TextView,
        )
    }
}
