/*
 * Shows a Cooper test history as a RecyclerView list. Position 0 holds a chart header bound from
 * HeaderTestData, and each later position holds one entry of cooperData.tests, shifted by one. The
 * adapter picks the view type from the position, creates the holder for that type, then binds it
 * from the constructor data. Every row holder receives the same useMiles and unit values so it can
 * convert and label its distance.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTableTestInfoBinding
import app.databinding.ChartLayoutBinding
import com.zalnerix.common.entities.api.healthtest.cooperTest.CooperTestData
import ui.header.HeaderTestData

/**
 * Adapter for the Cooper Test graph. The first position of the adapter will have the Header of the list,
 * and the rest of the positions will have the test data
 */
class CooperTestAdapter(
    private val headerData: HeaderTestData,
    private val cooperData: CooperTestData,
    private val useMiles: Boolean,
    private val unit: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        // Only position 0 is a header, so the header appears once and every other position is a
        // test row.
        return if (position == 0) TYPE_HEADER else TYPE_ITEM
    }

    override fun getItemCount(): Int {
        // One extra slot is kept for the header; with 3 tests the count is 4, and positions 1 to 3
        // map to tests 0 to 2.
        return cooperData.tests.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            WeighingChartViewHolder(ChartLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            CooperTestViewHolder(useMiles, unit, ItemTableTestInfoBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WeighingChartViewHolder) {
            holder.bindData(headerData)
        } else {
            (holder as CooperTestViewHolder).bind(cooperData, cooperData.tests[position - 1])
        }
    }

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }
}
