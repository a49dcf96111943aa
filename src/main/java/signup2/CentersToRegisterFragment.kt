/*
 * Shows a dialog that lists centers to register, lets the user narrow the list by typing, and
 * returns the chosen center. Search text goes to the view model's filterCenters together with the
 * centers list. Results come back through mutableCenterList, and the observer pushes them into the
 * adapter and toggles the empty state. Tapping a row only records the selection and enables the
 * button. Pressing the button passes the center to the listener and closes the dialog. Both
 * listener and centers must be in place before the view is created.
 */
package signup2

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.zalnerix.common.ui.ToolbarComponent
import androidx.recyclerview.widget.LinearLayoutManager
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import app.databinding4.RecyclerSearchBindingBase
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.accountselector2.CenterSelectListener
import app.accountselector2.CenterSelectorAdapter
import app.login.viewmodel2.SignUpSelectorCenterViewModel

class CentersToRegisterFragment : DialogFragment(), CenterSelectListener {

    companion object {
        private const val DEFAULT_FLAG = 0x00
    }

    private val viewModel: SignUpSelectorCenterViewModel by viewModel()
    /**
     * Public so a caller can fill it before the view exists; the adapter is built over this list
     * and every search filters it.
     */
    val centers = ArrayList<CentersToRegisterItem>()
    /**
     * Stays null until a row is chosen, and while it is null the confirm button does nothing.
     */
    private var selectedCenter: CentersToRegisterItem? = null
    private var adapter: CenterSelectorAdapter? = null
    private lateinit var binding: RecyclerSearchBindingBase
    /**
     * Has to be set before onViewCreated runs, or the dialog dismisses itself at once.
     */
    var listener: CenterSelectionListener? = null // listener para devolver el centro seleccionado

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is built, which is why it sits
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept because later callbacks such as onCenterSelected and the observer
        // reach the button and list through it.
        binding = RecyclerSearchBindingBase.inflate(layoutInflater, container, false)
        binding.apply {
            textColor = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
            backgroundColor = viewModel.settingsRepository.customAppRepository.getButtonTextColorInt()
        }
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.mutableCenterList.removeObserver(observer)
        super.onDestroyView()
    }

    /**
     * A non-null item enables the button with the add label; a null item disables it again and
     * restores the select-a-center prompt.
     */
    override fun onCenterSelected(item: CentersToRegisterItem?) {
        selectedCenter = item
        binding.button.run {
            item?.let {
                isEnabled = true
                text = getString(R.string.txt_add_selected_center)
            } ?: run {
                isEnabled = false
                text = getString(R.string.txt_select_a_center)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Without a listener nobody could receive the result, so no adapter is attached and the
        // dialog closes.
        if (listener != null) {
            this.adapter = CenterSelectorAdapter(
                centers,
                this,
                viewModel.settingsRepository.customAppRepository.getPrimaryColorInt(),
                viewModel.settingsRepository.customAppRepository.getButtonTextColorInt()
            )
            binding.recyclerView.adapter = adapter
        } else {
            dismiss()
        }
        // A tap before any row is picked is ignored, because selectedCenter is still null.
        binding.button.setOnClickListener {
            // aqui devolvemos el centro seleccionado...
            selectedCenter?.let { centerObj ->
                listener?.onCenterSelected(centerObj)
                dismiss()
            }
        }
        view.findViewById<ToolbarComponent>(R.id.toolbar_component).toolbarBinding.imageFirst.setOnClickListener {
            dismiss()
        }

        binding.searchInput.addTextChangedListener(textWatcher)
        // Bound to the view lifecycle, so updates stop with the view; onDestroyView also removes
        // the observer explicitly.
        viewModel.mutableCenterList.observe(viewLifecycleOwner, this.observer)
    }

    /** The search's result replaces the rows; no match shows the empty state. */
    private val observer = Observer<List<CentersToRegisterItem>?> { list ->
        val shown = list ?: emptyList()
        // The adapter is null when the dialog dismissed itself for lack of a listener, and then
        // only the empty state changes.
        adapter?.update(shown)
        binding.showEmptyState(shown.isEmpty())
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            // For example, typing "Mad" leaves the rows unchanged while "Madr" triggers a search;
            // deleting back to three characters keeps the last results until the field is empty.
            editable?.let { e ->
                // Search only with more than three characters, or reset on an empty query
                if (e.toString().length > 3 || e.toString()
                        .isEmpty()
                ) viewModel.filterCenters(e.toString(), centers)
            }
        }
    }
}
