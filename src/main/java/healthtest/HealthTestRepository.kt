/*
 * Fetches a member's health-test results and weight history from a remote service and wraps each
 * outcome in a Result. Every method follows the same path. It joins the members base URL from
 * UrlBuilder with an endpoint template from string resources, formatted with the id it is given,
 * then awaits the matching HealthTestService call. A response becomes Result.Success, and any
 * thrown exception becomes Result.Failure. The methods share no mutable state and can be called in
 * any order; only the measurements method reshapes the response before returning it.
 */
package healthtest

import android.content.Context
import apiresult.Result
import util.UrlBuilder
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.healthtest.BloodPressureTestData
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import com.zalnerix.common.entities.api.healthtest.PARQ11TestData
import com.zalnerix.common.entities.api.healthtest.WeightHistory
import com.zalnerix.common.entities.api.healthtest.cooperTest.CooperTestData
import com.zalnerix.common.entities.api.healthtest.flexibility.FlexibilityTestData
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsDataItem
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsListData
import com.zalnerix.common.entities.api.healthtest.rockportTest.RockportTestData
import com.zalnerix.common.entities.api.healthtest.strengthtest.StrengthTestData
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestData
import app.api.remote.HealthTestService
import app.preferences.InfoMessagePreferences
import app.config.MuscleGroupLabels
import retrofit2.HttpException

/**
 * The context is used only to read string resources, which supply both the base URL key for
 * UrlBuilder and the endpoint templates.
 */
class HealthTestRepository(
    private val context: Context,
    val infoMessagePreferences: InfoMessagePreferences,
    private val healthTestApi: HealthTestService,
) {

    /**
     * context.getString(resId, testId) formats the endpoint template with testId, so testId 42
     * fills the template's placeholder. The result is appended directly to the base URL with no
     * separator added, so any slash has to come from one of the two strings.
     */
    suspend fun getBloodPressureTest(testId: Int): Result<BloodPressureTestData> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_members) +
                    context.getString(R.string.endpoint_get_bloodpressure_test, testId)
            val response = healthTestApi.getBloodPressureTest(url).await()
            Result.Success(response)
        } catch (e: HttpException) {
            Result.Failure(exception = e)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    suspend fun getCooperTest(testId: Int): Result<CooperTestData> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_members) +
                    context.getString(R.string.endpoint_get_cooper_test, testId)
            val response = healthTestApi.getCooperTest(url).await()
            Result.Success(response)
        } catch (e: HttpException) {
            Result.Failure(exception = e)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    suspend fun getFlexibilityTest(testId: Int): Result<FlexibilityTestData> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_members) +
                    context.getString(R.string.endpoint_get_flexibility_test, testId)
            val response = healthTestApi.getFlexibilityTest(url).await()
            Result.Success(response)
        } catch (e: HttpException) {
            Result.Failure(exception = e)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    /**
     * Unlike the other getters, this returns the measurements regrouped into a map rather than the
     * raw MeasurementsListData.
     */
    suspend fun getMeasurementsTest(testId: Int): Result<Map<Int, ArrayList<MeasurementsDataItem>>> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_members) +
                    context.getString(R.string.endpoint_get_measurements_test, testId)
            // An item whose bodyPart has no entry in muscleGroups throws, which ends as a Failure.
            val response: MeasurementsListData = healthTestApi.getMeasurements(url).await()
            // Group the measurements by the label of their body part
            val mapResponse = response.groupBy { measurementData ->
                MuscleGroupLabels.muscleGroups[measurementData.bodyPart]
            }
            // groupBy keeps the order in which items arrive, both for keys and within each list.
            // For example, items A, B and C, where A and C map to the same label, give two
            // entries: [A, C] under the first label and [B] under the other.
            val grouped = mapResponse.mapValues { (it.value as ArrayList<MeasurementsDataItem>) }
            Result.Success(grouped)
        } catch (e: HttpException) {
            Result.Failure(exception = e)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    /**
     * The success value is declared nullable, so a Success here may carry null, and callers must
     * check for it.
     */
    suspend fun getTorronoTest(testId: Int): Result<DownloadTestData?> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_members) +
                    context.getString(R.string.endpoint_get_torrono_test, testId)
            // The torrono, nutritional analysis and tracing tests all return DownloadTestData,
            // but each calls a different service method.
            val response = healthTestApi.getDownloadTestReport(url).await()
            Result.Success(response)
        } catch (e: HttpException) {
            Result.Failure(exception = e)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    /**
     * This reads the nutritional analysis endpoint and calls getDownloadTestFile, so it returns
     * the same DownloadTestData type as the torrono and tracing methods but from a separate route.
     */
    suspend fun getRalviZaTest(testId: Int): Result<DownloadTestData?> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_members) +
                    context.getString(R.string.endpoint_get_nutritional_analysis_test, testId)
            val response = healthTestApi.getDownloadTestFile(url).await()
            Result.Success(response)
        } catch (e: HttpException) {
            Result.Failure(exception = e)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    /**
     * Like the download-style tests, the PAR-Q 11 result is declared nullable, so a Success may
     * carry null.
     */
    suspend fun getParQ11Test(testId: Int): Result<PARQ11TestData?> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_members) +
                    context.getString(R.string.endpoint_get_parq_11_test, testId)
            val response = healthTestApi.getParq11Test(url).await()
            Result.Success(response)
        } catch (e: HttpException) {
            Result.Failure(exception = e)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    suspend fun getRockportTest(testId: Int): Result<RockportTestData> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_members) +
                    context.getString(R.string.endpoint_get_rockport_test, testId)
            val response = healthTestApi.getRockportTest(url).await()
            Result.Success(response)
        } catch (e: HttpException) {
            Result.Failure(exception = e)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    suspend fun getStrengthTest(testId: Int): Result<StrengthTestData> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_members) +
                    context.getString(R.string.endpoint_get_strength_test, testId)
            val response = healthTestApi.getStrengthTest(url).await()
            Result.Success(response)
        } catch (e: HttpException) {
            Result.Failure(exception = e)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    /**
     * The tracing test uses getDownloadTest, which is the third distinct service method that
     * returns DownloadTestData.
     */
    suspend fun getTracingTest(testId: Int): Result<DownloadTestData?> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_members) +
                    context.getString(R.string.endpoint_get_tracing_test, testId)
            val response = healthTestApi.getDownloadTest(url).await()
            Result.Success(response)
        } catch (e: HttpException) {
            Result.Failure(exception = e)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    suspend fun getV02Test(testId: Int): Result<V02TestData> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_members) +
                    context.getString(R.string.endpoint_get_v02_test, testId)
            val response = healthTestApi.getVo2Test(url).await()
            Result.Success(response)
        } catch (e: HttpException) {
            Result.Failure(exception = e)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    /**
     * This request takes no id, so the endpoint template is read without format arguments and the
     * history is not limited to a single test.
     */
    suspend fun getWeightHistory(): Result<WeightHistory> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_members) +
                    context.getString(R.string.endpoint_get_weight_history)
            val response = healthTestApi.getWeightHistory(url).await()
            Result.Success(response)
        } catch (e: HttpException) {
            Result.Failure(exception = e)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    /**
     * historyId is a String, unlike the Int test ids, and is formatted into the removal endpoint
     * as given.
     */
    suspend fun removeHistoryWeight(historyId:String): Result<Unit> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_members) +
                    context.getString(R.string.endpoint_remove_history_weight, historyId)
            // The response body from deleteTest is awaited only so that failures surface; its
            // value is discarded.
            healthTestApi.deleteTest(url).await()
            // Success carries Unit, so callers learn only that the request completed without
            // throwing.
            Result.Success(data = Unit)
        } catch (e: HttpException) {
            Result.Failure(exception = e)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }
}
