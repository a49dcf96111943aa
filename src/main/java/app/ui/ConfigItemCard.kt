/*
 * Immutable settings for a card item: an image source, a title and optional texts, plus flags and
 * a percent value.
 */
package app.ui

/**
 * The photo is typed Any? so it can hold non-string values, and title is the only parameter
 * without a default.
 */
data class ConfigItemCard(
                         val photo: Any?= "https://storage.example/tasks/no-photo.jpg",
                         val photoSecundary:String? =null,
                         val title: String,
                         val subtitle: String? = null,
                         val infoAction: String? = null,
                         val infoCount:String? = null,
                         val infoPercentage:String?="",
                         val isEnablePercentage:Boolean = false,
                         val isEnablePhoto: Boolean = false,
                         val percent:Float = 0f)
