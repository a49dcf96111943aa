/*
 * Koin definition creating AccountSelectorRepository with three dependencies, each resolved from
 * the container by type.
 */
package app.di7

import app.accountselector.AccountSelectorRepository
import org.koin.core.definition.Definition

internal val accountSelectorRepositoryFactory: Definition<AccountSelectorRepository> = {
    AccountSelectorRepository(
        get(),
        get(),
        get()
    )
}
