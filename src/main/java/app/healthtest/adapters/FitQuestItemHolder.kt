/*
 * Binds one FitQuestValue into a table card. The date goes in the header, and every pair from
 * PairTableData becomes a two-column row. A click anywhere on the item is handed to ClickHandler
 * together with the row container and the arrow.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemRowDoubleBinding
import app.databinding.ItemSimpleTableBinding
import app.ui.click.ClickHandler
import com.zalnerix.common.entities.uimodel.healthtest.FitQuestValue
import com.zalnerix.common.entities.uimodel.healthtest.PairTableData

class FitQuestItemHolder(
	val itemBinding: ItemSimpleTableBinding
) : RecyclerView.ViewHolder(itemBinding.root) {

	fun bindData(item: FitQuestValue, tableData: PairTableData) {
		with(itemBinding) {
			dateText.text = item.date

			val layoutInflater = LayoutInflater.from(itemView.context)

			val arrow = ivTableTestInfoArrow
			val content = layoutContentTable

			// Rows are cleared first, so rebinding a recycled holder starts from an empty table.
			content.removeAllViews()
			// Indices are used so the first row can be told apart. With three pairs, three rows
			// are added, and only row 0 loses its separator.
			tableData.values.indices.forEach {
				val bindingCategory = ItemRowDoubleBinding.inflate(layoutInflater)
				bindingCategory.column1Text.text = tableData.values[it].first
				bindingCategory.column2Text.text = tableData.values[it].second

				// The first row hides its separator line
				if (it == 0) {
					bindingCategory.separatorLine.isGone = true
				}

				content.addView(bindingCategory.root)
			}

			itemView.setOnClickListener(ClickHandler(7, content, arrow))
		}

	}
}
