package app.workout.ui3

/** Forwards to [onToggle] with the two arguments swapped. */
class PositionToggleHandler(
    private val onToggle: (Int, Boolean) -> Unit
) : (Boolean, Int) -> Unit {
    /**
     * Parameters arrive as (isUp, id) but [onToggle] expects (id, isUp), so swapping them here is
     * the whole job of this class.
     */
    override fun invoke(isUp: Boolean, idExerciseGlobal: Int): Unit {
        return onToggle(idExerciseGlobal, isUp)
    }
}
