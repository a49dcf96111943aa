/*
 * Holds a month row's binding, along with the context and colour index that SessionHistoryAdapter
 * uses to fill it.
 */
package app.sessions.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemviewHeaderSessionHistoryBinding

class SessionHistoryHeaderViewHolder(
    val binding: ItemviewHeaderSessionHistoryBinding,
    val context: Context,
    val colorIndex: Int
) : RecyclerView.ViewHolder(binding.root)
