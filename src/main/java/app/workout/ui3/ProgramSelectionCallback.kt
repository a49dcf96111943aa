/*
 * Adapts a three-argument confirm callback to a two-argument function, always passing true as the
 * third argument.
 */
package app.workout.ui3

import kotlin.jvm.functions.Function2

internal class ProgramSelectionCallback(
    private val onConfirm: (
        idProgram: String, initFlat: Boolean, performChanges: Boolean
    ) -> Unit
) :
    Function2<String, Boolean, Unit> {
    override fun invoke(idProgram: String, isPrimary: Boolean) {
        onConfirm.invoke(idProgram, isPrimary, true)
    }

}
