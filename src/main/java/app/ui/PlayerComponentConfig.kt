/*
 * Pairs a preview image with a video as one value-compared configuration.
 */
package app.ui

data class PlayerComponentConfig(
    val image: PlayerPreviewImage,
    val video: PlayerVideo
)
