/*
 * Holds the inflated account-row binding so the adapter can fill its views.
 */
package app.accountselector2

import androidx.recyclerview.widget.RecyclerView
import app.databinding4.ProfileItemBinding

class AccountViewHolder(val binding: ProfileItemBinding) : RecyclerView.ViewHolder(binding.root)
