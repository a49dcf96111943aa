/*
 * Shows a workout's items in a RecyclerView where every row but the header can be dragged up or
 * down, with a Compose cancel/confirm bar underneath. onCreate builds WorkoutListAdapter from the
 * view model's items and settings, then attaches an ItemTouchHelper. Its onMove swaps entries of
 * adapter.visibleItems and redraws the bar through setupCompose. Confirm is enabled only while the
 * adapter's order differs from viewModel.workoutItems, so the bar is first drawn with false before
 * any drag.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.ui.res.stringResource
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.platform.ComposeView
import chat.databinding.ReorderableBinding
import com.proyecto.sportclub.custom.R
import app.ui.DualTextRow
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import workout.list.WorkoutListAdapter
import workout.viewmodels.WorkoutEditorViewModel
import app.base.BaseScaledComponentActivity
import java.util.Collections

class ReorderableWorkoutActivity : BaseScaledComponentActivity() {

    /**
     * Koin builds the view model lazily with the "WORKOUT_SCREEN" parcelable as its parameter, or
     * null when the extra is missing; the first access is in onCreate, when the adapter reads
     * workoutItems.
     */
    val viewModel: WorkoutEditorViewModel by viewModel {
        parametersOf(intent.extras?.getParcelable<Parcelable>("WORKOUT_SCREEN"))
    }
    lateinit var adapter: WorkoutListAdapter
    private lateinit var binding: ReorderableBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReorderableBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Draws the bar before any drag, so confirm starts disabled.
        setupCompose(false)
        val infoReorder = getString(R.string.txt_info_reorder_workout)
        adapter = WorkoutListAdapter(
            infoReorder,
            viewModel.workoutItems,
            viewModel.settingsRepository.getRegionalConfiguration(),
            viewModel.settingsRepository.customAppRepository.getPrimaryColorInt(),
            {
                // Whenever the adapter invokes this callback, the screen closes without going
                // through the bottom bar.
                finish()
            })
        (binding.recyclerSuperserieItems as RecyclerView).adapter = adapter
        // Items come straight from the view model, so there is nothing to wait for and the loading
        // indicator is hidden at once.
        binding.progressBarLoading.visibility = View.GONE
        val itemTouchHelperCallback = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder
            ): Int {
                // The header gets no flags and cannot be picked up; other rows may move only
                // vertically, and the swipe flags of 0 keep onSwiped from ever firing.
                return when (viewHolder) {
                    is WorkoutListAdapter.HeaderViewHolder -> 0
                    else                                   ->
                        ItemTouchHelper.Callback.makeMovementFlags(
                            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                            0
                        )
                }
            }

            override fun onMove(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val sourceIndex = viewHolder.adapterPosition
                val targetIndex = target.adapterPosition
                // Adapter position 0 is the header, so positions 1..size map to visibleItems index
                // position minus 1. With 4 items, dragging from position 3 to 2 swaps indices 2
                // and 1, while -1 (RecyclerView.NO_POSITION) or 0 fails the check and nothing is
                // swapped.
                val validPositionStart = (1..adapter.visibleItems.size).contains(sourceIndex)
                val validPositionEnd = (1..adapter.visibleItems.size).contains(targetIndex)
                if (validPositionStart && validPositionEnd) {
                    Collections.swap(
                        adapter.visibleItems, sourceIndex - 1,
                        targetIndex - 1
                    )
                    adapter.notifyItemMoved(sourceIndex, targetIndex)
                }
                // Kotlin != compares the lists with equals, so dragging a row away and back again
                // restores equality and disables confirm once more.
                val reorderChanged = viewModel.workoutItems != adapter.visibleItems
                setupCompose(reorderChanged)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                //no impl
            }
        }
        val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerSuperserieItems as RecyclerView)
    }


    /**
     * Every call replaces the bottom bar content; confirming hands the new order back to the caller.
     */
    private fun setupCompose(reorderChanged: Boolean) {
        (binding.bottomBarButtons as ComposeView).apply {
            setContent {
                val cancelTxt = stringResource(R.string.btn_txt_cancel)
                val confirmTxt = stringResource(R.string.btn_txt_confirm)
                DualTextRow(
                    leftText = cancelTxt,
                    rightText = confirmTxt,
                    onClickLeft = ReorderableWorkoutClose(this@ReorderableWorkoutActivity),
                    onClickRight = ReorderableWorkoutSaveResult(this@ReorderableWorkoutActivity),
                    leftColor = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt().toLong() and 0xFFFFFFFFL,
                    rightColor = viewModel.settingsRepository.customAppRepository.getButtonTextColorInt().toLong() and 0xFFFFFFFFL,
                    rightEnabled = reorderChanged
                )
            }
        }
    }
}
