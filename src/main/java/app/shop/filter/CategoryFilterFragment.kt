package app.shop.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.n_2
import app.repository.SettingsRepository
import app.shop.databinding.ShopContentBinding
import app.shop2.CategoryFilterAdapter
import app.shop2.ShopCategoryListener
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import org.koin.android.ext.android.inject

/**
 * Dialog for picking sub-category filters of one category; the caller must set categorySelected
 * and filterListener before the view is built.
 */
class CategoryFilterFragment : n_2(), ShopCategoryListener {
    private val viewModel: SettingsRepository by inject()

    /**
     * Keyed by item, so selecting the same item again replaces its value instead of adding a
     * second entry; insertion order is kept for the callback.
     */
    private val selectedFilters =
        LinkedHashMap<ShopCategoryItemDto, String>()

    private lateinit var binding: ShopContentBinding
    private val selectedNames = ArrayList<String>()
    var filterListener: FilterCallback? = null
    /**
     * Must be assigned before j1 runs; reading it while uninitialized throws.
     */
    private lateinit var categorySelected: ShopCategoryItemDto

    interface FilterCallback {
        fun onFiltersApplied(
            filters: LinkedHashMap<ShopCategoryItemDto, String>,
            names: ArrayList<String>
        )
    }

    override fun V0(savedInstanceState: Bundle?) {
        super.V0(savedInstanceState)
        B1(R.style.Theme_MyApp)
    }

    override fun W0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewDataBinding.K0(
            G0(),
            R.layout.dialog_filter_in_category_shop,
            container,
            false,
            null
        ) as ShopContentBinding
        binding.buttonTint = viewModel.theme.getAppColor()
        binding.buttonBackground = viewModel.theme.getGradient()
        return binding.O
    }

    override fun j1(view: View) {
        binding.toolbar.title = K0(R.string.txt_filter_in)
        binding.orderByLabel.text = categorySelected.name

        binding.toolbar.toolbarBinding.backButton.setOnClickListener {
            dismiss()
        }
        // Starts disabled because nothing is selected yet; only the selection callbacks re-enable
        // it.
        binding.buyButton.isEnabled = false

        // A category with null children gets a null adapter, so the list shows nothing.
        val listFilter = categorySelected.children?.let {
            CategoryFilterAdapter(
                it, this, viewModel.theme.getAppColor()
            )
        }
        binding.filtersList.adapter = listFilter

        binding.buyButton.setOnClickListener {
            val listener = filterListener
            // With no listener the click does nothing and the dialog stays open.
            if (listener != null) {
                // Hands over the live map and list, not copies, so later changes here are visible
                // to the receiver.
                listener.onFiltersApplied(selectedFilters, selectedNames)
                dismiss()
            }
        }
    }

    override fun onFilterSelected(e: Pair<ShopCategoryItemDto, String>) {
        val value = e.first
        selectedFilters[value] = e.second
        binding.buyButton.isEnabled = selectedFilters.isNotEmpty()

    }

    override fun onCategoryClicked(filter: ShopCategoryItemDto) {
        // Removing an item that was never selected leaves the map unchanged.
        selectedFilters.remove(filter)
        binding.buyButton.isEnabled = selectedFilters.isNotEmpty()
    }
}
