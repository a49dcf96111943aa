package app.evlerix

import androidx.lifecycle.i0_2
import customapp.CustomAppRepository
import kotlinx.coroutines.flow.j0_2

/**
 * Base for QR screens that expose a UI state stream and a request to load a QR.
 */
abstract class QrDynamicViewModelBase(
    protected val customAppRepository: CustomAppRepository,
) : i0_2() {

    abstract fun getState(): j0_2<EvleRixDynamicUiState>
    abstract fun requestQrDynamic()

}
