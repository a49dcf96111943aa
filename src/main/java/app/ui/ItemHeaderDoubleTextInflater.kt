/*
 * Inflater used as the factory for the double-text header binding.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding2.HeaderDoubleTextBinding
import com.proyecto.sportclub.custom.R

/**
 * Inflates without attaching, adds the view to parent only when attachParent is true, and binds
 * the same view in either case.
 */
val ItemHeaderDoubleTextInflater: (LayoutInflater, ViewGroup, Boolean) -> HeaderDoubleTextBinding =
    { inflater, parent, attachParent ->
        val inflatedView =
            inflater.inflate(R.layout.item_header_double_text, parent, false)
        if (attachParent) {
            parent.addView(inflatedView)
        }
        HeaderDoubleTextBinding.bind(inflatedView)
    }
