/*
 * Shows body measurement history. Position 0 is a header with one tab per measurement key, a line
 * chart and assistant buttons, and each later position shows one perimeter reading from
 * testData.data. Tabs are built once, when the header holder is created, and a TabSelectedListener
 * receives this adapter. On each bind the chart is reset and refilled from testData.lineData,
 * unless headerData.isEmpty, in which case the chart is hidden. The unit and useInches values pass
 * through unchanged to every row.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.ChartTabsBinding
import app.databinding2.InfoBasicDataBinding
import healthtest.viewmodel.MeasurementsCompleteData
import ui.header.TabHeaderTestData

class MeasurementsAdapter(
    private val unit: String,
    private val useInches: Boolean,
    val headerData: TabHeaderTestData<Int>,
    val testData: MeasurementsCompleteData?,
    private val layoutVariable: Int
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER else TYPE_ITEM
    }

    override fun getItemCount(): Int {
        // A null testData or a null data list both give a count of 1, the header alone.
        return (testData?.data?.size ?: 0) + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == TYPE_HEADER) {
            val binding: ChartTabsBinding = ChartTabsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // layoutVariable is set on the header binding once, at creation, not on each bind.
            binding.setPosition(layoutVariable)
            // Tabs are added only when at least one data item exists; with no data the header has
            // neither tabs nor a tab listener.
            if (!testData?.data.isNullOrEmpty()) {
                // Each key is an Int string resource id: it supplies the tab label and is compared
                // with testData.type to choose the selected tab.
                testData?.keys?.forEach { titleId ->
                    // The shown body part's tab is the selected one, so the others can be picked
                    binding.tabs.addTab(
                        binding.tabs.newTab().setText(
                            parent.context.getString(
                                titleId
                            )
                        ),
                        titleId == testData.type
                    )
                }
                // The listener is added once per created header holder and is given the adapter
                // itself.
                binding.tabs.addOnTabSelectedListener(TabSelectedListener(this))
            }
            return WeighingTabViewHolder(binding)
        } else {
            val binding = InfoBasicDataBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
            return PerimeterViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is WeighingTabViewHolder) {
            val data = headerData
            val binding = holder.binding
            binding.noDataText.text = data.title
            // Both assistant buttons get listeners built from the same header data, with 0 as the
            // second argument.
            val clickListener = HeaderActionClickListener(data, 0)
            binding.assistant.setOnClickLeftListener(clickListener)
            binding.assistant.setOnClickRightListener(HeaderSubmitClickListener(data, 0))
            // Empty header data hides the chart and shows titleText in its place.
            if (data.isEmpty) {
                binding.chart.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE
            } else {
                // The chart is reset in order: zoom reset, values cleared, x axis formatter
                // removed, change notified, then cleared and redrawn. This stops values from an
                // earlier bind from remaining before new line data is set.
                binding.chart.fitScreen()
                binding.chart.data?.clearValues()
                binding.chart.xAxis.valueFormatter = null
                binding.chart.notifyDataSetChanged()
                binding.chart.clear()
                binding.chart.invalidate()
                // When testData or its lineData is null, the chart stays empty after the reset.
                testData?.lineData?.let {
                    binding.chart.setLineData(it)
                }
            }
        } else if (this.testData != null) {
            // Subtracting 1 skips the header, so position 1 shows data[0].
            testData.data?.let { data ->
                val item = data[position - 1]
                (holder as PerimeterViewHolder)
                    .bind(item, unit, useInches)
            }
        }
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }
}
