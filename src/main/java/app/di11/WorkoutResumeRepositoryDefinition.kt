/*
 * Builds a WorkoutResumeRepository for Koin from the Context, WorkoutResumeApi and
 * LoginPreferences resolved in the scope, passed positionally in constructor order.
 */
package app.di11

import android.content.Context
import api.WorkoutResumeApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.preferences.LoginPreferences
import repository.home.WorkoutResumeRepository

object WorkoutResumeRepositoryDefinition : Function2<Scope, ParametersHolder, WorkoutResumeRepository> {
	override operator fun invoke(scope: Scope, params: ParametersHolder): WorkoutResumeRepository = WorkoutResumeRepository(	
			scope.get<Context>(),
			scope.get<WorkoutResumeApi>(),
			scope.get<LoginPreferences>()
		)
}
