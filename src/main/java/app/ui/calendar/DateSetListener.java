/*
 * Handles a date picked in a date picker dialog in one of two ways, set by kind. Kind 0 forwards
 * year, month and day to a stored four-argument function. Any other value writes the date into the
 * weight registration form, formatted with the pattern from the settings repository, and then lets
 * the fragment refresh its submit button.
 */
package app.ui.calendar;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.ui.binding3.HealthFormBindingBase;

import com.zalnerix.health.ui.fragments.ManualRegisterWeightFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final Object target;

    public DateSetListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int kind = this.kind;
        Object obj = this.target;
        // Kind 0 forwards to a callback; any other kind fills in the weight form's date.
        switch (kind) {
            case 0:
                Function4 function4 = (Function4) obj;
                Intrinsics.checkNotNullParameter(function4, "$tmp0");
                // The DatePicker goes first, followed by the three values boxed as Integer.
                function4.invoke(datePicker, Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(dayOfMonth));
                return;
            default:
                ManualRegisterWeightFragment manualRegisterWeightFragment = (ManualRegisterWeightFragment) obj;
                int defaultArg = ManualRegisterWeightFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(manualRegisterWeightFragment, "this$0");
                HealthFormBindingBase healthFormBindingBase = manualRegisterWeightFragment.binding;
                if (healthFormBindingBase != null) {
                    // getInstance starts from the current moment, so only year (field 1), month
                    // (2) and day (5) change and the time of day stays. The month is zero-based in
                    // both DatePicker and Calendar, so index 2 stands for March and is passed
                    // unchanged.
                    Calendar instance = Calendar.getInstance();
                    instance.set(1, year);
                    instance.set(2, month);
                    instance.set(5, dayOfMonth);
                    Unit unit = Unit.INSTANCE;
                    Date time = instance.getTime();
                    Intrinsics.checkNotNullExpressionValue(time, "getInstance().apply {\n  …                   }.time");
                    // Locale.getDefault decides the month and day names that the pattern produces.
                    healthFormBindingBase.dateInput.setText(new SimpleDateFormat(manualRegisterWeightFragment.getViewModel().settingsRepository.getDateFormats().getDate(), Locale.getDefault()).format(time));
                    manualRegisterWeightFragment.updateSubmitButton();
                    return;
                }
                // An unset form binding raises Kotlin's uninitialized-property error, and the date
                // is dropped.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
