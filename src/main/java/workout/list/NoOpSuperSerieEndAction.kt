/*
 * A single shared instance for every superserie header end action, created once and reused.
 */
package workout.list

/**
 * A no-op handler used as the superserie header end action, so taps do nothing.
 */
val noOpSuperSerieEndAction = object : () -> Unit {
    override fun invoke() {

    }
}
