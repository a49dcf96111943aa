/*
 * Backs the centre screen: it holds one immutable State snapshot and a dialog Event in read-only
 * StateFlows, and starts a refresh as soon as it is created. The refresh puts the screen into
 * loading and launches two requests, one for the centre options and one for the contacts, passing
 * this view model to helper functions. onRequestFinished publishes only once both
 * mainCentersLoaded and contactsLoaded are true. The external-app and integration-URL actions run
 * their repository calls on the IO dispatcher and report back through caller-supplied lambdas
 * instead of through the state.
 */
package center.accountselector

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.accountselector.AccountSelectorRepository
import app.repository.CentersRepository
import app.repository.ContactDetailsCenterRepository
import app.repository.DietRepository
import app.repository.ExternalAppRepository
import app.repository.IntegrationRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.repository.VirtualRepository
import com.zalnerix.common.entities.api.CenterContactData
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.ExternalApp
import com.zalnerix.common.entities.uimodel.customapp.CenterTabSection
import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

class MyCenterViewModel(
    val settings: SettingsRepository,
    val centerSelectedRepository: CentersRepository,
    val integrationRepository: IntegrationRepository,
    internal val contactDetailsCenterRepositoryImpl: ContactDetailsCenterRepository,
    private val externalAppsRepository: ExternalAppRepository,
    private val virtualRepository: VirtualRepository,
    internal val dietRepository: DietRepository,
    val loginRepository: LoginRepository,
    val accountSelectorRepository: AccountSelectorRepository
) : ViewModel() {

    /**
     * The whole screen state in one value; each change replaces the snapshot, so collectors always
     * see consistent fields.
     */
    data class State(
        val loading: Boolean = false,
        val requestError: Boolean = false,
        val mainCenterSections: List<CenterTabSection> = emptyList(),
        val secundaryCenterSections: List<CenterTabSection> = emptyList(),
        val centerContact: List<CenterContactData> = emptyList(),
        val openExternalApp: ExternalApp? = null,
        val errorMessage: String? = null,
        val dietTodayData: DietTodayData? = null,
        val scrollToContact: Boolean = false,
        val scrollToIndex: Int = 0,
        val notificationBadge: Boolean = false,
        val navToDiet: Boolean = false
    )

    /**
     * Because this is held in a StateFlow, the latest dialog flags are replayed to every new
     * collector until closeDialog replaces them.
     */
    data class Event(
        val showContactDialog: Boolean = false,
        val showDialogError: Boolean = false
    )

    /**
     * The mutable flows are written inside the module, while the UI only gets the read-only views
     * below.
     */
    internal val _uiState: MutableStateFlow<State> = MutableStateFlow(State())
    val uiState: StateFlow<State> = _uiState.asStateFlow()

    internal val _events: MutableStateFlow<Event> = MutableStateFlow(Event())
    val events: StateFlow<Event> = _events.asStateFlow()

    /**
     * Both flags must be true before onRequestFinished does anything; refresh clears them before
     * each new load.
     */
    internal val mainCentersLoaded = AtomicBoolean(false)
    internal val contactsLoaded = AtomicBoolean(false)
    internal var virtualClassesEmpty: Boolean = false
    internal var dietTodayData: DietTodayData? = null
    var isRefreshing = false
    internal var isCentersLoaded = false

    internal var tabSections: List<CenterTabSection> = mutableListOf()
    internal var contactList: List<CenterContactData> = emptyList()
    /**
     * Starts at 2; onRequestFinished recomputes it from 2 on every completed load.
     */
    internal var scrollIndex = 2

    init {
        // refresh launches its own coroutine, so this outer launch only adds one more level of
        // nesting.
        viewModelScope.launch {
            refresh()
        }
    }

    /**
     * Once both requests have finished, moves the scroll index past the center sections
     * and the contact entries, then updates the state.
     */
    fun onRequestFinished() {
        // For example, 5 sections and 3 contacts give 2 + 5 / 2 + 3 = 7, because the integer
        // division drops the odd section.
        if (mainCentersLoaded.get() && contactsLoaded.get()) {
            scrollIndex = 2 + tabSections.size / 2
            scrollIndex += contactList.size
            updateScreen(viewModel = this@MyCenterViewModel, forceUpdate = false)
        }
    }

    /**
     * Requests the external app identified by [appId].
     *
     * On success the returned [ExternalApp] is passed to [onResult] with a null error message;
     * on failure the error message is passed instead.
     */
    fun actionClickExternalApp(
        appId: String,
        onResult: (externalApp: ExternalApp?, errorMessage: String?) -> Unit
    ) {
        viewModelScope.launch {
            // The repository call runs on the IO dispatcher, and the result is then handled back
            // on the viewModelScope dispatcher.
            val result = withContext(Dispatchers.IO) {
                externalAppsRepository.getSchemaExternalApp(schemaRequest = appId)
            }
            when (result) {
                is Result.Success -> {
                    // If the data has an unexpected type, or the result is neither Success nor
                    // Failure, onResult is never called.
                    if (result.data is ExternalApp) {
                        onResult(result.data, null)
                    }
                }

                is Result.Failure -> {
                    if (result.data is ErrorData) {
                        onResult(null, result.data.message)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Dismisses whichever dialog is open by setting all dialog flags in the event state to `false`.
     */
    fun closeDialog() {
        viewModelScope.launch {
            // Replaces the whole Event, so every dialog flag ends up false.
            _events.value = Event(showContactDialog = false, showDialogError = false)
        }
    }

    /**
     * Obtains the integration URL of the center [centerId] and passes it to [onUrlReceived].
     */
    fun getIntegrationUrl(centerId: String, onUrlReceived: (url: String?) -> Unit) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                integrationRepository.getUrlIntegration(centerId)
            }
            // The URL is passed on as returned, including null.
            onUrlReceived(result)
        }
    }

    fun refresh() {
        viewModelScope.launch {
            // Replacing the state with defaults apart from loading also clears earlier sections,
            // contacts, errors and navigation flags.
            _uiState.value = State(
                loading = true
            )
            // Each flag is reset before its request is launched, so onRequestFinished waits for
            // this load rather than acting on a previous one.
            mainCentersLoaded.set(false)
            viewModelScope.launch { requestCenterOptions(viewModel = this@MyCenterViewModel) }
            contactsLoaded.set(false)
            viewModelScope.launch { requestCenterContact(viewModel = this@MyCenterViewModel) }
        }
    }

    /**
     * Loads today's diet for the centre tab's diet section (see RequestDietTodayCoroutine).
     */
    fun requestDietToday() {
        // The named viewModel argument selects the helper overload with that parameter, not this
        // member function.
        viewModelScope.launch { requestDietToday(viewModel = this@MyCenterViewModel) }
    }

    fun canMemberCreateDiet(): Boolean {
        // Reads the permission synchronously from the stored centre settings.
        return settings.getCenterSettingAndPermission().centerPermission.canMemberCreateDiet
    }

    /**
     * Returns true when the request fails, when the list is empty, or when the first entry's
     * categories are null or contain no videos; only the first entry is checked.
     */
    suspend fun isVirtualClasesEmpty(): Boolean {
        return when (val result = virtualRepository.getVirtual()) {
            is Result.Success -> {
                if (result.data.isNotEmpty()) {
                    // none is true for an empty categories list, so first-entry categories [a with
                    // no videos, b with one video] give false.
                    result.data[0].categories?.none { it.videos.isNotEmpty() } ?: true
                } else {
                    true
                }
            }
            else -> true
        }
    }
}
