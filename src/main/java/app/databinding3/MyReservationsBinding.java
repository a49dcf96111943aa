/*
 * Abstract data binding for the fragment_my_reservations layout. It holds the progress bar, the
 * message text and the reservations list, plus a progress color that the subclass applies when
 * setProgressColor is called. The inflate methods build it from that layout through the data
 * binding runtime.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.proyecto.sportclub.custom.R;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MyReservationsBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;
    public final ProgressBar progressBar;
    public final TextView messageText;
    /**
     * Set by the subclass's setProgressColor; it stays 0 until then.
     */
    public int progressColor;
    public final RecyclerView reservationsList;

    public abstract void setProgressColor(int progressColor);

    public MyReservationsBinding(Object bindingComponent, View root, ProgressBar progressBar, RecyclerView reservationsList, TextView messageText) {
        // The 0 is the count of observable local fields, so the binding watches no observable
        // objects.
        super(bindingComponent, root, 0);
        this.progressBar = progressBar;
        this.reservationsList = reservationsList;
        this.messageText = messageText;
    }

    public static MyReservationsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    public static MyReservationsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_reservations, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
