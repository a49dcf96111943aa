/*
 * Reads health test results of several kinds and deletes tests, each call aimed at a URL the
 * caller builds, so this interface holds no paths of its own. Reads decode the body directly into
 * their test data type; deleteTest alone wraps its result in Response so the caller can read the
 * status code.
 */
package app.api.remote

import com.zalnerix.common.entities.api.healthtest.BloodPressureTestData
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import com.zalnerix.common.entities.api.healthtest.PARQ11TestData
import com.zalnerix.common.entities.api.healthtest.WeightHistory
import com.zalnerix.common.entities.api.healthtest.cooperTest.CooperTestData
import com.zalnerix.common.entities.api.healthtest.flexibility.FlexibilityTestData
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsListData
import com.zalnerix.common.entities.api.healthtest.rockportTest.RockportTestData
import com.zalnerix.common.entities.api.healthtest.strengthtest.StrengthTestData
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestData
import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Url

interface HealthTestService {

    @GET
    fun getDownloadTest(
        @Url url: String
    ): Deferred<DownloadTestData>

    @GET
    fun getParq11Test(
        @Url url: String
    ): Deferred<PARQ11TestData>

    /**
     * Shares getDownloadTest's verb and result type, so the two differ only in the URL the caller
     * supplies.
     */
    @GET
    fun getDownloadTestFile(
        @Url url: String
    ): Deferred<DownloadTestData>

    @GET
    fun getRockportTest(
        @Url url: String
    ): Deferred<RockportTestData>

    /**
     * Also decodes into DownloadTestData; the report and file variants are told apart by URL
     * alone.
     */
    @GET
    fun getDownloadTestReport(
        @Url url: String
    ): Deferred<DownloadTestData>

    @GET
    fun getVo2Test(
        @Url url: String
    ): Deferred<V02TestData>

    /**
     * With a Unit body, only the status and headers of the Response carry information.
     */
    @DELETE
    fun deleteTest(
        @Url url: String
    ): Deferred<Response<Unit>>

    @GET
    fun getStrengthTest(
        @Url url: String
    ): Deferred<StrengthTestData>

    @GET
    fun getWeightHistory(
        @Url url: String
    ): Deferred<WeightHistory>

    @GET
    fun getCooperTest(
        @Url url: String
    ): Deferred<CooperTestData>

    @GET
    fun getMeasurements(
        @Url url: String
    ): Deferred<MeasurementsListData>

    @GET
    fun getFlexibilityTest(
        @Url url: String
    ): Deferred<FlexibilityTestData>

    @GET
    fun getBloodPressureTest(
        @Url url: String
    ): Deferred<BloodPressureTestData>
}
