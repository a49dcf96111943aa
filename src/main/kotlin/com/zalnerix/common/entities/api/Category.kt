package com.zalnerix.common.entities.api

/**
 * A category of the centre's virtual classes (AlreLiaDboItem) and its videos; the centre tab hides
 * its virtual classes section when no category has a video. The video classes list shows its title.
 */
data class Category(
    val title: String? = null,
    val videos: List<Video> = emptyList()
)
