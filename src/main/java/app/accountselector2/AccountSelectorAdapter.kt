/*
 * Shows a list of accounts under a header row and reports which one the user picks. Position 0 is
 * always the header, inflated from a layout that must hold three given views. Positions 1 onward
 * map to accounts[position - 1]. A tap on a row stores its position in selectedPosition and
 * redraws that row and the one checked before, so one radio stays checked, then passes the account
 * to the AccountSelectListener.
 */
package app.accountselector2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding4.ProfileItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.component.HeaderDoubleText
import com.zalnerix.common.entities.api.login.Account
import com.zalnerix.common.ui.ToolbarComponent

class AccountSelectorAdapter(
    private val accounts: List<Account>,
    private val listener: AccountSelectListener,
    private val primaryColor: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter position of the checked row; -1 means none, and 0 is never stored because it is the
     * header.
     */
    private var selectedPosition = -1

    /**
     * One extra item for the header, so 3 accounts give 4 items.
     */
    override fun getItemCount(): Int = accounts.size + 1

    /**
     * Every position is its own view type, so viewType 0 picks the header and a holder is only
     * rebound to the position it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        when (viewType) {
            0 -> {
                val layout = inflater.inflate(
                    R.layout.header_account_selector, parent, false
                )
                // The header layout has to contain all of these views
                var missingId = R.id.header_component
                if ((ViewBindings.findChildViewById<View>(layout, R.id.header_component) as HeaderDoubleText?) != null) {
                    missingId = R.id.toolbarComponent
                    if ((ViewBindings.findChildViewById<View>(layout, R.id.toolbarComponent) as ToolbarComponent?) != null) {
                        missingId = R.id.tv_login_list_selector_account
                        if ((ViewBindings.findChildViewById<View>(layout, R.id.tv_login_list_selector_account) as TextView?) != null) {
                            return HeaderViewHolder(layout as LinearLayout)
                        }
                    }
                }
                // Names the first id found missing; for example, if header_component exists but
                // toolbarComponent does not, the message names toolbarComponent.
                throw NullPointerException(
                    "Missing required view with ID: ".plus(layout.resources.getResourceName(missingId))
                )
            }

            else -> {
                val view: ProfileItemBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_account_selector,
                        parent,
                        false,
                        null
                    )
                // The row color is set once, when the holder is created, not on each bind.
                view.setColor(primaryColor)
                return AccountViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AccountViewHolder) {
            val binding: ProfileItemBinding = holder.binding
            // The tap target is the binding's divider view; the lambda captures this bind's
            // position.
            binding.divider.setOnClickListener {
                val isDivider = position > 0
                val oldSelectedPosition = selectedPosition
                if (oldSelectedPosition != position) {
                    selectedPosition = position
                    notifyItemChanged(position)
                }
                // Redraws the previous row unchecked; tapping the same row again rebinds it and
                // reports the same account again.
                if (oldSelectedPosition > 0) {
                    notifyItemChanged(oldSelectedPosition)
                }
                if (isDivider) {
                    listener.onAccountSelected(accounts[position - 1])
                }
            }
            // Header offset: position 1 shows accounts[0].
            val account = accounts[position - 1]
            // With the initial -1, no radio is checked until the first tap.
            val isSelected = selectedPosition > 0 && selectedPosition == position
            // With 3 accounts itemCount is 4, so only position 3 hides its separator.
            val isLastElement = position + 1 >= itemCount
            binding.selectRadio.isChecked = isSelected
            binding.apply {
                Glide.with(avatarImage).load(account.photo)
                    .thumbnail(Glide.with(avatarImage).load(null as String?)).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(avatarImage)
                subtitleText.text = account.name
                // Upper-cases only the first character, so "north club" becomes "North club".
                titleText.text = account.centerName.replaceFirstChar { it.uppercase() }
                separator.visibility = if (isLastElement) View.INVISIBLE else View.VISIBLE
            }
        }
    }
}
