/*
 * Lists onboarding tasks as a vertical timeline of rows. Each task's numeric state is matched to
 * an InductionAssistantActionType, which supplies the status icon, its tint and the subtitle's
 * format string. The state also picks which of the task's dates fills that string. Connector lines
 * are shown or hidden by the row's place in the list, and rows not yet performed report taps with
 * the row view and its position.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.onboarding.OnBoardingTask
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantActionType
import app.date.DateFormatter

/**
 * dateFormat is passed to DateFormatter with the IANA zone of timeZoneData. activeColor reaches
 * each holder as colorForChart and tints the action type whose id is 1.
 */
class OnBoardingTaskAdapter(
    private val tasks: Array<OnBoardingTask>,
    private val listener: (View, Int) -> Unit,
    private val dateFormat: String,
    private val timeZoneData: TimeZoneData,
    private val activeColor: Int
) : RecyclerView.Adapter<OnBoardingTaskViewHolder>() {

    override fun getItemCount() = tasks.size

    override fun onBindViewHolder(holder: OnBoardingTaskViewHolder, position: Int) {
        val task = tasks[position]
        // This is the index of the last task. With a single task it is 0, so that row counts as
        // first and, since arraySize is 0, keeps both connectors.
        val arraySize = tasks.size - 1

        holder.binding.tvItemListTitle.text = task.name

        // States that match no action type id fall back to pending for the icon, tint and subtitle
        // string.
        val actionType = when (task.state) {
            InductionAssistantActionType.ACTION_PENDING.id -> InductionAssistantActionType.ACTION_PENDING
            InductionAssistantActionType.ACTION_PERFORMED.id -> InductionAssistantActionType.ACTION_PERFORMED
            InductionAssistantActionType.ACTION_ASSIGNED.id -> InductionAssistantActionType.ACTION_ASSIGNED
            else -> InductionAssistantActionType.ACTION_PENDING
        }

        holder.binding.ivStatusIconList.setImageResource(actionType.resourceImage)
        actionType.resourceColor?.let {
            // mutate lets this view's drawable be tinted without changing other drawables loaded
            // from the same resource.
            val drawableCorrect = holder.binding.ivStatusIconList.drawable.mutate()
            DrawableCompat.setTint(
                drawableCorrect,
                if (actionType.id == 1) {
                    holder.colorForChart
                } else {
                    ContextCompat.getColor(holder.itemView.context, it)
                }
            )
        }

        // Pending rows show the recommended date, assigned rows the scheduled date, and every
        // other state the validated date. So a state that fell back to pending above gets the
        // pending string filled with dateValidated. If the chosen date is null, the subtitle is
        // left empty.
        holder.binding.tvItemListSubtitle.text = when (task.state) {
            InductionAssistantActionType.ACTION_PENDING.id -> {
                task.dateRecommended?.let { date ->
                    holder.itemView.context.getString(
                        actionType.resourceString,
                        DateFormatter.formatDate(
                            date,
                            dateFormat,
                            holder.timeZoneData.timeZoneByIana
                        )
                    )
                }
            }
            InductionAssistantActionType.ACTION_ASSIGNED.id -> {
                task.dateTimeScheduled?.let { date ->
                    holder.itemView.context.getString(
                        actionType.resourceString,
                        DateFormatter.formatDate(date, dateFormat, holder.timeZoneData.timeZoneByIana)
                    )
                }
            }
            else -> {
                task.dateValidated?.let { date ->
                    holder.itemView.context.getString(
                        actionType.resourceString,
                        DateFormatter.formatDate(
                            date,
                            dateFormat,
                            holder.timeZoneData.timeZoneByIana
                        )
                    )
                }
            }
        }

        holder.binding.tvItemListSubtitle.visibility = View.VISIBLE

        // The first row hides its bottom connector only when more rows follow, the last row hides
        // its top one, and middle rows hide both. Both are set visible first, so a recycled
        // holder does not keep whatever was hidden earlier.
        holder.binding.viewLineListGoneBottom.visibility = View.VISIBLE
        holder.binding.viewLineListGoneTop.visibility = View.VISIBLE
        // With three tasks arraySize is 2: row 0 hides its bottom connector, row 2 its top one,
        // and row 1 both.
        if (position == 0) {
            if (arraySize != 0) holder.binding.viewLineListGoneBottom.visibility = View.INVISIBLE
        } else if (position == arraySize) {
            holder.binding.viewLineListGoneTop.visibility = View.INVISIBLE
        } else {
            holder.binding.viewLineListGoneBottom.visibility = View.INVISIBLE
            holder.binding.viewLineListGoneTop.visibility = View.INVISIBLE
        }

        // This is the same mapping as actionType, recomputed from the task. Here it only decides
        // the tap behaviour below.
        val action = when (tasks[position].state) {
            InductionAssistantActionType.ACTION_PENDING.id -> InductionAssistantActionType.ACTION_PENDING
            InductionAssistantActionType.ACTION_PERFORMED.id -> InductionAssistantActionType.ACTION_PERFORMED
            InductionAssistantActionType.ACTION_ASSIGNED.id -> InductionAssistantActionType.ACTION_ASSIGNED
            else -> InductionAssistantActionType.ACTION_PENDING
        }

        // Performed tasks get no click listener; any set for an earlier row is cleared.
        if (action != InductionAssistantActionType.ACTION_PERFORMED) {
            // The position is captured at bind time and passed along with the tapped view.
            holder.itemView.setOnClickListener { v ->
                listener(v, position)
            }
        } else {
            holder.itemView.setOnClickListener(null)
        }
    }

    /**
     * Every holder gets the adapter's timeZoneData and activeColor, which onBindViewHolder then
     * reads back from the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingTaskViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_state_list, parent, false)
        return OnBoardingTaskViewHolder(ItemStateListBinding.bind(root),timeZoneData,activeColor)
    }
}
