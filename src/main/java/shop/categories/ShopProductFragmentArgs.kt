/*
 * Navigation arguments for the product screen, read from a Bundle by fromBundle. idProduct is
 * required.
 */
package shop.categories

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShopProductFragmentArgs(
  val idProduct: Int
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShopProductFragmentArgs {
      // Sets this class's loader on the bundle before reading from it.
      bundle.classLoader = ShopProductFragmentArgs::class.java.classLoader
      val __idProduct : Int
      // containsKey is checked because getInt returns 0 for a missing key, which would look like
      // product 0.
      if (bundle.containsKey("idProduct")) {
        __idProduct = bundle.getInt("idProduct")
      } else {
        throw IllegalArgumentException("Required argument \"idProduct\" is missing and does not have an android:defaultValue")
      }
      return ShopProductFragmentArgs(__idProduct)
    }
  }
}
