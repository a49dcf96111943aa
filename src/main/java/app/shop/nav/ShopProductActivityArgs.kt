/*
 * Reads the single required idProduct argument of the shop product screen from a Bundle, throwing
 * IllegalArgumentException when it is absent.
 */
package app.shop.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShopProductActivityArgs(
    val idProduct: Int
) : NavArgs {

    override fun toString(): String {
        return "ShopProductActivityArgs(" +
                "idProduct=" + idProduct +
                ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopProductActivityArgs {
            bundle.setClassLoader(ShopProductActivityArgs::class.java.classLoader)
            val __idProduct: Int
            // getInt returns 0 for an absent key, so containsKey is what tells a missing id apart
            // from a real 0.
            if (bundle.containsKey("idProduct")) {
                __idProduct = bundle.getInt("idProduct")
            } else {
                throw IllegalArgumentException("Required argument \"idProduct\" is missing and does not have an android:defaultValue")
            }
            return ShopProductActivityArgs(__idProduct)
        }
    }
}
