package app.di.modules3

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * The repository is a factory, so view models never share one repository instance.
 */
val ChatModuleDefinition: Module.() -> Unit = {
  factory(definition = ChatRepositoryDefinition)
  viewModel(definition = ChatViewModelDefinition)
  viewModel(definition = ConversationViewModelDefinition)
  viewModel(definition = AccountViewModelDefinition)
  viewModel(definition = VideoCallViewModelDefinition)
}
