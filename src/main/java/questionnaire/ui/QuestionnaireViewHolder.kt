/*
 * Pairs a questionnaire row's binding with the color each bind paints it in.
 */
package questionnaire.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.form.ItemQuestionnaireBinding

class QuestionnaireViewHolder constructor(val binding: ItemQuestionnaireBinding, val color: Int) :
    RecyclerView.ViewHolder(binding.root)
