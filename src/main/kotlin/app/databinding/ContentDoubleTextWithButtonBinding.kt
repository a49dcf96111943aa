/*
 * Binds the two texts and the add-to-calendar Button of its result layout into fields, so a screen
 * can set texts and a click listener without lookups. inflate creates the layout, and bind adopts
 * one already inflated.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.proyecto.sportclub.custom.R

/** Result screen content: two texts and the add-to-calendar button. */
class ContentDoubleTextWithButtonBinding(
    private val rootView: android.widget.LinearLayout,
    @JvmField val itemDoubleTextTitle: android.widget.TextView,
    @JvmField val itemDoubleTextSubtitle: android.widget.TextView,
    @JvmField val btResultAddCalendar: android.widget.Button
) : ViewBinding {
    override fun getRoot(): android.widget.LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ContentDoubleTextWithButtonBinding {
            val root = inflater.inflate(R.layout.content_double_text_with_button, parent, false)
            // Attaching happens here by hand after an inflate with attachToRoot false, because an
            // attached inflate would return the parent rather than the LinearLayout that bind
            // casts.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Each child is found by id. A missing one makes requireView throw a NullPointerException
         * naming the id, and a child of another type throws ClassCastException.
         */
        @JvmStatic
        fun bind(rootView: View): ContentDoubleTextWithButtonBinding = ContentDoubleTextWithButtonBinding(
            rootView as android.widget.LinearLayout,
            itemDoubleTextTitle = requireView(rootView, R.id.item_double_text_title) as android.widget.TextView,
            itemDoubleTextSubtitle = requireView(rootView, R.id.item_double_text_subtitle) as android.widget.TextView,
            btResultAddCalendar = requireView(rootView, R.id.bt_result_add_calendar) as android.widget.Button,
        )
    }
}
