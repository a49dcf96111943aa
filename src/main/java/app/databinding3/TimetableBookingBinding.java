package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binding for the timetable booking screen. tabColor drives the tab indicator and the tab text
 * color.
 */
public abstract class TimetableBookingBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;
    public int tabColor;
    public final TabLayout tabLayout;
    public final ToolbarComponent toolbar;
    public final ViewPager2 viewPager;

    /**
     * Sets the tab color and requests a rebind.
     */
    public abstract void setTabColor(int tabColor);

    public TimetableBookingBinding(Object bindingComponent, View root, TabLayout tabLayout, ToolbarComponent toolbar, ViewPager2 viewPager) {
        // 0 observable fields.
        super(bindingComponent, root, 0);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
