package com.zalnerix.common.entities.api

/**
 * A category of the centre's virtual classes (AlreLiaDboItem) and its videos; the centre tab hides
 * its virtual classes section when no category has a video.
 */
data class Category(
    val videos: List<Video> = emptyList()
)
