/*
 * Shows a history of weight records below one header row. Position 0 is a header with tabs and a
 * line chart, and each later position maps to items[position - 1]. onCreateViewHolder builds the
 * header's tabs once, from WeightDataDetailsType, and hands this adapter to
 * WeighingTabSelectedListener. onBindViewHolder fills the header's title, buttons and chart, or
 * the no-data layout. For each record it formats the one measurement chosen by detailsType.
 * detailsType and chartData are public vars that are read only at bind time, so a change shows
 * only after the rows are rebound.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.MiscUtils
import app.chart.LineChartData
import app.databinding.HealthTestBaseBinding
import app.databinding.WeighingHistoryItemBindingBase
import app.util.DateFormatter
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import ui.header.TabHeaderTestData

class WeighingHistoryAdapter(
    private val items: ArrayList<WeightUnitData>,
    var detailsType: WeightDataDetailsType,
    val headerData: TabHeaderTestData<Int>,
    var chartData: LineChartData?,
    private val listener: WeighingInfoClickListener,
    private val regionalConfiguration: RegionalConfigurationDataSettings,
    private val tabPosition: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedTab: Int = 0

    /**
     * Adds one row for the header, so an empty list still gives a count of 1 and shows only the
     * header.
     */
    override fun getItemCount(): Int = items.size.plus(1)

    /**
     * onCreateViewHolder switches on these same two values: 0 builds the header holder and
     * anything else builds a record holder.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) {
        0
    } else {
        1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HistoryHeaderViewHolder -> {
                // Copying the var into a local val lets the null check below smart-cast it, so
                // setLineData gets a non-null value.
                val chartData = chartData
                val headerData = headerData
                val binding = holder.binding
                binding.textHeaderTitle.text = headerData.title
                val headerAssistant = binding.headerAssistant
                headerAssistant.setOnClickLeftListener { headerData.onClickLeft() }
                headerAssistant.setOnClickRightListener { headerData.onClickRight() }
                val lineChart = binding.lineChartWeightInfo
                if (headerData.noData) {
                    lineChart.visibility = View.GONE
                    binding.layoutNoData.visibility = View.VISIBLE
                } else {
                    // Reset the chart before loading the current data
                    lineChart.m()
                    lineChart.data?.clearValues()
                    lineChart.xAxis.h(null)
                    lineChart.i()
                    lineChart.clear()
                    lineChart.invalidate()
                    // When chartData is null, the chart stays in the cleared state left by the
                    // reset steps above.
                    if (chartData != null) {
                        lineChart.setLineData(chartData)
                    }
                }
            }
            else -> {
                val infoHolder = holder as WeighingInfoViewHolder
                // Shifts by one for the header row: position 1 reads items[0], and the last
                // position reads items[items.size - 1].
                val data = items[position.minus(1)]
                val type = detailsType
                val listener = listener
                val regionalConfig = regionalConfiguration
                val tabPosition = tabPosition
                val binding = infoHolder.binding
                binding.setPosition(tabPosition)
                val dateScaleUTC = data.dateScaleUTC
                val itemView = infoHolder.itemView
                // The date is formatted with the view's context, while the time uses the "%s:%s"
                // pattern.
                binding.textDate.text = DateFormatter.formatDate(itemView.context, dateScaleUTC)
                binding.textHour.text = DateFormatter.formatTime(data.dateScaleUTC, "%s:%s", null)
                // This when is an expression over the enum, so Kotlin requires it to be exhaustive
                // and any new WeightDataDetailsType constant needs a branch here. Weight and
                // muscle mass get the regional kilogram text, the percentage types use a string
                // resource, and visceral fat and bone mass pass 0 to roundTo instead of 1.
                binding.textValue.text = when (type) {
                    WeightDataDetailsType.WEIGHT -> String.format(
                        "%s %s",
                        MiscUtils.formatNumber(MiscUtils.roundTo(data.weight, 1)),
                        regionalConfig.kilogramsText
                    )
                    WeightDataDetailsType.BODY_FAT -> itemView.context.getString(
                        R.string.txt_percentage_label_android,
                        MiscUtils.formatNumber(MiscUtils.roundTo(data.massFat, 1))
                    )
                    WeightDataDetailsType.MUSCLE_MASS -> String.format(
                        "%s %s",
                        MiscUtils.formatNumber(MiscUtils.roundTo(data.massMuscle, 1)),
                        regionalConfig.kilogramsText
                    )
                    WeightDataDetailsType.VISCERAL_FAT ->
                        MiscUtils.formatNumber(MiscUtils.roundTo(data.adiposity, 0))
                    WeightDataDetailsType.BONE_MASS ->
                        MiscUtils.formatNumber(MiscUtils.roundTo(data.massBone, 0))
                    WeightDataDetailsType.PORCENTAGE_WATER -> itemView.context.getString(
                        R.string.txt_percentage_label_android,
                        MiscUtils.formatNumber(MiscUtils.roundTo(data.water, 1))
                    )
                    WeightDataDetailsType.BASAL_METABOLISM -> String.format(
                        "%s %s",
                        MiscUtils.formatNumber(MiscUtils.roundTo(data.tmb, 1)),
                        "Kcal"
                    )
                    WeightDataDetailsType.IMC ->
                        MiscUtils.formatNumber(MiscUtils.roundTo(data.imc, 1))
                    WeightDataDetailsType.DIARY_CALORIES ->
                        MiscUtils.formatNumber(MiscUtils.roundTo(data.dailyCalories, 1))
                }
                // Weighing types 5 and 7 show the detail button
                if (data.weighingType == 5 || data.weighingType == 7) {
                    val detailButton = binding.buttonDetail
                    detailButton.visibility = View.VISIBLE
                    // The lambda captures this row's data, so a rebind with other data replaces
                    // it.
                    detailButton.setOnClickListener { listener.onInfoClick(data) }
                } else {
                    // Holders are recycled, so a holder last bound to a type 5 or 7 record would
                    // otherwise keep a visible button and a listener pointing at the old record.
                    binding.buttonDetail.visibility = View.GONE
                    binding.buttonDetail.setOnClickListener(null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> {
                val binding = HealthTestBaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Tabs are added here, at creation, and not in onBindViewHolder. If items is empty
                // when the header is created, the header gets no tabs and no tab listener, and
                // binding does not add them later.
                binding.setPosition(tabPosition)
                if (items.isNotEmpty()) {
                    val tabLayout = binding.tabLayoutTabsFragment
                    // Tabs follow the enum's declaration order, so tab index i corresponds to
                    // WeightDataDetailsType.values()[i].
                    for (type in WeightDataDetailsType.values()) {
                        val tab = tabLayout.newTab()
                        tab.setText(tab.view.context.getString(type.resourceText))
                        tabLayout.addTab(tab)
                    }
                    tabLayout.addOnTabSelectedListener(WeighingTabSelectedListener(this))
                }
                HistoryHeaderViewHolder(binding)
            }
            else -> {
                val binding = WeighingHistoryItemBindingBase.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                WeighingInfoViewHolder(binding)
            }
        }

}
