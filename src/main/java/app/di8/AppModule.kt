package app.di8

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    // --------------------- REPOSITORIES ---------------------

    // Calendar App

    // Built with factory, so each injection point gets a new repository instance rather than a
    // shared one.
    factory { FactoryDefinitionOne.instance(this, it) }

    // Booking Places

    factory { FactoryDefinitionTwo.instance(this, it) }

    // Favorite Activities

    factory { FactoryDefinitionThree.instance(this, it) }

    // Delete Favorite Activities

    factory { FactoryDefinitionFour.instance(this, it) }

    // Assign Favorite Activities

    factory { FactoryDefinitionFive.instance(this, it) }

    // Cancel Activity

    factory { FactoryDefinitionSix.instance(this, it) }

    // Book Activity

    factory { FactoryDefinitionSeven.instance(this, it) }

    // Service

    factory { FactoryDefinitionEight.instance(this, it) }

    // Validate Room
    factory { FactoryDefinitionNine.instance(this, it) }

    //Waiting List Repository
    factory { ServiceDefinitionOne.instance(this, it) }

    // --------------------- VIEW MODELS ---------------------

    // Reservations View Model

    viewModel { ViewModelDefinitionOne.instance(this, it) }
    viewModel { ViewModelDefinitionTwo.instance(this, it) }
    viewModel { ViewModelDefinitionThree.instance(this, it) }
    viewModel { ViewModelDefinitionFour.instance(this, it) }

    // Diary

    // viewModel { ViewModelDefinitionFive.instance(this, it) }

}
