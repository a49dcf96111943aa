/*
 * Wraps the header layout's root LinearLayout; the account adapter binds no data to it.
 */
package app.accountselector2

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder(
    binding: LinearLayout
) : RecyclerView.ViewHolder(binding)
