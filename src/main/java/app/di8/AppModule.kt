package app.di8

import booking.repository.AssignFavoriteActivitiesRepository
import booking.repository.BookActivityRepository
import booking.repository.BookingPlacesRepository
import booking.repository.CalendarAppRepository
import booking.repository.CancelActivityRepository
import booking.repository.DeleteFavoriteActivitiesRepository
import booking.repository.FavoriteActivitiesRepository
import booking.repository.ServiceRepositoryH
import booking.repository.ValidateAccessRepository
import booking.repository.WaitingListRepository
import zennedor.viewmodel.ZenneDorViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import reservations.MyReservationsViewModel
import reservations.TimetableBookingViewModel
import reservations.TimetableFilterViewModel
import reservations.TimetableSettingsViewModel

val appModule = module {
    // --------------------- REPOSITORIES ---------------------

    // Calendar App

    factory {
        // Built with factory, so each injection point gets a new repository instance rather than a
        // shared one.
        CalendarAppRepository(
            api = get(),
            assignedActivitiesRoomRepository = get(),
            timetableDayRoomRepository = get(),
            getDatesOfWeek = get(),
            prefs = get(),
            isMembershipValidUseCase = get(),
            isScheduleCompatible = get()

        )
    }

    // Booking Places

    factory {
        // apiH is resolved by the HTTPS protocol qualifier, while api takes the unqualified
        // binding; the two are distinct instances. Prefs are taken from the General set of the
        // PrefsFactory, not the default Prefs binding.
        BookingPlacesRepository(
            api = get(),
            apiH = get(named(Protocol.HTTPS.value)),
            prefs = get<PrefsFactory>().get(Prefs.General),
            bookingPlacesRoomRepository = get(),
            userFlowHandler = get()
        )
    }

    // Favorite Activities

    factory {
        FavoriteActivitiesRepository(api = get())
    }

    // Delete Favorite Activities

    factory {
        DeleteFavoriteActivitiesRepository(api = get())
    }

    // Assign Favorite Activities

    factory {
        AssignFavoriteActivitiesRepository(api = get())
    }

    // Cancel Activity

    factory {
        // api uses the CACHE_NONE qualifier, so cancellations are sent through the binding
        // registered under that name rather than the default api.
        CancelActivityRepository(
            api = get(named(CACHE_NONE)),
            apiH = get(named(Protocol.HTTPS.value))
        )
    }

    // Book Activity

    factory {
        BookActivityRepository(
            bookingApi = get(named(Protocol.HTTPS.value))
        )
    }

    // Service

    factory {
        ServiceRepositoryH(
            apiH = get(named(Protocol.HTTPS.value))
        )
    }

    // Validate Room
    factory {
        ValidateAccessRepository(
            validateAccessRoomRepository = get(),
            bookingApi = get(named(Protocol.HTTPS.value)),
            roomsConfig = get(),
            selfValidationControl = get()
        )
    }

    //Waiting List Repository
    factory {
        // Like cancellation, waiting list calls are resolved under the CACHE_NONE qualifier.
        WaitingListRepository(
            api = get(named(CACHE_NONE))
        )
    }

    // --------------------- VIEW MODELS ---------------------

    // Reservations View Model

    viewModelOf(::TimetableSettingsViewModel)
    // viewModelOf resolves every constructor parameter from this module's graph, so each parameter
    // type needs a binding here or in another loaded module.
    viewModelOf(::MyReservationsViewModel)
    viewModelOf(::TimetableBookingViewModel)
    viewModelOf(::TimetableFilterViewModel)

    // Diary

    viewModelOf(::ZenneDorViewModel)

}
