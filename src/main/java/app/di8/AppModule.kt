package app.di8

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    // --------------------- REPOSITORIES ---------------------

    // Calendar App

    // Built with factory, so each injection point gets a new repository instance rather than a
    // shared one.
    factory { CalendarAppRepositoryDefinition.instance(this, it) }

    // Booking Places

    factory { BookingPlacesRepositoryDefinition.instance(this, it) }

    // Favorite Activities

    factory { FavoriteActivitiesRepositoryDefinition.instance(this, it) }

    // Delete Favorite Activities

    factory { DeleteFavoriteActivitiesRepositoryDefinition.instance(this, it) }

    // Assign Favorite Activities

    factory { AssignFavoriteActivitiesRepositoryDefinition.instance(this, it) }

    // Cancel Activity

    factory { CancelActivityRepositoryDefinition.instance(this, it) }

    // Book Activity

    factory { BookActivityRepositoryDefinition.instance(this, it) }

    // Service

    factory { ReservationHistoryRepositoryDefinition.instance(this, it) }

    // Validate Room
    factory { ValidateAccessRepositoryDefinition.instance(this, it) }

    //Waiting List Repository
    factory { WaitingListRepositoryDefinition.instance(this, it) }

    // --------------------- VIEW MODELS ---------------------

    // Reservations View Model

    viewModel { TimetableSettingsViewModelDefinition.instance(this, it) }
    viewModel { MyReservationsViewModelDefinition.instance(this, it) }
    viewModel { TimetableBookingViewModelDefinition.instance(this, it) }
    viewModel { TimetableFilterViewModelDefinition.instance(this, it) }

    // Diary

    // viewModel { ZenneDorViewModelDefinition.instance(this, it) }

}
