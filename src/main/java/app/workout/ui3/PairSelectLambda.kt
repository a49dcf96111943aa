/*
 * Reports a fixed result: the TimerType passed in is ignored, and onResult always gets the
 * isChecked and item captured at construction.
 */
package app.workout.ui3

import kotlin.jvm.internal.Lambda

class PairSelectLambda(
    @JvmField val onResult: (Pair<Boolean, TimerType>) -> Unit,
    @JvmField val isChecked: Boolean,
    @JvmField val item: TimerType,
) : Lambda<Unit>(1),
    Function1<TimerType, Unit> {

    override fun invoke(it: TimerType) {
        onResult.invoke(Pair(this.isChecked, this.item))
    }
}
