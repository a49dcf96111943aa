package app.di11

import android.content.Context
import api.WorkoutResumeApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.preferences.LoginPreferences
import repository.home.WorkoutResumeRepository

object WorkoutResumeRepositoryDefinition : Function2<Scope, ParametersHolder, WorkoutResumeRepository> {
	/**
	 * Koin definition for WorkoutResumeRepository; note the API comes before LoginPreferences
	 * here.
	 */
	override operator fun invoke(p1: Scope, p2: ParametersHolder): WorkoutResumeRepository = WorkoutResumeRepository(	
			p1.get<Context>(),
			p1.get<WorkoutResumeApi>(),
			p1.get<LoginPreferences>()
		)
}
