/*
 * Receives a nullable template id. A non-null id first closes the view model's dialogs and then
 * goes to onResult; null shows the generic error instead.
 */
package app.workout.ui3

import workout.viewmodels.CreateNewWorkoutViewModel
import kotlin.jvm.internal.Lambda

internal class NullableStringCallback(
    private val viewModel: CreateNewWorkoutViewModel,
    private val onResult: (String) -> Unit,
) : Lambda<Unit>(1),
    Function1<String?, Unit> {
    override fun invoke(templateId: String?) {
        if (templateId != null) {
            viewModel.closeDialogs()
            onResult(templateId)
        } else {
            viewModel.showGenericError()
        }
    }
}
