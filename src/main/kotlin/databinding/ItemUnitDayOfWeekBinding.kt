/*
 * Two bindings that differ only in layout: each inflates its own row, casts the root to
 * LinearLayout and exposes it through getRoot, with no child views bound.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.proyecto.sportclub.custom.R

/** The training calendar's row of week days, Monday first. */
class ItemUnitDayOfWeekBinding(private val rootView: LinearLayout) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * JvmStatic and JvmOverloads let Java call inflate(inflater), inflate(inflater, parent) or
         * inflate(inflater, parent, attachToParent) on the class itself; the layout's root must be
         * a LinearLayout or the cast throws.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            ItemUnitDayOfWeekBinding(inflater.inflate(R.layout.item_unit_day_of_week, parent, attachToParent) as LinearLayout)
    }
}

/** The training calendar's row of week days, Sunday first (imperial units' regions). */
class ItemUnitDayOfWeekImperialBinding(private val rootView: LinearLayout) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            ItemUnitDayOfWeekImperialBinding(inflater.inflate(R.layout.item_unit_day_of_week_imperial, parent, attachToParent) as LinearLayout)
    }
}
