/*
 * Merges a time picked in a time dialog into the series' performed timestamp and shows the result.
 * An existing UTC timestamp is parsed into a calendar in the view model's time zone, or the
 * calendar starts at now. Only hour and minute are replaced, so the date and the seconds are kept.
 * The result goes back to the series as a UTC string, the input field shows the view model's
 * formatted hour, and the listener is notified.
 */
package app.brarovia;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TextView;
import android.widget.TimePicker;

import app.ui.binding2.SearchItemBaseBinding;

import com.zalnerix.common.entities.api.training.series.BraroVia;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class BraroViaTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final SerieParameterModel viewModel;
    public final Context context;
    public final SearchItemBaseBinding braroViaBinding;

    public BraroViaTimeListener(SerieParameterModel viewModel, Context context, SearchItemBaseBinding braroViaBinding) {
        this.viewModel = viewModel;
        this.context = context;
        this.braroViaBinding = braroViaBinding;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        try {
            TextView etEditParameter = braroViaBinding.input;
            // Picked hours are wall-clock hours in the view model's zone; for example, 14:05
            // picked in a zone at UTC+2 is stored as 12:05 UTC.
            Calendar calendar = Calendar.getInstance(viewModel.getTimeZone().getTimeZoneByIana());
            BraroVia braroVia = viewModel.getSerie();
            // With no timestamp yet the date comes from the current moment.
            if (braroVia.getDatePerformed().length() > 0) {
                String datePerformed = braroVia.getDatePerformed();
                TimeZone timeZone = TimeZone.getTimeZone("UTC");
                DateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
                parser.setTimeZone(timeZone);
                // A non-matching string throws ParseException before the series is touched.
                Date date = parser.parse(datePerformed);
                calendar.setTime(date);
            }
            // HOUR_OF_DAY takes the picker's 0 to 23 value, so no AM/PM handling is needed.
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            Date time = calendar.getTime();
            TimeZone timeZone = TimeZone.getTimeZone("UTC");
            // Locale.US keeps the stored digits ASCII regardless of device language.
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            formatter.setTimeZone(timeZone);
            String formatted = formatter.format(time);
            braroVia.setDatePerformed(formatted);
            etEditParameter.setText(viewModel.formatValue(BraroViaParameterType.HOUR, context));
            viewModel.notifyListener();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the caught exception is thrown as it is.
        throw (T) thrown;
    }
}
