package app.ui

/**
 * Three independent boxes, each defaulting to ConfigBoxData() when not supplied.
 */
data class ConfigThreeBoxData(
    val leftBox:ConfigBoxData = ConfigBoxData(),
    val centerBox:ConfigBoxData = ConfigBoxData(),
    val rightBox:ConfigBoxData = ConfigBoxData()
)
