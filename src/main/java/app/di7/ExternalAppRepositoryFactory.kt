/*
 * Koin definition creating ExternalAppRepository with three dependencies resolved from the
 * container by type.
 */
package app.di7

import org.koin.core.definition.Definition
import app.repository.ExternalAppRepository

internal val externalAppRepositoryFactory: Definition<ExternalAppRepository> = {
    ExternalAppRepository(
        get(),
        get(),
        get()
    )
}
