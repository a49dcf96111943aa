/*
 * Opens the diet screen when a week entry is tapped, passing the listener's two flags to the
 * destination inside a DietViewData argument. It behaves exactly like the day listener: navigation
 * goes through the owning component's NavController and is skipped when the current destination
 * lacks the action.
 */
package app.diary.components;

import android.view.View;

import com.zalnerix.common.entities.api.diet.DietViewData;

import kotlin.jvm.internal.Intrinsics;
import app.diary.nav.ActionMainDiaryToNavToDiet;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class DietWeekClickListener implements View.OnClickListener {
    public final DietTodayComponent owner;

    public final boolean isSelected;

    public final boolean isDefault;

    public DietWeekClickListener(DietTodayComponent dietTodayComponent, boolean isSelected, boolean isDefault) {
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
        // The first two constructor arguments are fixed at null and 0; only the two flags vary.
        DietViewData dataWeek = new DietViewData(null, 0, isSelected, isDefault);
        ActionMainDiaryToNavToDiet actionMainDiaryToNavToDiet = new ActionMainDiaryToNavToDiet(dataWeek);
        NavController navController = component.owner;
        Intrinsics.checkNotNullParameter(navController, "<this>");
        NavDestination navDestination = navController.getCurrentDestination();
        // Navigate only when the action exists from the current destination
        if (navDestination != null && navDestination.getAction(actionMainDiaryToNavToDiet.getActionId()) != null) {
            // Checking first keeps navigate from throwing IllegalArgumentException when the action
            // is unknown at the current destination.
            navController.navigate(actionMainDiaryToNavToDiet);
        }
    }
}
