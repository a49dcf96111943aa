/*
 * Describes one category node whose optional children form a recursive tree, and writes it to a
 * Parcel. writeToParcel emits id, name and description, then a presence flag, then, if children
 * exist, their count and each child written recursively. The parcel constructor reads the fields
 * back positionally in exactly that order, recursing through CREATOR.
 */
package com.zalnerix.common.entities.api.shop.categories

import android.os.Parcel
import android.os.Parcelable

data class ShopCategoryItemDto(
    val id: Int,
    val name: String? = null,
    val description: String? = null,
    val children: List<ShopCategoryItemDto>? = null
) : Parcelable {
    // Children are stored as a presence flag (0/1), then count and items
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(description)
        // The local copy lets the compiler smart-cast the nullable property to non-null in the
        // branch below.
        val children = children
        if (children == null) {
            parcel.writeInt(0)
        } else {
            // Flag 1 keeps an empty list apart from null: emptyList writes 1 then 0 and reads back
            // as empty, not null.
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            for (child in children) {
                child.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopCategoryItemDto> =
            object : Parcelable.Creator<ShopCategoryItemDto> {
                override fun createFromParcel(parcel: Parcel): ShopCategoryItemDto {
                    return ShopCategoryItemDto(parcel)
                }

                override fun newArray(size: Int): Array<ShopCategoryItemDto?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
