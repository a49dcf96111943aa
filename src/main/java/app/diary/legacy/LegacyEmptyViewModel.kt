package app.diary.legacy

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent

/**
 * Holds one untyped event, typeFeed, which this class never sets itself.
 */
class LegacyEmptyViewModel : ViewModel() {

    val typeFeed = SingleLiveEvent<Any?>()

}
