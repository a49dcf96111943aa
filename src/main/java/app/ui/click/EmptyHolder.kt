package app.ui.click

import androidx.recyclerview.widget.RecyclerView

/**
 * Constructed with a null item view, so it carries no layout of its own.
 */
class EmptyHolder protected constructor() :
    RecyclerView.ViewHolder(null) {

    companion object {
        const val viewType = 0

    }

}
