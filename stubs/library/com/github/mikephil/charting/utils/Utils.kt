/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, which no registry here serves):
 * a point in pixels, and the dp conversion the charts use.
 */
package com.github.mikephil.charting.utils

import android.content.res.Resources

class MPPointF(var x: Float = 0f, var y: Float = 0f)

object Utils {
    /**
     * No Utils.init call is needed here. MPAndroidChart returns dp unchanged until init has
     * supplied its display metrics.
     */
    @JvmStatic
    fun convertDpToPixel(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
