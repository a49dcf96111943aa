/*
 * Keeps a page row's binding and the color passed on to its question list.
 */
package questionnaire.ui

import androidx.recyclerview.widget.RecyclerView
import pagebinding.ItemFormPageBinding

class FormPageViewHolder constructor(val binding: ItemFormPageBinding, val color: Int) :
    RecyclerView.ViewHolder(binding.root)
