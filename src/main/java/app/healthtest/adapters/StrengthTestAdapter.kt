/*
 * Feeds a RecyclerView with a strength test history. Position 0 is a header holding a title, two
 * assistant actions, group tabs and a line chart, and each later position shows one test's date,
 * weight and repetitions above an expandable four-column table. Because of the header, a position
 * reads data[position - 1]. Weights come in kilograms and are shown in pounds when imperial is
 * set. Tabs are built when the header holder is created and report selection to ChartTabListener
 * with this adapter, while the chart is reset and refilled on every header bind.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTableTestInfoBinding
import app.databinding.StrengthTestBaseBinding
import app.binding.formatDecimal
import app.binding.kgToPounds
import app.binding.stripTrailingZeros
import com.zalnerix.charts.LineChartExt
import dateformat.DateFormatter
import com.proyecto.sportclub.custom.R
import healthtest.viewmodel.StrengthTestCompleteData
import ui.header.TabHeaderTestData

class StrengthTestAdapter(
    val imperial: Boolean,
    val unit: String,
    val headerData: TabHeaderTestData<String>,
    val testData: StrengthTestCompleteData?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * A null testData or null data still counts one, so the header is always present and item
     * positions never run past the list.
     */
    override fun getItemCount() = (testData?.data?.size ?: 0) + 1

    /**
     * The header's type is StrengthRowHolder.TYPE_HEADER, which is 0; every other position is 1,
     * and onCreateViewHolder branches on the same constant.
     */
    override fun getItemViewType(position: Int) =
        if (position == 0) StrengthRowHolder.TYPE_HEADER else 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The header is recognized by its holder class, not its position, since onCreateViewHolder
        // builds WeighingEmptyViewHolder only for the header type.
        if (holder is WeighingEmptyViewHolder) {
            headerData.run {
                with(holder.binding) {
                    weightText.text = title
                    // Both assistant listeners are built from the header data with the number 1.
                    assistant.setOnClickLeftListener(
                        HeaderActionClickListener(
                            headerData,
                            1
                        )
                    )
                    assistant.setOnClickRightListener(
                        HeaderSubmitClickListener(
                            headerData,
                            1
                        )
                    )
                    // isEmpty and title come from headerData through run; when empty, the chart
                    // and legend are hidden and repsText is shown instead.
                    if (isEmpty) {
                        legendLayout.visibility = View.GONE
                        chart.visibility = View.GONE
                        repsText.visibility = View.VISIBLE
                    } else {
                        // The chart is reset before new data: datasets are cleared, the x-axis
                        // formatter is dropped and the chart is cleared, so a rebind never draws
                        // the previous group's lines; if lineData is null the chart stays empty.
                        with(chart as LineChartExt) {
                            fitScreen()
                            data?.apply { dataSets?.clear();notifyDataChanged() }
                            xAxis.valueFormatter = null
                            notifyDataSetChanged()
                            clear()
                            invalidate()
                            testData?.lineData?.also {
                                setLineData(it)
                            }
                        }
                        extraText.text = holder.itemView.context.getString(R.string.txt_weight_legend, unit)
                    }
                }
            }
        } else {
            testData?.data?.also { strengthTestData ->

                val strengthtItem = (holder as StrengthItemHolder)
                // Position 0 is the header, so position 1 reads the first test.
                val item = strengthTestData[position - 1]
                with(strengthtItem.binding) {
                    dateText.text = DateFormatter.formatDate(
                        holder.itemView.context,
                        item.dateTest
                    )
                    // Weights are stored in kilograms and converted only for imperial display; the
                    // unit label comes from the constructor and has to match that flag.
                    val weight = if (imperial) item.weight.kgToPounds() else item.weight
                    valueText.text = String.format("%s %s %s", holder.itemView.context.getString(R.string.txt_weight_label), weight.formatDecimal(2).stripTrailingZeros(), unit)
                    auxText.text = String.format("%s %d", holder.itemView.context.getString(R.string.txt_repetitions_label), item.repetitions)

                    val strengthRepetitionList = item.strengthRepetitions
                    // layoutContentTable is emptied before header and rows are appended, so a
                    // recycled holder shows only the rows of its current item.
                    contentLayout.removeAllViews()
                    val view = LayoutInflater.from(holder.itemView.context)
                        .inflate(R.layout.item_row_quad_header, null, false)

                    // Each column lookup fails at once with missingViewError instead of failing
                    // later on a null view.
                    val textViewColumnHeader1 = view.findViewById<TextView>(R.id.tv_column_header_1)
                        ?: throw missingViewError(view, R.id.tv_column_header_1)
                    val textViewColumnHeader2 = view.findViewById<TextView>(R.id.tv_column_header_2)
                        ?: throw missingViewError(view, R.id.tv_column_header_2)
                    val textViewColumnHeader3 = view.findViewById<TextView>(R.id.tv_column_header_3)
                        ?: throw missingViewError(view, R.id.tv_column_header_3)
                    val textViewColumnHeader4 = view.findViewById<TextView>(R.id.tv_column_header_4)
                        ?: throw missingViewError(view, R.id.tv_column_header_4)
                    view as FrameLayout
                    textViewColumnHeader1.text = "%1RM"
                    // Columns 2 and 4 carry the same weight heading followed by the unit.
                    textViewColumnHeader2.text = String.format("%s %s", holder.itemView.context.getString(R.string.txt_weight),unit)
                    textViewColumnHeader3.text = holder.itemView.context.getString(R.string.txt_repetitions_legend)
                    textViewColumnHeader4.text = String.format("%s %s", holder.itemView.context.getString(R.string.txt_weight),unit)
                    contentLayout.addView(view)
                    // Adds one row per repetition entry, in list order; an empty list leaves only
                    // the heading row.
                    for (repetitionRow in strengthRepetitionList) {
                        val viewRow = LayoutInflater.from(holder.itemView.context)
                            .inflate(R.layout.item_row_quad_data, null, false)

                        val textViewColumn1 = viewRow.findViewById<TextView>(R.id.tv_column_1)
                            ?: throw missingViewError(viewRow, R.id.tv_column_1)
                        val textViewColumn2 = viewRow.findViewById<TextView>(R.id.tv_column_2)
                            ?: throw missingViewError(viewRow, R.id.tv_column_2)
                        val textViewColumn3 = viewRow.findViewById<TextView>(R.id.tv_column_3)
                            ?: throw missingViewError(viewRow, R.id.tv_column_3)
                        val textViewColumn4 = viewRow.findViewById<TextView>(R.id.tv_column_4)
                            ?: throw missingViewError(viewRow, R.id.tv_column_4)
                        viewRow as LinearLayout
                        textViewColumn1.text = repetitionRow.progress.toString()
                        // Converted weights are cut to whole pounds by toInt, so fractions are
                        // dropped rather than rounded.
                        val weightRM = if (imperial) repetitionRow.weightRM.toDouble().kgToPounds().toInt() else repetitionRow.weightRM
                        textViewColumn2.text = weightRM.toString()
                        textViewColumn3.text = repetitionRow.repetition.toString()
                        val weightRepetition = if (imperial) repetitionRow.weightRepetition.toDouble().kgToPounds().toInt() else repetitionRow.weightRepetition
                        textViewColumn4.text = weightRepetition.toString()

                        contentLayout.addView(viewRow)
                    }


                    // Tapping the row opens or closes the table, its arrow turning with it.
                    holder.itemView.setOnClickListener(
                        TestTableToggleListener(
                            contentLayout,
                            arrowIcon
                        )
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The header binding builds its tab strip only here, at creation, so rebinding never
        // changes the tabs.
        return if (viewType == StrengthRowHolder.TYPE_HEADER) {
            val binding = StrengthTestBaseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).apply {
                // Tabs and their listener are added only when there is at least one test.
                if (testData?.data.isNullOrEmpty().not()) {
                    tabs.apply {
                        testData?.keys?.map {
                            // Adds one tab per key, in key order.
                            newTab().apply { text = it }.also { tab ->
                                // The shown group's tab is the selected one, so the others can be picked
                                addTab(tab, it == testData.type)
                            }
                        }
                    }.also {
                        // Registered after all tabs are added, so the initial selection made by
                        // addTab does not reach ChartTabListener.
                        it.addOnTabSelectedListener(ChartTabListener(this@StrengthTestAdapter))
                    }
                }
            }
            WeighingEmptyViewHolder(binding)
        } else {
            val binding = ItemTableTestInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent as RecyclerView
            )
            StrengthItemHolder(binding)
        }
    }

}

// Same failure a generated view binding reports when a required child view is absent.
private fun missingViewError(view: View, id: Int) =
    NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
