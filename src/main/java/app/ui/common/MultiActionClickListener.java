/*
 * One click listener that serves several adapters, choosing its action from the type given at
 * construction; owner is cast to the adapter that type expects. Type 1 selects an account and
 * refreshes the old and new rows. Types 2 and 4 report a routine action or a session click using
 * the position minus one. Type 3 and any type above 4 use the position as is. The two-argument
 * constructor always builds the workout sessions variant, type 4.
 */
package app.ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.accountselector2.AccountSelectorAdapter;
import app.sessions.ui.SportsAndActivitiesAdapter;
import app.sessions.ui.WorkoutSessionsAdapter;
import app.training.adapters.RoutineSessionAdapter;

import app.reflect.k_2;

import calendar.ui.PercentViewHolder;

import com.zalnerix.common.entities.api.login.Account;
import com.zalnerix.common.entities.api.training.addreplace.Sport;

public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Must match the class of owner, or the cast in onClick throws ClassCastException.
     */
    public final int type;

    public final Object owner;
    public final int position;

    /**
     * Fixes type 4, so owner is always a WorkoutSessionsAdapter here.
     */
    public MultiActionClickListener(int position, WorkoutSessionsAdapter adapter) {
        this.type = 4;
        this.position = position;
        this.owner = adapter;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        int position = this.position;
        Object owner = this.owner;
        switch (type) {
            case 0:
                IntrinsicMeasureKt.requireNull(owner);
                k_2.f(null, "this$0");
                throw null;
            case 1:
                AccountSelectorAdapter accountSelectorAdapter = (AccountSelectorAdapter) owner;
                k_2.f(accountSelectorAdapter, "this$0");
                // Accounts are offset by one: position 1 is the first account.
                Account account = accountSelectorAdapter.accounts.get(position - 1);
                accountSelectorAdapter.listener.onAccountSelected(account);
                Boolean bool = Boolean.FALSE;
                RecyclerView.f_2 observable = accountSelectorAdapter.a;
                // The same call is made for the clicked row and, when one is recorded, for the
                // previously selected row; -1 means nothing was selected before.
                observable.d(position, 1, bool);
                int selectedPosition = accountSelectorAdapter.selectedPosition;
                if (selectedPosition != -1) {
                    observable.d(selectedPosition, 1, bool);
                }
                // Updated after both calls so the next click refreshes this row as the old
                // selection.
                accountSelectorAdapter.selectedPosition = position;
                return;
            case 2:
                RoutineSessionAdapter routineSessionAdapter = (RoutineSessionAdapter) owner;
                int stableVersion = RoutineSessionAdapter.STABLE_VERSION;
                k_2.f(routineSessionAdapter, "this$0");
                routineSessionAdapter.actions.onActionSelected(position - 1);
                return;
            case 3:
                SportsAndActivitiesAdapter sportsAndActivitiesAdapter = (SportsAndActivitiesAdapter) owner;
                int initialIndex = SportsAndActivitiesAdapter.INITIAL_INDEX;
                k_2.f(sportsAndActivitiesAdapter, "this$0");
                // Unlike the other branches, sports are indexed by the raw position, with no
                // offset.
                Object item = sportsAndActivitiesAdapter.getActivitiesAndSportsCenter.getSports().get(position);
                k_2.e(item, "getActivitiesAndSportsCenter.sports[position]");
                sportsAndActivitiesAdapter.delegate.onSportSelected((Sport) item);
                return;
            case 4:
                WorkoutSessionsAdapter workoutSessionsAdapter = (WorkoutSessionsAdapter) owner;
                k_2.f(workoutSessionsAdapter, "this$0");
                // A session opens when its row is at or before firstUnfinishedIndex, or when its
                // state is 0; e.g. with firstUnfinishedIndex 3, position 5 opens only if
                // sessions[4] has state 0.
                if (position <= workoutSessionsAdapter.firstUnfinishedIndex || (workoutSessionsAdapter.sessions.get(position - 1).getSessionState() == 0)) {
                    workoutSessionsAdapter.actions.onSessionClick(position - 1);
                    return;
                }
                return;
            default:
                PercentViewHolder percentViewHolder = (PercentViewHolder) owner;
                int stable = PercentViewHolder.$stable;
                k_2.f(percentViewHolder, "this$0");
                // The raw position is passed on unchanged.
                percentViewHolder.listener.onPercentClick(position);
                return;
        }
    }

    /**
     * General form: the caller must pair the type with the matching owner class.
     */
    public MultiActionClickListener(int position, int type, Object owner) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }
}
