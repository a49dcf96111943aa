package com.zalnerix.calendaritem

import android.app.DatePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import calendarbinding.LoadingCalendarBinding
import com.proyecto.sportclub.custom.R
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

class WeekSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
    ): FrameLayout(context, attrs), View.OnClickListener {

    companion object {
        /**
         * Index 0 is the first attribute declared in WeekSelectorAttrs. If it is absent, black is
         * used.
         */
        private const val defaultOffset = 0
    }

    /**Calendario que almacena las fechas*/
    private val calendar: Calendar = Calendar.getInstance()

    /**Binding de la vista*/
    private val binding: LoadingCalendarBinding

    /**Fecha seleccionada*/
    private val dateText: TextView

    /**Interface para la selección de fecha por día*/
    interface WeekSelectorListener: DatePickerDialog.OnDateSetListener

    /**
     * The typed array stays open until every attribute has been read. It is recycled at the end.
     */
    init {
        /**Obtener los atributos..*/
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WeekSelectorAttrs)

        /**Color de los drawables*/
        val colorDrawable = ContextCompat.getColor(
            context, typedArray.getResourceId(defaultOffset, android.R.color.black)
        )

        /**Inflado del layout*/
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.component_week_selector, null, false)
        binding = LoadingCalendarBinding.bind(view)

        /**ImageView de la flecha izquierda*/
        val leftArrowImageView = binding.ivLeftArrow
        leftArrowImageView.setOnClickListener(this)
        leftArrowImageView.setColorFilter(
            colorDrawable,
            PorterDuff.Mode.SRC_IN
        )

        /**ImageView de la flecha derecha*/
        val rightArrowImageView = binding.ivRightArrow
        rightArrowImageView.setOnClickListener(this)
        rightArrowImageView.setColorFilter(
            colorDrawable,
            PorterDuff.Mode.SRC_IN
        )

        /**TextView de la fecha seleccionada*/
        dateText = binding.tvSelectedDateText
        dateText.setTextColor(colorDrawable)
        // dateText must be assigned before this call, because updateDateText writes to it.
        updateDateText()

        /**ImageView del calendario*/
        val calendarImageView = binding.ivCalendar
        calendarImageView.setOnClickListener{

        }
        calendarImageView.setColorFilter(colorDrawable, PorterDuff.Mode.SRC_IN)

        val progressBar = binding.progressBarLoading
        progressBar.indeterminateTintList = ColorStateList.valueOf(colorDrawable)

        /**Agregar la vista*/
        addView(binding.root)

        /**Cerrar typed array*/
        typedArray.recycle()
    }


    /**
     * Calendar.MONTH is zero-based and indexes the month names for the default locale. The result
     * is "<month> | <year>" with its first letter capitalized.
     */
    private fun updateDateText(){
        dateText.text = String.format(
            "%s | %s"
        , DateFormatSymbols.getInstance().months[calendar
            .get(Calendar.MONTH)], calendar
            .get(Calendar.YEAR)).capitalize(Locale.getDefault())
    }

    /**Recibe el listener de selección de fecha; actualmente no se utiliza*/
    fun setWeekSelectorListener(listener: WeekSelectorListener){

    }

    /**Retorna el objeto binding de la vista*/
    fun getWeekSelectorBinding() = binding

    /**
     * Both arrows share this listener and are told apart by view id. Other ids do nothing.
     */
    override fun onClick(v: View) {
        val id = v.id

        when(id){
            R.id.iv_left_arrow ->{
                // Calendar.add rolls over the year, so going back from the first month gives the
                // last month of the previous year.
                calendar.add(Calendar.MONTH, -1)
                updateDateText()
            }

            R.id.iv_right_arrow ->{
                calendar.add(Calendar.MONTH, 1)
                updateDateText()
            }
        }
    }
}
