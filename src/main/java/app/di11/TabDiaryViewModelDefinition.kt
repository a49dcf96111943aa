/*
 * Koin definition that builds TabDiaryViewModel from eight repositories, each resolved by type in
 * the scope it is invoked with.
 */
package app.di11

import app.diary.viewmodel.TabDiaryViewModel
import facerecognition.FaceRecognitionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.polls.PollsRepository
import app.repository.AdsRepository
import app.repository.CentersRepository
import app.repository.DietRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import repository.home.WorkoutResumeRepository

object TabDiaryViewModelDefinition : Function2<Scope, ParametersHolder, TabDiaryViewModel> {
	/**
	 * The arguments are positional, so the get calls must match the constructor's order.
	 * LoginRepository here comes from app.repository, unlike the one in MainViewModelDefinition.
	 */
	override operator fun invoke(scope: Scope, params: ParametersHolder): TabDiaryViewModel = TabDiaryViewModel(	
			scope.get<SettingsRepository>(),
			scope.get<CentersRepository>(),
			scope.get<PollsRepository>(),
			scope.get<AdsRepository>(),
			scope.get<LoginRepository>(),
			scope.get<DietRepository>(),
			scope.get<WorkoutResumeRepository>(),
			scope.get<FaceRecognitionRepository>()
		)
}
