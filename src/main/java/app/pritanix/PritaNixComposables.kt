/*
 * Holds a reusable composable lambda passing the txt_name string resource through a_2.Q0 to
 * y0_2.b.
 */
package app.pritanix

import ad.a_2
import androidx.compose.runtime.Composable
import com.proyecto.sportclub.custom.R
import j0.y0_2

object PritaNixComposables {

    val titleLambda: @Composable () -> Unit = {
        y0_2.b(a_2.Q0(R.string.txt_name))
    }
}
