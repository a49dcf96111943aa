/*
 * A custom week strip made of seven day items, arrows that move a week back or forward, a
 * month-and-year title and a calendar icon that opens a date picker. The selected day is not kept
 * in a field; it is whichever item's indicator is visible, and getDaySelected reads it back from
 * the views. selectDate, the arrows and onDateSet each compute the target's column, rewind a
 * Calendar to the first day of its week and hand it to updateDays, which dates all seven items and
 * marks that column. setArrayMonthsName must be called before any day is selected, because the
 * title reads monthNames.
 */
package com.zalnerix.calendaritem

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import calendarbinding.WeekCalendarBinding
import com.proyecto.sportclub.custom.R
import java.util.Calendar
import java.util.Date
import weekday.getCalendarDay
import weekselector.DaySelectionListener
import app.media.ProfileUploadCallback

class CalendarWeekSelector(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet), View.OnClickListener,
    DatePickerDialog.OnDateSetListener {

    /**
     * Always assigned in init, so the non-null getter below cannot fail after construction.
     */
    private val binding: WeekCalendarBinding?
    val calendarWeekSelectorBinding: WeekCalendarBinding
        get() = binding!!
    /**
     * The seven day items in column order. Indices 0 to 6 match the column computed from a day of
     * week and the firstDay setting.
     */
    private val dayItems: List<ItemDaySelector>

    private val selectedDateText: TextView
    /**
     * Holds a resolved color int, not a resource id. It is set from the calendarTint attribute in
     * init and replaced by setCustomColor.
     */
    private var tintColor = 0

    /**
     * Week-start value stored by selectDate. Only its getCalendarDay result is used, compared
     * against Calendar.MONDAY and DAY_OF_WEEK.
     */
    private var firstDay: Int = 1

    var listener: DaySelectionListener? = null

    /**
     * Indexed by Calendar.MONTH (0 to 11), so the list needs twelve entries. It is lateinit, and
     * reading it before setArrayMonthsName throws.
     */
    private lateinit var monthNames: ArrayList<String>

    init {
        // The typed array stays open until the hide-header flag is read near the end of init, and
        // it is recycled there.
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.CalendarWeekSelectorAttrs)
        // Falls back to black when the attribute is absent. The id is resolved to a color int on
        // the next line.
        val defaultTint = ta.getResourceId(R.styleable.CalendarWeekSelectorAttrs_calendarTint, android.R.color.black)
        tintColor = ContextCompat.getColor(context, defaultTint)

        // Inflated without a parent and added as a child at the end of init. Each required view is
        // looked up by hand, and a missing one fails construction with a NullPointerException
        // naming its resource.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.component_calendar_week_selector, null, false)
        binding = view.let {
            val itemDay1 = it.findViewById<ItemDaySelector>(R.id.itemDay1)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        it.resources.getResourceName(
                            R.id.itemDay1
                        )
                    )
                )
            val itemDay2 = it.findViewById<ItemDaySelector>(R.id.itemDay2)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        it.resources.getResourceName(
                            R.id.itemDay2
                        )
                    )
                )
            val itemDay3 = it.findViewById<ItemDaySelector>(R.id.itemDay3)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        it.resources.getResourceName(
                            R.id.itemDay3
                        )
                    )
                )
            val itemDay4 = it.findViewById<ItemDaySelector>(R.id.itemDay4)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        it.resources.getResourceName(
                            R.id.itemDay4
                        )
                    )
                )
            val itemDay5 = it.findViewById<ItemDaySelector>(R.id.itemDay5)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        it.resources.getResourceName(
                            R.id.itemDay5
                        )
                    )
                )
            val itemDay6 = it.findViewById<ItemDaySelector>(R.id.itemDay6)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        it.resources.getResourceName(
                            R.id.itemDay6
                        )
                    )
                )
            val itemDay7 = it.findViewById<ItemDaySelector>(R.id.itemDay7)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        it.resources.getResourceName(
                            R.id.itemDay7
                        )
                    )
                )
            val ivCalendar = it.findViewById<ImageView>(R.id.iv_calendar)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        it.resources.getResourceName(
                            R.id.iv_calendar
                        )
                    )
                )
            val ivLeftArrow = it.findViewById<ImageView>(R.id.iv_left_arrow)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        it.resources.getResourceName(
                            R.id.iv_left_arrow
                        )
                    )
                )
            val ivRightArrow = it.findViewById<ImageView>(R.id.iv_right_arrow)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        it.resources.getResourceName(
                            R.id.iv_right_arrow
                        )
                    )
                )
            val lyHeaderSelector = it.findViewById<LinearLayout>(R.id.ly_header_selector)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        it.resources.getResourceName(
                            R.id.ly_header_selector
                        )
                    )
                )
            // The inflated root must be a ConstraintLayout or this cast throws.
            WeekCalendarBinding(
                (it as ConstraintLayout),
                itemDay1,
                itemDay2,
                itemDay3,
                itemDay4,
                itemDay5,
                itemDay6,
                itemDay7,
                ivCalendar,
                ivLeftArrow,
                ivRightArrow,
                lyHeaderSelector,
                it.findViewById(R.id.tv_selected_date_text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            it.resources.getResourceName(
                                R.id.tv_selected_date_text
                            )
                        )
                    )
            )
        }

        dayItems = listOf(
            calendarWeekSelectorBinding.mondaySelector,
            calendarWeekSelectorBinding.tuesdaySelector,
            calendarWeekSelectorBinding.wednesdaySelector,
            calendarWeekSelectorBinding.thursdaySelector,
            calendarWeekSelectorBinding.fridaySelector,
            calendarWeekSelectorBinding.saturdaySelector,
            calendarWeekSelectorBinding.sundaySelector
        )

        setTintItemDays(tintColor = defaultTint)

        calendarWeekSelectorBinding.leftArrowIcon.apply {
            setOnClickListener(this@CalendarWeekSelector)
            setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
        }

        calendarWeekSelectorBinding.rightArrowIcon.apply {
            setOnClickListener(this@CalendarWeekSelector)
            setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
        }

        selectedDateText = calendarWeekSelectorBinding.titleView
        selectedDateText.setTextColor(tintColor)

        calendarWeekSelectorBinding.calendarIcon.apply {
            setOnClickListener {
                // The picker opens on the selected day; with none selected the tap does nothing.
                getDaySelected()?.let {
                    // The dialog reports back through onDateSet because this view is its listener.
                    // Months are 0-based on both sides.
                    DatePickerDialog(
                        this@CalendarWeekSelector.context, this@CalendarWeekSelector,
                        it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DAY_OF_MONTH)
                    ).show()
                }
            }
            setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
        }

        // With calendarHideHeader set, the container in contentLayout is taken out of layout with
        // GONE.
        if (ta.getBoolean(R.styleable.CalendarWeekSelectorAttrs_calendarHideHeader, false)) {
            calendarWeekSelectorBinding.contentLayout.visibility = View.GONE
        }

        // Day taps land in the else branch of onClick, which casts the view to ItemDaySelector.
        dayItems.forEach {
            it.setOnClickListener(this)
        }

        addView(calendarWeekSelectorBinding.rootLayout)

        ta.recycle()

    }

    private fun setCustomTintItemDays(tintColor: Int) {
        dayItems.forEach {
            it.setSelectorColorCustom(tintColor)
        }
    }

    private fun setTintItemDays(tintColor: Int) {
        dayItems.forEach {
            it.setSelectorColor(tintColor)
        }
    }

    /**
     * Example: a Calendar in March has MONTH 2, so the text is monthNames[2], a bar, then the
     * year.
     */
    private fun getMonthYearText(dateSelector: Calendar): String {
        return "${monthNames[dateSelector.get(Calendar.MONTH)]} | ${dateSelector.get(Calendar.YEAR)}"
    }

    /**
     * Shows the week that contains date, with that day marked. The listener is not notified,
     * because updateDays gets selectItem false. firstDayEnum is stored and also governs later
     * arrow and picker navigation.
     */
    fun selectDate(
        date: Date,
        firstDayEnum: Int
    ) {
        firstDay = firstDayEnum

        val dateSelector = Calendar.getInstance()
        dateSelector.time = date

        // Finds the column of date. With a Monday start, Monday (DAY_OF_WEEK 2) is 0, Thursday (5)
        // is 3 and Sunday (1) wraps to 6. Any other start is treated as Sunday-first, so Sunday is
        // 0 and Thursday is 4.
        val indexDay: Int =
            if (firstDay.getCalendarDay() == Calendar.MONDAY) {
                if (dateSelector.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    6
                } else {
                    dateSelector.get(Calendar.DAY_OF_WEEK) - 2
                }
            } else
                dateSelector.get(Calendar.DAY_OF_WEEK) - 1

        // Steps back one day at a time to the week's first day. For a Thursday with a Monday start
        // that takes three steps.
        while (dateSelector[Calendar.DAY_OF_WEEK] != firstDay.getCalendarDay()) {
            dateSelector.add(Calendar.DAY_OF_MONTH, -1)
        }

        updateDays(calendar = dateSelector, indexDay = indexDay, selectItem = false)
    }

    /**
     * Re-applies tintColor to the arrows, the title, the calendar icon and the day items.
     * setCustomColor only stores the color, so this must be called afterwards.
     */
    fun refreshTint() {
        calendarWeekSelectorBinding.leftArrowIcon.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
        calendarWeekSelectorBinding.rightArrowIcon.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
        calendarWeekSelectorBinding.titleView.setTextColor(tintColor)
        calendarWeekSelectorBinding.calendarIcon.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
        setCustomTintItemDays(tintColor = tintColor)
        requestLayout()
    }

    /**
     * Expects calendar at the week's first day and advances it one day per item, so it ends seven
     * days later. The item at indexDay gets a visible indicator and a white background, and all
     * other items are cleared. A null or out-of-range index leaves nothing selected, so the title
     * is then not updated.
     */
    private fun updateDays(
        calendar: Calendar,
        indexDay: Int?,
        selectItem: Boolean
    ) {
        for (index in dayItems.indices) {
            // The same Calendar is passed to every item and then moved on. Correct dates therefore
            // rely on setDate taking the value before the next add.
            dayItems[index].setDate(calendar)

            val showIndicator = indexDay?.let {
                it == index
            } ?: false
            dayItems[index].indicatorLayout.visibility =
                if (showIndicator) View.VISIBLE else View.INVISIBLE
            dayItems[index].background = if (showIndicator) dayItems[index].resources.getDrawable(
                android.R.color.white,
                null
            ) else null
            calendar.add(Calendar.DAY_OF_MONTH, +1)
        }
        val daySelector = getDaySelected()

        daySelector?.let {

            selectedDateText.text = getMonthYearText(dateSelector = it)

            // When selectItem is true, the same column is marked again through selectDayIndex,
            // which also notifies the listener.
            if (selectItem)
                selectDayIndex(
                    if (firstDay.getCalendarDay() == Calendar.MONDAY) {
                        if (it.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                            6
                        } else {
                            it.get(Calendar.DAY_OF_WEEK) - 2
                        }
                    } else
                        it.get(Calendar.DAY_OF_WEEK) - 1
                )
        }
    }

    /**
     * Marks one column and clears the rest without changing any item's date. It then refreshes the
     * title and fires onDaySelected with the item's date string. An index outside 0 to 6 clears
     * every indicator, so no title change and no callback follow.
     */
    private fun selectDayIndex(indexDay: Int) {
        for (index in dayItems.indices) {

            val showIndicator = index == indexDay
            dayItems[index].indicatorLayout.visibility =
                if (showIndicator) View.VISIBLE else View.INVISIBLE
            dayItems[index].background = if (showIndicator) dayItems[index].resources.getDrawable(
                android.R.color.white,
                null
            ) else null
        }

        val textDay: String? = getDaySelectedString()
        val daySelected = getDaySelected()

        daySelected?.let {
            selectedDateText.text = getMonthYearText(it)
        }

        if (textDay != null)
            listener?.onDaySelected(dateText = textDay)
    }

    /**
     * Returns the date of the first item whose indicator is visible, or null when none is. Every
     * navigation path starts from this value.
     */
    private fun getDaySelected(): Calendar? {
        dayItems.forEach {
            if (it.indicatorLayout.isVisible)
                return it.getDateAssigned()
        }
        return null
    }

    fun getDaySelectedString(): String? {
        dayItems.forEach {
            if (it.indicatorLayout.isVisible)
                return it.getDateAssignedString()
        }
        return null
    }

    /**
     * Handles both arrows and the seven day items. Any other view routed here must be an
     * ItemDaySelector, or the cast fails.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_left_arrow -> {
                // Moves the selected day one week back and keeps its column, since add on
                // DAY_OF_WEEK with -7 shifts the date by seven days. With no day selected, nothing
                // happens.
                getDaySelected()?.apply {
                    add(Calendar.DAY_OF_WEEK, -7)

                    val indexDay: Int? =
                        if (firstDay.getCalendarDay() == Calendar.MONDAY) {
                            if (get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                                get(Calendar.DAY_OF_WEEK) - 2
                            } else
                                6
                        } else
                            get(Calendar.DAY_OF_WEEK) - 1

                    // Rewinds the shifted date to its week start so updateDays can fill the strip
                    // from column 0.
                    while (get(Calendar.DAY_OF_WEEK) != firstDay.getCalendarDay()) {
                        add(Calendar.DAY_OF_MONTH, -1)
                    }

                    updateDays(calendar = this, indexDay = indexDay, selectItem = true)

                    // After the strip is rebuilt, a listener that also implements
                    // ProfileUploadCallback receives onUploadFinished for the back arrow.
                    if (listener is ProfileUploadCallback) {
                        (listener as ProfileUploadCallback).onUploadFinished()
                    }
                }
            }
            R.id.iv_right_arrow -> {
                getDaySelected()?.apply {
                    // Works like the left arrow but seven days forward. Its ProfileUploadCallback
                    // hook calls onUploadStarted instead.
                    add(Calendar.DAY_OF_WEEK, +7)

                    val indexDay: Int? =
                        if (firstDay.getCalendarDay() == Calendar.MONDAY) {
                            if (get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                                get(Calendar.DAY_OF_WEEK) - 2
                            } else
                                6
                        } else
                            get(Calendar.DAY_OF_WEEK) - 1

                    while (get(Calendar.DAY_OF_WEEK) != firstDay.getCalendarDay()) {
                        add(Calendar.DAY_OF_MONTH, -1)
                    }

                    updateDays(calendar = this, indexDay = indexDay, selectItem = true)

                    if (listener is ProfileUploadCallback) {
                        (listener as ProfileUploadCallback).onUploadStarted()
                    }
                }
            }
            else -> {
                (v as ItemDaySelector).getDateAssigned().apply {
                    // A tapped day stays in the current week. Only its column is recomputed from
                    // its assigned date and selected, which also notifies the listener.
                    val indexDay: Int =
                        if (firstDay.getCalendarDay() == Calendar.MONDAY) {
                            if (get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                                get(Calendar.DAY_OF_WEEK) - 2
                            } else
                                6
                        } else
                            get(Calendar.DAY_OF_WEEK) - 1

                    selectDayIndex(indexDay = indexDay)
                }
            }
        }
    }


    /**
     * newDay keeps the current time of day but takes the picked date. It is rewound to its week
     * start and rendered with selectItem true, so the listener is told.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val newDay = Calendar.getInstance()
        newDay.set(year, month, dayOfMonth)

        val indexDay: Int =
            if (firstDay.getCalendarDay() == Calendar.MONDAY) {
                if (newDay.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    6
                } else {
                    newDay.get(Calendar.DAY_OF_WEEK) - 2
                }
            } else
                newDay.get(Calendar.DAY_OF_WEEK) - 1

        while (newDay.get(Calendar.DAY_OF_WEEK) != firstDay.getCalendarDay()) {
            newDay.add(Calendar.DAY_OF_MONTH, -1)
        }

        updateDays(calendar = newDay, indexDay = indexDay, selectItem = true)

    }

    /**
     * Hands the same list to every day item.
     */
    fun setArrayLetterDays(letterDays: ArrayList<String>) {
        dayItems.forEach {
            it.setListLetters(letterDays)
        }
    }

    fun setArrayMonthsName(months: ArrayList<String>) {
        monthNames = months
    }

    fun setCalendarWeekSelectorListener(listener: DaySelectionListener) {
        this.listener = listener
    }

    /**
     * Only stores the color; nothing is redrawn until refreshTint.
     */
    fun setCustomColor(@ColorInt color: Int) {
        tintColor = color
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
