package app.di9

import android.content.Context
import customapp.CustomAppRepository
import customapp.api.CustomAppApi
import jx.a_2
import mx.h_2

/**
 * Builds a CustomAppRepository from the scope's Context and CustomAppApi bindings.
 */
object CustomAppRepositoryDefinition : (h_2, a_2) -> CustomAppRepository {

    override fun invoke(scope: h_2, p: a_2): CustomAppRepository {
        return CustomAppRepository(
            scope.a(null, Context::class, null),
            scope.a(null, CustomAppApi::class, null)
        )
    }

}
