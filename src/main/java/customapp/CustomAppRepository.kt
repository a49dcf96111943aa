/*
 * Holds the custom app configuration last fetched from the server and derives branding values from
 * it. updateCustomAppData fills customAppDto, and the getters read it, so until a fetch stores a
 * body they return bundled resource defaults. Colors arrive as strings and are turned into color
 * ints by Color.parseColor.
 */
package customapp

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.core.content.ContextCompat
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.customapp.CustomAppDto
import com.zalnerix.common.entities.api.customapp.CustomMemberPermission
import com.zalnerix.common.entities.api.customapp.toHomeTabCustomization
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomizationType
import customapp.api.CustomAppApi
import extensions.getResourceString
import retrofit2.Response

class CustomAppRepository(
    private val context: Context,
    private val customAppApi: CustomAppApi,
) {
    var customAppDto: CustomAppDto? = null

    @ColorInt
    fun getPrimaryColorInt(): Int = customAppDto?.appearance?.primaryColor?.let {
        // Color.parseColor throws IllegalArgumentException when the string is not a color it
        // recognises.
        Color.parseColor(it)
    } ?: ContextCompat.getColor(
        context,
        R.color.corporate_color,
    )

    @Composable
    fun getPrimaryColor(): androidx.compose.ui.graphics.Color =
        customAppDto?.appearance?.primaryColor?.let {
            androidx.compose.ui.graphics.Color(Color.parseColor(it))
        } ?: colorResource(id = R.color.corporate_color)

    @Composable
    fun getButtonTextColor(): androidx.compose.ui.graphics.Color =
        customAppDto?.appearance?.buttonTextColor?.let {
            androidx.compose.ui.graphics.Color(Color.parseColor(it))
        } ?: colorResource(id = R.color.white)

    /**
     * Uses the image of the first TRAINING section of the start screen. If there is none, returns
     * a fixed placeholder image address.
     */
    fun getStartImageUrl(): String =
        customAppDto?.start?.toHomeTabCustomization()?.sections?.firstOrNull {
            it.type == HomeTabCustomizationType.TRAINING
        }?.image?.url ?: "https://images.example/tasks/no-photo.jpg"

    fun getMemberPermissions(): CustomMemberPermission? = customAppDto?.memberPermissions

    @ColorInt
    fun getButtonTextColorInt(): Int = customAppDto?.appearance?.buttonTextColor?.let {
        Color.parseColor(it)
    } ?: ContextCompat.getColor(
        context,
        R.color.white,
    )

    /**
     * Builds the endpoint from two string resources. It reports success only when the HTTP status
     * is exactly 200.
     */
    suspend fun updateCustomAppData(): Boolean {
        val url = context.getResourceString(R.string.url_base_tg_center) + context.getString(R.string.endpoint_get_custom_app)
        val call = customAppApi.fetchCustomApp(url)
        val customAppResponse: Response<CustomAppDto> = call.await()
        val customAppDataBody = customAppResponse.body()
        // A null body leaves the previously stored configuration in place instead of clearing it.
        if (customAppDataBody != null) {
            customAppDto = customAppDataBody
        }
        val response = call.await()
        return response.code() == 200
    }
}
