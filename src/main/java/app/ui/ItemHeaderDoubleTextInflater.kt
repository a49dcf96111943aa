package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaltalin.common.databinding.ItemHeaderDoubleTextBinding
import com.proyecto.sportclub.custom.R

/**
 * Matches the factory signature AndroidViewBinding expects. The view is inflated detached first,
 * so attaching stays under the caller's flag.
 */
val ItemHeaderDoubleTextInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemHeaderDoubleTextBinding =
    { inflater, parent, attachParent ->
        val inflatedView =
            inflater.inflate(R.layout.item_header_double_text, parent, false)
        if (attachParent) {
            // Added by hand only when asked, because inflating with attach set to true would
            // return the parent, not the inflated view.
            parent.addView(inflatedView)
        }
        ItemHeaderDoubleTextBinding.bind(inflatedView)
    }
