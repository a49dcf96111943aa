/*
 * Closes the programs activity when invoked, without setting any result.
 */
package com.zalnerix.workout.activities


class ProgramsClose(@JvmField val activity: ProgramsActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
