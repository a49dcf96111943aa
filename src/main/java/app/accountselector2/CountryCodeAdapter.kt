/*
 * Lists country phone codes as single-choice checkbox rows and reports the picked code to the
 * fragment that owns the list. The checked state of each row comes from selectedCountryCode,
 * compared with each item's countryCode when it is bound. selectedPosition only remembers where
 * the last pick was, so a new tap can redraw that row unchecked; unlike the center list, it is a
 * position, not an id.
 */
package app.accountselector2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CheckBoxDataBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode
import signup2.CountryPhoneCodeFragment

/**
 * CountryCodeAdapter takes a CountryCode and attach it to the view of an item element
 * @param listCountryCode
 */
class CountryCodeAdapter(
    listCountryCode: List<CountryPhoneCode>,
    fragment: CountryPhoneCodeFragment,
    private val primaryColor: Int,
    private val buttonTextColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The fragment is used as the listener, so CountryPhoneCodeFragment must implement
     * CountryCodeSelectListener.
     */
    private val listener: CountryCodeSelectListener = fragment
    private var selectedPosition = -1
    /**
     * Null until the first tap, so no row starts checked.
     */
    private var selectedCountryCode: String? = null
    private val countryCodes: ArrayList<CountryPhoneCode> = arrayListOf()

    init {
        countryCodes.addAll(listCountryCode)
    }

    override fun getItemCount(): Int = countryCodes.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CountryCodeViewHolder
        // Rows sharing the same countryCode would all show as checked.
        val checked = selectedCountryCode == countryCodes[position].countryCode
        val item = countryCodes[position]
        with(viewHolder.binding) {
            /** set name and code dial on recycler view row*/
            checkBox.text =
                String.format("%s: (%s)", item.name, item.codeDial)
            /** mark the item whose country code is currently selected*/
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = checked
        }
        viewHolder.itemView.setOnClickListener {
            selectedCountryCode = countryCodes[position].countryCode
            listener.onCountryCodeSelected(countryCodes[position])
            notifyItemChanged(position)
            // Redraws the row of the earlier pick; if it is the same row, it is simply redrawn
            // twice.
            if (selectedPosition != -1) {
                notifyItemChanged(selectedPosition)
            }
            selectedPosition = position
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val viewDataBinding =
            DataBindingUtil.inflate<CheckBoxDataBinding>(
                inflater,
                R.layout.item_check_selector,
                parent,
                false,
                null
            ).also {
                // Colors are set once per holder, when it is inflated.
                it.setColorFilter(primaryColor)
                it.setCheckedValue(buttonTextColor)
            }
        return CountryCodeViewHolder(viewDataBinding)
    }
}
