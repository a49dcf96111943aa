/*
 * Declares a Koin module that provides a VirtualRepository as a factory and two view models. Each
 * is built by its matching factory object from the Koin scope and the parameters of the request.
 */
package modules

import app.repository.VirtualRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import dalvotix.viewmodel.DalvoTixDetailsViewModel
import dalvotix.viewmodel.DalvoTixViewModel

object EventModules {

    object ModuleDefinition {
        /**
         * Within each definition the scope is this and the parameters holder is it; both are
         * handed unchanged to the factory object.
         */
        val instance: Module.() -> Unit = {
            factory<VirtualRepository> {
                VirtualRepositoryFactory.instance(
                    this,
                    it
                )
            }

            viewModel<DalvoTixDetailsViewModel> {
                DalvoTixDetailsViewModelFactory.instance(
                    this,
                    it
                )
            }
            viewModel<DalvoTixViewModel> {
                DalvoTixViewModelFactory.instance(
                    this,
                    it
                )
            }

        }

    }

    /**
     * Wraps the shared declaration lambda in a module that callers load into Koin.
     */
    val eventModule = module(moduleDeclaration = ModuleDefinition.instance
    )
}
