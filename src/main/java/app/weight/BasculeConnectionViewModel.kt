/*
 * Builds a body-composition scale handler from the stored scale configuration, once, at
 * construction. It works out the user's age, sex and athlete or normal profile and gives them to a
 * BodyCompositionHandler, with this view model as its listener. Every weight result that the
 * handler reports is then republished as a pair of sync phase and optional data. connect and
 * disconnect pass straight through to that handler.
 */
package app.weight

import android.app.Application
import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.health.BasculeConfigFactory
import app.options.SyncPhase
import bodyscale.BodyCompositionHandler
import bodyscale.WeightResultListener
import com.zenretor.bhBodyComposition120.BhPeopleType
import com.zenretor.bhBodyComposition120.BhSex
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class BasculeConnectionViewModel(basculeConfigRepository: BasculeConfigFactory) : ViewModel(),
    WeightResultListener {
    val bleController: BodyCompositionHandler

    /**
     * Holds the latest phase and measurement reported through onWeightResult; the measurement half
     * may be null, as the listener signature allows.
     */
    val weightResults = SingleLiveEvent<Pair<SyncPhase, WeightDataPro?>>()

    init {
        val bleConfig = basculeConfigRepository.buildBasculeConfig()
        // SimpleDateFormat.parse throws ParseException for text that doesn't match yyyy-MM-dd, so
        // only a null result reaches the zero-age branch below.
        val birthDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(bleConfig.birthdate)
        val today = Date()
        // Age in whole years, counted as 365-day years
        val age = if (birthDate != null) {
            val timeDiff = today.time - birthDate.time
            // Integer division drops partial years: for example, 10,000 days divided by 365 gives
            // 27, not 27.4.
            TimeUnit.MILLISECONDS.toDays(timeDiff).div(TimeUnit.DAYS.toDays(365)).toInt()
        } else {
            0
        }
        val height = bleConfig.height
        // Only gender code 0 maps to male; every other value becomes female.
        val sex = if (bleConfig.gender == 0) {
            BhSex.MALE
        } else {
            BhSex.FEMALE
        }
        val peopleType =
            if (basculeConfigRepository.buildBasculeConfig().activityLevel in 3..4) {
                BhPeopleType.ATHLETE.ordinal
            } else {
                BhPeopleType.NORMAL.ordinal
            }
        // Passing this as the listener routes every scale result back into onWeightResult.
        bleController = BodyCompositionHandler(
            age = age,
            heightCm = height,
            sex = sex,
            peopleType = peopleType,
            elinkBasculeListener = this
        )
    }

    override fun onWeightResult(syncPhase: SyncPhase, weightDataPro: WeightDataPro?) {
        weightResults.setValue(Pair(syncPhase, weightDataPro))
    }

    fun connect(application: Application) {
        bleController.connect(application)
    }

    fun disconnect(application: Application) {
        bleController.disconnect(application)
    }
}
