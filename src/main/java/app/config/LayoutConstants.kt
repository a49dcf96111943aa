/*
 * Holds a chart size range of 100 to 200 and one d_2 instance.
 */
package app.config

import fw.d_2

object LayoutConstants {
    val chartSize = 100..200
    val markerSize = d_2()
}
