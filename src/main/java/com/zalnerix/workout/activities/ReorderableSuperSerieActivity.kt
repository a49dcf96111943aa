/*
 * Lets the user reorder the exercises of one super serie by dragging rows in a RecyclerView, with
 * Cancel and Confirm buttons drawn in a ComposeView. The adapter shows a header at position 0, so
 * adapter positions are one greater than indices in adapter.visibleItems. Each move swaps entries
 * in visibleItems, and Confirm is enabled only while that list differs from viewModel.exercises.
 * Saving and closing are left to ReorderableSuperSerieSave and ReorderableSuperSerieClose.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.ui.res.stringResource
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.platform.ComposeView
import app.base.BaseScaledComponentActivity
import com.proyecto.sportclub.custom.R
import app.ui.DualTextRow
import chat.databinding.ReorderableBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import workout.list.WorkoutListAdapter
import workout.viewmodels.ReorderableSuperSerieViewModel
import java.util.ArrayList
import java.util.Collections

class ReorderableSuperSerieActivity : BaseScaledComponentActivity() {

    /**
     * The super serie arrives as a parcelable under SUPER_SERIE_ORDERED; it is null when the
     * intent has no extras.
     */
    val viewModel: ReorderableSuperSerieViewModel by viewModel {
        parametersOf(
            intent.extras?.getParcelable<Parcelable>("SUPER_SERIE_ORDERED")
        )
    }

    lateinit var binding: ReorderableBinding

    lateinit var adapter: WorkoutListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReorderableBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // binding must already be assigned here because setConfirmEnabled writes into it; Confirm
        // starts disabled since nothing has moved yet.
        setConfirmEnabled(false)
        (binding.recyclerSuperserieItems as RecyclerView).setHasFixedSize(true)
        val headerItem = getString(R.string.txt_info_reorder_superserie)
        // The adapter gets the header text, the super serie's exercises, regional settings, the
        // primary color and a callback that finishes the activity.
        adapter = WorkoutListAdapter(
            headerItem,
            viewModel.superSerie.exercises,
            viewModel.settingsRepository.getRegionalConfiguration(),
            viewModel.settingsRepository.customAppRepository.getPrimaryColorInt(),
            {
                finish()
            }
        )
        (binding.recyclerSuperserieItems as RecyclerView).adapter = adapter
        // The list is available immediately, so the loading indicator is hidden at once.
        binding.progressBarLoading.isVisible = false
        val callback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // The header returns no movement flags, so it can never be dragged.
                return if (viewHolder is WorkoutListAdapter.HeaderViewHolder) {
                    0
                } else {
                    // Drag up/down only, no swipe
                    ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
                }
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition: Int = viewHolder.bindingAdapterPosition
                val toPosition: Int = target.bindingAdapterPosition
                // Example: with 3 exercises, rows 1..3 map to indices 0..2, so dragging row 3 onto
                // row 2 swaps indices 2 and 1; the header at 0 and a position of -1 are skipped.
                if (
                    fromPosition in 1..adapter.visibleItems.size &&
                    toPosition in 1..adapter.visibleItems.size
                ) {
                    Collections.swap(adapter.visibleItems, fromPosition - 1, toPosition - 1)
                    adapter.notifyItemMoved(fromPosition, toPosition)
                }
                // Checked after every move, so dragging rows back into an equal order disables
                // Confirm again.
                setConfirmEnabled(viewModel.exercises != adapter.visibleItems)
                // Returns true even when the positions were out of range and nothing was swapped.
                return true
            }

            // Left empty because the movement flags allow no swipe directions.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        }

        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerSuperserieItems as RecyclerView)
    }

    /**
     * Calling setContent again replaces the bottom bar's composition, so each call rebuilds both
     * buttons with the new enabled state.
     */
    fun setConfirmEnabled(enabled: Boolean) {
        (binding.bottomBarButtons as ComposeView).setContent {
            val cancelButtonText = stringResource(R.string.btn_txt_cancel)
            val confirmButtonText = stringResource(R.string.btn_txt_confirm)
            // Colors are masked to unsigned 32 bits: the opaque black Int 0xFF000000 is -16777216,
            // sign-extends when widened, and the mask turns it into 4278190080 (0xFF000000L).
            DualTextRow(
                leftText = cancelButtonText,
                onClickLeft = ReorderableSuperSerieClose(this),
                rightText = confirmButtonText,
                rightEnabled = enabled,
                rightColor = viewModel.settingsRepository.customAppRepository.getButtonTextColorInt().toLong() and 0xFFFFFFFFL,
                leftColor = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt().toLong() and 0xFFFFFFFFL,
                onClickRight = ReorderableSuperSerieSave(this)
            )
        }
    }

    internal companion object {
        const val DEFAULT_CODE = 0
    }
}
