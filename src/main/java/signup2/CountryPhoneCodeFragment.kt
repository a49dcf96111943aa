/*
 * Shows a dialog of country dial codes loaded from the prefix.json asset and returns the chosen
 * code. Every list emitted by countryCodeList rebuilds the recycler's adapter. The search watcher
 * filters the view model's full list by name and writes the result into mutableCountryCodeList.
 * Tapping a row records the country and enables the button. Pressing the button sends the
 * country's codeDial to onCountryChanged and closes the dialog.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCodeList
import app.databinding4.ToolbarSearchBindingBase
import java.io.InputStream
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.accountselector2.CountryCodeAdapter
import app.accountselector2.CountryCodeSelectListener
import app.login.viewmodel2.SelectorCountryPhoneCodeViewModel

class CountryPhoneCodeFragment : DialogFragment(), CountryCodeSelectListener {
    private lateinit var binding: ToolbarSearchBindingBase
    private val viewModel: SelectorCountryPhoneCodeViewModel by viewModel()
    /**
     * Null until a row is tapped, and while it is null the confirm button is ignored.
     */
    private var selectedCountry: CountryPhoneCode? = null

    /**
     * Receives the selected codeDial; the default does nothing, so a caller that never sets it
     * gets no result.
     */
    var onCountryChanged: (country: String) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ToolbarSearchBindingBase.inflate(inflater, container, false)
        binding.apply {
            textColor = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
            backgroundColor = viewModel.settingsRepository.customAppRepository.getButtonTextColorInt()
        }
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.countryCodeList.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // The toolbar's first image acts as a close button.
            toolbar.toolbarBinding.imageFirst.setOnClickListener {
                dismiss()
            }
            button.setOnClickListener {
                selectedCountry?.let { country ->
                    onCountryChanged(country.codeDial)
                    dismiss()
                }
            }

            searchInput.addTextChangedListener(textWatcher)
        }
        // Observation starts before the asset is loaded, in the same call.
        viewModel.countryCodeList.observe(viewLifecycleOwner, this.observer)
        // The opened asset stream is handed to loadCountryCodes as it is.
        val inputStream: InputStream = resources.assets.open("prefix.json")
        viewModel.loadCountryCodes(inputStream)
    }

    override fun onCountryCodeSelected(item: CountryPhoneCode) {
        selectedCountry = item
        // Nothing here disables the button again; a later tap only replaces selectedCountry.
        binding.button.isEnabled = true
    }

    /**
     * Each emission builds a new adapter and layout manager; a null list shows no rows.
     */
    private val observer = Observer<List<CountryPhoneCode>?> { countryList ->
        val adapter = CountryCodeAdapter(
            countryList ?: listOf(),
            this,
            viewModel.settingsRepository.customAppRepository.getPrimaryColorInt(),
            viewModel.settingsRepository.customAppRepository.getButtonTextColorInt()
        )
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    companion object {
        private const val DEFAULT_FLAG = 0x00

    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            editable?.let {
                // Filtering always starts from currentCountryCodeList, not from the last result,
                // so removing letters widens the list again. For example, "spa" keeps every name
                // containing it in any case, such as "Spain", while an empty field restores the
                // full list.
                viewModel.mutableCountryCodeList.value = if (editable.isNotEmpty()) {
                    CountryPhoneCodeList().apply {
                        addAll(viewModel.currentCountryCodeList.filter { countryCode ->
                            countryCode.name.contains(
                                editable.toString(),
                                ignoreCase = true
                            )
                        })
                    }
                } else viewModel.currentCountryCodeList
            }
        }
    }
}
