/*
 * Binds the filter header of an exercise list: a toolbar, four type buttons, a search box and a
 * sub-filter card, all driven by the shared FilterExerciseControl, which keeps the chosen type,
 * sub-filter and search text across binds. bind restores that state without firing callbacks; when
 * action is 0, a button tap clears the sub-filter and search, records the new type, marks that
 * button loading and calls onSeriesChanged. Typing is debounced: each edit restarts a 1.5 s Timer
 * whose task posts the search to the main thread. resetSelectedButton is the call that ends the
 * loading state a tap started.
 */
package app.training.adapter2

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
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.training.FilterExerciseControl
import com.zalnerix.commonfunctions.ui.SelectorButtonCustom
import app.ui.binding2.ExerciseFilterBaseBinding
import app.training.listener.TrainingActionListener
import java.util.Timer
import java.util.TimerTask

class ExerciseFilterViewHolder(
    val bindingView: ExerciseFilterBaseBinding,
    private val delegate: TrainingActionListener,
    private val fragmentManager: FragmentManager,
    val filterControl: FilterExerciseControl,
    private val action: Int,
    private val selectedColor: Int
) : RecyclerView.ViewHolder(bindingView.root) {

    /**
     * Holds the pending debounce timer; every edit cancels it and replaces it with a new Timer, so
     * at most one delayed search from this holder is waiting.
     */
    private var searchTimer: Timer? = null

    // action 0 adds an exercise, 1 replaces one
    fun bind(showClearButton: Boolean) {
        bindingView.toolbar.setTitle(
            if (action == 0)
                itemView.context.getString(R.string.txt_btn_add)
            else itemView.context.getString(R.string.btn_txt_replace_label)
        )
        bindingView.toolbar.toolbarBinding.imageFourth.setOnClickListener { delegate.onFilterCleared() }

        bindingView.filterBinding.setTintColor(selectedColor)

        bindingView.filterBinding.labelText.text =
            itemView.context.getString(R.string.btn_txt_filter_by)
        bindingView.filterBinding.iconView.setImageDrawable(
            ContextCompat.getDrawable(itemView.context, R.drawable.ic_filter)
        )

        // The watcher is detached while the saved text is restored so that setText does not
        // schedule a delayed search; it is attached again right after.
        bindingView.searchInput.removeTextChangedListener(searchWatcher)

        if (filterControl.filterText != null) {
            bindingView.searchInput.setText(filterControl.filterText)
        }
        bindingView.searchInput.addTextChangedListener(searchWatcher)

        // false restores only the button and card look: no loading indicator, no onSeriesChanged
        // and no keyboard hiding.
        selectFilterType(filterControl.filterType, delegate, false)

        // A label cached by an earlier bind or by a selector listener wins; otherwise the default
        // label for the type is computed and cached.
        if (filterControl.txtSubFilter != null) {
            bindingView.showingCountText.text = filterControl.txtSubFilter
        } else updateSubFilterText(
            filterControl.filterType,
            bindingView.showingCountText,
            filterControl.subFilterId
        )

        // Must run after selectFilterType, whose else branch enables the card for type 0; in
        // replace mode with type 0 the card ends disabled.
        if (action == 1 && filterControl.filterType == 0) {
            disableFilterCard()
        }

        // The type buttons get click listeners only in add mode.
        if (action == 0) {
            bindingView.fourthButton.setClickListener {
                resetFilter()
                // filterType must be set before selectFilterType, which picks the button to start
                // loading from filterControl.filterType rather than from its argument.
                filterControl.filterType = 5
                selectFilterType(5, delegate, true)
                updateSubFilterText(
                    filterControl.filterType,
                    bindingView.showingCountText,
                    -1
                )
            }

            // Each tap follows the same order; for the third button: resetFilter sets subFilterId
            // to -1 and empties the search, filterType becomes 6, selectFilterType highlights it,
            // disables the card, starts its loading and calls onSeriesChanged(6, -1, ""), then the
            // label becomes the all-exercises text.
            bindingView.thirdButton.setClickListener {
                resetFilter()
                filterControl.filterType = 6
                selectFilterType(6, delegate, true)
                updateSubFilterText(
                    filterControl.filterType,
                    bindingView.showingCountText,
                    -1
                )
            }

            bindingView.secondButton.setClickListener {
                resetFilter()
                filterControl.filterType = 7
                selectFilterType(7, delegate, true)
                updateSubFilterText(
                    filterControl.filterType,
                    bindingView.showingCountText,
                    -1
                )
            }

            bindingView.customButton.setClickListener {
                resetFilter()
                filterControl.filterType = 0
                selectFilterType(0, delegate, true)
                updateSubFilterText(
                    filterControl.filterType,
                    bindingView.showingCountText,
                    -1
                )
            }
        }
        setClearButtonVisible(showClearButton)
    }

    /**
     * Clears the sub-filter id, cached label and search text so a type change starts unfiltered;
     * the watcher is detached around the clear so emptying the field schedules no delayed search.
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
     * In replace mode the other buttons are disabled so the type cannot change; in add mode they
     * are only unselected.
     */
    private fun applySelectorMode(button: SelectorButtonCustom) {
        if (action == 1) {
            button.disableButton()
        } else button.unselect()
    }

    /**
     * Exercises' types show "all exercises", activities and sports "all activities". The result
     * is cached in filterControl for the next bind.
     */
    private fun updateSubFilterText(filterType: Int, textView: TextView, subFilterId: Int) {
        filterControl.txtSubFilter = when (filterType) {
            5, 6, 7 -> {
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
        when (filterType) {
            5 -> {
                bindingView.fourthButton.selectWithColor(selectedColor)
                applySelectorMode(bindingView.thirdButton)
                applySelectorMode(bindingView.customButton)
                applySelectorMode(bindingView.secondButton)
                enableFilterCard()
            }
            7 -> {
                bindingView.secondButton.selectWithColor(selectedColor)
                applySelectorMode(bindingView.customButton)
                applySelectorMode(bindingView.fourthButton)
                applySelectorMode(bindingView.thirdButton)
                enableFilterCard()
            }
            6 -> {
                bindingView.thirdButton.selectWithColor(selectedColor)
                applySelectorMode(bindingView.customButton)
                applySelectorMode(bindingView.fourthButton)
                applySelectorMode(bindingView.secondButton)
                disableFilterCard()
            }
            else -> {
                bindingView.customButton.selectWithColor(selectedColor)
                applySelectorMode(bindingView.thirdButton)
                applySelectorMode(bindingView.fourthButton)
                applySelectorMode(bindingView.secondButton)
                enableFilterCard()
            }
        }

        // Loading and the callback run only for user taps; the button chosen here must match
        // resetSelectedButton's mapping so that the same button later stops loading.
        if (isClickableView) {
            when (filterControl.filterType) {
                5 -> bindingView.fourthButton.startLoading()

                6 -> bindingView.thirdButton.startLoading()

                7 -> bindingView.secondButton.startLoading()

                else -> bindingView.customButton.startLoading()
            }

            // The search text is read from the field, which resetFilter has emptied on every tap
            // path in bind.
            delegate.onSeriesChanged(
                filterType,
                filterControl.subFilterId,
                bindingView.searchInput.text.toString()
            )

            (itemView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(itemView.windowToken, 0)
        }
    }

    /**
     * Grays the card, its icon and its label; both this and enableFilterCard clear the card's
     * click listener.
     */
    private fun disableFilterCard() {
        bindingView.filterBinding.cardView.apply {
            isEnabled = false
            setOnClickListener(null)
            setStrokeColor(ContextCompat.getColor(itemView.context, R.color.lightGrayButton))
        }
        bindingView.filterBinding.iconView.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.lightGrayButton))

        bindingView.filterBinding.labelText.setTextColor(
            ContextCompat.getColor(itemView.context, R.color.lightGrayButton)
        )
    }

    private fun enableFilterCard() {
        bindingView.filterBinding.cardView.apply {
            isEnabled = true
            setOnClickListener(null)
            setStrokeColor(ContextCompat.getColor(itemView.context, R.color.gray_tint_icon))
        }
        bindingView.filterBinding.iconView.imageTintList =
            ColorStateList.valueOf(bindingView.mSelectedColor)

        bindingView.filterBinding.labelText.setTextColor(bindingView.mSelectedColor)
    }

    /**
     * Stops the loading indicator started by selectFilterType, choosing the button from the
     * current filterType with the same 5/6/7/else mapping.
     */
    fun resetSelectedButton() {
        when (filterControl.filterType) {
            5 -> bindingView.fourthButton.stopLoading()

            6 -> bindingView.thirdButton.stopLoading()

            7 -> bindingView.secondButton.stopLoading()

            else -> bindingView.customButton.stopLoading()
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

            // Debounce: each edit drops the last timer and schedules the search 1500 ms later;
            // typing three letters 0.5 s apart fires one search, 1.5 s after the last letter.
            searchTimer = Timer()
            searchTimer?.schedule(DelayedSearchTask(this@ExerciseFilterViewHolder, s), 1500)
        }
    }

    /**
     * run executes on the Timer's background thread; it hides the keyboard there and posts the
     * state change and the callback to the main looper.
     */
    class DelayedSearchTask(
        private val viewHolder: ExerciseFilterViewHolder,
        private val editable: Editable?
    ) : TimerTask() {
        override fun run() {
            (viewHolder.itemView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(viewHolder.itemView.windowToken, 0)
            // The search keeps its text and lists the filter's type and sub-filter that match it.
            Handler(Looper.getMainLooper()).post {
                // The Editable becomes a string only when the posted block runs; null text stores
                // null but passes an empty search string.
                viewHolder.filterControl.filterText = editable?.toString()
                viewHolder.delegate.onSeriesChanged(
                    viewHolder.filterControl.filterType,
                    viewHolder.filterControl.subFilterId,
                    editable?.toString().orEmpty()
                )
            }
        }
    }
}
