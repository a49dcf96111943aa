/*
 * Drives the diary diet card. bind sets fixed titles; reset shows the content layout, hides the
 * empty state, subscribes observer to the view model's settingsRepository and asks for today's
 * diet. updateEmptyState swaps the card into its empty-state layout, with a prompt picked by the
 * flag.
 */
package app.diary.components

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.q_2
import androidx.navigation.NavController
import app.viewmodel.diet.DietTodayViewModel
import app.repository.SettingsRepository
import com.bumptech.glide.Glide
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.diary.databinding.ComponentDietTodayBinding
import diary.DiaryComponent

class DietTodayComponent(
    private val lifecycle: q_2,
    @JvmField val owner: NavController,
    private val dietTodayViewModel: DietTodayViewModel,
    private val settingsRepository: SettingsRepository,
) : DiaryComponent {
    private lateinit var binding: ComponentDietTodayBinding
    private val observer: Observer<Boolean>

    init {
        observer = Observer(::callback)
    }

    private fun callback(
        isEmptyState: Boolean,
    ) {
    }

    /**
     * Hides the content, detail card and item detail, then shows emptyStateLayout; true picks the
     * start-a-diet prompt and false the request-my-diet prompt, while the header text and image
     * stay the same.
     */
    fun updateEmptyState(isEmptyState: Boolean) {
        val idImage = R.drawable.basic_diet_6005
        with(binding) {
            layoutContent.visibility = View.GONE
            pollFace.detailCard.visibility = View.GONE
            itemDetail.visibility = View.GONE
            emptyStateLayout.textQuestion.text = root.context.getString(
                if (isEmptyState) R.string.txt_start_a_diet else R.string.txt_request_my_diet,
            )
            emptyStateLayout.header.text = root.context.getString(R.string.txt_start_a_diet_msg)
            Glide.with(emptyStateLayout.ivDiaryItemBasicDiaryImage)
                .load(idImage)
                .into(emptyStateLayout.ivDiaryItemBasicDiaryImage)
            emptyStateLayout.root.visibility = View.VISIBLE
        }
    }

    /**
     * Must run before reset or updateEmptyState, which read the lateinit binding.
     */
    override fun <T> bind(item: T) {
        binding = item as ComponentDietTodayBinding
        binding.pollFace.title.text = binding.root.context.getString(R.string.txt_consumed_calories)
        binding.pollFace.dishes.text = binding.root.context.getString(R.string.txt_show_dishes)
    }

    override fun reset() {
        with(binding) {
            layoutContent.visibility = View.VISIBLE
            // INVISIBLE, not GONE, keeps the detail card's space in the layout while it is hidden.
            pollFace.detailCard.visibility = View.INVISIBLE
            emptyStateLayout.root.visibility = View.GONE
        }
        dietTodayViewModel.settingsRepository.observe(lifecycle, observer)
        dietTodayViewModel.launchRequestDietToday()
    }

    override fun getComponentType() = DiaryComponentEnum.DIET
}
