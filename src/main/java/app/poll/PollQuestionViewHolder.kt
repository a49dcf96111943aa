package app.poll

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.DynamicFormItemBinding

/**
 * textColor is the text color value applied to each answer row.
 */
class PollQuestionViewHolder(
    val binding: DynamicFormItemBinding,
    val textColor: Int
) :
    RecyclerView.ViewHolder(binding.rootLayout)
