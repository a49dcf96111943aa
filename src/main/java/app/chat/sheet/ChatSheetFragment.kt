/*
 * Shows an access screen in a dialog for a pending account and hands the account chosen there back
 * to the caller. The caller must set account and onSelected before the fragment is created.
 * onCreate dismisses with an error toast if either is missing or the token is blank, and
 * onCreateView dismisses when there is no account.
 */
package app.chat.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment

import app.torviren.AccessScreen

import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.login.Account

class ChatSheetFragment : DialogFragment() {

    /**
     * These are plain fields, not fragment arguments, so a fragment that the system recreates
     * starts with both null and takes the error path.
     */
    var account: Account? = null
    var onSelected: ((Account) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val error = account?.token.isNullOrBlank() || onSelected == null
        if (error) {
            Toast.makeText(requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
            dismiss()
        }

        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)

        if (account == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(inflater.context).apply {
            account?.let { mAccount ->
                setContent {
                    AccessScreen(
                        temporalAccount = mAccount,
                        onBack = { dismiss() },
                        onSuccessAccess = {
                            try {
                                // The dialog is dismissed before the callback runs. first() throws
                                // on an empty result, and that or any failure in the callback ends
                                // in the error toast.
                                dismiss()
                                onSelected?.invoke(it.first())
                            } catch (e: Exception) {
                                Toast.makeText(
                                    requireContext(),
                                    R.string.txt_generic_error_message,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    )
                }
            } ?: dismiss()
        }
    }
}
