package app.training.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.AddNewElementBaseBinding
import com.zalnerix.common.entities.api.training.series.BraroViaData

/**
 * Holds the data for one series row; every constructor value is fixed for the life of the holder
 * and none is read inside this class.
 */
class SerieViewHolder(
    private val serie: BraroViaData,
    private val binding: AddNewElementBaseBinding,
    private val enabled: Boolean,
    private val serieIndex: Int,
    private val totalSeries: Int
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
