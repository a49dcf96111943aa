/*
 * Takes a date picked in a date dialog and sends it where the kind says. Kind 0 builds a Date from
 * the picked year, month and day, formats it with the regional date pattern from the fragment's
 * settings repository, and writes it into the bascule form's date field. Any other kind hands the
 * raw values to a DateSetCallback. The target must be of the type that its kind expects, or the
 * cast throws ClassCastException.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.settings.binding.BasculeFormBinding;
import com.zalnerix.settings.ui.BasculeConfigFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import functions.DateSetCallback;

public final class BasculeDatePickerListener implements DatePickerDialog.OnDateSetListener {
    // 0: target is a BasculeConfigFragment whose date field is updated; otherwise target is a DateSetCallback
    public final int kind;
    public final Object target;

    public BasculeDatePickerListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.kind) {
            case 0:
                BasculeConfigFragment basculeConfigFragment = (BasculeConfigFragment) this.target;
                BasculeFormBinding basculeFormBinding = basculeConfigFragment.binding;
                // Calendar.getInstance starts at the current moment, so only the date fields
                // change and the hour, minute and second keep their present values.
                Calendar instance = Calendar.getInstance();
                // The picker's month is zero-based like Calendar's, so it is passed through
                // unchanged.
                instance.set(Calendar.YEAR, year);
                instance.set(Calendar.MONTH, month);
                instance.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                Date time = instance.getTime();
                // The pattern is read each time a date is picked, so a changed regional setting
                // applies from the next pick.
                String date = basculeConfigFragment.getBasculeConfigViewModel().getSettingsRepository().getRegionalConfiguration().getDate();
                // An invalid pattern makes SimpleDateFormat throw IllegalArgumentException. With a
                // pattern using MM, a picked month of 0 is written as "01".
                basculeFormBinding.etSettingsBasculeDateInformation.setText(new SimpleDateFormat(date, Locale.getDefault()).format(time));
                return;
            default:
                DateSetCallback dateSetCallback = (DateSetCallback) this.target;
                // The month is passed on still zero-based.
                dateSetCallback.invoke(datePicker, year, month, dayOfMonth);
                return;
        }
    }
}
