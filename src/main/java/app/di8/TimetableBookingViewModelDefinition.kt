/*
 * Creates TimetableBookingViewModel for Koin from thirteen scope lookups: a Context, eight booking
 * repositories and the login, centers and settings repositories. The booking repositories cover
 * the calendar, places, favourites, cancelling, booking, access validation and the waiting list.
 * Unlike the reservations definition, it takes no preference objects directly and also needs
 * CalendarAppRepository and BookActivityRepository.
 */
package app.di8

import android.content.Context
import reservations.TimetableBookingViewModel
import booking.repository.CalendarAppRepository
import booking.repository.BookingPlacesRepository
import booking.repository.FavoriteActivitiesRepository
import booking.repository.DeleteFavoriteActivitiesRepository
import booking.repository.AssignFavoriteActivitiesRepository
import booking.repository.CancelActivityRepository
import booking.repository.BookActivityRepository
import booking.repository.ValidateAccessRepository
import booking.repository.WaitingListRepository
import app.repository.LoginRepository
import app.repository.CentersRepository
import app.repository.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for TimetableBookingViewModel; ignores params and resolves thirteen dependencies
 * from the scope.
 */
class TimetableBookingViewModelDefinition : Function2<Scope, ParametersHolder, TimetableBookingViewModel> {
    companion object {
        /**
         * A single stateless instance is shared by every registration.
         */
        val instance = TimetableBookingViewModelDefinition()
    }

    /**
     * The scope passed in decides which instances are supplied, and params is never read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TimetableBookingViewModel {
        // Positional arguments must match the constructor order, and every listed type must be
        // registered or get fails when the view model is created.
        return TimetableBookingViewModel(
            scope.get(Context::class),
            scope.get(CalendarAppRepository::class),
            scope.get(BookingPlacesRepository::class),
            scope.get(FavoriteActivitiesRepository::class),
            scope.get(DeleteFavoriteActivitiesRepository::class),
            scope.get(AssignFavoriteActivitiesRepository::class),
            scope.get(CancelActivityRepository::class),
            scope.get(BookActivityRepository::class),
            scope.get(LoginRepository::class),
            scope.get(CentersRepository::class),
            scope.get(SettingsRepository::class),
            scope.get(ValidateAccessRepository::class),
            scope.get(WaitingListRepository::class)
        )
    }
}
