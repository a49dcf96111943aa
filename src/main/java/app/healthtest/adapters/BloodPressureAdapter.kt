/*
 * Shows a blood pressure test as a list: the first item is a header with a title, a chart and a
 * legend of current readings, and each later item is a row for one entry in the test's values.
 * Item count and view type both treat position 0 as the header, and onBindViewHolder relies on
 * that when it subtracts one to index values. Header views are found by id and wrapped in
 * hand-built bindings, and their generic slots are cast back to view types at bind time. Each row
 * rebuilds its optional three-column table from the test's tableData on every bind.
 */
package app.healthtest.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BloodPressureRowBinding
import app.databinding.ItemTableTestInfoBinding
import app.databinding2.ToolbarLayoutBinding
import dateformat.DateFormatter
import com.proyecto.sportclub.custom.R
import com.zalnerix.charts.LineChartExt
import com.zalnerix.common.entities.uimodel.healthtest.BloodPressureInfo
import com.zalnerix.commonfunctions.ui.HeaderAssistant
import ui.header.HeaderTestData

/**
 * Both constructor values stay fixed for the adapter's life, so only the row index changes from
 * item to item.
 */
class BloodPressureAdapter(
    private val headerItem: HeaderTestData,
    private val bloodPressureTestData: BloodPressureInfo
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * There is one header plus one row per value, so an empty values list gives a count of 1 and
     * shows only the header.
     */
    override fun getItemCount(): Int {
        return bloodPressureTestData.values.size + 1
    }

    /**
     * Type 0 is the header and 1 is every row, and onCreateViewHolder branches on these same
     * numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    // Looks up a view in the layout, failing with the missing view's resource name
    private fun <T : View> View.findRequiredView(id: Int): T =
        findViewById<T>(id) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(resources.getResourceName(id))
        )

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            // Inflating against parent without attaching gives the view the parent's layout params
            // and leaves RecyclerView to add it.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.content_blood_pressure_test, parent, false)

            // findRequiredView throws with the missing id's resource name, so a layout that lacks
            // any of these views fails when the holder is created, not later when it is bound.
            val headerAssistant: HeaderAssistant = view.findRequiredView(R.id.header_assistant)
            val chart: LineChartExt = view.findRequiredView(R.id.line_chart_blood_pressure_test)
            val legend: LinearLayout = view.findRequiredView(R.id.ly_legend)

            // The legend layout has to contain all of these views, even those not bound here
            legend.findRequiredView<RelativeLayout>(R.id.left_blood_pressure)
            legend.findRequiredView<LinearLayout>(R.id.ly_color_diastotic_data_test)
            legend.findRequiredView<LinearLayout>(R.id.ly_color_pulse_data_test)
            legend.findRequiredView<LinearLayout>(R.id.ly_color_systotic_data_test)
            legend.findRequiredView<RelativeLayout>(R.id.middle_blood_pressure)
            legend.findRequiredView<RelativeLayout>(R.id.right_blood_pressure)
            legend.findRequiredView<TextView>(R.id.tv_data_decoration_test_left_bottom)
            legend.findRequiredView<TextView>(R.id.tv_data_decoration_test_left_top)
            legend.findRequiredView<TextView>(R.id.tv_data_decoration_test_middle_bottom)
            legend.findRequiredView<TextView>(R.id.tv_data_decoration_test_middle_top)
            legend.findRequiredView<TextView>(R.id.tv_data_decoration_test_right_bottom)
            legend.findRequiredView<TextView>(R.id.tv_data_decoration_test_right_top)

            // The legend layout itself is the root of this binding, and that root is what
            // onBindViewHolder hides when the test is empty.
            val rowLegend: BloodPressureRowBinding = BloodPressureRowBinding(
                legend
                ,
                legend.findRequiredView<TextView>(R.id.tv_diastotic_value),
                legend.findRequiredView<TextView>(R.id.tv_pulse_value),
                legend.findRequiredView<TextView>(R.id.tv_systotic_value)
            )

            // The layout root must be a LinearLayout or the cast throws. By constructor order, the
            // assistant, chart, legend, no-data text and title land in firstView through
            // fifthView, which onBindViewHolder casts back.
            val binding: ToolbarLayoutBinding = ToolbarLayoutBinding(
                view as LinearLayout,
                headerAssistant,
                chart,
                rowLegend,
                view.findRequiredView<TextView>(R.id.tv_health_test_not_data),
                view.findRequiredView<TextView>(R.id.tv_health_test_title),
                1
            )

            HealthTestHolder(binding)
        } else {
            val binding = ItemTableTestInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent as RecyclerView
            )
            RowViewHolder(binding)
        }
    }

    @SuppressLint("InflateParams")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Here tableData is the whole test; inside the row branch it is shadowed by the nested
        // table.
        val tableData = bloodPressureTestData
        if (holder is HealthTestHolder) {
            val header = headerItem
            val binding = holder.binding
            val isEmpty = header.isEmpty
            val lineChartData = header.lineChartData
            (binding.fifthView as TextView).text = header.title

            val headerView: HeaderAssistant = binding.firstView as HeaderAssistant
            val lineChartView: LineChartExt = binding.secondView as LineChartExt
            val rowLegendBinding: BloodPressureRowBinding = binding.thirdView as BloodPressureRowBinding

            headerView.setOnClickLeftListener(DataActionClickListener(header, 0))
            headerView.setOnClickRightListener(DataSubmitClickListener(header, 0))

            // An empty test hides the legend and chart and shows the no-data text, and the
            // readings and chart data are then left unset.
            if (isEmpty) {
                rowLegendBinding.root.visibility = View.GONE
                lineChartView.visibility = View.GONE
                (binding.fourthView as TextView).visibility = View.VISIBLE
            } else {

                // With no chart data, the chart keeps whatever data it held before.
                if (lineChartData != null) lineChartView.setLineData(lineChartData)

                // The legend shows the test's overall systolic, diastolic and heart rate readings,
                // not those of any single row.
                rowLegendBinding.systolicValue.text = tableData.pressureSystotic.toString()
                rowLegendBinding.diastolicValue.text = tableData.pressureDiastotic.toString()
                rowLegendBinding.pulseValue.text = tableData.heartRate.toString()
            }
        } else {
            val rowViewHolder = holder as RowViewHolder
            // Adapter positions start after the header, so position 1 reads values[0] and the last
            // position, values.size, reads the last entry.
            val value = tableData.values[position - 1]
            val tableData = bloodPressureTestData.tableData
            val itemBinding = rowViewHolder.binding
            itemBinding.dateText.text = DateFormatter.formatDate(holder.itemView.context, value.date)
            itemBinding.valueText.text = holder.itemView.context.getString(
                R.string.txt_fcr_label,
                value.fcr.toString()
            )
            val inflater = LayoutInflater.from(holder.itemView.context)


            itemBinding.contentLayout.removeAllViews()
            // With no nested table, the row shows only its date and value and contentLayout stays
            // empty.
            if (tableData != null) {
                // The header is inflated with no parent, hence the lint suppression; head must
                // hold at least three entries or the indexing throws.
                val tripleHeader = inflater.inflate(R.layout.item_row_triple_header,null,false) as FrameLayout
                tripleHeader.findRequiredView<TextView>(R.id.tv_column_header_1).text = tableData.head[0]
                tripleHeader.findRequiredView<TextView>(R.id.tv_column_header_2).text = tableData.head[1]
                tripleHeader.findRequiredView<TextView>(R.id.tv_column_header_3).text = tableData.head[2]
                // Views are added on each bind after earlier ones are removed above, so a
                // recycled row shows only the views from this bind.
                itemBinding.contentLayout.addView(tripleHeader)

                // Each nested row becomes one three-column line in tableData.values order, and
                // each must hold at least three strings.
                for (rowData in tableData.values){
                    val tripleBinding = inflater.inflate(R.layout.item_row_triple_data,null,false) as LinearLayout
                    tripleBinding.findRequiredView<TextView>(R.id.tv_column_1).text = rowData.values[0]
                    tripleBinding.findRequiredView<TextView>(R.id.tv_column_2).text = rowData.values[1]
                    tripleBinding.findRequiredView<TextView>(R.id.tv_column_3).text = rowData.values[2]
                    itemBinding.contentLayout.addView(tripleBinding)
                }
            }

            holder.itemView.setOnClickListener { }
        }
    }
}
