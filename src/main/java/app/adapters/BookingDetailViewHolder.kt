/*
 * Holds a booking row's view and a LayoutInflater from its context, which the adapter reuses to
 * inflate the row's nested content.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BookingDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val inflater = LayoutInflater.from(itemView.context)

    companion object {
        const val VIEW_TYPE = 0
    }
}
