/*
 * Loads the services of one category once, when the view model is created, and exposes the outcome
 * as a StateFlow of immutable snapshots. The init coroutine runs the repository call on the IO
 * dispatcher, then replaces the whole state with either an error flag or the returned list, so
 * each emission carries only one of loading, data or error.
 */
package app.services.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import servicesrepository.ServicesRepository
import apiresult.Result
import com.zalnerix.common.entities.api.services.ServiceIntoCategoryDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoryServicesViewModel(
    private val idCategory: String,
    private val servicesRepository: ServicesRepository
) : ViewModel() {

    data class CategoryUiState(
        val loading: Boolean = false,
        val servicesList: List<ServiceIntoCategoryDto>? = null,
        val responseError: Boolean = false,
        val responseErrorMessage: String? = null
    )

    private val mutableUiState: MutableStateFlow<CategoryUiState> = MutableStateFlow(CategoryUiState())
    val uiState: StateFlow<CategoryUiState> = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            // A fresh state is built rather than copied, so the loading state holds no list and
            // clears any earlier error.
            mutableUiState.value = CategoryUiState(loading = true)
            val result = withContext(Dispatchers.IO) {
                servicesRepository.getServicesByCategory(idCategory)
            }
            when (result) {
                is Result.Failure -> {
                    mutableUiState.value =
                        CategoryUiState(responseError = true)
                }
                is Result.Success -> {
                    mutableUiState.value =
                        CategoryUiState(servicesList = (result).data)
                }
            }
        }
    }

}
