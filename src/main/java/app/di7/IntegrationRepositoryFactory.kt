/*
 * Koin definition creating IntegrationRepository with three dependencies resolved from the
 * container by type.
 */
package app.di7

import org.koin.core.definition.Definition
import app.repository.IntegrationRepository

internal val integrationRepositoryFactory: Definition<IntegrationRepository> = {
    IntegrationRepository(
        get(),
        get(),
        get()
    )
}
