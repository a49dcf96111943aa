/*
 * Retrofit interface with one GET to a full URL the caller builds; the Deferred result needs a
 * coroutine call adapter.
 */
package api

import com.zalnerix.common.entities.api.home.AssistantProgressData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The member's progress through the induction assistant, for the home tab.
 */
interface AssistantProgressDataApi {
    @GET
    fun fetch(@Url url: String): Deferred<AssistantProgressData>
}
