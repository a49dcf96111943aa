/*
 * Wraps a list of category trees so it can be passed through an Android Parcel. Writing puts the
 * item count first and then lets each ShopCategoryItemDto write itself. Reading takes that count
 * and rebuilds exactly that many items through ShopCategoryItemDto.CREATOR, so both directions
 * must keep the same order.
 */
package com.zalnerix.common.entities.api.shop.categories

import android.os.Parcel
import android.os.Parcelable

data class ShopCategoriesDto(
    val categories: List<ShopCategoryItemDto>
) : Parcelable {
    // Parcel layout: item count followed by each item, without per-item null markers
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { ShopCategoryItemDto.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes only a 0 count and reads back as an empty list, never null.
        parcel.writeInt(categories.size)
        for (category in categories) {
            category.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopCategoriesDto> =
            object : Parcelable.Creator<ShopCategoriesDto> {
                override fun createFromParcel(parcel: Parcel): ShopCategoriesDto {
                    return ShopCategoriesDto(parcel)
                }

                override fun newArray(size: Int): Array<ShopCategoriesDto?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
