/*
 * Shows a member's workout sessions in a pull-to-refresh list and opens a session's training list
 * when one is tapped. Each time the screen resumes, it hides the list behind a loading frame and
 * asks the view model for sessions. The observer registered in onViewCreated then stops the
 * spinner, shows the list again and, when data is non-null, builds a new adapter from the view
 * model's sessionsResume. The adapter reports taps through the CounterListener, which reads that
 * same sessionsResume to navigate.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.sessions.ui.WorkoutSessionsAdapter
import app.training.listener.CounterListener
import app.training.viewmodel.SessionsTrainingViewModel
import app.ui.binding2.SessionListBaseBinding
import app.logging.recordException
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.sessions.SessionResume
import org.koin.androidx.viewmodel.ext.android.viewModel

class SessionsTrainingFragment : Fragment() {

    private val viewModel: SessionsTrainingViewModel by viewModel()
    lateinit var binding: SessionListBaseBinding
    private lateinit var sessionsAdapter: WorkoutSessionsAdapter
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SessionListBaseBinding.inflate(layoutInflater)
        binding.index = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
        return binding.root
    }

    // Shows the session list again once the resume data arrives
    private val resumeObserver = Observer<SessionResume?> {
        // Clears the spinner started by a pull-to-refresh and swaps the loading frame shown in
        // onResume back for the list, whether or not the load succeeded.
        binding.refreshLayout.isRefreshing = false
        binding.frameLayout.visibility = View.GONE
        binding.sessionList.visibility = View.VISIBLE
        // A failed load (null) leaves the list as it was
        if (it != null) initAdapter()
    }

    private val sessionActionListener = object : CounterListener {
        override fun onCountChanged(count: Int) {
            val index = defaultIndex
            val memberWorkoutResume =
                viewModel.sessionsResume.memberWorkoutResume
            // The list position arrives as the count; an out-of-range position throws before the
            // try block below.
            val memberWorkoutSession =
                viewModel.sessionsResume.memberWorkoutSessions[count]
            try {
                // The goal and goal image come from the overall resume, while the week, day and
                // number come from the tapped session; a failure while navigating is recorded
                // instead of crashing the screen.
                navController.sessionFromSessionToTrainingList(
                    objective = memberWorkoutResume.goal,
                    numberSessionWeek = memberWorkoutSession.numberSessionWeek,
                    numberSessionDay = memberWorkoutSession.numberSessionDay,
                    contentTitle = getString(
                        R.string.txt_sessions_enumerator,
                        memberWorkoutSession.numberSession
                    ),
                    contentSubtitle = getString(R.string.txt_my_routine),
                    urlWorkout = memberWorkoutResume.urlImageGoal
                )
            } catch (e: Exception) {
                recordException(e)
            }
        }

        override fun onCountCleared() {
            // When the fragment is no longer attached, activity is null and nothing happens.
            activity?.finish()
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so each resume reloads the sessions and keeps
        // the loading frame up until resumeObserver fires.
        binding.sessionList.visibility = View.GONE
        binding.frameLayout.visibility = View.VISIBLE
        viewModel.requestSessions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must be set before any tap, since sessionActionListener navigates through it.
        navController = view.findNavController()
        binding.sessionList.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context)
        binding.sessionList.layoutManager = layoutManager
        // Bound to the view lifecycle, so callbacks stop once the view and its binding are gone.
        viewModel.sessionResumeLiveData.observe(viewLifecycleOwner, resumeObserver)
        binding.refreshLayout.setOnRefreshListener { viewModel.refreshSessionData() }
        binding.refreshLayout.setColorSchemeColors(binding.progressValue!!)
    }

    override fun onDestroyView() {
        viewModel.sessionResumeLiveData.removeObserver(resumeObserver)
        super.onDestroyView()
    }

    private fun initAdapter() {
        // A fresh adapter is built on every non-null result, so each refresh rebinds the list to
        // the latest sessionsResume rather than updating the old adapter.
        sessionsAdapter = WorkoutSessionsAdapter(
            viewModel.sessionsResume.memberWorkoutResume,
            viewModel.sessionsResume.memberWorkoutSessions,
            sessionActionListener,
            viewModel.settingsRepository.getRegionalConfiguration().date,
            null
        )
        binding.sessionList.adapter = sessionsAdapter
    }

    companion object {
        const val defaultIndex = 0
    }
}
