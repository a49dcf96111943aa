/*
 * Opens the diet screen when a day entry is tapped, passing the listener's two flags to the
 * destination inside a DietViewData argument. Navigation goes through the owning component's
 * NavController and is skipped when the current destination has no such action.
 */
package app.diary.components;

import android.view.View;

import com.zalnerix.common.entities.api.diet.DietViewData;

import kotlin.jvm.internal.Intrinsics;
import app.diary.nav.ActionMainDiaryToNavToDiet;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class DietDayClickListener implements View.OnClickListener {
    public final DietTodayComponent owner;

    public final boolean isSelected;

    public final boolean isDefault;

    public DietDayClickListener(DietTodayComponent dietTodayComponent, boolean isSelected, boolean isDefault) {
        this.owner = dietTodayComponent;
        this.isSelected = isSelected;
        this.isDefault = isDefault;
    }

    @Override
    public final void onClick(View view) {
        boolean isSelected = this.isSelected;
        boolean isDefault = this.isDefault;
        DietTodayComponent component = this.owner;
        Intrinsics.checkNotNullParameter(component, "this$0");
        // The first two constructor arguments are fixed at null and 0; only the two flags differ
        // between listeners.
        DietViewData dataDay = new DietViewData(null, 0, isSelected, isDefault);
        ActionMainDiaryToNavToDiet actionMainDiaryToNavToDiet = new ActionMainDiaryToNavToDiet(dataDay);
        NavController navController = component.owner;
        Intrinsics.checkNotNullParameter(navController, "<this>");
        NavDestination navDestination = navController.getCurrentDestination();
        // Navigate only when the action exists from the current destination
        if (navDestination != null && navDestination.getAction(actionMainDiaryToNavToDiet.getActionId()) != null) {
            // Checking first keeps navigate from throwing IllegalArgumentException when the action
            // is unknown, such as after a second quick tap once the screen has already changed.
            navController.navigate(actionMainDiaryToNavToDiet);
        }
    }
}
