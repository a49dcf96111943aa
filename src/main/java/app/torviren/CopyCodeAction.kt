/*
 * A click action that copies the stored code to the clipboard as an AnnotatedString, then shows a
 * short toast confirming the copy.
 */
package app.torviren

import android.content.Context
import android.widget.Toast
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.proyecto.sportclub.custom.R

class CopyCodeAction(@JvmField val clipboard: ClipboardManager, @JvmField val code: String, @JvmField val context: Context) :
    () -> Unit {

    override fun invoke() {
        val clipText = AnnotatedString(code)
        clipboard.setText(clipText)
        // The toast runs after setText, so it only shows once setText has returned.
        Toast.makeText(context, context.getString(R.string.txt_torviren_code_copied),
            Toast.LENGTH_SHORT).show()
    }
}
