/*
 * Creates MyReservationsViewModel for Koin from twelve scope lookups: a Context, the
 * selected-center and login preferences, SettingsRepository and eight booking repositories. Those
 * repositories cover favourites, cancellation, history, places, access validation and the waiting
 * list. Every call resolves all of them again, so whether the same instances come back depends on
 * how each type is bound.
 */
package app.di8

import android.content.Context
import reservations.MyReservationsViewModel
import app.repository.SettingsRepository
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import booking.repository.FavoriteActivitiesRepository
import booking.repository.CancelActivityRepository
import booking.repository.ReservationHistoryRepository
import booking.repository.DeleteFavoriteActivitiesRepository
import booking.repository.AssignFavoriteActivitiesRepository
import booking.repository.BookingPlacesRepository
import booking.repository.ValidateAccessRepository
import booking.repository.WaitingListRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for MyReservationsViewModel; ignores params and resolves all twelve dependencies
 * from the scope.
 */
class MyReservationsViewModelDefinition : Function2<Scope, ParametersHolder, MyReservationsViewModel> {
    companion object {
        /**
         * Stateless, so a single instance can serve every registration of this definition.
         */
        val instance = MyReservationsViewModelDefinition()
    }

    /**
     * Params are never read, so values passed at injection time never reach the view model.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MyReservationsViewModel {
        // Arguments are passed by position, so this order must match the constructor; each type
        // must be registered in the scope or resolution fails at creation time.
        return MyReservationsViewModel(
            scope.get(Context::class),
            scope.get(SelectedCenterPreferences::class),
            scope.get(LoginPreferences::class),
            scope.get(SettingsRepository::class),
            scope.get(FavoriteActivitiesRepository::class),
            scope.get(CancelActivityRepository::class),
            scope.get(ReservationHistoryRepository::class),
            scope.get(DeleteFavoriteActivitiesRepository::class),
            scope.get(AssignFavoriteActivitiesRepository::class),
            scope.get(BookingPlacesRepository::class),
            scope.get(ValidateAccessRepository::class),
            scope.get(WaitingListRepository::class)
        )
    }
}
