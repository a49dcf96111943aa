/*
 * Abstract binding for the fragment_main_timetable_booking layout. It holds the tab layout, the
 * toolbar and the view pager, plus a tab color that the subclass applies to the tabs.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.proyecto.sportclub.custom.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class TimetableBookingBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;
    /**
     * Set by setTabColor; it stays 0 until then.
     */
    public int tabColor;
    public final TabLayout tabLayout;
    public final ToolbarComponent toolbar;
    public final ViewPager2 viewPager;

    public abstract void setTabColor(int tabColor);

    public TimetableBookingBinding(Object bindingComponent, View root, TabLayout tabLayout, ToolbarComponent toolbar, ViewPager2 viewPager) {
        // Registers zero observable local fields.
        super(bindingComponent, root, 0);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public static TimetableBookingBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller attaches the root view.
        return inflate(inflater, null, false);
    }

    public static TimetableBookingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_timetable_booking, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
