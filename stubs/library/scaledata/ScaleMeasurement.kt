/*
 * Stand-in for the classic Bluetooth scale SDK (no registry serves it): one finished measurement
 * as the SDK hands it to the app, with the members the app reads.
 */
package scaledata

class ScaleMeasurement(
    val weight: Float,
    val fat: Float = 0f,
    val water: Float = 0f,
    val bone: Float = 0f,
    val muscle: Float = 0f,
    val visceralFat: Float = 0f,
    val metabolicAge: Float = 0f,
    val hydration: Float = 0f
)
