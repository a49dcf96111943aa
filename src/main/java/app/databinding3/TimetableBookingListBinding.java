/*
 * Abstract binding for the fragment_timetable_booking layout. It holds a loading frame, a progress
 * bar and the timetable list, plus a progress color that the subclass applies as the bar's tint.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.proyecto.sportclub.custom.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TimetableBookingListBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;
    public final FrameLayout loadingFrame;
    public final ProgressBar progressBar;
    /**
     * Set by setProgressColor; it stays 0 until then.
     */
    public int progressColor;
    public final RecyclerView timetableList;

    public abstract void setProgressColor(int progressColor);

    public TimetableBookingListBinding(Object bindingComponent, View root, FrameLayout loadingFrame, ProgressBar progressBar, RecyclerView timetableList) {
        // Registers zero observable local fields.
        super(bindingComponent, root, 0);
        this.loadingFrame = loadingFrame;
        this.progressBar = progressBar;
        this.timetableList = timetableList;
    }

    public static TimetableBookingListBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller attaches the root.
        return inflate(inflater, null, false);
    }

    public static TimetableBookingListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_timetable_booking, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
