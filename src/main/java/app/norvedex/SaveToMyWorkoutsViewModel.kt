/*
 * Base for the save-to-my-workouts screens. It holds the draft photo uri and template that the
 * extension functions edit, while each subclass owns the state flow and the save call.
 */
package app.norvedex

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.PermissionStatus
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.workout.MyWorkoutTemplate
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

abstract class SaveToMyWorkoutsViewModel(
    val context: Context,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    var photoUri: Uri? = null
    val template = MyWorkoutTemplate()

    abstract val uiState: StateFlow<SaveWorkoutUiState>

    /**
     * Omitted arguments fall back to null or false, so publishState(error = true) also clears any
     * earlier permission status and loading flag.
     */
    abstract fun publishState(
        permissionStatus: PermissionStatus? = null,
        error: Boolean = false,
        loading: Boolean = false
    )

    fun updatePermissionsGranted(permissionStatus: PermissionStatus?) {
        viewModelScope.launch {
            publishState(permissionStatus)
        }
    }

    abstract fun saveToMyWorkouts()
}
