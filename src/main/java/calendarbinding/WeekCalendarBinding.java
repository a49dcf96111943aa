/*
 * View-binding holder for a week calendar strip with seven ItemDaySelector views, one per weekday
 * from Monday to Sunday. It also holds a calendar icon, left and right arrow icons, a content row
 * and a title text. Every reference is final and assigned once, and nothing checks for null.
 */
package calendarbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnerix.calendaritem.ItemDaySelector;

public final class WeekCalendarBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ItemDaySelector mondaySelector;
    public final ItemDaySelector tuesdaySelector;
    public final ItemDaySelector wednesdaySelector;
    public final ItemDaySelector thursdaySelector;
    public final ItemDaySelector fridaySelector;
    public final ItemDaySelector saturdaySelector;
    public final ItemDaySelector sundaySelector;
    public final ImageView calendarIcon;
    public final ImageView leftArrowIcon;
    public final ImageView rightArrowIcon;
    public final LinearLayout contentLayout;
    public final TextView titleView;

    /**
     * All thirteen views are positional and several share a type, so a swapped argument still
     * compiles but binds the wrong day or icon.
     */
    public WeekCalendarBinding(ConstraintLayout rootLayout, ItemDaySelector mondaySelector, ItemDaySelector tuesdaySelector, ItemDaySelector wednesdaySelector, ItemDaySelector thursdaySelector, ItemDaySelector fridaySelector, ItemDaySelector saturdaySelector, ItemDaySelector sundaySelector, ImageView calendarIcon, ImageView leftArrowIcon, ImageView rightArrowIcon, LinearLayout contentLayout, TextView titleView) {
        this.rootLayout = rootLayout;
        this.mondaySelector = mondaySelector;
        this.tuesdaySelector = tuesdaySelector;
        this.wednesdaySelector = wednesdaySelector;
        this.thursdaySelector = thursdaySelector;
        this.fridaySelector = fridaySelector;
        this.saturdaySelector = saturdaySelector;
        this.sundaySelector = sundaySelector;
        this.calendarIcon = calendarIcon;
        this.leftArrowIcon = leftArrowIcon;
        this.rightArrowIcon = rightArrowIcon;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        // Returns the root layout passed in, not contentLayout.
        return this.rootLayout;
    }
}
