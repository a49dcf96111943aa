/*
 * Holds the centre picker's data and exposes it as a StateFlow of State snapshots. Each new State
 * replaces the last one whole, so flags such as loading or requestError do not carry over.
 * loadCenters() fetches the list itself, while GetCentersCoroutine writes the same public fields
 * and mutableState from outside.
 */
package app.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.repository.CentersRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.CentersDataList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SelectMyCenterComposeViewModel(
    val context: Context,
    val centersRepository: CentersRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * Each emission is built from defaults plus only the fields that matter for that moment.
     */
    data class State(
        val loading: Boolean = false,
        val requestError: Boolean = false,
        val listCenters: CentersDataList? = null,
        val filterCenters: CentersDataList? = null,
        val cencterSelected: CentersData? = null
    ) {
        override fun toString(): String =
            "State(loading=$loading, requestError=$requestError, listCenters=$listCenters, filterCenters=$filterCenters, cencterSelected=$cencterSelected)"
    }

    val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    var centersListFull: CentersDataList? = null
    var filteredCenters: CentersDataList? = null
    var selectedCenter: CentersData? = null

    /**
     * Loads the club's centres once (the picker asks on each composition while it shows); a failed
     * load may be asked again.
     */
    fun loadCenters() {
        // Returns early if the list is loaded or a load is running. After a failure,
        // centersListFull is still null and loading is false, so the next call retries.
        if (centersListFull != null || mutableState.value.loading) return
        mutableState.value = State(loading = true)
        viewModelScope.launch {
            when (val result = centersRepository.getListCenters()) {
                is Result.Success -> {
                    centersListFull = result.data
                    // Pairs the list with whatever selectedCenter holds now, which stays null
                    // unless something else has set it.
                    mutableState.value = State(listCenters = result.data, cencterSelected = selectedCenter)
                }
                else -> mutableState.value = State(requestError = true)
            }
        }
    }
}
