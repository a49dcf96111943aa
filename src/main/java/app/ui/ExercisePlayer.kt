/*
 * Embeds a PlayerExerciseComponent view, loads its image and video once, and forwards lifecycle
 * events to the player. Lifecycle callbacks write playbackCommand, and because the update block
 * reads that state, each change reruns update, which applies the command.
 */
package app.ui

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import com.proyecto.sportclub.custom.R
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener

@Composable
fun ExercisePlayer(config: PlayerComponentConfig) {
    // Only ON_PAUSE and ON_DESTROY map to commands; any other event resets this to null, so
    // ON_RESUME, for example, clears a pending PAUSE and update then does nothing.
    var playbackCommand by remember { mutableStateOf<PlaybackCommand?>(null) }
    LifeCycleEventListener { event ->
        playbackCommand = when (event) {
            Lifecycle.Event.ON_PAUSE -> PlaybackCommand.PAUSE
            Lifecycle.Event.ON_DESTROY -> PlaybackCommand.STOP
            else -> null
        }
    }
    // Remembered flag so the media setup runs on the first update only, not on every rerun caused
    // by playbackCommand.
    var loaded by remember { mutableStateOf(false) }
    AndroidView(
        factory = PlayerComponentFactory,
        modifier = Modifier
            .fillMaxWidth()
            .height(
                dimensionResource(R.dimen.size_video_workout)
            ),
        update = { player ->
            if (!loaded) {
                player.setImage(config.image.url, config.image.fallback)
                with(config.video) {
                    // The video view is hidden only when no video source is available
                    if (url.isNullOrBlank() && fallback.isNullOrBlank()) {
                        player.videoView.visibility = View.GONE
                    } else {
                        player.setVideo(url, fallback)
                    }
                }
                loaded = true
            }
            when (playbackCommand) {
                // Pausing only clears playWhenReady on the ExoPlayer and keeps the loaded media;
                // STOP goes through the component's own stop().
                PlaybackCommand.PAUSE -> player.exoPlayer.playWhenReady = false
                PlaybackCommand.STOP -> player.stop()
                null -> { /* No-op */ }
            }
        }
    )
}
