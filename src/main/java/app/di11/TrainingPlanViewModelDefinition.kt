/*
 * Koin definition that creates a TrainingPlanViewModel from the WorkoutResumeRepository and
 * SettingsRepository resolved in the scope, passed to the constructor in that order.
 */
package app.di11

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.SettingsRepository
import app.diary.legacy.TrainingPlanViewModel
import repository.home.WorkoutResumeRepository

object TrainingPlanViewModelDefinition : Function2<Scope, ParametersHolder, TrainingPlanViewModel> {
	override operator fun invoke(scope: Scope, params: ParametersHolder): TrainingPlanViewModel = TrainingPlanViewModel(	
			scope.get<WorkoutResumeRepository>(),
			scope.get<SettingsRepository>()
		)
}
