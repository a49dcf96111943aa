/*
 * One shared instance for every superserie exercise click; referencing it creates nothing new.
 */
package workout.list

/**
 * A no-op handler used as the superserie exercise click, so taps do nothing.
 */
val noOpSuperSerieExerciseClick = object : () -> Unit {
    override fun invoke() {

    }
}
