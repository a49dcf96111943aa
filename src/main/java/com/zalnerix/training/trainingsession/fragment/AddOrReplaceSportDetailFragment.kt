/*
 * Shows the detail of a sport chosen in navigation and lets the user either add it to a session
 * (action 0) or swap it in for an existing exercise (action 1). Both flows launch a view-model
 * call and report back only through the saveSuccess LiveData: the observer closes the activity on
 * true, or restores the button and shows an error otherwise. One lazily built BraroVia value is
 * the starting point for the duration and distance editors and, in add mode, is the value handed
 * to addSport. The tabs, button label and editability of the fields all depend on the action
 * argument.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.tabs.TabLayout
import app.brarovia.BraroViaParameterType
import app.brarovia.SerieParameterModel
import app.navigation5.AddOrReplaceSportDetailFragmentArgs
import app.training.viewmodel.AddOrReplaceSportActivityViewModel
import app.training.viewmodel.addSport
import app.training.viewmodel.replaceSport
import app.ui.binding2.BraroViaBaseBinding
import app.ui.binding2.BraroViaBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.series.BraroVia

import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class AddOrReplaceSportDetailFragment : Fragment() {

    /**
     * Inflated as BraroViaBinding but held as its base type; assigned in onCreateView, so any
     * access before that throws.
     */
    private lateinit var binding: BraroViaBaseBinding
    private val argsLazy: NavArgsLazy<AddOrReplaceSportDetailFragmentArgs> = navArgs()
    private val viewModelLazy by viewModel<AddOrReplaceSportActivityViewModel>()

    /**
     * Built on first access, which is the SerieParameterModel setup in onViewCreated; the same
     * instance later goes to addSport. For example, a replace whose exercise has timeDuration "90"
     * starts at 90, while "1:30" fails toIntOrNull and starts at 0.
     */
    private val braroViaLazy by lazy {

        // The pattern writes a literal 'Z' and formats in UTC with ASCII digits, so the text is
        // UTC time marked as UTC.
        val timeNow: String = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US
        ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Calendar.getInstance().time)

        // Distance and duration come from the exercise only on action 1, which is replace mode. On
        // action 0 they start at 0.
        BraroVia(
            datePerformed = timeNow,
            distance = if (getArgs().action == 1) getArgs().basicData.exercise?.distance?.toInt() ?: 0 else 0,
            duration = if (getArgs().action == 1) getArgs().basicData.exercise?.timeDuration?.toIntOrNull()
                ?: 0 else 0,
            id = 0,
            idDetail = 0L
        )
    }

    /**
     * A successful save closes the activity; a failed one, or null, reveals the button layout again
     * with an error.
     */
    private val observer = Observer<Boolean?> {
        // Only true counts as success; both false and null take the error path.
        if (it == true) {
            activity?.finish()
        } else {
            startButtonAnimation()
            Toast.makeText(requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BraroViaBinding.inflate(layoutInflater)
        // The primary color from the app's custom settings tints the screen.
        binding.setTintColor(getViewModel().settingsRepository.customAppRepository.getPrimaryColorInt())
        // Visible on every new view, since a click hides it and only startButtonAnimation brings
        // it back.
        binding.layoutButtonAddOrReplace.visibility = View.VISIBLE
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the save observer before the view goes, so no result reaches a binding that no
        // longer has a view.
        getViewModel().saveSuccess.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered before any click can start a save, so every save result reaches the observer.
        getViewModel().saveSuccess.observe(viewLifecycleOwner, observer)
        binding.toolbarComponent.toolbarBinding.imageFirst.setOnClickListener {
            findNavController().popBackStack()
        }

        // Only action 0 gets the add label; every other action shows the replace label.
        val btnText =
            if (getArgs().action == 0) getString(R.string.txt_btn_add) else getString(R.string.btn_txt_replace)

        binding.button.text = btnText

        binding.button.setOnClickListener {
            // The button slides out and the loading frame covers the screen until the save ends.
            binding.layoutButtonAddOrReplace.startAnimation(
                AnimationUtils.loadAnimation(binding.layoutButtonAddOrReplace.context, R.anim.anim_bottom_down)
            )
            // GONE, not INVISIBLE, so the button cannot be tapped again while the save runs.
            binding.layoutButtonAddOrReplace.visibility = View.GONE
            binding.frameLoading.visibility = View.VISIBLE

            // Action 0 adds the sport with the edited values and notes. Any other action replaces
            // basicData's exercise with the sport.
            if (getArgs().action == 0) {
                // Notes are read at click time, so they include anything typed up to the tap.
                val notes = binding.etBraroViaObserver.text.toString()
                // The coroutine runs in the view model's scope, so it is not cancelled with the
                // fragment's view; its result arrives only through saveSuccess.
                getViewModel().viewModelScope.launch {
                    getViewModel().addSport(getArgs().newSport, getArgs().basicData, braroViaLazy, notes)
                }
            } else {
                // A replace without an exercise sends no request and signals a failed save.
                val exercise = getArgs().basicData.exercise
                if (exercise != null) {
                    getViewModel().viewModelScope.launch {
                        // Only the old exercise and the new sport's id are sent; the edited values
                        // and notes are not used on this path.
                        getViewModel().replaceSport(exercise, getArgs().newSport.id)
                    }
                } else {
                    // Setting the value directly makes the observer run at once and take its error
                    // path.
                    getViewModel().saveSuccess.value = null
                }
            }
        }

        // The thumbnail request loads null, so nothing is drawn until the full image arrives; ALL
        // caches both the source and the transformed image on disk.
        Glide.with(binding.ivExerciseDetail).load(getArgs().newSport.image)
            .thumbnail(Glide.with(binding.ivExerciseDetail).load(null as String?))
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivExerciseDetail)
        binding.tvSportActivityTitle.text = getArgs().newSport.name

        // Replace mode locks the screen on the description tab.
        if (getArgs().action == 1) {

            binding.lyTabDescription.visibility = View.VISIBLE
            binding.lyTabObservation.visibility = View.GONE
            // Tab 1 is selected and tab 0 is hidden with INVISIBLE, so the tab row keeps its
            // layout but the observation tab cannot be reached.
            binding.tableLayout.selectTab(binding.tableLayout.getTabAt(1), true)
            binding.tableLayout.getTabAt(0)?.view?.visibility = View.INVISIBLE
            binding.groupTabObservationDisable.visibility = View.VISIBLE

        } else {

            // In add mode the two layouts change only on a tab change; the listener does not run
            // for the tab already selected.
            binding.tableLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The tab at defaultIndex shows the observation layout, where the notes used
                    // by addSport are typed.
                    if (tab.position == defaultIndex) {
                        binding.lyTabObservation.visibility = View.VISIBLE
                        binding.lyTabDescription.visibility = View.GONE
                    } else {
                        binding.lyTabDescription.visibility = View.VISIBLE
                        binding.lyTabObservation.visibility = View.GONE
                        binding.groupTabObservationDisable.visibility = View.VISIBLE
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }

        // The regional and time-zone settings are read once and shared by both parameter builders.
        val settings: RegionalConfigurationDataSettings = getViewModel().settingsRepository.getRegionalConfiguration()
        val timeZoneData: TimeZoneData = getViewModel().settingsRepository.getTimeZoneData()

        // Both builders share braroViaLazy as their initial value and add their views to the same
        // container, with duration first and distance after it.
        val initializeTextInputEditText = SerieParameterModel(
            serie = braroViaLazy,
            clickable = getArgs().action == 0,
            regionalConfig = settings,
            timeZone = timeZoneData,
            type = BraroViaParameterType.DURATION,
            fragmentManager = childFragmentManager,
            activeColor = getViewModel().settingsRepository.customAppRepository.getPrimaryColorInt()
        )

        // Each builder adds its view to the same container, so the order of these calls sets the
        // order on screen.
        initializeTextInputEditText.addItemView(requireContext(), binding.braroViaItem.root)

        val initializeEditText = SerieParameterModel(
            serie = braroViaLazy,
            clickable = getArgs().action == 0,
            regionalConfig = settings,
            timeZone = timeZoneData,
            type = BraroViaParameterType.DISTANCE,
            fragmentManager = childFragmentManager,
            activeColor = getViewModel().settingsRepository.customAppRepository.getPrimaryColorInt()
        )

        initializeEditText.addItemView(requireContext(), binding.braroViaItem.root)

        // The shared item view is used here for a single sport, so its delete button is hidden and
        // its title is fixed.
        binding.braroViaItem.deleteButton.visibility = View.GONE
        binding.braroViaItem.seriesNameText.text = getString(R.string.txt_sport)
        // A null or empty description falls back to the placeholder text.
        binding.tvDescription.text = getArgs().newSport.description.takeUnless { it.isNullOrEmpty() }
            ?: getString(R.string.txt_sport_not_description)
    }

    private fun getViewModel(): AddOrReplaceSportActivityViewModel {
        return viewModelLazy
    }

    /**
     * The navigation arguments are parsed on first access and then cached, so every getArgs call
     * returns the same values.
     */
    private fun getArgs(): AddOrReplaceSportDetailFragmentArgs {
        return argsLazy.value
    }

    /**
     * Reverses the click handler's steps: the button slides back up and the loading frame is
     * removed.
     */
    private fun startButtonAnimation() {
        binding.layoutButtonAddOrReplace.startAnimation(
            AnimationUtils.loadAnimation(
                binding.layoutButtonAddOrReplace.context, R.anim.anim_bottom_up
            )
        )
        binding.layoutButtonAddOrReplace.visibility = View.VISIBLE
        binding.frameLoading.visibility = View.GONE
    }

    companion object {
        /**
         * Index of the observation tab in the add-mode tab listener.
         */
        private const val defaultIndex = 0
    }
}
