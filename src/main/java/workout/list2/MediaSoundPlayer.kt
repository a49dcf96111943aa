/*
 * Plays an audio resource with a single MediaPlayer.
 */
package workout.list2

import android.content.Context
import android.media.MediaPlayer

class MediaSoundPlayer(
    private val context: Context
) : SoundPlayer {

    private var mediaPlayer: MediaPlayer? = null

    override fun play(audioResources: Int) {
        // Any earlier player is released first, and because create returns null on failure, start
        // is then skipped.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(context, audioResources)
        mediaPlayer?.start()
    }
}
