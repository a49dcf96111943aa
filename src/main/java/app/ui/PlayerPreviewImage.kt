/*
 * Holds a custom and a basic image URL, either of which may be null.
 */
package app.ui

data class PlayerPreviewImage(val urlCustom: String?, val urlBasic: String?)
