package questionnaire.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaire
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaireItem
import app.ui.form.ItemQuestionnaireBinding
import listeners.ItemClickListener

/**
 * Pinta una lista con los cuestionarios disponibles para el socio.
 *
 * @property questionnaires Lista con los cuestionarios disponibles para el socio.
 * @property listener Listener que se usa cuando el usuario pulsa en un ítem de la lista.
 * @property color Color primario con el que se pinta el cuestionario.
 */
class QuestionnaireAdapter constructor(
    private val questionnaires: StateQuestionnaire,
    internal val listener: ItemClickListener,
    private val color: Int
) : RecyclerView.Adapter<QuestionnaireViewHolder>() {
    override fun getItemCount() = questionnaires.size

    /**
     * The listener is replaced on every bind so a recycled row reports its current position.
     */
    override fun onBindViewHolder(holder: QuestionnaireViewHolder, position: Int) {
        holder.itemView.setOnClickListener(
            QuestionnaireItemClickListener(
                this,
                position,
                0
            )
        )
        val questionnaire: StateQuestionnaireItem = questionnaires[position]

        with(holder.binding) {
            // set questionnaire name
            tvQuestionnaireName.text = questionnaire.name

            val pollColor = holder.color

            // set the primary color
            primaryColor = pollColor

            // Rows with no completion value, or an empty one, count as not yet answered; only
            // those get the round icon and the answer text.
            val isAnswered = questionnaire.completedOn?.isEmpty() ?: true

            val itemView: View = root

            // Set the color of the icon and change the item text if the user answered or not
            val pollImage: AppCompatImageView = ivQuestionnaireAnswered
            val pollText: TextView = tvQuestionnaireAction
            if (isAnswered) {
                pollImage.apply {
                    setImageResource(R.drawable.ic_round)
                }
                pollText.text = itemView.context.getString(R.string.txt_answer)
            } else {
                pollImage.apply {
                    // The tint is applied to the drawable just set; the unanswered icon keeps its
                    // own color.
                    setImageResource(R.drawable.ic_check_circle)
                    DrawableCompat.setTint(drawable, pollColor)
                }
                pollText.text = itemView.context.getString(R.string.txt_show_answers)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionnaireViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding = ItemQuestionnaireBinding.inflate(
            layoutInflater,
            parent,
            false
        )

        return QuestionnaireViewHolder(binding, color)
    }

}
