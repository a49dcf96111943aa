/*
 * Shows PAR-Q answers from one mixed list. The element at index 0 must be a HeaderTestData and
 * every later element a ParQ11Question, because binding casts by position. Unlike the other
 * adapters, the header is itself an element of the list. The item count is therefore the list
 * size, with no extra slot.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BasicHealthTestBinding
import app.databinding.TestInfoCardBinding
import com.zalnerix.common.entities.api.healthtest.ParQ11Question
import ui.header.HeaderTestData

class ParQ11Adapter(private val questions: ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * An empty list shows nothing, not even a header.
     */
    override fun getItemCount(): Int = questions.size

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER
        else TYPE_DATA
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType != TYPE_HEADER) {
            ParQ11ViewHolder(TestInfoCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            WeighingHeaderViewHolder(BasicHealthTestBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WeighingHeaderViewHolder) {
            // If index 0 is not a HeaderTestData, this cast throws ClassCastException.
            val data = questions[position] as HeaderTestData
            holder.bind(data)
        } else {
            // The adapter position is passed as the question number; since the header takes index
            // 0, the first question is numbered 1.
            val questionObject = questions[position] as ParQ11Question
            (holder as ParQ11ViewHolder).bind(position, questionObject)
        }
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_DATA = 1
    }
}
