package questionnaire.ui

import androidx.recyclerview.widget.RecyclerView
import pagebinding.CustomPollBinding

/**
 * Holds a page binding and the color its question list uses.
 */
class FormPageViewHolder constructor(val binding: CustomPollBinding, val color: Int) :
    RecyclerView.ViewHolder(binding.root)
