/*
 * Opens the given string as a URL with the center's primary color as the toolbar color, or shows a
 * generic error toast when it is null.
 */
package app.navigation3

import android.content.Context
import android.widget.Toast
import center.accountselector.MyCenterViewModel
import com.proyecto.sportclub.custom.R

class ShowMessageAction(
    val context: Context,
    val viewModel: MyCenterViewModel,
) : (String?) -> Unit {
    override fun invoke(messageId: String?) {
        if (messageId != null) {
            // messageId is passed unchanged as the URL, and the primary color is read again on
            // each call.
            openUrl(
                toolbarColor = viewModel.settings.customAppRepository.getPrimaryColorInt(),
                context = context,
                url = messageId
            )
        } else {
            Toast.makeText(
                context,
                R.string.txt_generic_error_message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
