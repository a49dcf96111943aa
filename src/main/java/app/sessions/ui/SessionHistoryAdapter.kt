/*
 * Lists the history of one exercise: row 0 shows the exercise name, and each later row shows one
 * month from sessionHistoryList. To fill a month row, onBindViewHolder sorts that month's sessions
 * newest first, groups them by idDetail, and orders the groups by their newest session. It then
 * adds one inflated child view per group to lySessionsSessionHistory. Each child shows the group's
 * date, formatted with the regional pattern and time zone, and a click on it hands the exercise
 * and the group's sessions to the listener.
 */
package app.sessions.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemviewContentSessionHistoryBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList
import app.config.DateUtils
import app.navigation5.HistoricalSessionsActions
import bindings.SessionHistoryHeaderBinding
import app.date.DateFormatter
import bindings.ItemviewHeaderSessionHistoryBinding

class SessionHistoryAdapter(
    val context: Context,
    val sessionHistoryList: HistoricalSessionsList,
    val regionalConfig: RegionalConfigurationDataSettings,
    val exercise: Exercise,
    listener: HistoricalSessionsActions,
    timeZoneData: TimeZoneData,
    val colorIndex: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * The HistoricalSessionsActions argument is kept as a SessionGroupListener and is used only
     * for group clicks.
     */
    val listener: SessionGroupListener = listener
    val timeZoneData: TimeZoneData = timeZoneData

    override fun getItemCount(): Int {
        // The extra row holds the exercise name header, so an empty history still shows that
        // header.
        return sessionHistoryList.size + 1
    }

    // 1: exercise name header, 2: sessions of one month
    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the name header; every other position is a month row.
        return if (position == 0) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ExerciseNameViewHolder -> {
                // A null exercise name is shown as empty text.
                val exerciseName = exercise.exercise ?: ""
                holder.binding.exerciseName.text = exerciseName
            }

            is SessionHistoryHeaderViewHolder -> {
                // The index is offset by one because row 0 is the header, so row 1 shows the first
                // month.
                val session = sessionHistoryList[position - 1]
                val months = arrayListOf<String>().apply {
                    addAll(DateUtils.getMonthNames(holder.context))
                }
                // month counts from 1, so month 1 picks index 0 of the month names; a value
                // outside 1 to the number of names throws IndexOutOfBoundsException.
                holder.binding.tvMonthSessionHistory.text = months[session.month - 1]

                holder.binding.lySessionsSessionHistory.apply {
                    // A recycled holder still has the child views of its previous month, so they
                    // are removed before the new group views are added.
                    removeAllViews()

                    // Each pair holds an idDetail and the sessions with that id; because the
                    // sessions arrive sorted newest first, the first session in each group is its
                    // newest.
                    val grouped = arrayListOf<Pair<Long, ArrayList<HistoricalSession>>>()
                    session.sessions.sortedWith(SessionDateComparator())
                        .map {
                            // For example, sorted sessions with ids 7, 3 and 7 give the groups (7,
                            // [s1, s3]) and (3, [s2]).
                            if(grouped.any { t -> t.first == it.idDetail}){
                                grouped.find { findIt -> findIt.first == it.idDetail}?.second?.add(it)
                            }else{
                                grouped.add(Pair(it.idDetail, arrayListOf(it)))
                            }
                        }
                    // Groups are sorted by their first session, which is their newest, so the
                    // group with the latest completion comes first.
                    grouped.sortedWith(SessionGroupDateComparator()).map {
                        // The row title is that newest date, formatted with the regional date
                        // pattern and the IANA time zone.
                        val sessionDetailDate = DateFormatter.formatDate(
                            it.second.first().dateCompleted,
                            regionalConfig.date,
                            timeZoneData.timeZoneByIana
                        )
                        val itemSessionGroup = SessionGroupItem(
                            sessionDetailDate,
                            exercise,
                            it,
                            listener,
                            holder.colorIndex
                        )
                        // Inflated without a parent and attached below by addView.
                        val itemView = ItemviewContentSessionHistoryBinding.inflate(
                            LayoutInflater.from(holder.binding.root.context), null, false
                        ).apply {
                            // Clicking a group row sends that group to the listener.
                            root.setOnClickListener {
                                itemSessionGroup.listener.onSessionGroupClick(itemSessionGroup.exercise, itemSessionGroup.sessionsByDetail.second)
                            }
                            // The colour comes from the holder's colorIndex, which
                            // onCreateViewHolder set from this adapter's colorIndex.
                            setSelectedColor(holder.colorIndex)
                            titleText.text = sessionDetailDate
                        }
                        addView(itemView.root)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                // Type 1 builds the name header from the session_history_header layout.
                val exerciseNameBinding = SessionHistoryHeaderBinding.bind(
                    inflate.inflate(R.layout.session_history_header, parent, false)
                )
                ExerciseNameViewHolder(
                    exerciseNameBinding,
                    context
                )
            }

            else -> {
                // Every other type builds a month row holder that carries the colour index used
                // for its group views.
                val headerBinding = ItemviewHeaderSessionHistoryBinding.bind(
                    inflate.inflate(R.layout.itemview_header_session_history, parent, false)
                )
                SessionHistoryHeaderViewHolder(
                    headerBinding,
                    context,
                    colorIndex
                )
            }
        }
    }
}
