/*
 * Lists registration centers as single-choice checkbox rows and reports the chosen one. Rows come
 * from a private copy of the given list that update() can replace, for example with a filtered
 * subset. Selection is tracked by center id rather than by position, so a checked center stays
 * checked when the list changes and is found again by id when the next pick must be unchecked.
 */
package app.accountselector2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CheckBoxDataBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem

class CenterSelectorAdapter(
    originalCenters: ArrayList<CentersToRegisterItem>,
    private val listener: CenterSelectListener,
    private val primaryColor: Int,
    private val buttonTextColor: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val centers: ArrayList<CentersToRegisterItem> = arrayListOf()
    /**
     * Id of the checked center, -1 when none; compared with item ids on each bind.
     */
    private var selectedCenterId = -1
    /**
     * Id of the center picked last, used to find the row to uncheck on the next tap.
     */
    private var previousCenterId = -1

    /** Shows [list] in place of the rows, e.g. the result of a search; the selection is kept. */
    fun update(list: List<CentersToRegisterItem>) {
        centers.clear()
        centers.addAll(list)
        notifyDataSetChanged()
    }

    init {
        // Copies the list, so later update() calls never change the caller's list.
        centers.addAll(originalCenters)
    }

    override fun getItemCount(): Int = centers.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CenterViewHolder
        val item = centers[position]
        val binding = viewHolder.binding
        // Cleared before isChecked is set, so the programmatic change below fires no listener set
        // on this reused checkbox.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.text = item.name
        // Matching by id keeps the check on the right center after update() reorders or filters
        // rows.
        binding.checkBox.isChecked = item.id == selectedCenterId
        binding.label.visibility = View.GONE
        // The pick is reported at once; the row checked before is redrawn unchecked.
        viewHolder.itemView.setOnClickListener {
            selectedCenterId = centers[position].id
            listener.onCenterSelected(centers[position])
            notifyItemChanged(position)
            // The previous center is looked up by id in the current rows; if a filter removed it,
            // indexOfFirst gives -1 and nothing is redrawn.
            if (previousCenterId != -1) {
                val previousPosition = centers.indexOfFirst { it.id == previousCenterId }
                if (previousPosition != -1) notifyItemChanged(previousPosition)
            }
            // Becomes the previous pick for the next tap; tapping the same row twice just redraws
            // that row.
            previousCenterId = centers[position].id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val viewDataBinding =
            DataBindingUtil.inflate<CheckBoxDataBinding>(
                inflater,
                R.layout.item_check_selector, parent, false, null
            )
        // Colors are applied once per holder, at creation.
        viewDataBinding.setColorFilter(primaryColor)
        viewDataBinding.setCheckedValue(buttonTextColor)
        return CenterViewHolder(viewDataBinding)
    }

}
