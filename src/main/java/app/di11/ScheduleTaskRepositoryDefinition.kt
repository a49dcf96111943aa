package app.di11

import android.content.Context
import api.GetScheduleTaskApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.home.ScheduleTaskRepository

object ScheduleTaskRepositoryDefinition : Function2<Scope, ParametersHolder, ScheduleTaskRepository> {
	/**
	 * Koin definition for ScheduleTaskRepository; resolves Context and GetScheduleTaskApi from the
	 * scope.
	 */
	override operator fun invoke(p1: Scope, p2: ParametersHolder): ScheduleTaskRepository = ScheduleTaskRepository(	
			p1.get<Context>(),
			p1.get<GetScheduleTaskApi>()
		)
}
