package app.ui

import androidx.annotation.DrawableRes

/** What a ConfigurableCard shows: an icon, a title and the value under it. */
data class ConfigItemInfo(
    @DrawableRes val icon: Int,
    val title: String,
    val subtitle: String
)
