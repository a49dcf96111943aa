/*
 * Binds one perimeter measurement row: its date, the value with its unit, and a fixed perimeter
 * label.
 */
package app.healthtest.adapters

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.formatDecimal
import app.binding.stripTrailingZeros
import dateformat.DateFormatter
import app.databinding2.InfoBasicDataBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsDataItem

class PerimeterViewHolder(private val binding: InfoBasicDataBinding) : ViewHolder(binding.getConstraintRoot()) {
    /**
     * mUnit is appended as given, so the caller must pass the label that matches useInches.
     */
    fun bind(item: MeasurementsDataItem, mUnit: String, useInches: Boolean) {
        (binding.tvInfoBasicDataDate as TextView).text = DateFormatter.formatDate(itemView.context, item.date)
        // With useInches, the value is divided by 2.54, as a centimeter to inch conversion: 91.44
        // / 2.54 = 36.0. Otherwise the stored perimeter is shown unchanged.
        val perimeter = if (useInches) {
            item.perimeter / 2.54
        } else {
            item.perimeter
        }
        (binding.tvInfoBasicDataValue as TextView).text = String.format("%s %s", perimeter.formatDecimal(2).stripTrailingZeros(), mUnit)
        (binding.tvInfoBasicDataUnit as TextView).text = itemView.context.getString(R.string.txt_perimeter_label)
    }
}
