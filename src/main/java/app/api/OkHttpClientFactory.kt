/*
 * Assembles the OkHttpClient used for network calls from Koin-provided pieces: a header
 * interceptor, a logging interceptor, an on-disk response cache and ContextInterceptor.
 * Interceptors run in the order added, so logging sees headers added before it.
 */
package app.api

import android.content.Context
import app.network2.HeaderInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OkHttpClientFactory : Function2<Scope, ParametersHolder, OkHttpClient> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        val context = scope.get<Context>()
        // 5 * 1024 * 1024 = 5,242,880 bytes, a 5 MiB cache cap in the app cache directory.
        val cacheSize = (5 * 1024 * 1024).toLong()
        val myCache = Cache(context.cacheDir, cacheSize)

        // Connect, read and write timeouts are each 20 seconds, so a stalled request fails after
        // that.
        return OkHttpClient()
            .newBuilder()
            .addInterceptor(scope.get<HeaderInterceptor>())

            .addInterceptor(scope.get<HttpLoggingInterceptor>())
            .cache(myCache)
            .addInterceptor(ContextInterceptor(context))
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build()
    }
}
