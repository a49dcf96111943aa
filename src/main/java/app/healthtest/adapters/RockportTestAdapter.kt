/*
 * Lists Rockport test results beneath a single chart header bound from headerData. getItemViewType
 * marks position 0 as type 0 and every other position as type 1, and onCreateViewHolder builds the
 * matching holder. onBindViewHolder shifts the position by one to pick the test and passes the
 * shared legend to every row.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChartLayoutBinding
import app.databinding.ItemTableTestInfoBinding
import ui.header.HeaderTestData
import com.zalnerix.common.entities.api.healthtest.rockportTest.RockportTestData

class RockportTestAdapter(
    private val headerData: HeaderTestData,
    private val rockportData: RockportTestData
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int =
        if (position == 0) {
            0
        } else {
            1
        }

    override fun getItemCount(): Int {
        // The extra item is the header, so an empty tests list still yields one item, the chart
        // alone.
        return rockportData.tests.count() + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows read tests[position - 1]; for position 1 that is tests[0], the first result.
        when (holder) {
            is WeighingChartViewHolder -> holder.bindData(headerData)
            else -> (holder as RockportItemHolder).bindData(
                rockportData.tests[position - 1],
                rockportData.legend
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ChartLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                WeighingChartViewHolder(binding)
            }

            else -> {
                val binding = ItemTableTestInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent as RecyclerView
                )
                RockportItemHolder(binding)
            }
        }
    }
}
