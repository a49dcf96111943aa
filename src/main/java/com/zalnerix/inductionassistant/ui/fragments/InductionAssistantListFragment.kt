/*
 * Lists the member's induction tasks with a completion bar, taking the tasks from its arguments or
 * asking the view model to load them. A tap on a task becomes a booking or cancellation action for
 * the booking detail screen. Three observers bind the view model's task list, percentage and
 * completion result to the view; they are attached in onViewCreated and removed in onDestroyView.
 * The action button opens a confirmation dialog whose listener holds this fragment. A successful
 * completion backs out through the activity, which decides whether home is opened.
 */
package com.zalnerix.inductionassistant.ui.fragments

import app.adapters.OnBoardingTaskAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.onboarding.OnBoardingTask
import android.widget.Toast
import app.induction.binding.InductionAssistantBinding
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.api.booking.BookingActionType
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantActionType
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingAction
import app.dialogs.ResultScreenFragment
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import induction.ActionShowBookingDetailDirections
import induction.InductionAssistantListDialogListener
import induction.InductionAssistantListFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.induction.InductionAssistantListViewModel

class InductionAssistantListFragment : Fragment() {

    /**
     * Besides the data, the view model exposes settingsRepository, the source of the colours, date
     * format and time zone used below.
     */
    val viewModel: InductionAssistantListViewModel by viewModel()

    private lateinit var navController: NavController
    /**
     * Assigned in onCreateView; every observer writes to it, so none may fire before the view
     * exists.
     */
    private lateinit var binding: InductionAssistantBinding

    private val args: InductionAssistantListFragmentArgs by navArgs()

    /**
     * The spinner is hidden even for a null list, which leaves the current adapter, or none, on
     * screen.
     */
    private val taskListObserver = Observer<OnBoardingTaskList?> {
        binding.progressLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        it?.let { tasks -> bindsTasks(tasks.toTypedArray()) }
    }

    /**
     * The share of tasks done, in the progress bar; once all are done the button ends the
     * assistant instead of skipping it.
     */
    private val completionPercentageObserver = Observer<Int?> { percentage ->
        percentage ?: return@Observer
        // For example, 99 keeps the skip label, while 100 or more switches to the finish label.
        binding.progressBinding.progressBar.progress = percentage
        binding.progressBinding.tvPercent.text = getString(R.string.txt_percent_completed, percentage)
        binding.actionButton.setText(if (percentage >= 100) R.string.txt_finish_assistant else R.string.txt_skip_assistant)
    }

    /** The assistant switched off leaves it (home, when the activity was asked to); a refusal is told in a toast. */
    private val completedObserver = Observer<Boolean?> { done ->
        if (done == true) {
            // On the list destination with openHomeActivity set, the activity's back handling
            // navigates home and then finishes.
            @Suppress("DEPRECATION")
            requireActivity().onBackPressed()
        } else {
            // Both false and null take this branch, so any result other than true shows the toast.
            Toast.makeText(requireContext(), getString(R.string.msg_impossible_to_perform_the_action), Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The event is logged once per fragment instance, not each time its view is recreated.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        firebaseAnalytics.logEvent("View_InductionTaskList", null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = InductionAssistantBinding.inflate(layoutInflater)
        // The stored text colour is read back later as the adapter's activeColor.
        binding.setTextColor(viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        binding.setButtonColor(viewModel.settingsRepository.customAppRepository.getButtonTextColorInt())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setHasFixedSize(true)

        binding.headerAssistant.setOnClickLeftListener {
            @Suppress("DEPRECATION")
            activity?.onBackPressed()
        }

        // The assistant is switched off only once the member says Yes to the warning
        binding.actionButton.setOnClickListener {
            ResultScreenFragment().also {
                it.resultData = ResultData(
                    title = getString(R.string.txt_warning),
                    subtitle = getString(R.string.txt_question_cancel_assistant),
                    type = TypeResultScreen.DOUBLE_BUTTON_TEXT,
                    level = LevelResultScreen.WARNING,
                    text1 = getString(R.string.txt_cancel_assistant_explanation),
                    textButton1 = getString(R.string.btn_txt_yes),
                    textButton2 = getString(R.string.btn_txt_no),
                    listener1 = InductionAssistantListDialogListener(this)
                )
            }.show(parentFragmentManager, "")
        }

        // Tapping the title asks the view model to complete the onboarding action, with the
        // percentage observer attached.
        binding.titleView.setOnClickListener {
            viewModel.completionPercentage.observe(viewLifecycleOwner, completionPercentageObserver)
            viewModel.doCompleteOnBoardingAction()
        }

        // Bound to viewLifecycleOwner, so updates stop with the view rather than with the
        // fragment.
        viewModel.onBoardingTasks.observe(viewLifecycleOwner, taskListObserver)
        viewModel.completionPercentage.observe(viewLifecycleOwner, completionPercentageObserver)
        viewModel.actionCompleted.observe(viewLifecycleOwner, completedObserver)

        // Tasks passed in the arguments are shown directly, otherwise they are requested
        args.onBoardingTaskList?.takeIf { it.isNotEmpty() }
            ?.let {
                // This path never goes through taskListObserver, so the same tasks are handed to
                // showCompletion and the spinner is hidden here by hand.
                bindsTasks(it)
                viewModel.showCompletion(it.toList())
                binding.progressLayout.visibility = View.GONE
                binding.contentLayout
                    .startAnimation(
                        AnimationUtils.loadAnimation(binding.contentLayout.context, R.anim.anim_fade_in)
                    )
                binding.contentLayout.visibility = View.VISIBLE
            }
            ?: viewModel.requestInductionAssistantActions()
    }

    override fun onDestroyView() {
        // Removal is explicit, although the lifecycle owner would also detach these observers.
        viewModel.onBoardingTasks.removeObserver(taskListObserver)
        viewModel.completionPercentage.removeObserver(completionPercentageObserver)
        viewModel.actionCompleted.removeObserver(completedObserver)
        super.onDestroyView()
    }

    /**
     * Each call builds a new adapter over the given array, replacing the previous list as a whole.
     */
    private fun bindsTasks(tasks: Array<OnBoardingTask>) {
        val adapter = OnBoardingTaskAdapter(
            tasks = tasks,
            // A pending task is booked with staff; any other opens its appointment to cancel it
            listener = { _, position ->
                val task = tasks[position]
                val bookingAction = BookingAction(
                    type = if (task.state == InductionAssistantActionType.ACTION_PENDING.id) BookingActionType.BOOK_APPOINTMENT
                    else BookingActionType.CANCEL_APPOINTMENT,
                    duration = task.duration,
                    actionData = DiaryActivityActions.INDUCTION_TASK.id,
                    idTask = task.idTask,
                    idMemberGroupTask = task.idMemberGroupTask,
                    name = task.name,
                    description = task.description,
                    color = task.color
                )
                // Only when the current destination knows the action, so a double tap does not throw
                if (navController.currentDestination?.getAction(R.id.action_show_booking_detail) != null) {
                    // The booking detail receives the whole action, including the task and member
                    // group ids it needs to book or cancel.
                    navController.navigate(ActionShowBookingDetailDirections(bookingAction))
                }
            },
            dateFormat = viewModel.settingsRepository.getRegionalConfiguration().date,
            timeZoneData = viewModel.settingsRepository.getTimeZoneData(),
            activeColor = binding.textColor
        )
        binding.recyclerView.adapter = adapter
    }
}
