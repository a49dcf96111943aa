/*
 * Shows each product of the given list through ShopProductViewHolder, one row per list entry.
 */
package app.shop2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.diary.components.ShopComponent
import app.shop.databinding.ShopProductItemBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.shop.Product

class ShopProductsAdapter(private val products: ArrayList<Product>, private val listener: ShopComponent) :
    RecyclerView.Adapter<ShopProductViewHolder>() {

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: ShopProductViewHolder, position: Int) {
        val data = products[position]
        holder.bind(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopProductViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false)
        val binding = ShopProductItemBinding.bind(view)
        // The ShopComponent is passed as the holder's ProductSelectionListener, so taps on a row
        // reach it through onProductClicked.
        return ShopProductViewHolder(binding, listener)
    }
}
