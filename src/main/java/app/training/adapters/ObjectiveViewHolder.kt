/*
 * Holds one objective row. ObsaLinAdapter binds its name and a nested template list that reports
 * to the callback.
 */
package app.training.adapters

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemRowDoubleBinding

class ObjectiveViewHolder(
    val delegate: ObsaLinFilterCallback,
    val binding: ItemRowDoubleBinding
) : RecyclerView.ViewHolder(binding.rootLayout as ConstraintLayout)
