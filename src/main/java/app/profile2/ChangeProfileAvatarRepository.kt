/*
 * Changes the profile avatar in two calls. The first sends the base64 image to the utilities
 * service, which answers with a folder and a name. The second sends that path to the members
 * service, which answers with the avatar URL. Only when both succeed is the URL stored in
 * preferences and returned. Every other outcome becomes a Failure.
 */
package app.profile2

import android.content.Context
import app.preferences.SettingsPreferences
import app.base64.SaveBase64Config
import apiresult.Result
import util.UrlBuilder
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.profile.ChangeProfileAvatar
import com.zalnerix.common.entities.api.profile.SaveBase64Request
import data.avatar.AvatarApi

class ChangeProfileAvatarRepository(
    private val context: Context,
    private val settingsPreferences: SettingsPreferences,
    private val changeProfileAvatarApi: AvatarApi,
    private val saveBase64Repository: SaveBase64Config
) {
    suspend fun changeProfileAvatar(imageBase64: String): Result<String> {
        return try {
            // Each URL is a base URL from a string resource followed by an endpoint string. This
            // one is built from the context held by SaveBase64Config.
            val responseSendPhoto = saveBase64Repository.saveBase64Api.saveProfilePhoto(
                url = UrlBuilder.getBaseUrl(
                    saveBase64Repository.context,
                    R.string.url_base_utilities
                ) + saveBase64Repository.context.getString(
                    R.string.endpoint_utilities_send_base64
                ),
                request = SaveBase64Request(value = imageBase64)
            ).await()

            if (responseSendPhoto.isSuccessful) {
                //Notify to server how call the photo to register in the server
                val pathPhoto = responseSendPhoto.body()
                    ?: return Result.Failure(null, Throwable())

                // The path sent is the folder followed directly by the name, with no separator
                // added. For example, folder "a/" and name "b.jpg" give "a/b.jpg".
                val response = changeProfileAvatarApi.uploadAvatar(
                    url = UrlBuilder.getBaseUrl(
                        context = context,
                        id = R.string.url_base_members
                    ) + context.getString(R.string.endpoint_change_photo_avatar),
                    avatarRequest = ChangeProfileAvatar(value = "${pathPhoto.folder}${pathPhoto.name}")
                ).await()

                if (response.isSuccessful) {
                    val url = response.body()

                    if (url != null){
                        // This is the only place the preference is written, so any failure leaves
                        // the stored avatar URL untouched.
                        settingsPreferences.writeStringPreference(settingsPreferences.urlAvatarKey, url.value)
                        Result.Success(url.value)
                    } else {
                        Result.Failure(null, Throwable())
                    }
                } else {
                    Result.Failure(null, Throwable())
                }
            } else {
                Result.Failure(null, Throwable())
            }

        } catch (e: Exception) {
            // Only this path gives the Failure the real cause. The other failures pass a new
            // Throwable that has no message.
            Result.Failure(
                null,
                e
            )
        }
    }
}
