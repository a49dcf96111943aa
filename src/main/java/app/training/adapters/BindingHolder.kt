/*
 * Holds a row binding and uses its frame layout as the recycled row view.
 */
package app.training.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProductsShopRowBinding

class BindingHolder(val binding: ProductsShopRowBinding) : RecyclerView.ViewHolder(binding.frameLayout)
