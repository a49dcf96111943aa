/*
 * Click handler for the enabled validate button; it passes the video's idVideo to
 * setAlreLiaValidated on the view model.
 */
package app.video.ui

import com.zalnerix.common.entities.api.Video
import dalvotix.viewmodel.DalvoTixDetailsViewModel

internal class ValidateVideoAction(
    private val viewModel: DalvoTixDetailsViewModel,
    private val video: Video,
) : () -> Unit {
    override fun invoke() {
        viewModel.setAlreLiaValidated(video.idVideo)
    }
}
