/*
 * Controls the diary card. bind prepares the views, and reset subscribes diaryObserver to the view
 * model's diary data and launches a LegacyDiaryDataRequest. showActivities replaces the
 * placeholder content with a horizontal list of activities. The binding is set only in bind, so
 * showActivities must not run before bind, while reset does not touch the binding.
 * SettingsRepository decides whether the content is shown and supplies the time zone and date
 * format that the list uses.
 */
package app.diary.components

import android.view.View
import androidx.compose.ui.platform.k2_2
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnerix.common.entities.api.home.DiaryActivityData
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingType
import com.zalnerix.diary.databinding.ComponentYourDiaryBinding
import app.repository.SettingsRepository
import app.diary.legacy.LegacyDiaryDataRequest
import app.diary.legacy.LegacyYourDiaryViewModel
import app.dispatch.CallbackDispatcher
import ui.clicklisteners.ClickDispatcher
import app.poll.DiaryActivityAdapter
import diary.DiaryComponent
import kotlinx.coroutines.launch

class LegacyDiaryComponent(
    private val lifecycleOwner: LifecycleOwner,
    private val navController: NavController,
    private val settingsRepository: SettingsRepository,
    private val legacyYourDiaryViewModel: LegacyYourDiaryViewModel
) : DiaryComponent {

    private val centerClickListener = ClickDispatcher(7, this)
    private val diaryObserver = CallbackDispatcher(12, this)
    private lateinit var binding: ComponentYourDiaryBinding

    override fun <T> bind(bindingData: T) {
        binding = bindingData as ComponentYourDiaryBinding

        // The header loading indicator is removed for every booking type before the
        // booking-dependent content is set.
        binding.header.loadingLayout.visibility = View.GONE

        // The content layout is only shown for ZALNERIX booking; for other booking types it
        // keeps whatever visibility the layout sets.
        if (settingsRepository.centerSettingAndPermission.centerSetting.bookingType == BookingType.ZALNERIX.id) {
            binding.layoutContent.visibility = View.VISIBLE
        }
        binding.recyclerList.visibility = View.GONE
        binding.pollFace.card.visibility = View.GONE
    }

    override fun reset() {
        legacyYourDiaryViewModel.diaryLiveData.observe(lifecycleOwner, diaryObserver)
        k2_2.O(legacyYourDiaryViewModel).launch {
            LegacyDiaryDataRequest(legacyYourDiaryViewModel)
        }
    }

    /**
     * Switches the card into list mode. It hides the content and poll card and clears any click
     * listener on the root, so tapping the card does nothing. It then installs a new adapter built
     * from the given data, replacing the previous one on each call.
     */
    fun showActivities(diaryActivityData: DiaryActivityData) {
        binding.layoutContent.visibility = View.GONE
        binding.pollFace.card.visibility = View.GONE
        binding.root.setOnClickListener(null)
        // A fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        binding.recyclerList.setHasFixedSize(true)
        binding.recyclerList.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerList.adapter =
            DiaryActivityAdapter(
                dataDiary = diaryActivityData,
                navController = navController,
                timeZoneData = settingsRepository.timeZoneData,
                dateFormat = settingsRepository.regionalConfiguration.date
            )
        binding.recyclerList.visibility = View.VISIBLE
    }

    override fun getComponentType(): DiaryComponentEnum = DiaryComponentEnum.DIARY

}
