/*
 * Lists flexibility test results under a single chart header. Position 0 is view type 0, the
 * header bound from headerData, and each later position maps to tests[position - 1]. The unit, sex
 * index and inches flag are passed unchanged to every StrengthRowHolder, and each row is bound
 * with the legend categories.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTableTestInfoBinding
import app.databinding.ChartLayoutBinding
import ui.header.HeaderTestData
import com.zalnerix.common.entities.api.healthtest.flexibility.FlexibilityTestData

class FlexibilityTestAdapter(
	private val unit: String,
	private val sexIndex: Int,
	private val useInches: Boolean,
	private val headerData: HeaderTestData,
	private val flexibilityData: FlexibilityTestData
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	override fun getItemViewType(position: Int): Int =
		if (position == 0) {
			0
		} else {
			1
		}

	override fun getItemCount(): Int {
		// One extra slot for the header, so three tests give four items and position 3 binds
		// tests[2].
		return flexibilityData.tests.count() + 1
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// Dispatch is by holder class, which matches getItemViewType because only view type 0
		// creates a WeighingChartViewHolder.
		when (holder) {
			is WeighingChartViewHolder -> holder.bindData(headerData)
			else -> (holder as StrengthRowHolder).bindData(
				flexibilityData.tests[position - 1],
				flexibilityData.legend.categories
			)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
		if (viewType == 0) {
			val binding = ChartLayoutBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false
			)
			WeighingChartViewHolder(binding)
		} else {
			val binding = ItemTableTestInfoBinding.inflate(
				LayoutInflater.from(parent.context),
				parent as RecyclerView
			)
			StrengthRowHolder(unit, sexIndex, useInches, binding)
		}
}
