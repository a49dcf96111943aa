package workout.list2

/**
 * Implemented by MediaSoundPlayer, which plays the given audio resource.
 */
interface SoundPlayer {

    /**
     * Executes and plays a sound
     * @param audioResources Audio to play.
     */
    fun play(audioResources: Int)

}
