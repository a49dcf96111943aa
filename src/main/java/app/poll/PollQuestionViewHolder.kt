package app.poll

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.DynamicFormItemBinding

/**
 * mode holds the text color value applied to each answer row.
 */
class PollQuestionViewHolder(
    val binding: DynamicFormItemBinding,
    val mode: Int
) :
    RecyclerView.ViewHolder(binding.rootLayout)
