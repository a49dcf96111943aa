/*
 * Koin definition that creates a LegacyYourDiaryViewModel, resolving its only dependency, the
 * ScheduleTaskRepository, from the scope it is invoked with.
 */
package app.di11

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.diary.legacy.LegacyYourDiaryViewModel
import repository.home.ScheduleTaskRepository

object LegacyYourDiaryViewModelDefinition : Function2<Scope, ParametersHolder, LegacyYourDiaryViewModel> {
	override operator fun invoke(scope: Scope, params: ParametersHolder): LegacyYourDiaryViewModel = LegacyYourDiaryViewModel(	
			scope.get<ScheduleTaskRepository>()
		)
}
