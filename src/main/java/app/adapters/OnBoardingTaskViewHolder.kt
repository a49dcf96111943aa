/*
 * Holds a task row's view binding together with the time zone and active tint color that the
 * adapter reads while binding the row.
 */
package app.adapters

import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.api.TimeZoneData

class OnBoardingTaskViewHolder(
    val binding: ItemStateListBinding,
    val timeZoneData: TimeZoneData,
    val colorForChart:Int
) : RecyclerView.ViewHolder(binding.root)
