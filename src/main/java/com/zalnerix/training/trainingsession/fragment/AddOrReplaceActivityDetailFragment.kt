/*
 * Lets a member confirm adding a new sport activity or replacing an existing one. The fragment
 * builds one BraroVia record lazily and shows it in a duration editor, together with the activity
 * photo, title and description. The action argument sets the tabs and the button text. Pressing
 * the button hides it, shows a loading frame and launches addActivity or replaceActivity in the
 * view model's scope. The saveSuccess observer then either finishes the activity or restores the
 * button with an error dialog or toast.
 */
package com.zalnerix.training.trainingsession.fragment

import app.navigation5.AddOrReplaceActivityDetailFragmentArgs
import app.navigation5.ActivityDetailTabListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.dialogs.ResultScreenFragment
import app.ui.binding2.BraroViaBaseBinding
import app.ui.binding2.BraroViaBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.series.BraroVia
import app.brarovia.BraroViaParameterType
import app.brarovia.SerieParameterModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.training.viewmodel.AddOrReplaceSportActivityViewModel
import app.training.viewmodel.addActivity
import app.training.viewmodel.replaceActivity
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class AddOrReplaceActivityDetailFragment : Fragment() {

    private val args: AddOrReplaceActivityDetailFragmentArgs by navArgs()

    private val viewModel: AddOrReplaceSportActivityViewModel by viewModel()

    // action 0 adds a new activity, action 1 replaces the one in basicData
    private val braroVia by lazy {
        // Built on first access, which is the SerieParameterModel call in onViewCreated. So
        // datePerformed holds the UTC time the screen opened, not the time the button is pressed.
        BraroVia(
            datePerformed = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                Locale.getDefault()
            ).apply {
                this.timeZone = TimeZone.getTimeZone("UTC")
            }.format(Calendar.getInstance().time),
            distance = args.takeIf { it.action == 1 }?.basicData?.exercise?.distance?.toInt()
                ?: DEFAULT_VALUE,
            duration = if (args.action == 1) {
                args.basicData.exercise?.timeDuration?.toIntOrNull() ?: DEFAULT_VALUE
            } else {
                // When adding, the duration comes from the new activity rather than from the
                // existing exercise.
                args.newActivity.durationSeconds
            },
            id = 1,
            idDetail = 100
        )
    }

    /**
     * Set in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BraroViaBaseBinding

    /**
     * Kept as a field so that onDestroyView can remove this same instance from saveSuccess.
     */
    private val observer = Observer<Boolean?> { result ->
        // true closes the list and this screen; false shows the button again with the try-again
        // dialog; no answer (or no activity to close) shows it again with the error toast.
        val activity = activity
        when {
            result == true && activity != null -> activity.finish()
            result == false -> {
                showAddOrReplaceButton()
                ResultScreenFragment().apply {
                    resultData = ResultData(
                        title = getString(R.string.txt_ops),
                        subtitle = getString(R.string.txt_something_didnt_go_well),
                        text1 = getString(R.string.msg_impossible_to_perform_the_action),
                        text2 = getString(R.string.txt_password_update_error_message_2),
                        textButton1 = getString(R.string.btn_txt_try_again),
                        type = TypeResultScreen.DOUBLE_TEXT,
                        level = LevelResultScreen.ERROR
                    )
                }.show(childFragmentManager, "TRY_AGAIN_DIALOG")
            }
            else -> {
                showAddOrReplaceButton()
                Toast.makeText(requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BraroViaBinding.inflate(layoutInflater)

        // The view tint follows the app's configured primary colour, the same value passed as
        // activeColor to the editor below.
        binding.setTintColor(viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.saveSuccess.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to the view lifecycle, so updates stop reaching the observer once the view is
        // destroyed.
        viewModel.saveSuccess.observe(viewLifecycleOwner, observer)

        binding.toolbarComponent.toolbarBinding.imageFirst.setOnClickListener { activity?.onBackPressed() }

        // Action 0 labels the button as add; every other value labels it as replace.
        val textButton: String = if (args.action == 0) {
            getString(R.string.txt_btn_add)
        } else {
            getString(R.string.btn_txt_replace)
        }

        binding.button.text = textButton
        binding.button.setOnClickListener {
            // The button slides away and the loading frame covers the screen while the backend
            // answers.
            val container = binding.layoutButtonAddOrReplace
            container.startAnimation(AnimationUtils.loadAnimation(container.context, R.anim.anim_bottom_down))
            container.visibility = View.GONE
            binding.frameLoading.visibility = View.VISIBLE
            // Action 0 adds the new activity with the member's note and anything else replaces
            // basicData's exercise, matching the button label chosen above.
            if (args.action == 0) {
                val note = binding.etBraroViaObserver.text.toString()
                // Launched in the view model's scope, so the call keeps running even if this view
                // goes away before it ends.
                viewModel.viewModelScope.launch {
                    viewModel.addActivity(args.newActivity, args.basicData, braroVia, note)
                }
            } else {
                val exercise = args.basicData.exercise
                if (exercise != null) {
                    viewModel.viewModelScope.launch { viewModel.replaceActivity(exercise, args.newActivity.id) }
                } else {
                    // With no exercise to replace, setting null drives the observer's fallback
                    // branch, which brings the button back and shows the generic error toast.
                    viewModel.saveSuccess.value = null
                }
            }
        }

        val url = args.newActivity.photo
        val imageView = binding.ivExerciseDetail
        Glide.with(imageView).load(url)
            .error(Glide.with(imageView).load(null as String?))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)

        binding.tvSportActivityTitle.text = args.newActivity.name

        // Replace mode shows only the description: tab 1 is selected, tab 0 is made invisible so
        // it keeps its space, and the disabled-observation group is shown. Only add mode gets the
        // listener that switches tabs.
        if (args.action == 1) {
            binding.lyTabDescription.visibility = View.VISIBLE
            binding.lyTabObservation.visibility = View.GONE
            binding.tableLayout.selectTab(binding.tableLayout.getTabAt(1), true)
            binding.tableLayout.getTabAt(0)?.view?.visibility = View.INVISIBLE
            binding.groupTabObservationDisable.visibility = View.VISIBLE
        } else {
            binding.tableLayout.addOnTabSelectedListener(ActivityDetailTabListener(this))
        }

        // Both settings are read once here and go only to the duration editor below.
        val states = viewModel.settingsRepository.getRegionalConfiguration()
        val metrics = viewModel.settingsRepository.getTimeZoneData()
        // The class-training flag is true only when adding, which changes how the duration editor
        // renders for the shared braroVia.
        SerieParameterModel(
            serie = braroVia,
            clickable = args.action == 0,
            regionalConfig = states,
            timeZone = metrics,
            type = BraroViaParameterType.DURATION,
            fragmentManager = childFragmentManager,
            activeColor = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
        ).addItemView(requireContext(), binding.braroViaItem.root)

        // Hidden because this screen edits exactly one record; the header reads the sport-centre
        // classes label.
        binding.braroViaItem.deleteButton.visibility = View.GONE
        binding.braroViaItem.seriesNameText.text = getString(R.string.txt_sport_center_classes)

        // A null description and an empty one both fall back to the no-description text.
        val description = if (args.newActivity.description.isNullOrEmpty()) {
            getString(R.string.txt_activity_not_description)
        } else {
            args.newActivity.description
        }
        binding.tvDescription.text = description
    }

    /**
     * Reverses the click handler's steps: it slides the button container back up and hides the
     * loading frame. The observer calls it on every failure path.
     */
    fun showAddOrReplaceButton() {
        val animationId = R.anim.anim_bottom_up
        val container = binding.layoutButtonAddOrReplace
        val animation = AnimationUtils.loadAnimation(container.context, animationId)
        container.startAnimation(animation)
        container.visibility = View.VISIBLE
        binding.frameLoading.visibility = View.GONE
    }

    companion object {
        /**
         * Zero stands for a missing distance or duration in braroVia.
         */
        private const val DEFAULT_VALUE = 0
    }
}
