package com.zalnerix.training.trainingsession.fragment

import app.navigation5.ActivityDetailFragmentArgs
import app.navigation5.ActivityDetailTabListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.ui.binding2.BraroViaBaseBinding
import app.workout.callbacks.WorkoutResultCallback
import com.bumptech.glide.Glide
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.series.BraroVia
import app.brarovia.BraroViaParameterType
import app.brarovia.SerieParameterModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.training.viewmodel.AddOrReplaceSportActivityViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class AddOrReplaceActivityDetailFragment : Fragment() {

    private val args: ActivityDetailFragmentArgs by navArgs()

    private val viewModel: AddOrReplaceSportActivityViewModel by viewModel()

    // action 0 adds a new activity, action 1 replaces the one in basicData
    private val braroVia by lazy {
        BraroVia(
            dateTraining = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                Locale.getDefault()
            ).apply {
                this.timeZone = TimeZone.getTimeZone("UTC")
            }.format(Calendar.getInstance().time),
            distance = args.takeIf { it.action == 1 }?.basicData?.exercise?.distance
                ?: DEFAULT_VALUE,
            duration = if (args.action == 1) {
                args.basicData.exercise?.timeDuration ?: DEFAULT_VALUE
            } else {
                args.newActivity.durationSeconds
            },
            participants = 1,
            price = 100
        )
    }

    private lateinit var binding: BraroViaBaseBinding

    /**
     * Removed explicitly in onDestroyView as well as being bound to the view lifecycle, so it
     * never receives results after the view is gone.
     */
    private val observer = WorkoutResultCallback(1, this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BraroViaBaseBinding.inflate(layoutInflater)

        binding.tintColor = viewModel.settingsRepository.colors.getMainColor()
        binding.strokeColor = viewModel.settingsRepository.colors.getSecondaryColor()
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.addOrReplaceResult.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner ties delivery to this view, not to the fragment, which
        // can outlive it.
        viewModel.addOrReplaceResult.observe(viewLifecycleOwner, observer)

        binding.toolbar.toolbarBinding.backButton.setOnClickListener { activity?.onBackPressed() }

        val textButton: String = if (args.action == 0) {
            getString(R.string.txt_btn_add)
        } else {
            getString(R.string.btn_txt_replace)
        }

        binding.button.text = textButton
        binding.button.setOnClickListener {
            // Action 0 adds the new activity and anything else replaces basicData, matching the
            // button label chosen above.
            if (args.action == 0) {
                viewModel.addActivity(args.newActivity, braroVia)
            } else {
                viewModel.replaceActivity(args.newActivity, args.basicData, braroVia)
            }
        }

        val url = args.newActivity.photo
        val imageView = binding.ivExerciseDetail
        Glide.with(imageView).load(url)
            .u(Glide.with(imageView).load(null as String?))
            .d(w5.l_2.a)
            .into(imageView)

        binding.sportTitleText.text = args.newActivity.name

        // In replace mode the second tab is selected, the first tab's view is hidden and no tab
        // listener is attached. In add mode the listener handles tab switches instead.
        if (args.action == 1) {
            binding.descriptionTab.visibility = View.VISIBLE
            binding.observationTab.visibility = View.GONE
            binding.tabLayout.n(binding.tabLayout.getTabAt(1), true)
            binding.tabLayout.getTabAt(0)?.h?.visibility = View.INVISIBLE
            binding.tabGroup.visibility = View.VISIBLE
        } else {
            binding.tabLayout.a(ActivityDetailTabListener(this))
        }

        val states = viewModel.settingsRepository.getRegionalSettings()
        val metrics = viewModel.settingsRepository.getTimeZoneData()
        // The class-training flag is true only when adding, which changes how the duration editor
        // renders for the shared braroVia.
        SerieParameterModel(
            serie = braroVia,
            isClassTraining = args.action == 0,
            unitTypes = states,
            metricTypes = metrics,
            parameterType = BraroViaParameterType.DURATION,
            weightLabel = E0(),
            mainColor = viewModel.settingsRepository.colors.getMainColor()
        ).addItemView(s1(), binding.editViewSportActivity.root)

        // Edit controls are hidden, so duration is not edited here through this view.
        binding.editViewSportActivity.editControls.visibility = View.GONE
        binding.editViewSportActivity.tvTitle.text = getString(R.string.txt_sport_center_classes)

        // A null or empty description falls back to a placeholder string.
        val description = if (args.newActivity.description.isNullOrEmpty()) {
            getString(R.string.txt_activity_not_description)
        } else {
            args.newActivity.description
        }
        binding.descriptionText.text = description
    }

    /**
     * Reveals the add or replace button with a bottom-up animation and hides the loading frame.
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
        private const val DEFAULT_VALUE = 0
    }
}
