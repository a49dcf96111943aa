/*
 * Builds the Retrofit instance that the API factories resolve, combining a base URL from
 * resources, the Koin-provided OkHttpClient, a custom call adapter and Gson conversion.
 */
package app.api

import android.content.Context
import app.network2.ResponseCallAdapterFactory
import util.UrlBuilder
import com.proyecto.sportclub.custom.R
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory : Function2<Scope, ParametersHolder, Retrofit> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit {
        // Retrofit.Builder rejects a base URL whose path lacks a trailing slash, so the string
        // UrlBuilder returns must end with one.
        return Retrofit.Builder()
            .baseUrl(UrlBuilder.getBaseUrl(scope.get<Context>(), R.string.url_base_members))
            .client(scope.get<OkHttpClient>())
            .addCallAdapterFactory(ResponseCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
