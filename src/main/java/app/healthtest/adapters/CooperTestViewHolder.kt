/*
 * Binds one Cooper test row: it writes the date and the distance, then rebuilds the contentLayout
 * table from the legend, and sets a TestTableToggleListener on the row with that layout and the
 * arrow icon. Distances arrive in meters and are converted to miles only when useMiles is set. The
 * unit label is passed in as given rather than derived, so the caller must match it to useMiles.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.formatDecimal
import app.binding.stripTrailingZeros
import dateformat.DateFormatter
import app.databinding.ItemRowDoubleBinding
import app.databinding.ItemTableTestInfoBinding
import app.databinding2.RowBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.healthtest.cooperTest.CooperTestData
import com.zalnerix.common.entities.api.healthtest.cooperTest.CooperTestItem

class CooperTestViewHolder(
    val useMiles: Boolean,
    val unit: String,
    private val binding: ItemTableTestInfoBinding
) : ViewHolder(binding.rootLayout) {
    /**
     * Each call replaces the rows of contentLayout with a header row and one row per legend
     * category.
     */
    fun bind(cooperData: CooperTestData, cooperTestItem: CooperTestItem) {
        val legend = cooperData.legend
        binding.dateText.text = DateFormatter.formatDate(itemView.context, cooperTestItem.date)
        // Example: 2400 meters with useMiles gives 2400 / 1000 * 0.621371 = 1.4912904. Without
        // useMiles the raw meter value is shown as it is.
        val distance: Double = if (useMiles) {
            // meters to kilometers, then kilometers to miles
            cooperTestItem.meters / 1000 * 0.621371
        } else {
            cooperTestItem.meters
        }
        binding.valueText.text = itemView.context.getString(
            R.string.txt_distance_flexibility,
            distance.formatDecimal(2).stripTrailingZeros(),
            unit
        )
        val inflater = LayoutInflater.from(itemView.context)

        // Recycled holders keep the rows from their previous bind, so clearing first stops rows
        // from piling up on each rebind.
        binding.contentLayout.removeAllViews()

        // Header layout
        RowBinding.inflate(inflater).apply {
            (firstView as TextView).text = itemView.context.getString(R.string.txt_categories)
            (secondView as TextView).text = legend.identifiers[0]
            binding.contentLayout.addView(rootView)
        }

        // Rest of rows
        legend.categories.entries.toList().forEach { entry ->
            ItemRowDoubleBinding.inflate(inflater).apply {
                column1Text.text = entry.key
                (column2Text as TextView).text = entry.value
                binding.contentLayout.addView(rootLayout)
            }
        }

        // A fresh listener is set on every bind and replaces the previous one, so it always holds
        // this holder's own layout and icon.
        itemView.setOnClickListener(TestTableToggleListener(binding.contentLayout, binding.arrowIcon))
    }

    companion object {
        const val TYPE_HEADER = 0
    }
}
