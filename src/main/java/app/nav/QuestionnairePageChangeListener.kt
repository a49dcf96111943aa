/*
 * Keeps the questionnaire screen's footer buttons and page header in step with the ViewPager2
 * position. Each call to b chooses one of three layouts: first page, last page or middle page. The
 * layout sets whether the back button shows and gives the next button its label, enabled state and
 * click handler. It then copies the current page's name and description from the view model's
 * completeForm into the header. The save button's enabled state is read from
 * viewModel.isSaveEnabled only when b runs.
 */
package app.nav

import android.view.View
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import ui.clicklisteners.ViewClickListener
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment

class QuestionnairePageChangeListener(
    private val fragment: QuestionnaireFragment,
    private val form: FormMapper.CompleteForm
) : ViewPager2.e_2() {
    override fun b(
        position: Int,
        positionOffsetPixels: Int,
        positionOffset: Float
    ) {
        fragment.binding.let { fragmentBinding ->
            if (position == 0) {
                fragmentBinding.leftButton.visibility = View.GONE
                when {
                    form.pages.size > 1 -> {
                        fragmentBinding.nextButton.text =
                            fragment.K0(R.string.btn_txt_next)
                        fragmentBinding.nextButton.isEnabled = true
                        fragmentBinding.nextButton.setOnClickListener(
                            QuestionnaireNavListener(fragment, 1)
                        )
                    }
                    else -> {
                        // With a single page, for example pages.size 1 at position 0, there is
                        // nothing to move to, so next becomes save and the in-form buttonsLayout
                        // is hidden.
                        fragmentBinding.nextButton.text = fragment.K0(R.string.btn_txt_save)

                        // An unset isSaveEnabled counts as disabled.
                        fragmentBinding.nextButton.isEnabled = fragment.viewModel.isSaveEnabled.value ?: false

                        fragmentBinding.nextButton.setOnClickListener(
                            fragment.submitObserver
                        )
                        fragmentBinding.contentForm.buttonsLayout.visibility = View.GONE
                    }
                }
            } else if (position == form.pages.size - 1) {
                // Reached for the last index, for example position 2 when pages.size is 3;
                // position 1 falls to the middle-page branch.
                fragmentBinding.leftButton.visibility = View.VISIBLE
                fragmentBinding.nextButton.text = fragment.K0(R.string.btn_txt_save)

                fragmentBinding.nextButton.isEnabled = fragment.viewModel.isSaveEnabled.value ?: false

                fragmentBinding.nextButton.setOnClickListener(fragment.submitObserver)
            } else {
                fragmentBinding.leftButton.visibility = View.VISIBLE
                fragmentBinding.nextButton.text = fragment.K0(R.string.btn_txt_next)

                // Middle pages, like the first page of a multi-page form, always leave next
                // enabled.
                fragmentBinding.nextButton.isEnabled = true

                fragmentBinding.nextButton.setOnClickListener(
                    ViewClickListener(19, fragment)
                )
            }

            // Title and description come from the view model's completeForm, not from the form
            // passed in; a null form, page list or name hides the title.
            val namePage = fragment.viewModel.completeForm.value?.pages?.get(position)?.namePage
            if (namePage != null) {
                fragmentBinding.contentForm.pageTitle.text = namePage
                fragmentBinding.contentForm.pageTitle.isVisible = true
            } else {
                fragmentBinding.contentForm.pageTitle.isVisible = false
            }

            val descriptionPage = fragment.viewModel.completeForm
                .value?.pages?.get(position)?.descriptionPage
            if (descriptionPage != null) {
                fragmentBinding.contentForm.pageDescription.text = descriptionPage
                // An empty description is still assigned but hidden, while a null one only hides
                // the view.
                fragmentBinding.contentForm.pageDescription.isVisible =
                    descriptionPage.isNotEmpty()
            } else {
                fragmentBinding.contentForm.pageDescription.isVisible = false
            }
        }
    }
}
