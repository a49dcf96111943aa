/*
 * Contract for loading a scale measurement by id and for sending one, both reported through
 * Result.
 */
package measurements

import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import apiresult.Result

interface MeasurementsRepository {
    suspend fun getMeasurement(id: String): Result<WeightDataPro>
    suspend fun sendMeasurements(weightData: WeightDataPro): Result<Unit>
}
