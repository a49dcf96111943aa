/*
 * Holder that keeps a SearchTrainingBinding and uses its rootView as the item view.
 */
package app.poll

import androidx.recyclerview.widget.RecyclerView

import app.databinding2.SearchTrainingBinding

class LayoutViewHolder(val binding: SearchTrainingBinding) :
    RecyclerView.ViewHolder(binding.rootView)
