/*
 * Offers four sort orders as check boxes, plus a reset label, in a dialog, and reports the chosen
 * one through sortListener before closing. updateSortSelection is the one place that turns a
 * SortOrder into box states and selectedSort; chooseSort runs it, notifies the listener, then
 * dismisses. Because binding is lateinit, updateSortSelection can only run after onCreateView.
 * onViewCreated first replays the stored choice and then wires the click handlers.
 */
package app.shop.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.config.SortOrder
import app.repository.SettingsRepository
import app.shop.databinding.ShopFilterBaseBinding
import com.proyecto.sportclub.custom.R
import org.koin.android.ext.android.inject

class OrderByFragment : DialogFragment() {
    /**
     * Kept outside the binding so the choice survives the view being rebuilt; onViewCreated reapplies it.
     */
    private var selectedSort: SortOrder? = null
    private lateinit var binding: ShopFilterBaseBinding
    /**
     * When null, a pick is still stored and the dialog still closes; nothing is reported.
     */
    var sortListener: SortSelectionListener? = null

    private val viewModel: SettingsRepository by inject()

    interface SortSelectionListener {
        fun onSortSelected(sort: SortOrder?)
    }
    private fun updateSortSelection(sort: SortOrder?) {
        // Clearing every box first keeps at most one checked. For a SortOrder with no branch
        // below, all four stay unchecked and selectedSort keeps its previous value.
        binding.thirdCheckBox.isChecked = false
        binding.fourthCheckBox.isChecked = false
        binding.firstCheckBox.isChecked = false
        binding.secondCheckBox.isChecked = false
        when (sort) {
            null -> {
                selectedSort = null
                // The reset label is enabled only while a sort is set; tapping it sends null.
                binding.titleLabel.isEnabled = false
            }

            // Box mapping: third is price ascending, fourth price descending, first discount
            // ascending, second discount descending; the click handlers in onViewCreated must match this.
            SortOrder.PRICE_ASCENDING -> {
                binding.thirdCheckBox.isChecked = true
                selectedSort = SortOrder.PRICE_ASCENDING
                binding.titleLabel.isEnabled = true
            }

            SortOrder.PRICE_DESCENDING -> {
                binding.fourthCheckBox.isChecked = true
                selectedSort = SortOrder.PRICE_DESCENDING
                binding.titleLabel.isEnabled = true
            }

            SortOrder.DISCOUNT_PERCENTAGE_ASCENDING -> {
                binding.firstCheckBox.isChecked = true
                selectedSort = SortOrder.DISCOUNT_PERCENTAGE_ASCENDING
                binding.titleLabel.isEnabled = true
            }

            SortOrder.DISCOUNT_PERCENTAGE_DESCENDING -> {
                binding.secondCheckBox.isChecked = true
                selectedSort = SortOrder.DISCOUNT_PERCENTAGE_DESCENDING
                binding.titleLabel.isEnabled = true
            }

            // The dialog offers no alphabetical order
            else -> {}
        }
    }

    /** Shows [sort], hands it to the list and closes the dialog. */
    private fun chooseSort(sort: SortOrder?) {
        updateSortSelection(sort)
        // Reports selectedSort, not the argument; the two differ only for an order with no branch.
        // Example: tapping fourthCheckBox checks that box, stores PRICE_DESCENDING and sends it.
        sortListener?.onSortSelected(selectedSort)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_order_by_shop,
            container,
            false
        ) as ShopFilterBaseBinding
        binding.tintColor = viewModel.customAppRepository.getPrimaryColorInt()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On first display selectedSort is null, so all boxes start unchecked and the reset label
        // starts disabled.
        updateSortSelection(selectedSort)
        binding.titleLabel.setOnClickListener {
            chooseSort(null)
        }
        binding.cancelButton.setOnClickListener {
            // Cancel closes without changing selectedSort or calling sortListener.
            dismiss()
        }
        binding.thirdCheckBox.setOnClickListener {
            chooseSort(SortOrder.PRICE_ASCENDING)
        }
        binding.fourthCheckBox.setOnClickListener {
            chooseSort(SortOrder.PRICE_DESCENDING)
        }
        binding.firstCheckBox.setOnClickListener {
            chooseSort(SortOrder.DISCOUNT_PERCENTAGE_ASCENDING)
        }
        binding.secondCheckBox.setOnClickListener {
            chooseSort(SortOrder.DISCOUNT_PERCENTAGE_DESCENDING)
        }
    }
}
