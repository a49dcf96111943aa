/*
 * Loads the country phone-code list from a JSON stream and hands it to
 * SelectorCountryPhoneCodeViewModel. CountryCodeListParser reads, decodes and parses the stream on
 * the IO dispatcher, and the job then stores the result in both of the view model's fields.
 */
package app.login.viewmodel2

import com.google.gson.Gson
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCodeList
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CountryCodeListJob(
    private val viewModel: SelectorCountryPhoneCodeViewModel,
    private val stream: InputStream
) {

    suspend fun run() {
        val countriesList = withContext(Dispatchers.IO) {
            CountryCodeListParser(stream).run()
        }
        // This is assigned before the observable value, so currentCountryCodeList already holds
        // the new list when that value changes.
        viewModel.currentCountryCodeList = countriesList
        viewModel.mutableCountryCodeList.value = countriesList
    }

    class CountryCodeListParser(
        private val stream: InputStream
    ) {
        fun run(): CountryPhoneCodeList {
            val rawJson = stream.readBytes().toString(Charsets.UTF_8)
            stream.close()
            return Gson().fromJson(rawJson, CountryPhoneCodeList::class.java)
        }

    }
}
