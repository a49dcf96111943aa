package app.workout.ui3

/** Callback that ignores both of its arguments. */
class EmptyStringBoolAction : (String, Boolean) -> Unit {
    /**
     * A no-op: both the image path and the canceled flag are discarded.
     */
    override fun invoke(imagePath: String, canceled: Boolean): Unit = Unit
}
