/*
 * Sends the current user's onboarding-visibility flag to the members API and reports the outcome
 * as a Result. The endpoint combines the members base URL with a path formatted from the user id,
 * and the same id goes into the request body.
 */
package repository

import android.content.Context
import app.network.api.CheckProPermissionApi
import apiresult.Result
import app.repository.LoginRepository
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.settings.CheckPropertyPermission
import util.UrlBuilder

class CheckPropertyPermissionRepository(
	private val context: Context,
	private val loginRepository: LoginRepository,
	private val checkPropertyPermissionApi: CheckProPermissionApi
) {

	suspend fun checkAssistantConfig(visibility: Boolean): Result<Unit> {
		return try {
			val baseUrl = UrlBuilder.getBaseUrl(context, R.string.url_base_members)
			val endpoint =
				baseUrl + context.getString(
					R.string.endpoint_property_permission,
					loginRepository.getIdUser()
				)
			// await() suspends until the call finishes, and anything it throws is converted by the
			// catch below.
			checkPropertyPermissionApi.updatePermission(
				endpoint, CheckPropertyPermission(
					idEntity = loginRepository.getIdUser(),
					propertyValue = visibility,
					propertyName = "isActiveOnBoarding",
				)
			).await()

			// The response body is never inspected, so returning from await is enough to count as
			// success.
			Result.Success(Unit)
		} catch (e: Exception) {
			Result.Failure(throwable = e)
		}
	}
}
