/*
 * Suspends on requestTagsList(null) and hands back its result typed as Any.
 */
package workout.viewmodels

class RequestTagsListContinuation(
    private val viewModel: FilterByViewModel
) {
    suspend operator fun invoke(): Any = viewModel.requestTagsList(null)
}
