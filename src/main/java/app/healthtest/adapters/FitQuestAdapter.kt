/*
 * Shows each FitQuestValue as one expandable table item. The item count follows
 * fitQuestData.values, and every holder gets its own value plus the same shared tableData. Only
 * FitQuestItemHolder is ever created, so the cast in onBindViewHolder holds at every position.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSimpleTableBinding
import com.zalnerix.common.entities.uimodel.healthtest.FitQuestData

class FitQuestAdapter(
    private val fitQuestData: FitQuestData
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = fitQuestData.values.count()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FitQuestItemHolder).bindData(fitQuestData.values[position], fitQuestData.tableData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSimpleTableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FitQuestItemHolder(binding)
    }

}
