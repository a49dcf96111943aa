package com.zalnerix.training.trainingsession.fragment.workoutdetails

import app.navigation.actions.CallbackDispatcher
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding2.SelectorListBaseBinding
import app.workout.callbacks.ResultDispatcher
import app.workout.callbacks.WorkoutCallback
import app.workout.callbacks.WorkoutResultCallback
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import app.config.DelayedDialogHelper
import app.dialogs.ConfirmationData
import app.dialogs.ConfirmationDialogFragment
import app.dialogs.ResultScreenFragment
import app.training.listener.SerieDetailListener
import app.media.ClickDispatcher
import app.trainingsession.nav.ActionToHistoricalSessionsFragment
import app.trainingsession.nav.WorkoutDetailsFragmentArgs
import nav.WorkoutDetailsListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.sessions.ui.WorkoutDetailsAdapter
import app.training.viewmodel.WorkoutDetailsViewModel

/**
 * Shows the series of an exercise and lets the user add, edit and delete them.
 */
class WorkoutDetailsFragment : Fragment(), SerieDetailListener {

    companion object {
        /**
         * Index of the series entry whose ids and date stand for all passed series. It is read
         * only when the list is non-empty.
         */
        private const val DEFAULT_POSITION = 0
    }

    val navArgs by navArgs<WorkoutDetailsFragmentArgs>()

    val viewModel by viewModel<WorkoutDetailsViewModel>()

    lateinit var binding: SelectorListBaseBinding

    lateinit var navController: NavController

    var pagerAdapter: DelayedDialogHelper? = null

    var contentHolder: WorkoutDetailsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent and is not attached here.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_workout_details, null, false)
        // The theme's primary colour is bound to the layout before the root is returned.
        binding.index = viewModel.settingsRepository.theme.primaryColor()
        return binding.root
    }

    override fun onDestroyView() {
        // The observers are fragment fields that outlive the view. They are removed explicitly
        // when the view goes away.
        viewModel.exerciseValid.removeObserver(stateObserver)
        viewModel.braroViaData.removeObserver(resultObserver)
        viewModel.observationsResult.removeObserver(errorObserver)
        viewModel.braroViaResult.removeObserver(messageObserver)
        viewModel.typeObservationResult.removeObserver(updateObserver)
        // Frees the video player with the view. A recreated view gets a new holder.
        contentHolder?.headerHolder?.binding?.videoView?.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the fragment pauses, not only when the view is destroyed.
        contentHolder?.headerHolder?.binding?.videoView?.player?.setPlaying(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.apply {
            navController = findNavController()
            // Observers are tied to viewLifecycleOwner, so they stop delivering once the view is
            // destroyed.
            viewModel.exerciseValid.observe(viewLifecycleOwner, stateObserver)
            viewModel.braroViaData.observe(viewLifecycleOwner, resultObserver)
            viewModel.observationsResult.observe(viewLifecycleOwner, errorObserver)
            viewModel.braroViaResult.observe(viewLifecycleOwner, messageObserver)
            viewModel.typeObservationResult.observe(viewLifecycleOwner, updateObserver)
            binding.selectorView.actionView.setOnClickListener(clickListener)
            binding.selectorView.actionButton.setOnClickListener(clickListener)
            // Recreated on every view creation, using the child fragment manager and the theme
            // colour.
            pagerAdapter = DelayedDialogHelper(childFragmentManager, viewModel.settingsRepository.theme.primaryColor())

            // Validation.
            if (navArgs.series.isNotEmpty() || navArgs.hideValidate) {
                binding.selectorView.validateButton.visibility = View.GONE
            }

            // Set up swipe to refresh.
            binding.swipeRefresh.setOnRefreshListener(this@WorkoutDetailsFragment::loadSeries)
            binding.swipeRefresh.setColorSchemeColors(binding.selectedIndex)

            // The first load happens once the observers are in place, so its results reach them.
            loadSeries()
        }
    }

    /****************************************************************************************
     * Listeners
     ****************************************************************************************/
    override fun onSerieCancelled() {
        // Cancelling behaves like the back button. It does nothing if the fragment is not attached
        // to an activity.
        activity?.onBackPressed()
    }

    override fun onSerieAddConfirmed() {
        val navAction  = ActionToHistoricalSessionsFragment(navArgs.exercise,
            navArgs.executions,navArgs.isEditable, navArgs.hideEditComponents)

        // Navigates only when the current destination declares this action. A second tap after
        // navigating has already happened then does nothing instead of failing on an action the
        // new destination lacks.
        navController.currentDestination?.getAction(navAction.actionId)?.let {
            navController.navigate(navAction)
        }
    }

    override fun onSerieUpdated(serie: BraroVia) {
        // Asks for confirmation before deleting the serie
        val data = ResultData()
        data.title = getString(R.string.txt_warning)
        data.subtitle = getString(R.string.txt_going_to_delete_series)
        data.type = TypeResultScreen.DOUBLE_BUTTON_TEXT
        data.text1 = getString(R.string.txt_would_like_to_continue)
        data.textButton1 = getString(R.string.btn_txt_yes)
        data.textButton2 = getString(R.string.btn_txt_no)
        data.level = LevelResultScreen.WARNING
        data.listener1 = object : ResultScreenFragment.OnButtonClickListener {
            override fun onClick() {
                // The delete runs only from the first (yes) button. The second button has no
                // listener, so it just closes the dialog.
                if (navArgs.series.isEmpty()) {
                    val idHeader = navArgs.exercise.idWorkoutHeader
                    val idDetail = navArgs.exercise.idExerciseDetail
                    viewModel.deleteBraroVia(idHeader, idDetail, serie)
                } else {
                    // When series were passed in, the first one supplies the header and detail
                    // ids. Otherwise they come from the exercise. Every listener below repeats
                    // this same choice.
                    val idHeader = navArgs.series[DEFAULT_POSITION].idWorkoutHeader
                    val idDetail = navArgs.series[DEFAULT_POSITION].idDetail
                    viewModel.deleteBraroVia(idHeader, idDetail, serie)
                }
            }
        }
        val dialog = ResultScreenFragment()
        dialog.resultData = data
        dialog.show(childFragmentManager, "Dialog_remove_serie")
    }

    override fun onSerieRemoved(serie: BraroVia) {
        if (navArgs.series.isEmpty()) {
            val idHeader = navArgs.exercise.idWorkoutHeader
            val idDetail = navArgs.exercise.idExerciseDetail
            viewModel.addBraroVia(idHeader, idDetail, serie)
        } else {
            val idHeader = navArgs.series[DEFAULT_POSITION].idWorkoutHeader
            val idDetail = navArgs.series[DEFAULT_POSITION].idDetail
            // An added serie takes its date from the first passed series' completion date. The
            // empty-series branch leaves the date as the serie had it.
            serie.datePerformed = navArgs.series[DEFAULT_POSITION].dateCompleted
            viewModel.addBraroVia(idHeader, idDetail, serie)
        }
    }

    override fun onSerieEdited(braroVia: BraroVia) {
        if (navArgs.series.isEmpty()) {
            val idHeader = navArgs.exercise.idWorkoutHeader
            val idDetail = navArgs.exercise.idExerciseDetail
            viewModel.updateBraroVia(idHeader, idDetail, braroVia)
        } else {
            val idHeader = navArgs.series[DEFAULT_POSITION].idWorkoutHeader
            val idDetail = navArgs.series[DEFAULT_POSITION].idDetail
            viewModel.updateBraroVia(idHeader, idDetail, braroVia)
        }
    }

    override fun onSerieIndexChanged(serieIndex: Int) {
        // The delayed dialog is shown before the update is requested.
        pagerAdapter?.showDelayed()
        if (navArgs.series.isEmpty()) {
            val idHeader = navArgs.exercise.idWorkoutHeader
            val idDetail = navArgs.exercise.idExerciseDetail
            viewModel.updateTypeObservation(serieIndex, idHeader, idDetail)
        } else {
            val idHeader = navArgs.series[DEFAULT_POSITION].idWorkoutHeader
            val idDetail = navArgs.series[DEFAULT_POSITION].idDetail
            viewModel.updateTypeObservation(serieIndex, idHeader, idDetail)
        }
    }

    /**
     * Only shows a message dialog using the theme's primary colour. No serie is changed here.
     */
    override fun onSerieAdded() {
        getString(R.string.txt_ok).let {
            ConfirmationData(
                getString(R.string.txt_not_edit_serie_permission),
                it)
        }.also {
            val primaryColor = viewModel.settingsRepository.theme.primaryColor()
            ConfirmationDialogFragment().apply {
                dialogData = it
                this.primaryColor = primaryColor
            }.show(childFragmentManager, "NOT_EDITABLE_PRESSED_DIALOG")
        }
    }

    override fun onSerieNoteChanged(observations: String) {
        if (navArgs.series.isEmpty()) {
            val idHeader = navArgs.exercise.idWorkoutHeader
            val idDetail = navArgs.exercise.idExerciseDetail
            viewModel.updateObservations(observations, idHeader, idDetail)
        } else {
            val idHeader = navArgs.series[DEFAULT_POSITION].idWorkoutHeader
            val idDetail = navArgs.series[DEFAULT_POSITION].idDetail
            viewModel.updateObservations(observations, idHeader, idDetail)
        }
        // Hiding the keyboard is posted to the main looper so it runs after the current callback
        // finishes, not in the middle of it. The footer is captured first, so a later null holder
        // does not cancel the post.
        contentHolder?.footerHolder?.let { footer -> Handler(Looper.getMainLooper()).post { footer.hideKeyboard() } }
    }

    /****************************************************************************************
     * Util
     ****************************************************************************************/
    fun loadSeries() {
        val idHeader = navArgs.exercise.idWorkoutHeader
        val idDetail = navArgs.exercise.idExerciseDetail

        // Always loads by the exercise ids, even when series were passed. The passed list goes to
        // the view model alongside them.
        viewModel.getEditSeries(idHeader, idDetail, navArgs.series)
    }

    /****************************************************************************************
     * LiveData Cycle
     ****************************************************************************************/

    val messageObserver = WorkoutDetailsListener(this)

    val resultObserver = WorkoutCallback(2, this)

    val updateObserver = WorkoutResultCallback(5, this)

    val errorObserver = CallbackDispatcher(5, this)

    val stateObserver = ResultDispatcher(4, this)
    val clickListener = ClickDispatcher(23, this)
}
