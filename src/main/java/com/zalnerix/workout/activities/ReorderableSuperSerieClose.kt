/*
 * Closes the super serie reorder screen without a result, so no new order is returned.
 */
package com.zalnerix.workout.activities


class ReorderableSuperSerieClose(
    @JvmField val activity: ReorderableSuperSerieActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
