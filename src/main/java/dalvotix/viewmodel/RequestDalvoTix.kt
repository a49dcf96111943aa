/*
 * Fetches the virtual data on Dispatchers.Default and publishes the categories of its first
 * element. On failure it posts the error message instead.
 */
package dalvotix.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestDalvoTix(
	private val viewModel: DalvoTixViewModel
) {

	suspend operator fun invoke() {
		val resultVirtual = withContext(Dispatchers.Default) {
			viewModel.virtualRepository.getVirtual()
		}
		if (resultVirtual is Result.Success) {
			val categories = try {
				// An empty data list throws on index 0 and is caught, giving an empty list, just
				// as a null categories field does.
				resultVirtual.data[0].categories ?: arrayListOf() }
			catch (ex: Exception) { arrayListOf() }
			// Both fields end up holding one shared list instance.
			viewModel.loadedCategories = categories
			// A null data[0].categories has already been replaced by an empty list.
			viewModel.categoriesState.value = categories!!
		} else if (resultVirtual is Result.Failure) {
			viewModel.errorMessage.value = resultVirtual.exception?.message
		}
	}

}
