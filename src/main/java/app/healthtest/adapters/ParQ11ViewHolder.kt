/*
 * Fills one PAR-Q card: a numbered label built from the given position, the question text, and an
 * answer label made by inserting the yes or no button string into an answer format string.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.TestInfoCardBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.healthtest.ParQ11Question

class ParQ11ViewHolder(private val binding: TestInfoCardBinding) : ViewHolder(binding.frameRoot) {
    fun bind(position: Int, questionObj: ParQ11Question) {
        // The number shown is the position argument as given, with no offset added here.
        binding.subtitleText.text = itemView.context.getString(
            R.string.txt_parq_question_number_label,
            position
        )
        binding.valueText.text = questionObj.question
        binding.titleText.text = itemView.context.getString(
            R.string.txt_parq_answer_label,
            itemView.context.getString(
                if (questionObj.answer) R.string.btn_txt_yes else R.string.btn_txt_no
            )
        )
    }
}
