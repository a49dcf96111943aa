/*
 * Implements MeasurementsRepository against the members API: each call builds a full URL from the
 * members base URL plus a formatted endpoint string resource, awaits the WeightMeasurementService
 * call, and wraps the outcome in Result. Loading a measurement also adds the user's age and gender
 * from SettingsRepository, while sending puts the logged-in user's id into the endpoint.
 */
package measurements

import android.content.Context
import app.health.network.WeightMeasurementService
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.health.weightpro.toWeightDataPro
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import com.zalnerix.common.entities.uimodel.health.weight.toSendMeasurementsData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.repository.LoginRepository
import app.repository.SettingsRepository
import apiresult.Result
import util.UrlBuilder

class MeasurementsScaleProRepository (
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val settingsRepository: SettingsRepository,
    private val sendWeightMeasurementsApi: WeightMeasurementService
) : MeasurementsRepository {

    override suspend fun getMeasurement(id: String): Result<WeightDataPro> {
        return try {
            val apiPathMeasurementData = buildString {
                append(UrlBuilder.getBaseUrl(context, R.string.url_base_members))
                append(context.getString(R.string.endpoint_get_scale_pro_data, id))
            }

            val response = sendWeightMeasurementsApi.fetchMeasurementsPro(apiPathMeasurementData).await()
            val personalData = settingsRepository.getPersonalData()
            // The birthdate is parsed as yyyy-MM-dd; a string in another format makes parse throw,
            // and the catch turns that into a Failure.
            val dateBirth = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .parse(personalData.birthdate)
            val dateNow = Date()

            // Edad aproximada en años de 365 días; 0 si la fecha no se pudo leer
            val edadEnAnios = if (dateBirth != null) {
                ((dateNow.time - dateBirth.time) / 1000 / 60 / 60 / 24 / 365).toInt()
            } else {
                0
            }

            Result.Success(response.toWeightDataPro(edadEnAnios, personalData.gender))
        } catch (e: Exception) {
            Result.Failure(null, e)
        }
    }

    override suspend fun sendMeasurements(weightData: WeightDataPro): Result<Unit> {
        return try {
            val apiPathSendManualData = buildString {
                append(UrlBuilder.getBaseUrl(context, R.string.url_base_members))
                append(context.getString(R.string.endpoint_save_scale_pro_data, loginRepository.getIdUser()))
            }

            val response = sendWeightMeasurementsApi.sendMeasurementsPro(
                url = apiPathSendManualData,
                data = weightData.toSendMeasurementsData()
            ).await()
            // Only status 200 counts as success; any other code, 201 included, gives a Failure
            // carrying an empty Throwable.
            if (response.code() == 200) {
                Result.Success(Unit)
            } else
                Result.Failure(null, Throwable())
        } catch (e: Exception) {
            // Exceptions from building the URL, the network call or the mapping are caught and
            // returned as a Failure with no payload.
            Result.Failure(null, e)
        }
    }
}
