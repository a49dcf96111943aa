package workout.list

/**
 * A no-op handler used as the superserie exercise click, so taps do nothing.
 */
val emptyCallbackThree = object : () -> Unit {
    override fun invoke() {

    }
}
