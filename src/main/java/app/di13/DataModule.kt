package app.di13

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object DataModule {

    /**
     * Factories give a new instance per request; viewModel entries follow the owner's lifecycle.
     */
    val module = module {
        factory(definition = ContextServiceDefinition)

        factory(definition = RepositoryDefinition)

        viewModel(definition = ViewModelDefinition)

        viewModel(definition = TrainerViewModelDefinition)

    }

}
