/*
 * Lets MainDiaryFragment react to two separate events. A returned activity result reloads the
 * diary through loadDiaryOrHide and ignores its Unit payload. A swipe-to-refresh starts a
 * MainDiarySettingsUpdate job, built around the diary view model, from that view model's coroutine
 * scope.
 */
package app.diary.nav;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.ui.platform.k2_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.diary.legacy.MainDiarySettingsUpdate;
import app.diary.legacy.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.zalnerix.diary.ui.MainDiaryFragment;

public final class DiaryRefreshObserver implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener {

    public final MainDiaryFragment fragment;

    public DiaryRefreshObserver(MainDiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The Unit payload carries no data and is not read; the arrival of the result is the only
        // trigger.
        Unit unit = (Unit) obj;
        int i = MainDiaryFragment.DEFAULT_POSITION;
        MainDiaryFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.loadDiaryOrHide();
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        int i = MainDiaryFragment.DEFAULT_POSITION;
        MainDiaryFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The view model is fetched at refresh time from the fragment, not stored in this
        // listener.
        MainViewModel diaryViewModel = fragment.getDiaryViewModel();
        diaryViewModel.getClass();
        // The update job receives the view model itself as its argument, so the work it does runs
        // against the same MainViewModel the fragment uses.
        kotlinx.coroutines.g_2.f(k2_2.O(diaryViewModel), null, 0, new MainDiarySettingsUpdate(diaryViewModel, null), 3);
    }
}
