/*
 * Immutable snapshot of the diary tab's UI. requestAdsCoroutine builds a new one, so any field it
 * leaves out goes back to its default.
 */
package app.diary.viewmodel

import com.zalnerix.common.entities.api.ads.AdsData
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomization

/**
 * scrollToPosition starts at -1, which is below any list index.
 */
data class TabDiaryState(
    val loading: Boolean = false,
    val adsData: AdsData? = null,
    val showRewardsTutorial: Boolean = false,
    val showFaceRecognition: Boolean = false,
    val pollData: PollDataItem? = null,
    val isEmptyPolls: Boolean = false,
    val error: Boolean = false,
    val scrollToPosition: Int = -1,
    val homeTabData: HomeTabCustomization = HomeTabCustomization()
)
