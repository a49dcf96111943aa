/*
 * Result-screen callback that reloads the product. It launches loadProduct in the view model's
 * scope, so the load outlives this call and is cancelled when the view model is cleared.
 */
package shop.categories

import androidx.lifecycle.viewModelScope
import app.dialogs.ResultScreenFragment
import com.zalnerix.shop.ui.fragments.ShopProductFragment
import kotlinx.coroutines.launch

internal class ShopProductRefreshListener(
    private val fragment: ShopProductFragment
) : ResultScreenFragment.VoidCallback {
    override fun invoke() {
        with(fragment.getViewModel()) {
            viewModelScope.launch {
                loadProduct()
            }
        }
    }
}
