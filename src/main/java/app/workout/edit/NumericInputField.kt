/*
 * Captures every argument of one SuperSerieEditor.buildEditorContent call so Compose can invoke it
 * again with a fresh Composer and change mask. All captured values pass through unchanged except
 * the first change mask. The mask given to invoke is not forwarded; the captured masks are used
 * instead.
 */
package app.workout.edit

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class NumericInputField(
    private val onSave: () -> Unit,
    private val minValue: Int,
    private val maxValue: Int,
    private val label: String,
    private val enabled: Boolean,
    private val startColor: Long,
    private val endColor: Long,
    private val onValueChange: (String) -> Unit,
    private val onDone: () -> Unit,
    private val onCancel: () -> Unit,
    private val onReset: () -> Unit,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    // Re-runs the editor content with the captured arguments when it is recomposed
    override fun invoke(composer: Composer, changed: Int) {
        // ORs the lowest bit into the first captured mask, as Compose restart lambdas do to force
        // the call; the second mask and the defaults mask go through as captured.
        SuperSerieEditor.buildEditorContent(
            onSave,
            minValue,
            maxValue,
            label,
            enabled,
            startColor,
            endColor,
            onValueChange,
            onDone,
            onCancel,
            onReset,
            composer,
            changedFlags or 1,
            changedFlags1,
            defaultFlags
        )
    }
}
