/*
 * Holds a single padding range, 200 to 300 inclusive.
 */
package app.config

object ChartPaddingConstants {
    val padding = 200..300
}
