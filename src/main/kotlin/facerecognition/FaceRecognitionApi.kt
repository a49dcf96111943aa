package facerecognition

import com.zalnerix.common.entities.api.BasicValue
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

/** The member's face-recognition photo at the backend (FaceRecognitionRepository). */
interface FaceRecognitionApi {

    /** Uploads the photo, a JPEG in Base64; only the status is read. */
    @PUT
    fun saveFacePhoto(@Url url: String, @Body body: BasicValue): Deferred<Response<Unit>>
}
