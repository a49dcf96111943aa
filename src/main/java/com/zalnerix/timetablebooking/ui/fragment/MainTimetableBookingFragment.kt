/*
 * Builds the booking screen as a view pager of tab fragments, with the tab strip tinted in the
 * configured primary color. The timetable tab is always created and takes the booking action from
 * the navigation arguments. A reservations tab is added only when the member's permission allows
 * booking. Both child fragments get the same loading listener, which keeps one
 * LoadingMessageDialog in a field, so the tabs show, update and close a single shared progress
 * dialog. Swiping is turned off, and tab selection is handed to TimetableTabListener.
 */
package com.zalnerix.timetablebooking.ui.fragment

import app.reservation.ui.ScheduleFragmentAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.booking.MainTimetableBookingFragmentArgs
import app.booking.MyReservationsFragment
import app.booking.TimetableBookingFragment
import app.booking.TimetableTabListener
import app.databinding3.TimetableBookingBinding
import app.dialogs.LoadingMessageDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import reservations.TimetableSettingsViewModel
import app.config.DateUtils
import utils.setupView

/**
 * A [Fragment] hosting the timetable booking tabs: the timetable and, when booking
 * is allowed, the user's reservations.
 */
class MainTimetableBookingFragment : Fragment() {

    /**
     * Holds at most one loading dialog at a time; null means no dialog is showing.
     */
    private var loadingDialog: LoadingMessageDialog? = null
    private val viewModel: TimetableSettingsViewModel by viewModel()

    lateinit var binding: TimetableBookingBinding
    private lateinit var listTabs: ArrayList<Fragment>
    private val navArgs: MainTimetableBookingFragmentArgs by navArgs()
    /**
     * One instance is shared by every tab, so all of them act on the same loadingDialog field.
     */
    private val notifyLoading: LoadingMessageDialog.Listener = LoadingListener()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TimetableBookingBinding.inflate(layoutInflater).apply {
            tabColor = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        DateUtils.setupView(view)
        binding.toolbar.toolbarBinding.imageFirst.setOnClickListener {
            requireActivity().onBackPressed()
        }

        listTabs = arrayListOf(
            TimetableBookingFragment().apply {
                bookingAction = navArgs.timetableBookingAction
                activeDialog = notifyLoading
            }
        )

        // Tab order matters here. The timetable fragment sits at index 0 and the reservations
        // fragment, when added, at index 1, which matches the positions in the tab layout.
        if (viewModel.settingsRepository.getMemberPermission().canBook) {
            listTabs.add(
                MyReservationsFragment().apply {
                    progressDialog = notifyLoading
                }
            )
        } else {
            // Without booking rights the reservations tab stays hidden
            binding.tabLayout.getTabAt(1)
                ?.customView
                ?.setVisibility(View.INVISIBLE)
        }

        val adapter = ScheduleFragmentAdapter(this, listTabs)
        binding.apply {
            viewPager.adapter = adapter
            // With swiping off, pages change only through tab selection, which
            // TimetableTabListener handles.
            viewPager.isUserInputEnabled = false
            tabLayout.selectTab(tabLayout.getTabAt(DEFAULT_TAB_INDEX))
            tabLayout.addOnTabSelectedListener(TimetableTabListener(this@MainTimetableBookingFragment))
        }
    }

    private inner class LoadingListener : LoadingMessageDialog.Listener {
        override fun onDismiss() {
            // Any dialog already showing is closed and cleared before a new one is created, so two
            // dialogs never stack up.
            if (loadingDialog != null) {
                onConfirm()
            }
            val color = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
            loadingDialog = LoadingMessageDialog().apply {
                colorPrimary = color
            }
            loadingDialog?.show(parentFragmentManager, "DialogLoadingMessage")
        }

        override fun onConfirm() {
            loadingDialog?.dismiss()
            loadingDialog = null
        }

        /**
         * Does nothing when no dialog is showing or its binding is not available yet.
         */
        override fun onMessageChanged(message: String) {
            loadingDialog?.binding?.tvMessageLoading?.text = message
        }
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
}
