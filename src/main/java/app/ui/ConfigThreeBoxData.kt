package app.ui

/**
 * Three independent boxes, each defaulting to ConfigBoxData(0) when not supplied.
 */
data class ConfigThreeBoxData(
    val leftBox:ConfigBoxData = ConfigBoxData(0),
    val centerBox:ConfigBoxData = ConfigBoxData(0),
    val rightBox:ConfigBoxData = ConfigBoxData(0)
)
