/*
 * Base activity that wraps its context with the app locale before attach, then on creation forces
 * font scale to 1.0 so sp-sized text ignores the system font-size setting. attachBaseContext is
 * final, so every subclass keeps the locale wrapping.
 */
package app.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.config.LocaleHelper

open class BaseScaledActivity : AppCompatActivity() {

    public final override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            try {
                newBase?.let { LocaleHelper.setAppLocale(it) }
            } catch (_: Exception) {
                // If locale setup throws, the unwrapped context is attached instead so the
                // activity still starts.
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
                windowManager.defaultDisplay.getMetrics(metrics)
            }
            // With fontScale fixed at 1.0 this equals density, e.g. 2.75 stays 2.75, so 1sp draws
            // as large as 1dp.
            metrics.scaledDensity = metrics.density * config.fontScale
            applicationContext.createConfigurationContext(config)
            baseContext.resources.displayMetrics.setTo(metrics)
        }
    }
}
