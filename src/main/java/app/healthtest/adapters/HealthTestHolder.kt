/*
 * Holds a toolbar binding as a list row, rooted at its linear layout.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ToolbarLayoutBinding

class HealthTestHolder(
    val binding: ToolbarLayoutBinding
) : RecyclerView.ViewHolder(binding.linearLayout)
