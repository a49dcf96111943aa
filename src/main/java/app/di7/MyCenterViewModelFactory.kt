/*
 * Koin definition creating MyCenterViewModel, resolving all nine constructor arguments by type; a
 * missing definition fails when the view model is created.
 */
package app.di7

import org.koin.core.definition.Definition
import center.accountselector.MyCenterViewModel

internal val myCenterViewModelFactory: Definition<MyCenterViewModel> = {
    MyCenterViewModel(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get()
    )
}
