package app.training.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.AddNewElementBaseBinding
import com.zalnerix.common.entities.api.training.series.BraroViaData

/**
 * Holds the data for the row that adds a serie; every constructor value is fixed for the life of
 * the holder and none is read inside this class: the adapter binds the row from them.
 */
class SerieViewHolder(
    val serie: BraroViaData?,
    val binding: AddNewElementBaseBinding,
    val readOnly: Boolean,
    val buttonColor: Int,
    val iconColor: Int
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
