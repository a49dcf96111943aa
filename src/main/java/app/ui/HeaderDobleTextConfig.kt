/*
 * Settings for a two-line header: two texts plus two color resource ids.
 */
package app.ui

import com.proyecto.sportclub.custom.R

/**
 * Colors are resource ids that are resolved where the header is drawn.
 */
data class HeaderDobleTextConfig(val title: String? = "",
                                 val subtitle: String? = "",
                                 val color:Int = R.color.gray,
                                 val textColor:Int = R.color.black)
