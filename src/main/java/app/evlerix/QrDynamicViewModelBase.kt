package app.evlerix

import androidx.lifecycle.ViewModel
import customapp.CustomAppRepository
import kotlinx.coroutines.flow.StateFlow

/**
 * Base for QR screens that expose a UI state stream and a request to load a QR.
 */
abstract class QrDynamicViewModelBase(
    protected val customAppRepository: CustomAppRepository,
) : ViewModel() {

    /** The club's colours for the screen (the loader takes the background colour). */
    val colors = QrColors(customAppRepository)

    abstract fun getState(): StateFlow<EvleRixDynamicUiState>
    abstract fun requestQrDynamic()

}
