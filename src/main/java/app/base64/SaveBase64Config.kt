package app.base64

import android.content.Context
import app.api.remote.ProfilePhotoService

/**
 * Dependencias para guardar datos en Base64.
 *
 * - context: contexto de la aplicación.
 * - saveBase64Api: servicio de la API que guarda los datos en Base64.
 */
class SaveBase64Config(
    val context: Context,
    val saveBase64Api: ProfilePhotoService
)
