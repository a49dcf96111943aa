/*
 * Renders one flexibility test as a tappable row whose expandable table lists every category's
 * range. The holder carries a unit label, a column index and an inch flag named showDivider, and
 * bindData reads all three on each bind. Tapping the row then toggles the table through
 * TestTableToggleListener.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.formatDecimal
import app.binding.stripTrailingZeros
import app.databinding.ItemRowDoubleBinding
import app.databinding.ItemTableTestInfoBinding
import app.databinding2.RowBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.healthtest.flexibility.FlexibilityTestItem
import dateformat.DateFormatter

class StrengthRowHolder(
    val unit: String,
    val index: Int,
    val showDivider: Boolean,
    val binding: ItemTableTestInfoBinding
) : RecyclerView.ViewHolder(binding.rootLayout) {

    /**
     * One flexibility test: its date, the distance reached in the unit (inches where [showDivider],
     * the adapter's inch setting, is on) and the legend's range of each category for sex [index].
     */
    fun bindData(item: FlexibilityTestItem, categories: Map<String, List<String>>) {
        val context = itemView.context
        binding.dateText.text = DateFormatter.formatDate(context, item.date)
        // Centimetres become inches only under the inch flag, e.g. 50.8 cm gives 20.0 before
        // formatting to one decimal; otherwise the centimetre value is shown as is.
        val distance = if (showDivider) item.centimeters / 2.54 else item.centimeters
        binding.valueText.text = context.getString(
            R.string.txt_distance_flexibility, distance.formatDecimal(1).stripTrailingZeros(), unit
        )
        val inflater = LayoutInflater.from(context)
        // Cleared first because holders are recycled; without it the previous item's header and
        // category rows would stay above the new ones.
        binding.contentLayout.removeAllViews()
        RowBinding.inflate(inflater).apply {
            (firstView as TextView).text = context.getString(R.string.txt_categories)
            (secondView as TextView).text = unit
            binding.contentLayout.addView(rootView)
        }
        categories.forEach { (name, ranges) ->
            ItemRowDoubleBinding.inflate(inflater).apply {
                column1Text.text = name
                (column2Text as TextView).text = ranges[index]
                binding.contentLayout.addView(rootLayout)
            }
        }
        itemView.setOnClickListener(TestTableToggleListener(binding.contentLayout, binding.arrowIcon))
    }

    companion object {
        const val TYPE_HEADER = 0
    }

}
