package app.di7

import app.accountselector.AccountSelectorRepository
import org.koin.core.definition.Definition

/**
 * Builds AccountSelectorRepository from three Koin-resolved dependencies.
 */
internal val storageFactory: Definition<AccountSelectorRepository> = {
    AccountSelectorRepository(
        get(),
        get(),
        get()
    )
}
