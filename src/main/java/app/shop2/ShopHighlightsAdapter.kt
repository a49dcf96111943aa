/*
 * Lists every product in highlights.productsHighlights through ShopHighlightViewHolder and
 * forwards a tap on a row to the delegate's onProductSelected.
 */
package app.shop2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.shop.databinding.ShopHighlightItemBinding
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts

class ShopHighlightsAdapter(
    private val highlights: ShopHighlightsProducts,
    private val listener: ShopHeaderDelegate,
    private val currency: Currency
) : RecyclerView.Adapter<ShopHighlightViewHolder>() {
    override fun getItemCount(): Int {
        return highlights.productsHighlights.size
    }

    override fun onBindViewHolder(holder: ShopHighlightViewHolder, position: Int) {
        val data = highlights.productsHighlights[position]
        holder.bind(data)
        // The listener is set again on each bind so that a recycled holder reports the product it
        // now shows, not the one it held before.
        holder.itemView.setOnClickListener { listener.onProductSelected(data) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopHighlightViewHolder {
        // Inflated without attaching, since RecyclerView adds the row itself.
        val binding =
            ShopHighlightItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShopHighlightViewHolder(binding, currency)
    }
}
