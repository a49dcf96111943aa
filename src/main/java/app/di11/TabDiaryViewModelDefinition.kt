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
	 * Koin definition for TabDiaryViewModel; all eight repositories must be resolvable from the
	 * scope, and their order must match the constructor parameters.
	 */
	override operator fun invoke(p1: Scope, p2: ParametersHolder): TabDiaryViewModel = TabDiaryViewModel(	
			p1.get<SettingsRepository>(),
			p1.get<CentersRepository>(),
			p1.get<PollsRepository>(),
			p1.get<AdsRepository>(),
			p1.get<LoginRepository>(),
			p1.get<DietRepository>(),
			p1.get<WorkoutResumeRepository>(),
			p1.get<FaceRecognitionRepository>()
		)
}
