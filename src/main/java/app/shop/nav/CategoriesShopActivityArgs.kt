/*
 * Rebuilds the two required navigation arguments of the shop categories screen from a Bundle.
 * fromBundle reads categorySelected first, then categories, and throws on the first problem, so a
 * bundle missing both reports categorySelected. Each value must be present and non-null, and its
 * type must implement Parcelable or Serializable.
 */
package app.shop.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import java.io.Serializable

data class CategoriesShopActivityArgs(
    val categorySelected: ShopCategoryItemDto,
    val categories: ShopCategoriesDto
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoriesShopActivityArgs {
            // Sets the class loader so parcelled values in the bundle can be rebuilt as the DTO
            // classes.
            bundle.setClassLoader(CategoriesShopActivityArgs::class.java.classLoader)
            val __categorySelected: ShopCategoryItemDto
            if (bundle.containsKey("categorySelected")) {
                // Checks the declared class, not the stored value: if ShopCategoryItemDto
                // implements neither interface, every call fails with
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ShopCategoryItemDto::class.java) ||
                    Serializable::class.java.isAssignableFrom(ShopCategoryItemDto::class.java)
                ) {
                    // A present key holding null fails with IllegalArgumentException; a value of
                    // another type fails the cast with ClassCastException.
                    __categorySelected = bundle.get("categorySelected") as ShopCategoryItemDto?
                        ?: throw IllegalArgumentException("Argument \"categorySelected\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        ShopCategoryItemDto::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"categorySelected\" is missing and does not have an android:defaultValue")
            }
            val __categories: ShopCategoriesDto
            if (bundle.containsKey("categories")) {
                if (Parcelable::class.java.isAssignableFrom(ShopCategoriesDto::class.java) ||
                    Serializable::class.java.isAssignableFrom(ShopCategoriesDto::class.java)
                ) {
                    __categories = bundle.get("categories") as ShopCategoriesDto?
                        ?: throw IllegalArgumentException("Argument \"categories\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        ShopCategoriesDto::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"categories\" is missing and does not have an android:defaultValue")
            }
            return CategoriesShopActivityArgs(__categorySelected, __categories)
        }
    }
}
