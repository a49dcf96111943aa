package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.formatDecimal
import app.binding.stripTrailingZeros
import app.data.formatDate
import app.databinding2.InfoBasicDataBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsDataItem

/**
 * Shows one perimeter measurement: date, value with unit, and a fixed label.
 */
class PerimeterViewHolder(private val binding: InfoBasicDataBinding) : ViewHolder(binding.asConstraintLayout()) {
    fun bind(item: MeasurementsDataItem, mUnit: String, useInches: Boolean) {
        binding.thirdView.text = formatDate(itemView.context, item.date)
        val perimeter = if (useInches) {
            // Dividing by 2.54 turns centimetres into inches, e.g. 90 cm gives about 35.43 in.
            item.perimeter / 2.54
        } else {
            item.perimeter
        }
        // Two decimals with trailing zeros stripped, so 35.50 shows as "35.5".
        binding.secondView.text = String.format("%s %s", perimeter.formatDecimal(2).stripTrailingZeros(), mUnit)
        binding.firstView.text = itemView.context.getString(R.string.txt_perimeter_label)
    }
}
