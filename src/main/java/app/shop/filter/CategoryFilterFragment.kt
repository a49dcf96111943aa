/*
 * Shows one category's children in a full-screen dialog, gathers the user's picks and returns them
 * when the apply button is pressed. The caller must set categorySelected before the view is
 * created, and may set filterListener. The fragment passes itself to CategoryFilterAdapter as its
 * listener. onFilterSelected adds or replaces an entry and onCategoryClicked removes one; both
 * rebuild the names list and enable the button only while the map is non-empty. Pressing apply
 * hands the fragment's own map and list to filterListener and closes the dialog.
 */
package app.shop.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.repository.SettingsRepository
import app.shop.databinding.ShopContentBinding
import app.shop2.CategoryFilterAdapter
import app.shop2.ShopCategoryListener
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import org.koin.android.ext.android.inject

class CategoryFilterFragment : DialogFragment(), ShopCategoryListener {
    private val viewModel: SettingsRepository by inject()

    /**
     * Keys are the picked child categories in the order they were first picked; putting an equal
     * key again replaces its string but keeps its place.
     */
    private val selectedFilters =
        LinkedHashMap<ShopCategoryItemDto, String>()

    private lateinit var binding: ShopContentBinding
    /**
     * Rebuilt from the map's keys after every change, so it follows map order; keys with a null
     * name are skipped.
     */
    private val selectedNames = ArrayList<String>()
    /**
     * When null, pressing apply neither reports nor dismisses.
     */
    var filterListener: FilterCallback? = null
    /**
     * Must be assigned before onViewCreated runs; reading it while uninitialized throws.
     */
    lateinit var categorySelected: ShopCategoryItemDto

    interface FilterCallback {
        fun onFiltersApplied(
            filters: LinkedHashMap<ShopCategoryItemDto, String>,
            names: ArrayList<String>
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_filter_in_category_shop,
            container,
            false
        ) as ShopContentBinding
        binding.buttonTint = viewModel.customAppRepository.getButtonTextColorInt()
        binding.buttonBackground = viewModel.customAppRepository.getPrimaryColorInt()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setTitle(getString(R.string.txt_filter_in))
        binding.orderByLabel.text = categorySelected.name

        binding.toolbar.toolbarBinding.imageFirst.setOnClickListener {
            dismiss()
        }
        binding.buyButton.isEnabled = false

        // Null children leave the list without an adapter, so nothing can be picked and apply
        // stays disabled.
        val listFilter = categorySelected.children?.let {
            CategoryFilterAdapter(
                it.toMutableList(), this, viewModel.customAppRepository.getPrimaryColorInt()
            )
        }
        binding.filtersList.adapter = listFilter

        binding.buyButton.setOnClickListener {
            val listener = filterListener
            if (listener != null) {
                listener.onFiltersApplied(selectedFilters, selectedNames)
                dismiss()
            }
        }
    }

    override fun onFilterSelected(filter: Pair<ShopCategoryItemDto, String>) {
        val value = filter.first
        selectedFilters[value] = filter.second
        refreshSelectedNames()
        binding.buyButton.isEnabled = selectedFilters.isNotEmpty()

    }

    override fun onCategoryClicked(filter: ShopCategoryItemDto) {
        selectedFilters.remove(filter)
        refreshSelectedNames()
        binding.buyButton.isEnabled = selectedFilters.isNotEmpty()
    }

    private fun refreshSelectedNames() {
        selectedNames.clear()
        selectedFilters.keys.mapNotNullTo(selectedNames) { it.name }
    }
}
