/*
 * Holds a row binding alongside the shared selection state and the view type it was created for.
 */
package app.sessions.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RowBinding
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace

internal class ElementViewHolder(
    val binding: RowBinding,
    val elementsSelected: ElementsSelectedToAddOrReplace,
    val viewType: Int,
) : RecyclerView.ViewHolder(binding.root)
