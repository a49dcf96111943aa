package app.training.adapter2

import adapter.ToolbarNavigationListener
import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.c0_2
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.training.FilterExerciseControl
import com.zalnerix.commonfunctions.ui.SelectorButtonCustom
import config.ExerciseSubFilter
import config.LabelComparator
import app.ui.binding2.ExerciseFilterBaseBinding
import app.training.listener.TrainingActionListener
import app.media.ClickDispatcher
import tasks.SearchRunnable
import java.util.Timer
import java.util.TimerTask

/**
 * Item for the exercise filter header. It reads and writes its state through filterControl. action
 * 0 means add mode and 1 means replace mode; action is fixed for the holder's lifetime.
 */
class ExerciseFilterViewHolder(
    val bindingView: ExerciseFilterBaseBinding,
    private val delegate: TrainingActionListener,
    private val fragmentManager: c0_2,
    val filterControl: FilterExerciseControl,
    private val action: Int,
    private val selectedColor: Int
) : RecyclerView.ViewHolder(bindingView.root) {

    /**
     * Debounce timer for the search field. Every text change cancels the pending search, so only
     * the last edit fires.
     */
    private var searchTimer: Timer? = null

    // The first entry stays in front; the rest are sorted by label.
    val groupMuscleList: ArrayList<ExerciseSubFilter> by lazy {
        // The context is read on first access, not at construction.
        val ctx = bindingView.root.context
        // This throws if ExerciseSubFilter has no values, since copyOfRange(1, 0) is an invalid
        // range. Example: [A, C, B] becomes [A, B, C] after A is put back.
        ExerciseSubFilter.values().copyOfRange(1, ExerciseSubFilter.values().size).apply {
            sortWith(LabelComparator(ctx))
        }.toCollection(ArrayList()).also {
            // MuscleGroupSelectListener reads this list by position, so reordering it changes
            // which entry each position picks.
            it.add(0, ExerciseSubFilter.values()[0])
        }
    }

    // action 0 adds an exercise, 1 replaces one
    fun bind(showClearButton: Boolean) {
        bindingView.toolbar.setTitle(
            if (action == 0)
                itemView.context.getString(R.string.txt_btn_add)
            else itemView.context.getString(R.string.btn_txt_replace_label)
        )
        bindingView.toolbar.toolbarBinding.navigationButton.setOnClickListener(
            ToolbarNavigationListener(1, this)
        )

        bindingView.filterBinding.selectedColor = selectedColor

        bindingView.filterBinding.filterLabel.text =
            itemView.context.getString(R.string.btn_txt_filter_by)
        bindingView.filterBinding.filterIcon.setImageDrawable(
            ContextCompat.getDrawable(itemView.context, R.drawable.ic_filter)
        )

        // The watcher is detached so that restoring saved text does not schedule a delayed search.
        bindingView.searchInput.removeTextChangedListener(searchWatcher)

        // When filterText is null, the field keeps whatever text it already holds.
        if (filterControl.filterText != null) {
            bindingView.searchInput.setText(filterControl.filterText)
        }
        bindingView.searchInput.addTextChangedListener(searchWatcher)

        // false restores the button state only: no loading spinner, no delegate call, no keyboard
        // hiding.
        selectFilterType(filterControl.filterType, delegate, false)

        // A cached label wins. Otherwise the label is derived and cached by updateSubFilterText.
        if (filterControl.txtSubFilter != null) {
            bindingView.tvShowingExercises.text = filterControl.txtSubFilter
        } else updateSubFilterText(
            filterControl.filterType,
            bindingView.tvShowingExercises,
            filterControl.subFilterId
        )

        // This must follow selectFilterType, whose activity branch enables the card. In replace
        // mode the activity filter card stays disabled.
        if (action == 1 && filterControl.filterType == 0) {
            disableFilterCard()
        }

        // Click handlers exist only in add mode. In replace mode applySelectorMode disables the
        // other buttons.
        if (action == 0) {
            bindingView.btnFilterStrength.setClickListener {
                // resetFilter runs before the type changes, so the delegate receives subFilterId
                // -1 and an empty search text.
                resetFilter()
                filterControl.filterType = 5
                selectFilterType(5, delegate, true)
                updateSubFilterText(
                    filterControl.filterType,
                    bindingView.tvShowingExercises,
                    -1
                )
            }

            bindingView.btnFilterCardio.setClickListener {
                resetFilter()
                filterControl.filterType = 6
                selectFilterType(6, delegate, true)
                updateSubFilterText(
                    filterControl.filterType,
                    bindingView.tvShowingExercises,
                    -1
                )
            }

            bindingView.btnFilterMovility.setClickListener {
                resetFilter()
                filterControl.filterType = 7
                selectFilterType(7, delegate, true)
                updateSubFilterText(
                    filterControl.filterType,
                    bindingView.tvShowingExercises,
                    -1
                )
            }

            bindingView.btnFilterActivity.setClickListener {
                resetFilter()
                filterControl.filterType = 0
                selectFilterType(0, delegate, true)
                updateSubFilterText(
                    filterControl.filterType,
                    bindingView.tvShowingExercises,
                    -1
                )
            }
        }
        setClearButtonVisible(showClearButton)
    }

    /**
     * Clears the sub-filter and the search. The watcher is detached so clearing the text does not
     * schedule a second search on top of the click's delegate call.
     */
    private fun resetFilter() {
        filterControl.subFilterId = -1
        filterControl.txtSubFilter = null
        filterControl.filterText = null
        bindingView.searchInput.removeTextChangedListener(searchWatcher)
        bindingView.searchInput.setText(null)
        bindingView.searchInput.clearFocus()
        bindingView.searchInput.addTextChangedListener(searchWatcher)
    }

    private fun setClearButtonVisible(isVisible: Boolean) {
        bindingView.showingTitleText.isVisible = isVisible
    }

    /**
     * Replace mode disables the unselected buttons so the type cannot change. Add mode only
     * unselects them.
     */
    private fun applySelectorMode(button: SelectorButtonCustom) {
        if (action == 1) {
            button.disableButton()
        } else button.unselect()
    }

    /**
     * For types 5 and 7, an id missing from groupMuscleList falls back to "all exercises"; -1
     * after a reset is one such id. The result is cached in filterControl for the next bind.
     */
    private fun updateSubFilterText(filterType: Int, textView: TextView, subFilterId: Int) {
        filterControl.txtSubFilter = when (filterType) {
            5, 7 -> {
                itemView.context.getString(
                    groupMuscleList.firstOrNull { option ->
                        option.subFilterId == subFilterId
                    }?.labelRes
                        ?: R.string.txt_all_exercises
                )
            }
            6 -> {
                itemView.context.getString(R.string.txt_all_exercises)
            }
            else -> {
                itemView.context.getString(R.string.txt_all_activities)
            }
        }
        textView.text = filterControl.txtSubFilter
    }

    // Filter types: 5 strength, 7 mobility, 6 cardio, anything else activity
    private fun selectFilterType(
        filterType: Int,
        delegate: TrainingActionListener,
        isClickableView: Boolean
    ) {
        // Cardio has no sub-filters, so its card is disabled. Every other type enables it.
        when (filterType) {
            5 -> {
                bindingView.btnFilterStrength.selectWithColor(selectedColor)
                applySelectorMode(bindingView.btnFilterCardio)
                applySelectorMode(bindingView.btnFilterActivity)
                applySelectorMode(bindingView.btnFilterMovility)
                enableFilterCard()
            }
            7 -> {
                bindingView.btnFilterMovility.selectWithColor(selectedColor)
                applySelectorMode(bindingView.btnFilterActivity)
                applySelectorMode(bindingView.btnFilterStrength)
                applySelectorMode(bindingView.btnFilterCardio)
                enableFilterCard()
            }
            6 -> {
                bindingView.btnFilterCardio.selectWithColor(selectedColor)
                applySelectorMode(bindingView.btnFilterActivity)
                applySelectorMode(bindingView.btnFilterStrength)
                applySelectorMode(bindingView.btnFilterMovility)
                disableFilterCard()
            }
            else -> {
                bindingView.btnFilterActivity.selectWithColor(selectedColor)
                applySelectorMode(bindingView.btnFilterCardio)
                applySelectorMode(bindingView.btnFilterStrength)
                applySelectorMode(bindingView.btnFilterMovility)
                enableFilterCard()
            }
        }

        // Only user clicks show the spinner, notify the delegate and hide the keyboard.
        if (isClickableView) {
            // This switch reads filterControl.filterType, not the parameter, so callers set it
            // first. resetSelectedButton later stops the same button.
            when (filterControl.filterType) {
                5 -> bindingView.btnFilterStrength.startLoading()

                6 -> bindingView.btnFilterCardio.startLoading()

                7 -> bindingView.btnFilterMovility.startLoading()

                else -> bindingView.btnFilterActivity.startLoading()
            }

            delegate.onSeriesChanged(
                seriesType = filterType,
                muscleGroupKey = filterControl.subFilterId,
                searchText = bindingView.searchInput.text.toString()
            )

            (itemView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(itemView.windowToken, 0)
        }
    }

    /**
     * Removes the card's click listener and greys out its stroke, icon and label.
     */
    private fun disableFilterCard() {
        bindingView.filterBinding.filterCard.apply {
            isEnabled = false
            setOnClickListener(null)
            setStrokeColor(ContextCompat.getColor(itemView.context, R.color.lightGrayButton))
        }
        bindingView.filterBinding.filterIcon.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.lightGrayButton))

        bindingView.filterBinding.filterLabel.setTextColor(
            ContextCompat.getColor(itemView.context, R.color.lightGrayButton)
        )
    }

    private fun enableFilterCard() {
        bindingView.filterBinding.filterCard.apply {
            isEnabled = true
            setOnClickListener(ClickDispatcher(25, this@ExerciseFilterViewHolder))
            setStrokeColor(ContextCompat.getColor(itemView.context, R.color.gray_tint_icon))
        }
        bindingView.filterBinding.filterIcon.imageTintList =
            ColorStateList.valueOf(bindingView.selectedColor)

        bindingView.filterBinding.filterLabel.setTextColor(bindingView.selectedColor)
    }

    /**
     * Stops the spinner started by a type click. It must run before filterType changes, or the
     * wrong button is stopped.
     */
    fun resetSelectedButton() {
        when (filterControl.filterType) {
            5 -> bindingView.btnFilterStrength.stopLoading()

            6 -> bindingView.btnFilterCardio.stopLoading()

            7 -> bindingView.btnFilterMovility.stopLoading()

            else -> bindingView.btnFilterActivity.stopLoading()
        }
    }

    private val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            searchTimer?.cancel()
        }

        override fun afterTextChanged(s: Editable?) {
            searchTimer?.cancel()

            // A cancelled Timer cannot schedule again, so each change gets a new one. The search
            // fires 1500 ms after the last change.
            searchTimer = Timer()
            searchTimer?.schedule(DelayedSearchTask(this@ExerciseFilterViewHolder, s), 1500)
        }
    }

    /**
     * Runs on the Timer's background thread. The search itself is posted to the main looper, where
     * views may be touched.
     */
    class DelayedSearchTask(
        private val viewHolder: ExerciseFilterViewHolder,
        private val editable: Editable?
    ) : TimerTask() {
        override fun run() {
            (viewHolder.itemView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(viewHolder.itemView.windowToken, 0)
            Handler(Looper.getMainLooper()).post(
                SearchRunnable(9, viewHolder, editable)
            )
        }
    }
}
