/*
 * Handles the date picked in GenerateDietFragment's date dialog. The chosen day is formatted with
 * the date pattern from the fragment's view model settings and compared with today in that same
 * pattern. A day that is today or later puts an error on the input layout, while an earlier day
 * clears the error and revalidates the form. Either way, the formatted text goes into the input
 * field.
 */
package diet.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import kotlin.jvm.internal.Intrinsics;

import app.diet.bindings.DietFormBinding;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.diet.ui.fragments.GenerateDietFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DietDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final GenerateDietFragment fragment;

    public DietDateSetListener(GenerateDietFragment generateDietFragment) {
        this.fragment = generateDietFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        try {
            int initial = GenerateDietFragment.initialIndex;
            GenerateDietFragment generateDietFragment = this.fragment;
            Intrinsics.checkNotNullParameter(generateDietFragment, "this$0");
            Calendar calendar = Calendar.getInstance();
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The picker's month is
            // zero-based like Calendar's, and the time of day stays at the current time.
            calendar.set(1, i);
            calendar.set(2, i2);
            calendar.set(5, i3);
            Date time = calendar.getTime();
            Intrinsics.checkNotNullExpressionValue(time, "getInstance().apply {\n  \u2026h)\n                }.time");
            String date = generateDietFragment.getViewModel().settings.getFormats().getDate();
            Intrinsics.checkNotNullParameter(date, "format");
            String format = new SimpleDateFormat(date, Locale.getDefault()).format(time);
            Intrinsics.checkNotNull(format);
            String date2 = generateDietFragment.getViewModel().settings.getFormats().getDate();
            Intrinsics.checkNotNullParameter(date2, "formatDate");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(date2, Locale.getDefault());
            // Formatting and then parsing both sides with the same pattern drops whatever the
            // pattern omits. With a pattern such as dd/MM/yyyy, picking today yields two equal
            // midnight values, so >= holds and the error branch runs.
            if (simpleDateFormat.parse(format).getTime() >= simpleDateFormat.parse(simpleDateFormat.format(Calendar.getInstance().getTime())).getTime()) {
                DietFormBinding dietFormBinding = generateDietFragment.binding;
                // An unset binding, as before the view exists, throws
                // UninitializedPropertyAccessException.
                if (dietFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String error = generateDietFragment.getString(R.string.txt_date_of_birthday_question_right);
                dietFormBinding.nameLayout.setError(error);
                DietFormBinding dietFormBinding2 = generateDietFragment.binding;
                if (dietFormBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The text is still filled in, but validateInputs is not called on this branch.
                dietFormBinding2.nameInput.setText(format);
                return;
            }
            DietFormBinding dietFormBinding3 = generateDietFragment.binding;
            if (dietFormBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            dietFormBinding3.nameLayout.setError(null);
            DietFormBinding dietFormBinding4 = generateDietFragment.binding;
            if (dietFormBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // setError(null) clears the message, and setErrorEnabled(false) also turns off the
            // error area.
            dietFormBinding4.nameLayout.setErrorEnabled(false);
            DietFormBinding dietFormBinding5 = generateDietFragment.binding;
            if (dietFormBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            dietFormBinding5.nameInput.setText(format);
            generateDietFragment.validateInputs();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones such as ParseException, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
