package app.ui

/**
 * Contiene las URLs para el reproductor de video.
 * @property urlCustom URL personalizada del video
 * @property urlBasic URL básica del video
 */
data class PlayerVideo(val urlCustom: String?, val urlBasic: String?)
