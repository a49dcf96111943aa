/*
 * Shows one exercise's series in a RecyclerView and sends each add, edit, delete, execution-type
 * and note change raised through SerieDetailListener to WorkoutDetailsViewModel. onViewCreated
 * registers five LiveData observers, wires the two selector cards and calls loadSeries. Results
 * come back through those observers, which reload the list, rebuild the adapter, patch its data or
 * leave the screen. When the args carry series, the header and detail ids sent with each change
 * come from the first series entry; otherwise they come from navArgs.exercise. A
 * DelayedDialogHelper is shown before validating and before changing the execution type, and the
 * matching observer dismisses it.
 */
package com.zalnerix.training.trainingsession.fragment.workoutdetails

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import android.widget.Toast
import app.ui.binding2.SelectorListBaseBinding
import app.training.viewmodel.SeriesAction
import calendar.ui.ExerciseHelper.showCancelExerciseDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import app.config.DelayedDialogHelper
import app.dialogs.ConfirmationDialog
import app.dialogs.DialogObligationData
import app.dialogs.ResultScreenFragment
import app.training.listener.SerieDetailListener
import app.trainingsession.nav.ActionToHistoricalSessionsFragment
import app.trainingsession.nav.SetSelectionListener
import app.trainingsession.nav.WorkoutDetailsFragmentArgs
import com.zalnerix.common.entities.api.training.series.BraroViaData
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.sessions.ui.WorkoutDetailsAdapter
import app.training.viewmodel.WorkoutDetailsViewModel

/**
 * Shows the series of an exercise and lets the user add, edit and delete them.
 */
class WorkoutDetailsFragment : Fragment(), SerieDetailListener {

    companion object {
        /**
         * This is the index of the navArgs.series entry whose idWorkoutHeader, idDetail and
         * dateCompleted are used whenever the args carry series.
         */
        const val DEFAULT_POSITION = 0
    }

    val navArgs by navArgs<WorkoutDetailsFragmentArgs>()

    val viewModel by viewModel<WorkoutDetailsViewModel>()

    lateinit var binding: SelectorListBaseBinding

    lateinit var navController: NavController

    /**
     * It is created in onViewCreated. Until then, every showDelayed and dismissDialog call on it
     * does nothing, because all calls go through ?.
     */
    var dialogHelper: DelayedDialogHelper? = null

    /**
     * It is replaced on every non-null braroViaData emission. Any code reaching headerHolder or
     * footerHolder therefore sees the most recent adapter, or nothing before the first load.
     */
    var seriesAdapter: WorkoutDetailsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_workout_details, null, false)
        // The primary colour is stored in the binding here. onViewCreated reads it back as mIndex
        // to colour the refresh spinner.
        binding.setIndex(viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        return binding.root
    }

    override fun onDestroyView() {
        // Each observer is a property built when the fragment is constructed. The same instance
        // registered in onViewCreated is therefore the one removed here, and a recreated view
        // registers it again.
        viewModel.exerciseValid.removeObserver(exerciseValidObserver)
        viewModel.braroViaData.removeObserver(braroViaDataObserver)
        viewModel.observationsResult.removeObserver(observationsObserver)
        viewModel.braroViaResult.removeObserver(braroViaResultObserver)
        viewModel.typeObservationResult.removeObserver(typeObservationObserver)
        // Releasing the player frees it together with the view. onPause only stops playback.
        seriesAdapter?.headerHolder?.binding?.itemPlayerLinearLayout?.releasePlayer()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Setting playWhenReady to false pauses the header player but keeps it, so it can resume
        // when the fragment comes back.
        seriesAdapter?.headerHolder?.binding?.itemPlayerLinearLayout?.player?.playWhenReady = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.apply {
            navController = findNavController()
            viewModel.exerciseValid.observe(viewLifecycleOwner, exerciseValidObserver)
            viewModel.braroViaData.observe(viewLifecycleOwner, braroViaDataObserver)
            viewModel.observationsResult.observe(viewLifecycleOwner, observationsObserver)
            viewModel.braroViaResult.observe(viewLifecycleOwner, braroViaResultObserver)
            viewModel.typeObservationResult.observe(viewLifecycleOwner, typeObservationObserver)
            binding.viewSelectorRepAndRange.leftCard.setOnClickListener(clickListener)
            binding.viewSelectorRepAndRange.rightCard.setOnClickListener(clickListener)
            dialogHelper = DelayedDialogHelper(childFragmentManager, viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())

            // Validation.
            if (navArgs.series.isNotEmpty() || navArgs.hideValidate) {
                binding.viewSelectorRepAndRange.root.visibility = View.GONE
            }

            // Set up swipe to refresh.
            binding.swipeRefreshExercise.setOnRefreshListener(this@WorkoutDetailsFragment::loadSeries)
            binding.swipeRefreshExercise.setColorSchemeColors(binding.mIndex)

            loadSeries()
        }
    }

    /****************************************************************************************
     * Listeners
     ****************************************************************************************/
    override fun onSerieCancelled() {
        // Cancelling just pops the screen. Nothing is sent to the view model.
        activity?.onBackPressed()
    }

    override fun onSerieAddConfirmed() {
        val navAction  = ActionToHistoricalSessionsFragment(navArgs.exercise,
            navArgs.executions,navArgs.isEditable, navArgs.hideEditComponents)

        // The navigation runs only if the current destination defines this action. Otherwise
        // NavController would throw, for example after a repeated tap once the screen has already
        // moved on.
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
        data.listener1 = object : ResultScreenFragment.VoidCallback {
            override fun invoke() {
                // An empty args series list means the ids come from the exercise, and
                // idExerciseDetail is widened to Long. Otherwise both ids come from the first
                // series entry.
                if (navArgs.series.isEmpty()) {
                    val idHeader = navArgs.exercise.idWorkoutHeader
                    val idDetail = navArgs.exercise.idExerciseDetail.toLong()
                    viewModel.deleteBraroVia(idHeader, idDetail, serie)
                } else {
                    val idHeader = navArgs.series[DEFAULT_POSITION].idWorkoutHeader
                    val idDetail = navArgs.series[DEFAULT_POSITION].idDetail
                    viewModel.deleteBraroVia(idHeader, idDetail, serie)
                }
            }
        }
        val dialog = ResultScreenFragment()
        dialog.resultData = data
        // The deletion runs only if the first button is pressed. Its result arrives in
        // braroViaResultObserver.
        dialog.show(childFragmentManager, "Dialog_remove_serie")
    }

    override fun onSerieRemoved(serie: BraroVia) {
        // The new serie is sent with the add request. When series were passed in, it first takes
        // the first entry's dateCompleted as its datePerformed; in the exercise branch its date is
        // left as it is.
        if (navArgs.series.isEmpty()) {
            val idHeader = navArgs.exercise.idWorkoutHeader
            val idDetail = navArgs.exercise.idExerciseDetail.toLong()
            viewModel.addBraroVia(idHeader, idDetail, serie)
        } else {
            val idHeader = navArgs.series[DEFAULT_POSITION].idWorkoutHeader
            val idDetail = navArgs.series[DEFAULT_POSITION].idDetail
            serie.datePerformed = navArgs.series[DEFAULT_POSITION].dateCompleted
            viewModel.addBraroVia(idHeader, idDetail, serie)
        }
    }

    override fun onSerieEdited(braroVia: BraroVia) {
        if (navArgs.series.isEmpty()) {
            val idHeader = navArgs.exercise.idWorkoutHeader
            val idDetail = navArgs.exercise.idExerciseDetail.toLong()
            // The result of the update arrives in braroViaResultObserver, which reloads the list
            // on success.
            viewModel.updateBraroVia(idHeader, idDetail, braroVia)
        } else {
            val idHeader = navArgs.series[DEFAULT_POSITION].idWorkoutHeader
            val idDetail = navArgs.series[DEFAULT_POSITION].idDetail
            viewModel.updateBraroVia(idHeader, idDetail, braroVia)
        }
    }

    override fun onSerieIndexChanged(serieIndex: Int) {
        // typeObservationObserver dismisses this dialog whether the update succeeds or fails.
        dialogHelper?.showDelayed()
        if (navArgs.series.isEmpty()) {
            val idHeader = navArgs.exercise.idWorkoutHeader
            val idDetail = navArgs.exercise.idExerciseDetail.toLong()
            viewModel.updateTypeObservation(serieIndex, idHeader, idDetail)
        } else {
            val idHeader = navArgs.series[DEFAULT_POSITION].idWorkoutHeader
            val idDetail = navArgs.series[DEFAULT_POSITION].idDetail
            viewModel.updateTypeObservation(serieIndex, idHeader, idDetail)
        }
    }

    override fun onSerieAdded() {
        // Nothing is sent to the view model here. The user is only told they lack permission to
        // edit the serie, in a dialog with an empty title and an OK button.
        getString(R.string.txt_ok).let {
            DialogObligationData(
                title = "",
                message = getString(R.string.txt_not_edit_serie_permission),
                acceptText = it)
        }.also {
            val primaryColor = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
            ConfirmationDialog.newInstance(it, primaryColor).show(childFragmentManager, "NOT_EDITABLE_PRESSED_DIALOG")
        }
    }

    override fun onSerieNoteChanged(observations: String) {
        if (navArgs.series.isEmpty()) {
            val idHeader = navArgs.exercise.idWorkoutHeader
            val idDetail = navArgs.exercise.idExerciseDetail.toLong()
            // The saved text comes back through observationsObserver, which stores it in the
            // adapter's serie data.
            viewModel.updateObservations(observations, idHeader, idDetail)
        } else {
            val idHeader = navArgs.series[DEFAULT_POSITION].idWorkoutHeader
            val idDetail = navArgs.series[DEFAULT_POSITION].idDetail
            viewModel.updateObservations(observations, idHeader, idDetail)
        }
        // Hiding the keyboard is posted to the main looper, so it runs after this callback returns
        // rather than inside it. It is skipped if there is no adapter or footer.
        seriesAdapter?.footerHolder?.let { footer -> Handler(Looper.getMainLooper()).post { footer.hideKeyboard() } }
    }

    /****************************************************************************************
     * Util
     ****************************************************************************************/
    fun loadSeries() {
        // The ids here always come from the exercise, even when series were passed. The passed
        // series go to the view model alongside them.
        val idHeader = navArgs.exercise.idWorkoutHeader
        val idDetail = navArgs.exercise.idExerciseDetail.toLong()

        viewModel.getEditSeries(idHeader, idDetail, navArgs.series)
    }

    /****************************************************************************************
     * LiveData Cycle
     ****************************************************************************************/

    /** A serie added, edited or deleted: the list is read again, or the error is shown. */
    val braroViaResultObserver = Observer<Pair<SeriesAction, BraroVia?>?> { result ->
        dialogHelper?.dismissDialog()
        // The first element of the pair is not read. A non-null serie means success and a full
        // reload; a null pair or null serie shows the error toast.
        if (result?.second != null) {
            loadSeries()
        } else {
            Toast.makeText(context, R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
        }
    }

    /** The exercise's series: a new adapter over them on each emission. */
    val braroViaDataObserver = Observer<BraroViaData?> { data ->
        binding.frameLoading.visibility = View.GONE
        // The loading frame and spinner are cleared before the null check, so a failed load does
        // not leave the screen stuck loading.
        binding.swipeRefreshExercise.isRefreshing = false
        if (data == null) {
            Toast.makeText(context, R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
            return@Observer
        }
        binding.recyclerWorkout.setHasFixedSize(true)
        val primaryColor = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
        seriesAdapter = WorkoutDetailsAdapter(
            navArgs.isEditable,
            navArgs.title,
            navArgs.exercise,
            navArgs.executions,
            navArgs.series,
            data,
            this,
            viewModel.settingsRepository.getRegionalConfiguration(),
            viewModel.settingsRepository.getTimeZoneData(),
            childFragmentManager,
            navArgs.hideEditComponents,
            navArgs.hideEditComponents,
            primaryColor,
            Color.WHITE
        )
        // A fresh adapter is built on each emission instead of updating the old one. This means
        // any header or footer state kept in the previous adapter is discarded.
        binding.recyclerWorkout.adapter = seriesAdapter
    }

    /** The execution type picked: the exercise shows its name from then on. */
    val typeObservationObserver = Observer<Int?> { executionId ->
        dialogHelper?.dismissDialog()
        val adapter = seriesAdapter
        // Both values are needed. If no series have loaded yet, the adapter is null and even a
        // valid execution id ends in the error toast.
        if (executionId == null || adapter == null) {
            Toast.makeText(requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
            return@Observer
        }
        // The exercise's execution is swapped only when an entry with that id exists in
        // navArgs.executions. If none matches, the exercise is unchanged but the adapter is still
        // redrawn.
        navArgs.executions.firstOrNull { it.id == executionId }?.let { navArgs.exercise.execution = it }
        adapter.notifyDataSetChanged()
    }

    /** The observations saved (null when they were not): the series' data keeps them. */
    val observationsObserver = Observer<String?> { observation ->
        seriesAdapter?.serieData?.observation = observation
    }

    /** The exercise validated or cancelled: back to the session; else the error. */
    val exerciseValidObserver = Observer<Boolean?> { valid ->
        if (valid == true) {
            dialogHelper?.dismissDialog()
            activity?.onBackPressed()
        } else {
            dialogHelper?.dismissDialog()
            Toast.makeText(requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
        }
    }

    /** The two buttons at the bottom: cancel the exercise with a reason, or validate it. */
    val clickListener = View.OnClickListener { view ->
        when (view.id) {
            // Cancelling opens the reason dialog and sends nothing to the view model from here. A
            // view whose id matches neither branch does nothing.
            R.id.btn_canceled -> showCancelExerciseDialog(requireContext(), childFragmentManager, SetSelectionListener(this))
            R.id.btn_completed -> {
                // The delayed dialog stays up until exerciseValidObserver receives the validation
                // result and dismisses it.
                dialogHelper?.showDelayed()
                FirebaseAnalytics.getInstance(requireContext()).logEvent("Evnt_Btn_Flot_EntrenoDetalle_ValidarEjer", null)
                viewModel.validateExercise(navArgs.exercise)
            }
        }
    }
}
