/*
 * Merges a date picked in a date dialog into the series' performed timestamp and shows the result.
 * If the series already holds a UTC timestamp, it is parsed into a calendar in the view model's
 * time zone; otherwise the calendar starts at the current moment. Only year, month and day are
 * replaced, so the time of day is kept. The result is stored back on the series as a UTC string,
 * the input field shows the view model's formatted date, and the view model's listener is
 * notified.
 */
package app.brarovia;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import app.ui.binding2.SearchItemBaseBinding;

import com.zalnerix.common.entities.api.training.series.BraroVia;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class BraroViaDateListener implements DatePickerDialog.OnDateSetListener {
    public final SerieParameterModel viewModel;
    public final Context context;
    public final SearchItemBaseBinding braroViaBinding;

    public BraroViaDateListener(SerieParameterModel viewModel, Context context, SearchItemBaseBinding braroViaBinding) {
        this.viewModel = viewModel;
        this.context = context;
        this.braroViaBinding = braroViaBinding;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        try {
            TextView etEditParameter = braroViaBinding.input;
            // Fields are set in the view model's zone, so the picked day counts as a calendar day
            // there, not in UTC.
            Calendar calendar = Calendar.getInstance(viewModel.getTimeZone().getTimeZoneByIana());
            BraroVia braroVia = viewModel.getSerie();
            // With an empty timestamp the calendar keeps the current time, and that time becomes
            // the stored time of day.
            if (braroVia.getDatePerformed().length() > 0) {
                String datePerformed = braroVia.getDatePerformed();
                TimeZone timeZone = TimeZone.getTimeZone("UTC");
                DateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
                parser.setTimeZone(timeZone);
                // A string that does not fit the pattern throws ParseException, which leaves the
                // series unchanged.
                Date date = parser.parse(datePerformed);
                calendar.setTime(date);
            }
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // DatePicker months are zero-based like Calendar.MONTH, so 5 March arrives as month 2
            // and is set unchanged.
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.YEAR, year);
            Date time = calendar.getTime();
            TimeZone timeZone = TimeZone.getTimeZone("UTC");
            // Locale.US keeps ASCII digits in the stored string whatever the device language.
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            formatter.setTimeZone(timeZone);
            String formatted = formatter.format(time);
            braroVia.setDatePerformed(formatted);
            etEditParameter.setText(viewModel.formatValue(BraroViaParameterType.DATE, context));
            viewModel.notifyListener();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception, checked or not,
        // propagates unchanged.
        throw (T) thrown;
    }
}
