/*
 * Binds the message above the satisfaction cards and, through ContentCardsSatisfactionBinding, the
 * three cards themselves, so one bind call reaches every card's views. The card row is an included
 * layout, found by its id and then bound in turn.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.proyecto.sportclub.custom.R

/** Result screen content: a message over the three satisfaction cards. */
class ContentSatisfactionLayoutBinding(
    private val rootView: LinearLayout,
    @JvmField val itemSatisfactionMessage: TextView,
    @JvmField val cardsSatisfactionLayout: ContentCardsSatisfactionBinding
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ContentSatisfactionLayoutBinding {
            val root = inflater.inflate(R.layout.content_satisfaction_layout, parent, false)
            // The view is added after inflating, so the returned view stays the layout's own root
            // for bind.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Binding the nested card row can fail too: a missing card id throws from inside
         * ContentCardsSatisfactionBinding.bind, and the whole bind fails with it.
         */
        @JvmStatic
        fun bind(rootView: View): ContentSatisfactionLayoutBinding = ContentSatisfactionLayoutBinding(
            rootView as LinearLayout,
            itemSatisfactionMessage = requireView(rootView, R.id.item_satisfaction_message) as TextView,
            cardsSatisfactionLayout = ContentCardsSatisfactionBinding.bind(requireView(rootView, R.id.cards_satisfaction_layout)),
        )
    }
}
