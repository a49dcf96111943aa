/*
 * Lists VO2 test results under a chart header. Position 0 shows the title, two assistant actions
 * and either a line chart or an empty message, all from headerData. Each later position shows one
 * test's date, a fixed unit label and its value to two decimals. The count is the number of tests
 * plus one, so position p reads vO2TestData[p - 1]. View type 0 marks the header, and
 * getItemViewType and onCreateViewHolder must agree on it.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChartLayoutBinding
import app.databinding2.InfoBasicDataBinding
import android.view.View
import app.binding.formatDecimal
import app.binding.stripTrailingZeros
import dateformat.DateFormatter
import com.proyecto.sportclub.custom.R
import com.zalnerix.charts.LineChartExt
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestData
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestItem
import com.zalnerix.commonfunctions.ui.HeaderAssistant
import ui.header.HeaderTestData

class Vo2TestAdapter(val headerData: HeaderTestData, val vO2TestData: V02TestData) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = vO2TestData.size + 1

    override fun getItemViewType(position: Int) =
        if (position == 0) 0 else 1


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vo2TestItem: V02TestItem
        // The header is recognized by its holder class; onCreateViewHolder builds
        // WeighingChartViewHolder only for type 0.
        if (holder is WeighingChartViewHolder) {
            headerData.run {
                with(holder.binding) {
                    noDataText.text = title
                    (assistant as HeaderAssistant).setOnClickLeftListener(
                        DataActionClickListener(
                            headerData,
                            2
                        )
                    )
                    // Both assistant listeners are built from the header data with the number 2.
                    assistant.setOnClickRightListener(
                        DataSubmitClickListener(
                            headerData,
                            2
                        )
                    )
                    // When empty, the chart and its layout are hidden and titleText is shown in
                    // their place.
                    if (isEmpty) {
                        (layout as LinearLayout).visibility = View.GONE
                        (chart as LineChartExt).visibility = View.GONE
                        titleText.visibility = View.VISIBLE
                    } else {
                        // The chart receives data only when lineChartData is non-null.
                        lineChartData?.let { (chart as LineChartExt).setLineData(it) }
                        extraText.text =
                            holder.itemView.context.getString(R.string.txt_milliliters_per_minute)
                    }
                }
            }
        } else {
            // Position 1 reads the first test, since position 0 is the header.
            vo2TestItem = vO2TestData[position - 1]
            (holder as Vo2ItemHolder).binding.run {
                (tvInfoBasicDataDate as TextView).text = DateFormatter.formatDate(
                    holder.itemView.context,
                    vo2TestItem.date
                )

                (tvInfoBasicDataUnit as TextView).text = holder.itemView.context.getString(R.string.txt_milliliters_per_minute_large)
                (tvInfoBasicDataValue as TextView).text = vo2TestItem.vo2.formatDecimal(2).stripTrailingZeros()
            }
        }

    }

    /**
     * Type 0 inflates the chart header; any other type inflates an info row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) {
            WeighingChartViewHolder(ChartLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else
            Vo2ItemHolder(
                InfoBasicDataBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent as RecyclerView
                )
            )
}
