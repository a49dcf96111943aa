/*
 * Shows a form one page per row, and each row holds its own nested RecyclerView listing that
 * page's questions. onCreateViewHolder inflates the page layout and hands the holder the secondary
 * color. onBindViewHolder then gives the nested list a vertical LinearLayoutManager and a
 * FormQuestionAdapter built from the page's questions, the form's isCompleted flag, the primary
 * color and the holder's color. The question adapter, not this one, builds every input widget.
 */
package questionnaire.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper.CompleteForm
import pagebinding.ItemFormPageBinding

class FormPageAdapter constructor(
    private val form: CompleteForm,
    completed: Boolean,
    private val primaryColor: Int = 0,
    private val secondaryColor: Int
) : RecyclerView.Adapter<FormPageViewHolder>() {

    /**
     * One row per entry in form.pages, so a form with no pages shows an empty list.
     */
    override fun getItemCount() = form.pages.size

    override fun onBindViewHolder(holder: FormPageViewHolder, position: Int) {
        with(form.pages[position]) {
            with(holder.binding) {
                val recyclerView: RecyclerView = recyclerViewForm

                // A new layout manager and adapter are set on each bind, so a recycled page row
                // never keeps the questions of the page it showed before.
                recyclerView.apply {
                    // Sets the layout manager that arranges the elements in the RecyclerView.
                    layoutManager = LinearLayoutManager(holder.itemView.context)
                    // Indicates that the RecyclerView size does not depend on the
                    // adapter contents
                    setHasFixedSize(true)

                    // Instantiate the question adapter with the question list
                    val questionAdapter =
                        FormQuestionAdapter(
                            questions,
                            form.isCompleted,
                            primaryColor,
                            holder.color
                        )

                    // Sets FormQuestionAdapter as our adapter
                    adapter = questionAdapter
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormPageViewHolder {
        val binding = ItemFormPageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The secondary color goes into the holder, and onBindViewHolder reads it back as
        // holder.color for the question adapter.
        return FormPageViewHolder(binding, secondaryColor)
    }

}
