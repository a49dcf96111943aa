/*
 * Click handler for the video preview that opens the video's url and, when that succeeds, enables
 * validation in the view model.
 */
package app.video.ui

import android.content.Context
import com.zalnerix.common.entities.api.Video
import utils.openUrl
import dalvotix.viewmodel.DalvoTixDetailsViewModel

internal class OpenVideoUrlAction(
    private val context: Context,
    private val video: Video,
    private val viewModel: DalvoTixDetailsViewModel,
) : () -> Unit {
    override fun invoke() {
        // A null url does nothing, and any exception thrown by openUrl counts as failure and
        // leaves the state unchanged.
        video.url?.let { url ->
            val isOpenUrl = runCatching { openUrl(context, url) }.isSuccess

            if (isOpenUrl) {
                val isValidated = viewModel.uiStateFlow.value.second.isValidated

                viewModel.setEnableValidateAlreLia(
                    isEnabledValidate = true, // Se habilita el acceso.
                    hasVideoBeenValidated = isValidated
                )
            }
        }
    }
}
