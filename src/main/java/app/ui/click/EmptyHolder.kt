package app.ui.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the item view it is given and binds nothing to it.
 */
class EmptyHolder protected constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    companion object {
        const val viewType = 0

    }

}
