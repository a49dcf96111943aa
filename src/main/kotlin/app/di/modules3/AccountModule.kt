package app.di.modules3

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The 2FA code at login and on account switch: the account part's entries of ChatModuleDefinition
 * (whose other entries are the chat screens), registered on their own until the chat module is in.
 */
val accountModule = module {
    factory(definition = ChatRepositoryDefinition)
    viewModel(definition = AccountViewModelDefinition)
}
