/*
 * Serves a ConversationFragment as two callbacks. As the result of a permission request, it either
 * opens the file picker or, if any permission was refused, shows a permissions dialog whose cancel
 * path goes through PermissionDialogCallback. As a LiveData observer, it shows a non-cancelable
 * error dialog whose try-again and close actions are TryAgainDialogCallback and
 * CloseDialogCallback.
 */
package app.args

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import app.dialogs.PermissionsDialogFragment
import app.dialogs.ResultScreenFragment
import com.proyecto.sportclub.custom.R
import com.zalnerix.chat.ui.fragments.ConversationFragment
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import files.ChatFileType

internal class ConversationLiveDataObserver(private val fragment: ConversationFragment) :
    ActivityResultCallback<Any>,
    Observer<Any> {
    companion object {
        /**
         * Fragment tag of the error dialog; TryAgainDialogCallback looks the dialog up by this tag
         * to dismiss it.
         */
        const val TRY_AGAIN_DIALOG = "TRY_AGAIN_DIALOG"
    }

    override fun onActivityResult(result: Any) {
        // The result is read as a map from permission to granted flag. An empty map counts as
        // granted and opens the picker, while a single false entry, such as
        // {READ_EXTERNAL_STORAGE=false}, is enough to show the dialog.
        val permissionDenied =
            (result as Map<Any?, Boolean>).isNotEmpty() && result.entries.any { (_, value) -> !value }

        if (permissionDenied) {
            // Without a rationale to show, the permission can only be granted from the app settings
            val deniedShowRationale = !ActivityCompat.shouldShowRequestPermissionRationale(
                fragment.requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val data = PermissionsDialogFragment.PermissionDataModel(
                title = fragment.getString(R.string.txt_to_send_files),
                subtitle = fragment.getString(R.string.txt_must_give_permission),
                message = fragment.getString(R.string.txt_permission_files_char_question),
                descriptionmessage = fragment.getString(
                    if (deniedShowRationale) {
                        R.string.txt_permission_files_chat_explain_android
                    } else {
                        R.string.txt_permission_files_chat_explain
                    }
                ),
                acceptButton = fragment.getString(R.string.btn_txt_accept_and_continue),
                cancelButton = fragment.getString(R.string.btn_txt_cancel),
                listener = PermissionDialogCallback(
                    deniedShowRationale,
                    fragment
                )
            )

            // The dialog takes its tint and background from the app's colors, so it matches the
            // conversation screen.
            val (tintColor, backgroundColor) = fragment.chatViewModel.settingsRepository.customAppRepository.run {
                // The button text color is the one used as the dialog's background.
                getPrimaryColorInt() to getButtonTextColorInt()
            }

            PermissionsDialogFragment().apply {
                permissionData = data
                this.tintColor = tintColor
                this.backgroundColor = backgroundColor
            }.show(fragment.childFragmentManager, "FILES_CHAT_PERMISSION_DIALOG")
        } else {
            // The mime type of every ChatFileType is offered to the picker.
            fragment.filePickerLauncher.launch(
                ChatFileType.values().map { it.mimeType }
                    .toTypedArray()
            )
        }
    }

    /**
     * The posted value itself is never read; each change shows a new error dialog tagged
     * TRY_AGAIN_DIALOG.
     */
    override fun onChanged(value: Any) {
        ResultData(
            title = fragment.getString(R.string.txt_ops),
            text1 = fragment.getString(R.string.txt_something_didnt_go_well),
            text2 = fragment.getString(R.string.txt_msg_modal_error_try_again),
            textButton1 = fragment.getString(R.string.btn_txt_try_again),
            cancelable = false,
            type = TypeResultScreen.DOUBLE_TEXT,
            level = LevelResultScreen.ERROR
        ).apply {
            listener1 = TryAgainDialogCallback(fragment)
            closeAction = CloseDialogCallback(fragment)
        }.let { data ->
            ResultScreenFragment().apply {
                resultData = data
            }.show(fragment.childFragmentManager, TRY_AGAIN_DIALOG)
        }
    }
}
