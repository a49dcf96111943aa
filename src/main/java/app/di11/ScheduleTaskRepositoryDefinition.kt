/*
 * Koin definition that creates a ScheduleTaskRepository from the Context and GetScheduleTaskApi,
 * both resolved by type in the scope it is invoked with.
 */
package app.di11

import android.content.Context
import api.GetScheduleTaskApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.home.ScheduleTaskRepository

object ScheduleTaskRepositoryDefinition : Function2<Scope, ParametersHolder, ScheduleTaskRepository> {
	override operator fun invoke(scope: Scope, params: ParametersHolder): ScheduleTaskRepository = ScheduleTaskRepository(	
			scope.get<Context>(),
			scope.get<GetScheduleTaskApi>()
		)
}
