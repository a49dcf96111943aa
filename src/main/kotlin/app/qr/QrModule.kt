/*
 * Registers with Koin the QR screens' repositories and view models, each built from constructor
 * arguments that get() resolves by type.
 */
package app.qr

import app.evlerix.EvleRixViewModel
import app.evlerix.QrDynamicViewModel
import app.evlerix.QrDynamicViewModelBase
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import qr.repository.EvleRixDynamicRepository
import qr.repository.GetQrWithTimeOfLifeRepository
import qr.repository.HttpEvleRixDynamicRepository

/** The access QR (QrActivity): its repositories over QrApi and the view models of its two screens. */
val qrModule = module {
    factory { GetQrWithTimeOfLifeRepository(get(), get()) }
    factory<EvleRixDynamicRepository> { HttpEvleRixDynamicRepository(get(), get()) }
    // Bound to the base type, so a screen asking for QrDynamicViewModelBase receives a
    // QrDynamicViewModel.
    viewModel<QrDynamicViewModelBase> { QrDynamicViewModel(get(), get()) }
    viewModel { EvleRixViewModel(get(), get()) }
}
