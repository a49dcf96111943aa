/*
 * Koin definition that builds MainViewModel from seven repositories, each resolved by type in the
 * given scope.
 */
package app.di11

import facerecognition.FaceRecognitionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.CentersRepository
import app.repository.DietRepository
import repository.LoginRepository
import app.repository.NotificationPushRepository
import app.repository.SettingsRepository
import app.diary.legacy.MainViewModel
import repository.home.WorkoutResumeRepository

object MainViewModelDefinition : Function2<Scope, ParametersHolder, MainViewModel> {
	/**
	 * The arguments are positional, so the get calls must stay in the constructor's order. The
	 * LoginRepository resolved here is the one imported from the repository package.
	 */
	override operator fun invoke(p1: Scope, p2: ParametersHolder): MainViewModel = MainViewModel(	
			p1.get<SettingsRepository>(),
			p1.get<LoginRepository>(),
			p1.get<CentersRepository>(),
			p1.get<DietRepository>(),
			p1.get<WorkoutResumeRepository>(),
            p1.get<NotificationPushRepository>(),
            p1.get<FaceRecognitionRepository>()
		)
}
