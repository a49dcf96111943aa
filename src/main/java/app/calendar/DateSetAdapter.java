/*
 * Forwards the date chosen in a date picker to a stored callback, passing the picker and the year,
 * month and day unchanged.
 */
package app.calendar;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.reflect.k_2;

import zv.r_2;

public final class DateSetAdapter implements DatePickerDialog.OnDateSetListener {
    public final r_2 callback;

    public DateSetAdapter(r_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        r_2 callback = this.callback;
        k_2.f(callback, "$tmp0");
        // month is zero-based, as DatePickerDialog reports it, so March arrives as 2; nothing here
        // adds one.
        callback.invoke(datePicker, year, month, dayOfMonth);
    }
}
