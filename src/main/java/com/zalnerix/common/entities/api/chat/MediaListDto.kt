package com.zalnerix.common.entities.api.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A Parcelable list type, letting attachment lists travel through bundles and intents.
 */
@Parcelize
class MediaListDto : ArrayList<MediaDto>(), Parcelable
