/*
 * One shared instance for every superserie header click; referencing it creates nothing new.
 */
package workout.list

/**
 * A no-op handler used as the superserie header click, so taps do nothing.
 */
val noOpSuperSerieHeaderClick = object : () -> Unit {
    override fun invoke() {

    }
}
