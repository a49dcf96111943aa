/*
 * Holds the checkbox-row binding used by the country code list.
 */
package app.accountselector2

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CheckBoxDataBinding

class CountryCodeViewHolder(val binding: CheckBoxDataBinding) :
    RecyclerView.ViewHolder(binding.root)
