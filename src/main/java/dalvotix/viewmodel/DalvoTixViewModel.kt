/*
 * Keeps the categories and a filtered video list for the listing screen, exposing read-only
 * StateFlows over internal mutable flows. RequestDalvoTix and FilterDalvoTix write those flows.
 * requestDalvoTix fills loadedCategories and categoriesState, or posts the failure message to
 * errorMessage. FilterDalvoTix only finds videos once a load has succeeded.
 */
package dalvotix.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SingleLiveEvent
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.repository.VirtualRepository
import com.zalnerix.common.entities.api.Category
import com.zalnerix.common.entities.api.Video
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DalvoTixViewModel(
	val settingsRepository: SettingsRepository,
	val loginRepository: LoginRepository,
	val centersRepository: CentersRepository,
	val virtualRepository: VirtualRepository
): ViewModel() {

	/**
	 * Stays null until RequestDalvoTix succeeds; FilterDalvoTix searches this list,
	 * not categoriesState.
	 */
	internal var loadedCategories: ArrayList<Category>? = null

	/**
	 * Starts empty, then holds the same list instance that RequestDalvoTix stores in
	 * loadedCategories.
	 */
	internal val categoriesState = MutableStateFlow(ArrayList<Category>())
	val categories: StateFlow<ArrayList<Category>> = categoriesState

	/**
	 * Replaced whole by FilterDalvoTix; each search is rebuilt from every loaded category.
	 */
	internal val classesState = MutableStateFlow(ArrayList<Video>())
	val classes: StateFlow<ArrayList<Video>> = classesState

	/**
	 * Receives the exception message of a failed load, which may be null.
	 */
	val errorMessage = SingleLiveEvent<String>()

	fun requestDalvoTix() {
		viewModelScope.launch { RequestDalvoTix(this@DalvoTixViewModel)() }
	}

}
