package com.zalnerix.calendaritem

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import calendarbinding.ItemDayLayoutBinding
import com.proyecto.sportclub.custom.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ItemDaySelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val binding: ItemDayLayoutBinding
    private val letterDay: TextView
    private val numberDay: TextView
    private val selectorDay: LinearLayout

    /** The bar under the day; visible marks the day selected. */
    val indicatorLayout: LinearLayout
        get() = selectorDay
    /**
     * Formats with a fixed locale, so the day sent in requests keeps ASCII digits, and the default
     * time zone, so the printed day follows the device zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private lateinit var listLetters: ArrayList<String>
    private var assignedDate: Long? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent, so the root's layout params are ignored. It is attached below
        // with addView.
        val view = inflater.inflate(R.layout.item_day_layout, null, false)
        binding = ItemDayLayoutBinding.bind(view)

        letterDay = binding.txtLetterDay
        numberDay = binding.txtNumberDay
        selectorDay = binding.lyBarIndicator
        addView(binding.root)
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), while listLetters starts on
     * Monday, so Sunday maps to index 6. setListLetters must be called first with at least 7
     * entries. An out-of-range value leaves the text empty.
     */
    private fun setDayLetter(dayNumber: Int) {
        val day = when (dayNumber) {
            Calendar.SUNDAY -> listLetters[6]    //Domingo
            Calendar.MONDAY -> listLetters[0]    //Lunes
            Calendar.TUESDAY -> listLetters[1]    //Martes
            Calendar.WEDNESDAY -> listLetters[2]    //Miercoles
            Calendar.THURSDAY -> listLetters[3]    //Jueves
            Calendar.FRIDAY -> listLetters[4]    //Viernes
            Calendar.SATURDAY -> listLetters[5]    //Sabado
            else -> ""
        }
        letterDay.text = day
    }

    private fun setDayNumber(dayNumber: Int) {
        // Pads single digits to two characters. For example, 5 becomes "05" and 12 stays "12".
        val numberDayText = if (dayNumber.toString().length < 2) {
            "0" + dayNumber
        } else dayNumber.toString()
        numberDay.text = numberDayText
    }

    /*Asigna la fecha del Calendar recibido, del cual se
    * extrae las propiedades de "día_del_mes" y "día_de_la_semana".*/
    fun setDate(date: Calendar){
        // Only the instant is kept. The original Calendar's time zone is not stored.
        assignedDate = date.timeInMillis
        setDayNumber(date.get(Calendar.DAY_OF_MONTH))
        setDayLetter(date.get(Calendar.DAY_OF_WEEK))
    }

    /*Obtiene la fecha como un objeto Calendar*/
    fun getDateAssigned(): Calendar{
        // Throws if setDate was never called. The rebuilt Calendar uses the default time zone.
        val date = Calendar.getInstance()
        date.timeInMillis = assignedDate!!
        return date
    }

    /*Obtiene la fecha asignada en el formato "yyyy-MM-dd"*/
    fun getDateAssignedString(): String{
        // Throws if setDate was never called.
        return dateFormat.format(Date(assignedDate!!))
    }

    /*Establece la lista de letras de días*/
    fun setListLetters(list: ArrayList<String>){
        listLetters = list
    }

    /*Establece el fondo del selector del día a partir de un recurso*/
    fun setSelectorColor(@ColorRes colorRes: Int){
        selectorDay.background = this.resources.getDrawable(colorRes, null)
    }

    /*Establece un ColorInt arbitrario como tinte del selector*/
    fun setSelectorColorCustom(@ColorInt colorInt: Int){
        selectorDay.backgroundTintList = ColorStateList.valueOf(colorInt)
    }

    fun getItemDaySelectorBinding() = binding
}
