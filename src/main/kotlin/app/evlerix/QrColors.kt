/*
 * Supplies the QR screens' colours from the club's configuration. QrTheme builds one QrColors from
 * the repository it is given and exposes it as colors; each getter asks the repository again when
 * called.
 */
package app.evlerix

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import customapp.CustomAppRepository

/**
 * The club's colours as the QR screens read them: the background colour is the club's primary
 * colour and the content colour the text colour of its buttons.
 */
class QrColors(private val customAppRepository: CustomAppRepository) {
    @Composable
    fun backgroundColor(): Color = customAppRepository.getPrimaryColor()
    @Composable
    fun contentColor(): Color = customAppRepository.getButtonTextColor()
}

/** The look of the time-limited QR screen (EvleRixViewModel.theme). */
class QrTheme(customAppRepository: CustomAppRepository) {
    val colors = QrColors(customAppRepository)
}
