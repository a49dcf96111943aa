/*
 * Applies the same locale wrapping and font-scale pinning as BaseScaledActivity, but for screens
 * built on ComponentActivity. The locale context is attached first, and the display metrics are
 * overwritten only after super.onCreate has run.
 */
package app.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import app.config.LocaleHelper

open class BaseScaledComponentActivity : ComponentActivity() {

    public final override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            try {
                newBase?.let { LocaleHelper.setAppLocale(it) }
            } catch (_: Exception) {
                // A null or failing context falls through unchanged rather than aborting startup.
                newBase
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fuerza la versión normal (no grande) del tamaño de fuente:
        resources.configuration?.let { config ->
            config.fontScale = 1.0f
            val metrics = resources.displayMetrics
            @Suppress("DEPRECATION")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                display?.getRealMetrics(metrics)
            } else {
                // Before API 30 the metrics come from the default display, because display is not
                // available there.
                windowManager.defaultDisplay.getMetrics(metrics)
            }
            metrics.scaledDensity = metrics.density * config.fontScale
            applicationContext.createConfigurationContext(config)
            baseContext.resources.displayMetrics.setTo(metrics)
        }
    }
}
