/*
 * Shows one calendar log and saves it through CalendarRegisterViewModel, treating sub-filter 13 as
 * a sport, 5 to 7 as machine exercises and every other value as an activity. onViewCreated reads
 * the navigation args to pick labels and buttons and to fill the shared braroVia: from the stored
 * exercise in edit mode, from the args otherwise. It then builds one row per field, each bound to
 * braroVia. In edit mode each row change, and each note change after a pause in typing, is saved
 * at once; a new log is sent only by the button. Back presses, saves and the discard dialog meet
 * in shouldPopOnBack and refreshPending, which decide whether the screen asks first, closes, or
 * stays open.
 */
package com.zalnerix.training.calendar.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.ui.binding2.BraroViaBaseBinding
import app.ui.binding2.BraroViaBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.series.BraroVia
import dateformat.toDateString
import dialoghelpers.showCancelDialog
import app.dialogs.ConfirmationDialog
import app.dialogs.DialogObligationData
import dialogs.DiscardChangesDialog
import app.training.listener.SerieEditListener
import navargs.CalendarDetailsArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.brarovia.BraroViaParameterType
import app.brarovia.SerieParameterModel
import app.calendar.register.CalendarRegisterViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.NoSuchElementException
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Receives row events through SerieEditListener, since every row built in showActivityItems gets
 * this fragment as its listener.
 */
class RegisterActivityLogsInCalendarDetailsFragment :
    Fragment(),
    SerieEditListener {

    private val args: CalendarDetailsArgs by navArgs()
    private val viewModel: CalendarRegisterViewModel by viewModel()
    private lateinit var binding: BraroViaBaseBinding
    /**
     * Holds the pending debounce timer of searchWatcher. Each new keystroke cancels it and
     * replaces it.
     */
    private var searchTimer: Timer? = null

    /**
     * Row set for sub-filter 13, used in showExerciseHeader: the time rows plus distance.
     */
    private val fieldsWithDistance = listOf(
        BraroViaParameterType.DATE,
        BraroViaParameterType.HOUR,
        BraroViaParameterType.DURATION,
        BraroViaParameterType.DISTANCE
    )
    /**
     * Row set for every sub-filter not handled on its own in showExerciseHeader.
     */
    private val timeFields =
        listOf(BraroViaParameterType.DATE, BraroViaParameterType.HOUR, BraroViaParameterType.DURATION)
    /**
     * Row set for sub-filters 5 and 7, always shown read-only.
     */
    private val seriesFields = listOf(
        BraroViaParameterType.REPETITIONS,
        BraroViaParameterType.WEIGHT,
        BraroViaParameterType.LOAD,
        BraroViaParameterType.EXECUTION_TIME,
        BraroViaParameterType.REST_TIME
    )
    /**
     * Row set for sub-filter 6, always shown read-only.
     */
    private val repetitionFields = listOf(
        BraroViaParameterType.REPETITIONS,
        BraroViaParameterType.DISTANCE,
        BraroViaParameterType.EXECUTION_TIME,
        BraroViaParameterType.REST_TIME
    )
    /**
     * The one record that all rows, saves and the add button work on. It starts as an empty log
     * dated now, and onViewCreated may overwrite its date, distance, duration and the rest before
     * any row is built.
     */
    private val braroVia: BraroVia = run {
        // Formats the current time as UTC with a literal 'Z' suffix, in the same pattern the other
        // date strings use. The US locale keeps the digits ASCII.
        val simpleDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        BraroVia(datePerformed = simpleDateFormat.format(Date()), rest = 0, id = 0, idDetail = 0L)
    }
    /**
     * Drives the add button and whether cancelling a new log asks first. Example: distance 0,
     * duration 0 and an empty date give false, while any non-zero distance gives true.
     */
    private val isBraroViaEdited: Boolean
        get() = braroVia.datePerformed.isNotEmpty() || braroVia.distance != 0 || braroVia.duration != 0
    /**
     * When true, a back press goes to onSerieCancelled. Code that wants to close sets it to false
     * and calls onBackPressed, so the callback switches itself off and passes the press on.
     */
    private val shouldPopOnBack = AtomicBoolean(true)
    /**
     * Set by the debounced observation save in edit mode and cleared by saveSuccessObserver. While set,
     * the next successful save keeps the screen open.
     */
    private val refreshPending = AtomicBoolean(false)
    /**
     * A null value counts as not loading, so the button is disabled only while loading is exactly
     * true.
     */
    private val loadingObserver = Observer<Boolean?> { isLoading ->
        binding.button.isEnabled = isLoading != true
    }
    // The log's note (fetchObservations) goes into its field, so that each save sends it on; the
    // watcher is off meanwhile, so that filling the field saves nothing
    private val errorMessageObserver = Observer<String?> { note ->
        binding.etBraroViaObserver.removeTextChangedListener(searchWatcher)
        binding.etBraroViaObserver.setText(note)
        binding.etBraroViaObserver.addTextChangedListener(searchWatcher)
    }

    /**
     * Registered on the activity's dispatcher in onViewCreated, so the system back press and every
     * activity?.onBackPressed call here pass through it first.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (shouldPopOnBack.get()) {
                this@RegisterActivityLogsInCalendarDetailsFragment.onSerieCancelled()
            } else {
                // Turning itself off before calling onBackPressed again stops this callback from
                // catching the same press twice, so the press reaches the next handler.
                isEnabled = false
                activity?.onBackPressed()
            }
        }
    }

    // Saves triggered by the observation autosave must not close the screen
    private val saveSuccessObserver = Observer<Boolean?> { saved ->
        if (saved == true && !refreshPending.getAndSet(false)) {
            shouldPopOnBack.set(false)
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is tinted with the app's primary colour before the view is handed back.
        binding = BraroViaBinding.inflate(layoutInflater)
        binding.setTintColor(viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        return binding.root
    }

    override fun onDestroyView() {
        // The observers are fields that outlive the view, so they are detached here and attached
        // again for the next view in onViewCreated.
        viewModel.loading.removeObserver(loadingObserver)
        viewModel.saveSuccess.removeObserver(saveSuccessObserver)
        viewModel.errorMessage.removeObserver(errorMessageObserver)
        super.onDestroyView()
    }

    override fun onSerieCancelled() {
        // Reads as isEdition || (!isBraroViaEdited && empty note). Edit mode closes at once
        // because its changes are already saved as they happen. A new log closes at once only if
        // nothing was entered.
        if (args.info.isEdition || !isBraroViaEdited && binding.etBraroViaObserver.text.toString().length <= 0) {
            shouldPopOnBack.set(false)
            activity?.onBackPressed()
        } else {
            // For a new log with data, the discard dialog asks first, and accepting closes the
            // screen.
            try {
                showCancelDialog(
                    requireContext(),
                    childFragmentManager,
                    object : DiscardChangesDialog.Listener {
                        override fun onAccept() {
                            shouldPopOnBack.set(false)
                            activity?.onBackPressed()
                        }
                    }
                )
            } catch (e: IllegalStateException) {
                // If showing the dialog throws IllegalStateException, the screen closes as if the
                // user had accepted.
                shouldPopOnBack.set(false)
                activity?.onBackPressed()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Added without a lifecycle owner, so the callback stays registered with the activity's
        // dispatcher.
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)

        // A non-positive time means no date was passed, so the "now" default from braroVia stays.
        if (args.info.timeInMillis > 0L) {
            braroVia.datePerformed = args.info.timeInMillis.toDateString()
        }

        // Sets the header label from the sub-filter. Only sub-filters 5 to 7 touch the machine
        // info block.
        when (args.info.subFilterId) {
            13 -> binding.braroViaItem.seriesNameText.text =
                getString(R.string.txt_sport)
            5, 6, 7 -> {
                binding.braroViaItem.seriesNameText.text =
                    getString(R.string.txt_machine)
                when (args.info.exercise?.platform) {
                    // Only these platform codes show the machine block with a per-platform icon.
                    // Any other platform hides it.
                    11, 14, 15, 16, 17, 18, 28 -> {
                        with(binding) {
                            itemMachineInfo.visibility = View.VISIBLE
                            // A NoSuchElementException while reading the machine name shows an
                            // empty name instead.
                            tvMachineName.text = try {
                                args.info.exercise?.roomMachineInfo?.machineName
                            } catch (e: NoSuchElementException) {
                                ""
                            }
                            ivMachineIcon.setImageDrawable(
                                when (args.info.exercise?.platform) {
                                    11 -> ContextCompat.getDrawable(requireContext(), R.drawable.bodytone)

                                    14 -> ContextCompat.getDrawable(requireContext(), R.drawable.lifefitness)

                                    15 -> ContextCompat.getDrawable(requireContext(), R.drawable.mywellness)

                                    16 -> ContextCompat.getDrawable(requireContext(), R.drawable.matrix)

                                    17 -> ContextCompat.getDrawable(requireContext(), R.drawable.bh)

                                    18 -> ContextCompat.getDrawable(requireContext(), R.drawable.preva)

                                    28 -> ContextCompat.getDrawable(requireContext(), R.drawable.fittrack)

                                    else -> ContextCompat.getDrawable(requireContext(), R.drawable.circle_gray)
                                }
                            )
                        }
                    }
                    else -> binding.itemMachineInfo.visibility = View.GONE
                }
            }
            else -> binding.braroViaItem.seriesNameText.text =
                getString(R.string.txt_activity)
        }

        // The header, and with it the field rows, is built only inside these let blocks, so a null
        // exercise, sport or activity leaves the screen without rows.
        if (args.info.isEdition) {
            // Edit mode seeds braroVia from the stored exercise before any field views are built,
            // so the views show the saved values.
            args.info.exercise?.let {
                it.dateCompleted?.let { dateCompleted -> braroVia.datePerformed = dateCompleted }
                braroVia.distance = it.distance?.toInt() ?: 0
                // A duration that isn't a plain integer string becomes 0. Example: "90" gives 90,
                // while "1:30" gives 0.
                braroVia.duration = it.timeDuration?.toIntOrNull() ?: 0
                braroVia.load = it.weight
                braroVia.rest = it.timeRestSeconds
                braroVia.weight = it.weightKg
                braroVia.numberRepetition = it.numberRepetition.toString()
                braroVia.numberSeries = it.numberSerie
                showExerciseHeader(
                    it.exercise ?: "",
                    it.urlExerciseImageAlternative ?: it.urlExercise
                )
            }
        } else {
            when (args.info.subFilterId) {
                13 -> {
                    args.info.sport?.let {
                        showExerciseHeader(it.name, it.image)
                    }
                    binding.button.text = getString(R.string.btn_txt_register_sport)
                }
                else -> {
                    // The activity's default duration is set before showExerciseHeader builds the
                    // rows, so the duration row opens with it. A sport starts with 0.
                    braroVia.duration = args.info.activity?.durationSeconds ?: 0
                    args.info.activity?.let { showExerciseHeader(it.name, it.image) }
                    binding.button.text = getString(R.string.txt_log_activity)
                }
            }
        }

        if (args.info.isEdition) {
            binding.toolbarComponent.setTitle(getString(R.string.txt_details))
        } else {
            binding.toolbarComponent.setTitle(getString(R.string.txt_log_activity))
        }

        binding.button.setOnClickListener {
            if (!args.info.isEdition) {
                // A new log registers the sport or activity chosen (sub-filter 13 is a sport)
                binding.frameLoading.visibility = View.VISIBLE
                if (args.info.subFilterId == 13) {
                    args.info.sport?.let { viewModel.addSport(it, braroVia, binding.etBraroViaObserver.text.toString()) }
                } else {
                    args.info.activity?.let { viewModel.addActivity(it, braroVia, binding.etBraroViaObserver.text.toString()) }
                }
            } else {
                // In edit mode the button sends the current braroVia and note through the same
                // path as the autosaves. refreshPending is not set here, so success closes the
                // screen.
                saveBraroVia(braroVia, binding.etBraroViaObserver.text.toString())
            }
        }
        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
        viewModel.saveSuccess.observe(viewLifecycleOwner, saveSuccessObserver)
        viewModel.errorMessage.observe(viewLifecycleOwner, errorMessageObserver)
        // The watcher is attached before fetchObservations, which is why errorMessageObserver
        // detaches it while it writes the fetched note.
        binding.etBraroViaObserver.addTextChangedListener(searchWatcher)
        if (args.info.isEdition) {
            args.info.exercise?.let { viewModel.fetchObservations(it) }
        } else {
            // A new log sets the add button's first state here. Later changes come in through
            // onSerieEdited.
            updateAddButtonVisibility()
        }
    }

    /**
     * The braroVia parameter shadows the field. Edit mode saves it at once with the note currently
     * typed, while a new log only updates the add button.
     */
    override fun onSerieEdited(braroVia: BraroVia) {
        if (args.info.isEdition) {
            saveBraroVia(braroVia, binding.etBraroViaObserver.text.toString())
        } else {
            updateAddButtonVisibility()
        }
    }

    override fun onSerieAdded() {
        // Only edit mode without the canMemberEditWorkout permission reacts here, with an info
        // dialog that has an empty title. Otherwise nothing happens.
        if (args.info.isEdition &&
            !viewModel.settingsRepository.getCenterSettingAndPermission().centerPermission.canMemberEditWorkout
        ) {
            val context = requireContext()
            val fragmentManager = childFragmentManager
            val tintColor = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
            val confirmationData = DialogObligationData(
                "",
                context.getString(R.string.txt_not_edit_exercise),
                context.getString(R.string.txt_ok)
            )
            val dialog = ConfirmationDialog.newInstance(confirmationData, tintColor)
            dialog.show(fragmentManager, "NOT_EDITABLE_PRESSED_DIALOG")
        }
    }

    private fun saveBraroVia(braroVia: BraroVia, observations: String) {
        // Always updates the stored args.info.exercise, so nothing is saved when it is null.
        // Example: sub-filter 6 uses updateExercise, 13 uses updateSport and 2 uses
        // updateActivity.
        when (args.info.subFilterId) {
            in 5..7 -> args.info.exercise?.let {
                viewModel.updateExercise(it, braroVia, observations)
            }
            13 -> args.info.exercise?.let {
                viewModel.updateSport(it, braroVia, observations)
            }
            else -> args.info.exercise?.let {
                viewModel.updateActivity(it, braroVia, observations)
            }
        }
    }

    private fun showExerciseHeader(name: String?, imageUrl: String?) {
        with(binding) {
            // If the image fails to load, the fallback request loads null, so the view is cleared
            // rather than left showing an old image.
            Glide.with(ivExerciseDetail)
                .load(imageUrl)
                .error(Glide.with(ivExerciseDetail).load(null as String?))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivExerciseDetail)
            // The toolbar's back icon goes through backPressedCallback too, so it gets the same
            // discard check as the system back press.
            toolbarComponent.toolbarBinding.imageFirst.setOnClickListener {
                activity?.onBackPressed()
            }
            tvSportActivityTitle.text = name
            braroViaItem.deleteButton.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the second tab's space in the layout.
            tableLayout.getTabAt(1)?.view?.visibility = View.INVISIBLE
            // Starts hidden so that updateAddButtonVisibility can play its slide-up when the first
            // edit arrives.
            layoutButtonAddOrReplace.visibility = View.GONE
            val settings = viewModel.settingsRepository.getRegionalConfiguration()
            val timeZoneData = viewModel.settingsRepository.getTimeZoneData()
            // Rows for sub-filters 5 to 7 are always read-only. Sport and activity rows are
            // editable for a new log, and in edit mode only with canMemberEditWorkout. Each call
            // appends rows, and onViewCreated reaches this method at most once per view.
            when (args.info.subFilterId) {
                5, 7 -> showActivityItems(
                    seriesFields,
                    settings,
                    timeZoneData,
                    canEdit = false
                )
                6 -> showActivityItems(
                    repetitionFields,
                    settings,
                    timeZoneData,
                    canEdit = false
                )
                13 -> {
                    val canEdit = if (args.info.isEdition) {
                        viewModel.settingsRepository.getCenterSettingAndPermission()
                            .centerPermission.canMemberEditWorkout
                    } else {
                        true
                    }
                    showActivityItems(fieldsWithDistance, settings, timeZoneData, canEdit)
                }
                else -> {
                    val canEdit = if (args.info.isEdition) {
                        viewModel.settingsRepository.getCenterSettingAndPermission()
                            .centerPermission.canMemberEditWorkout
                    } else {
                        true
                    }
                    showActivityItems(timeFields, settings, timeZoneData, canEdit)
                }
            }
        }
    }

    private fun showActivityItems(
        fieldList: List<BraroViaParameterType>,
        regionalSettings: RegionalConfigurationDataSettings,
        timeZoneData: TimeZoneData,
        canEdit: Boolean
    ) {
        // Each field adds its own row bound to the shared braroVia, so row edits write straight
        // into it and come back through onSerieEdited.
        fieldList.forEach { field ->
            SerieParameterModel(
                serie = braroVia,
                clickable = canEdit,
                regionalConfig = regionalSettings,
                timeZone = timeZoneData,
                type = field,
                listener = this@RegisterActivityLogsInCalendarDetailsFragment,
                fragmentManager = childFragmentManager,
                activeColor = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
            )
                .addItemView(
                    requireContext(),
                    binding.braroViaItem.root
                )
        }
    }

    // Debounces observation edits before saving them
    private val searchWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        // Cancelling here as well as in afterTextChanged means no old task can fire once the text
        // has started to change.
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            searchTimer?.cancel()
        }

        override fun afterTextChanged(editable: Editable?) {
            searchTimer?.cancel()
            // A save happens only after 1500 ms without a change. Example: keystrokes at 0 s, 1.0
            // s and 2.0 s give one save at 3.5 s.
            searchTimer = Timer()
            searchTimer?.schedule(object : TimerTask() {
                override fun run() {
                    // view is null once the view is gone, so the keyboard is then left alone.
                    view?.let {
                        val inputMethodManager =
                            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
                    }
                    if (args.info.isEdition) {
                        // Set before saving so saveSuccessObserver treats the resulting success as an
                        // autosave and does not close the screen.
                        refreshPending.set(true)
                        // TimerTask runs on the Timer's own thread, so the focus change is posted
                        // to the main looper.
                        Handler(Looper.getMainLooper()).post {
                            binding.etBraroViaObserver.clearFocus()
                        }
                    }
                    // The text is taken from the Editable that triggered the save. A null Editable
                    // saves an empty note.
                    saveBraroVia(braroVia, editable?.toString() ?: "")
                }
            }, 1500L)
        }
    }

    private fun updateAddButtonVisibility() {
        // Each branch animates only when the visibility actually changes. Example: the first edit
        // while GONE slides the layout up, and later edits while VISIBLE do nothing.
        if (isBraroViaEdited) {
            if (binding.layoutButtonAddOrReplace.visibility == View.GONE) {
                binding.layoutButtonAddOrReplace.startAnimation(
                    AnimationUtils.loadAnimation(binding.layoutButtonAddOrReplace.context, R.anim.anim_bottom_up)
                )
                binding.layoutButtonAddOrReplace.visibility = View.VISIBLE
            }
        } else {
            if (binding.layoutButtonAddOrReplace.visibility == View.VISIBLE) {
                binding.layoutButtonAddOrReplace.startAnimation(
                    AnimationUtils.loadAnimation(binding.layoutButtonAddOrReplace.context, R.anim.anim_bottom_down)
                )
                binding.layoutButtonAddOrReplace.visibility = View.GONE
            }
        }
    }
}
