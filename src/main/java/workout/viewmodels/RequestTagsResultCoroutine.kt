/*
 * Fetches the tag list from workoutRepository on the caller's dispatcher, returned untyped.
 */
package workout.viewmodels

class RequestTagsResultCoroutine(
    private val viewModel: FilterByViewModel
) {
    suspend operator fun invoke(): Any = viewModel.workoutRepository.getTagsList()
}
