/*
 * Loads the list of service categories once, when the view model is created, and publishes it as a
 * StateFlow of snapshots. The init coroutine first emits a loading state, runs getCategories on
 * the IO dispatcher, then replaces the whole state with either the responseError flag or the
 * returned list.
 */
package app.services.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import servicesrepository.ServicesRepository
import apiresult.Result
import com.zalnerix.common.entities.api.services.CategoryServiceDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for Main Services Screen.
 */

class MainServicesViewModel (
    private val servicesRepository: ServicesRepository
) : ViewModel() {

    data class ServicesUiState(
        val loading : Boolean = false,
        val categoriesServiceList: List<CategoryServiceDto>? = null,
        val responseError : Boolean = false,
        val responseErrorMessage : String ?= null
    )

    private val mutableUiState : MutableStateFlow<ServicesUiState> = MutableStateFlow(ServicesUiState())
    val uiState : StateFlow<ServicesUiState> = mutableUiState.asStateFlow()


    init {
        viewModelScope.launch {
            mutableUiState.value = ServicesUiState(loading = true)
            val result = withContext(Dispatchers.IO) {
                servicesRepository.getCategories()
            }
            // Each branch builds a new ServicesUiState from defaults, so the success state has
            // loading false and the error state has no list.
            when (result) {
                is Result.Failure -> {
                   mutableUiState.value = ServicesUiState(responseError = true)
                }
                is Result.Success -> {
                    mutableUiState.value = ServicesUiState(categoriesServiceList = (result).data)
                }
            }
        }
    }

}
