package app.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityCacheInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // Solo aplica la lógica de caché a las peticiones GET.
        if (request.method == "GET") {
            if (isOnline(context)) {
                // Con conexión: se aceptan respuestas en caché de hasta 20 segundos.
                val cacheControl = "public, max-age=20"
                request = request.newBuilder()
                    .header("Cache-Control", cacheControl)
                    .build()
            } else {
                // Sin conexión: forzamos a usar solo la caché,
                // aceptando respuestas cacheadas hasta 60s "antiguas".
                val cacheControl = "public, only-if-cached, max-stale=60"
                request = request.newBuilder()
                    .header("Cache-Control", cacheControl)
                    .build()
            }
        }

        // Non-GET requests pass through unchanged. Offline, they fail at the network layer.
        return chain.proceed(request)
    }

    /**
     * Any SecurityException, such as a missing ACCESS_NETWORK_STATE permission, makes this return
     * false, and GETs are then served from cache only.
     */
    private fun isOnline(context: Context): Boolean {
        var result = false
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = connectivityManager.activeNetwork
                val networkCapabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
                // The INTERNET capability means the network claims internet access, not that it
                // has been validated. A captive portal still counts as online here.
                result =
                    networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
            } else {
                @Suppress("DEPRECATION")
                val networkInfo = connectivityManager.activeNetworkInfo
                @Suppress("DEPRECATION")
                result = networkInfo?.isConnectedOrConnecting ?: false
            }
        } catch (e: SecurityException) {
            // Sin permiso para consultar la red: se considera sin conexión.
        }
        return result
    }
}
