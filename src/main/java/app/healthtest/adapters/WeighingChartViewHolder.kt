package app.healthtest.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChartLayoutBinding
import com.zalnerix.charts.LineChartExt
import com.zalnerix.commonfunctions.ui.HeaderAssistant
import ui.header.HeaderTestData

/**
 * Holds a chart layout binding, rooted at rootLayout.
 */
class WeighingChartViewHolder(val binding: ChartLayoutBinding):
RecyclerView.ViewHolder(binding.rootLayout) {
    companion object{
        const val TYPE_CHART = 0
    }

    /** The test's header: its title, the header's buttons, and its chart or the no-data text. */
    fun bindData(header: HeaderTestData) {
        // noDataText is the title's view and titleText the no-data text's (ChartLayoutBinding.inflate)
        binding.noDataText.text = header.title
        (binding.assistant as HeaderAssistant).setOnClickLeftListener(DataActionClickListener(header, 0))
        binding.assistant.setOnClickRightListener(DataSubmitClickListener(header, 0))
        binding.titleText.visibility = if (header.isEmpty) View.VISIBLE else View.GONE
        binding.layout.visibility = if (header.isEmpty) View.GONE else View.VISIBLE
        header.lineChartData?.let { (binding.chart as LineChartExt).setLineData(it) }
    }
}
