package questionnaire.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.DynamicFormItemBinding

/**
 * ViewHolder que contiene la pregunta de un formulario.
 */
class FormQuestionViewHolder constructor(
    val binding: DynamicFormItemBinding,
    val completed: Boolean,
    val primaryColor: Int,
    val secondaryColor: Int
) :
    RecyclerView.ViewHolder(binding.rootLayout)
