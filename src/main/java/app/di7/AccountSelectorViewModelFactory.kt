/*
 * Koin definition that builds AccountSelectorViewModel, resolving all six constructor arguments
 * from the container by their parameter types.
 */
package app.di7

import org.koin.core.definition.Definition
import center.accountselector.AccountSelectorViewModel

internal val accountSelectorViewModelFactory: Definition<AccountSelectorViewModel> = {
    AccountSelectorViewModel(
        get(),
        get(),
        get(),
        get(),
        get(),
        get()
    )
}
