/*
 * A list of attachments that can itself be passed through a Parcel.
 */
package com.zalnerix.common.entities.api.chat

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
class MediaListDto : ArrayList<MediaDto>(), Parcelable {
    companion object : Parceler<MediaListDto> {
        /**
         * Writes the entries with writeList, so create must read them back with readList in the
         * same order.
         */
        override fun MediaListDto.write(parcel: Parcel, flags: Int) = parcel.writeList(this)

        /**
         * Fills a fresh empty list, using MediaDto's class loader to rebuild each element.
         */
        override fun create(parcel: Parcel) = MediaListDto().apply { parcel.readList(this, MediaDto::class.java.classLoader) }
    }
}
