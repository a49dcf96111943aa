/*
 * Koin definition creating ContactDetailsCenterRepository, resolving its four constructor
 * arguments from the container by type.
 */
package app.di7

import org.koin.core.definition.Definition
import app.repository.ContactDetailsCenterRepository

internal val contactDetailsCenterRepositoryFactory: Definition<ContactDetailsCenterRepository> = {
    ContactDetailsCenterRepository(
        get(),
        get(),
        get(),
        get()
    )
}
