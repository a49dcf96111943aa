package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.tabs.TabLayout
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.series.BraroVia

import databinding.FragmentAddOrReplaceSportActivityBinding
import viewmodel.AddOrReplaceSportDetailViewModel
import navargs.AddOrReplaceSportDetailFragmentArgs
import brarovia.SerieFieldsBuilder
import brarovia.SerieFieldType

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AddOrReplaceSportDetailFragment : Fragment() {

    private lateinit var binding: FragmentAddOrReplaceSportActivityBinding
    private val argsLazy: NavArgsLazy<AddOrReplaceSportDetailFragmentArgs> = navArgs()
    private val viewModelLazy by viewModel<AddOrReplaceSportDetailViewModel>()

    /**
     * Built once per fragment instance, so the timestamp is the moment of first access, not the
     * moment of each button press.
     */
    private val braroViaLazy by lazy {

        // The pattern writes a literal 'Z' but formats in the device's default time zone, so the
        // text is local time marked as if it were UTC.
        val timeNow: String = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()
        ).format(Calendar.getInstance().time)

        // Distance and duration come from the exercise only on tab 1, which is replace mode. On
        // tab 0 they start at 0.
        BraroVia(
            localDate = timeNow,
            distance = if (getArgs().tab == 1) getArgs().workoutHeaderSerie.exercise?.distance ?: 0 else 0,
            timeDuration = if (getArgs().tab == 1) getArgs().workoutHeaderSerie.exercise?.timeDuration
                ?: 0 else 0,
            order = 0,
            idExercise = 0
        )
    }

    /**
     * Any emission, including null, reveals the button layout.
     */
    private val observer = Observer<Resource<Unit?>?> {
        startButtonAnimation()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddOrReplaceSportActivityBinding.inflate(layoutInflater)
        binding.setTintColor(getViewModel().appRepository.colors.primaryColor())
        binding.setStrokeColor(getViewModel().appRepository.colors.secondaryColor())
        return binding.root
    }

    override fun onDestroyView() {
        // The LiveData is observed with viewLifecycleOwner, so this removal happens alongside
        // automatic cleanup when the view is destroyed.
        getViewModel().addSerieResult.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getViewModel().addSerieResult.observe(viewLifecycleOwner, observer)
        binding.toolbar.toolbarBinding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        val btnText =
            if (getArgs().tab == 0) getString(R.string.txt_btn_add) else getString(R.string.btn_txt_replace)

        binding.btnAddOrReplace.text = btnText

        binding.btnAddOrReplace.setOnClickListener {

            val levelValue = binding.etLevel?.getText()?.toString()
            val seriesValue = binding.etSeries?.getText()?.toString()
            val repetitionsValue = binding.etRepetitions?.getText()?.toString()

            val weight = binding.etWeight?.getText()?.toString()?.toDouble() ?: 0.0
            val distance = binding.etDistance?.getText()?.toString()

            getViewModel().appRepository.setSoundClick()

            // The error shows only when the distance is empty and at least one of level, series or
            // repetitions is empty, so either a complete strength entry or a distance on its own
            // is accepted.
            if ((levelValue.isFinalExerciseDataEmpty() || seriesValue.isFinalExerciseDataEmpty() || repetitionsValue.isFinalExerciseDataEmpty())
                && distance.isFinalExerciseDataEmpty()
            ) {

                showError(getString(R.string.txt_exercise_not_data))

            } else {

                // Only the fields for the record type are filled. Type 10 takes level, series,
                // repetitions and weight, type 4 takes distance, and every other field stays 0.
                val myBraroVia = braroViaLazy.copy(
                    level = if (getArgs().workoutHeaderSerie.exercise.idTypeRecord == 10) levelValue?.toInt()
                        ?: 0 else 0,

                    series = if (getArgs().workoutHeaderSerie.exercise.idTypeRecord == 10) seriesValue?.toInt()
                        ?: 0 else 0,

                    repetitions = if (getArgs().workoutHeaderSerie.exercise.idTypeRecord == 10) repetitionsValue?.toInt()
                        ?: 0 else 0,

                    reachedWeight = if (getArgs().workoutHeaderSerie.exercise.idTypeRecord == 10) weight else 0.0,

                    idTypeProgression = if (getArgs().workoutHeaderSerie.exercise.idTypeRecord == 10) {

                        // Progression type 1 marks a strength record with at least one empty
                        // field. Such a record goes through the stored-serie comparison below,
                        // which decides whether all series can be sent.
                        if (levelValue.isFinalExerciseDataEmpty() || seriesValue.isFinalExerciseDataEmpty() || repetitionsValue.isFinalExerciseDataEmpty()) 1 else 0

                    } else {

                        0
                    },

                    distance = if (getArgs().workoutHeaderSerie.exercise.idTypeRecord == 4) distance?.toInt()
                        ?: 0 else 0
                )

                // With no stored serie for this header and exercise, canSendAll is true. With one,
                // it is false when the entered level, series and repetitions all equal the stored
                // ones. Otherwise the first differing field picks which repository flag applies.
                val canSendAll =
                    getViewModel().appRepository.findSeries(
                        id = getArgs().workoutHeaderSerie.idWorkoutHeader,
                        exercise = getArgs().workoutHeaderSerie.exercise.idExercise
                    )
                        ?.let {

                            if (myBraroVia.idTypeProgression == 1) {

                                if ((it.level == levelValue?.toInt() && it.series == seriesValue?.toInt() && it.repetitions == repetitionsValue?.toInt())) {

                                    false

                                } else if (levelValue?.toInt() != it?.level) {

                                    getViewModel().appRepository.canSendAllLevels

                                } else if (seriesValue?.toInt() != it?.series) {

                                    getViewModel().appRepository.canSendAllSeries

                                } else if (repetitionsValue?.toInt() != it?.repetitions) {

                                    getViewModel().appRepository.canSendAllReps

                                } else {

                                    true
                                }
                            } else {

                                false
                            }

                        } ?: true

                // On the first level no existing serie is looked up, so the call below never asks
                // for a replacement.
                val mySerie = if (!getArgs().workoutHeaderSerie.exercise.firstLevel) {

                    getViewModel().appRepository.findSeries(
                        id = getArgs().workoutHeaderSerie.idWorkoutHeader,
                        exercise = getArgs().workoutHeaderSerie.exercise.idExercise
                    )

                } else {

                    null
                }

                // The first level and complete entries are sent as one plain serie. Other entries
                // pass canSendAll and replace a stored serie when one exists. For type 10 they
                // send zero reps.
                if (getArgs().workoutHeaderSerie.exercise.firstLevel || myBraroVia.idTypeProgression == 0) {

                    getViewModel().addOrReplaceSerie(
                        params = NewExerciseModalHome.Params(
                            reps = 1,
                            subExerciseParams = NewExerciseModalHome.SubExerciseParams(
                                serie = myBraroVia,
                                range = 1..1
                            )
                        )
                    )


                } else {

                    getViewModel().addOrReplaceSerie(
                        params = NewExerciseModalHome.Params(
                            canSendAll = canSendAll,
                            reps = if (getArgs().workoutHeaderSerie.exercise.idTypeRecord == 10) 0 else 1,
                            subExerciseParams = NewExerciseModalHome.SubExerciseParams(
                                serie = myBraroVia,
                                range = 1..1,
                                replaceIfExist = mySerie != null
                            )
                        )
                    )
                }
            }
        }

        Glide.with(binding.ivExerciseDetail).load(getArgs().exercise.image.url)
            .thumbnail(Glide.with(binding.ivExerciseDetail).load(null as String?))
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivExerciseDetail)
        binding.tvExerciseName.text = getArgs().exercise.name

        // Replace mode locks the second tab: it is selected and the first tab is hidden. No tab
        // listener is added in this case.
        if (getArgs().tab == 1) {

            binding.layoutSecondTab.visibility = View.VISIBLE
            binding.layoutFirstTab.visibility = View.GONE
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1), true)
            binding.tabLayout.getTabAt(0)?.view?.visibility = View.INVISIBLE
            binding.containerEditSport.visibility = View.VISIBLE

        } else {

            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (tab.position == defaultIndex) {
                        binding.layoutFirstTab.visibility = View.VISIBLE
                        binding.layoutSecondTab.visibility = View.GONE
                    } else {
                        binding.layoutSecondTab.visibility = View.VISIBLE
                        binding.layoutFirstTab.visibility = View.GONE
                        binding.containerEditSport.visibility = View.VISIBLE
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }

        val settings: RegionalConfigurationDataSettings = getViewModel().appRepository.getRegionalSettings()
        val timeZoneData: TimeZoneData = getViewModel().appRepository.getTimeZoneData()

        // Both builders share braroViaLazy as their initial value and add their views to the same
        // container, with duration first and distance after it.
        val initializeTextInputEditText = SerieFieldsBuilder(
            initialValue = braroViaLazy,
            isFirstInitialSerie = getArgs().tab == 0,
            settings = settings,
            timeZoneData = timeZoneData,
            prompt = SerieFieldType.DURATION,
            context = context,
            tintColor = getViewModel().appRepository.colors.primaryColor()
        )

        initializeTextInputEditText.addItemView(requireContext(), binding.editViewSportActivity.root)

        val initializeEditText = SerieFieldsBuilder(
            initialValue = braroViaLazy,
            isFirstInitialSerie = getArgs().tab == 0,
            settings = settings,
            timeZoneData = timeZoneData,
            prompt = SerieFieldType.DISTANCE,
            context = context,
            tintColor = getViewModel().appRepository.colors.primaryColor()
        )

        initializeEditText.addItemView(requireContext(), binding.editViewSportActivity.root)

        // The action row is hidden because this screen's own button submits the serie.
        binding.editViewSportActivity.layoutActions.visibility = View.GONE
        binding.editViewSportActivity.tvTitle.text = getString(R.string.txt_sport)
        binding.tvDescription.text = getString(R.string.txt_sport_not_description)
    }

    private fun getViewModel(): AddOrReplaceSportDetailViewModel {
        return viewModelLazy
    }

    private fun getArgs(): AddOrReplaceSportDetailFragmentArgs {
        return argsLazy.value
    }

    private fun startButtonAnimation() {
        binding.layoutButtonAddOrReplace.startAnimation(
            AnimationUtils.loadAnimation(
                binding.layoutButtonAddOrReplace.context, R.anim.anim_bottom_up
            )
        )
        binding.layoutButtonAddOrReplace.visibility = View.VISIBLE
        binding.layoutPlaceholder.visibility = View.GONE
    }

    companion object {
        private const val defaultIndex = 0
    }
}
