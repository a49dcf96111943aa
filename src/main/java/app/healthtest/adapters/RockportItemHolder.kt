/*
 * Fills one Rockport test row. The date is formatted with DateFormatter, and the value line joins
 * the VO2max text and its unit with a space. The collapsible content is rebuilt as a heading row
 * followed by one row per legend category. A click on the item is handled by
 * TestTableToggleListener with the content and arrow views.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.MiscUtils
import app.databinding.ItemRowDoubleBinding
import app.databinding.ItemTableTestInfoBinding
import app.databinding2.RowBinding
import dateformat.DateFormatter
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.healthtest.SingleLegend
import com.zalnerix.common.entities.api.healthtest.rockportTest.RockportTestItem

class RockportItemHolder(
	val itemBinding: ItemTableTestInfoBinding
) : RecyclerView.ViewHolder(itemBinding.root) {

	fun bindData(item: RockportTestItem, table: SingleLegend) {
		with(itemBinding) {
			dateText.text = DateFormatter.formatDate(itemView.context, item.date)
			valueText.text = String.format(
				"%s %s",
				itemView.context.getString(
					R.string.txt_vo2max_rockport_test_item,
					MiscUtils.formatDecimal(item.vo2max, 2)
				),
				itemView.context.getString(R.string.unit_rockport_test)
			)

			val layoutInflater = LayoutInflater.from(itemView.context)

			val arrow = arrowIcon
			val content = contentLayout

			content.removeAllViews()
			// The heading pairs a fixed categories label with the first identifier, so
			// table.identifiers must hold at least one entry or the indexing throws.
			val header = RowBinding.inflate(layoutInflater)
			(header.firstView as TextView).text = itemView.context.getString(R.string.txt_categories)
			(header.secondView as TextView).text = table.identifiers[0]

			// Rows from earlier binds are cleared above, so a recycled holder shows only this item.
			content.addView(header.root)
			// Each map entry gives one row of key and value, in the map's iteration order.
			table.categories.forEach {
				val bindingCategory = ItemRowDoubleBinding.inflate(layoutInflater)
				bindingCategory.column1Text.text = it.key
				(bindingCategory.column2Text as TextView).text = it.value
				content.addView(bindingCategory.root)
			}

			itemView.setOnClickListener(TestTableToggleListener(content, arrow))
		}

	}
}
