package app.torviren

import android.content.Context
import android.widget.Toast
import androidx.compose.ui.platform.a1_2
import com.proyecto.sportclub.custom.R
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

/**
 * Click action that copies code to the clipboard and confirms it with a short toast.
 */
class CopyCodeAction(@JvmField val clipboard: a1_2, @JvmField val code: String, @JvmField val context: Context) : Lambda<Unit>(0),
    Function0<Unit> {

    override fun invoke() {
        // The trailing 6 appears to be a defaults mask, so only code is passed explicitly.
        val clipText = x1.b_2(code, null, 6)
        clipboard.a(clipText)
        // The toast is shown only after the clipboard call returns, so a throw there skips the
        // confirmation.
        Toast.makeText(context, context.getString(R.string.txt_torviren_code_copied),
            Toast.LENGTH_SHORT).show()
    }
}
