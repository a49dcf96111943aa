/*
 * A LiveData observer for MainDiaryFragment with two behaviours chosen by kind. Kind 0 handles a
 * finished settings update. It stops the swipe-refresh spinner and broadcasts whether a push
 * notification is pending. On its first pass it then asks AdsViewModel for ads and sets
 * fragment.isResumed; on later passes it calls checkFacialRecognition instead. Any other kind
 * receives a Boolean and, as in DiaryAdsObserver, either builds the controllers or shows an error
 * screen, here using the DiaryDialog listeners. Both kinds require fragment.binding and throw when
 * it is unset.
 */
package app.diary.nav;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.k2_2;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.diary.legacy.AdsRequestCoroutine;
import app.diary.legacy.AdsViewModel;
import app.diary.legacy.MainViewModel;
import app.dialogs.ResultScreenFragment;
import app.repository.CentersRepository;
import app.repository.SettingsRepository;
import app.ui.binding4.TrainingSessionBinding;
import app.util.MapBuilders;
import app.util.StringResources;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.diary.ui.MainDiaryFragment;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DiaryStateObserver implements Observer {
    /**
     * 0 selects the settings-update branch; any other value selects the Boolean success/error
     * branch.
     */
    public final int kind;

    public final MainDiaryFragment fragment;

    public DiaryStateObserver(MainDiaryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        MainDiaryFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // The Boolean is not read; any change runs the full branch.
                Boolean updated = (Boolean) obj;
                int position = MainDiaryFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TrainingSessionBinding trainingSessionBinding = fragment.binding;
                // The spinner in thirdView is stopped first, so it ends even though the broadcast
                // and the ad logic follow.
                if (trainingSessionBinding != null) {
                    ((SwipeRefreshLayout) trainingSessionBinding.thirdView).setRefreshing(false);
                    Context context = fragment.requireContext();
                    // The broadcast carries the pending-notification flag in the
                    // THERE_NOTIFICATIONS extra.
                    Intent intent = new Intent("com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION");
                    MainViewModel viewModel = fragment.getDiaryViewModel();
                    Context context2 = fragment.requireContext();

                    boolean hasPushNotificationPending;
                    // Any null along the settings → notifications chain throws
                    // NullPointerException, which is caught below so the broadcast is still sent.
                    try {
                        hasPushNotificationPending = viewModel.settingsRepository.getSettings().getNotifications().getHasPushNotificationPending();
                    } catch (NullPointerException e) {
                        // Four context pairs go into the log: the idTgCustom resource string, the
                        // center id, the center name, and an isNullData entry that is always the
                        // string "false" here.
                        Pair[] pairs = new Pair[4];
                        String string = context2.getString(R.string.idTgCustom);
                        pairs[0] = new Pair("idTgCustom", string);
                        pairs[1] = new Pair("idCenter", viewModel.centersRepository.getCenterId());
                        CentersRepository centersRepository = viewModel.centersRepository;
                        pairs[2] = new Pair("centerName", centersRepository.getCenterName());
                        SettingsRepository settingsRepository = viewModel.settingsRepository;
                        settingsRepository.getSettings();
                        pairs[3] = new Pair("isNullData", String.valueOf(false));
                        StringResources.logException(e, MapBuilders.mapOf(pairs));
                        // Falling back to false means receivers are told there is no pending
                        // notification whenever the lookup fails.
                        hasPushNotificationPending = false;
                    }
                    intent.putExtra("THERE_NOTIFICATIONS", hasPushNotificationPending);
                    context.sendBroadcast(intent);
                    // isResumed acts as a first-time gate: false leads to the ad request, and true
                    // leads to the facial-recognition check.
                    AtomicBoolean atomicBoolean = fragment.isResumed;
                    if (!atomicBoolean.get()) {
                        AdsViewModel adsViewModel = (AdsViewModel) fragment.sharedViewModel.getValue();
                        adsViewModel.getClass();
                        kotlinx.coroutines.g_2.f(k2_2.O(adsViewModel), null, 0, new AdsRequestCoroutine(adsViewModel, null), 3);
                        // Set only after the ad request is launched, so the next update in this
                        // fragment takes the checkFacialRecognition path.
                        atomicBoolean.set(true);
                        return;
                    }
                    fragment.checkFacialRecognition();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // The value is unboxed at the booleanValue call below, so a null would throw.
                Boolean success = (Boolean) obj;
                int defaultPosition = MainDiaryFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TrainingSessionBinding trainingSessionBinding2 = fragment.binding;
                if (trainingSessionBinding2 != null) {
                    ((FrameLayout) trainingSessionBinding2.dataBinding).setVisibility(8);
                    if (!success.booleanValue()) {
                        // The ResultData starts with its fields empty; the setters fill in what
                        // the error screen shows.
                        ResultData resultData = new ResultData(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 8388607, null);
                        resultData.setTitle(fragment.getString(R.string.txt_ops));
                        resultData.setSubtitle(fragment.getString(R.string.txt_something_didnt_go_well));
                        resultData.setType(TypeResultScreen.DOUBLE_TEXT);
                        resultData.setText1(fragment.getString(R.string.msg_impossible_to_perform_the_action));
                        resultData.setText2(fragment.getString(R.string.msg_remember_connection_status));
                        resultData.setTextButton1(fragment.getString(R.string.btn_txt_try_again));
                        resultData.setLevel(LevelResultScreen.ERROR);
                        // Close and try-again use DiaryDialogRefreshListener and
                        // DiaryDialogReloadListener, not the MainDiary listeners that
                        // DiaryAdsObserver uses.
                        resultData.setCloseAction(new DiaryDialogRefreshListener(fragment));
                        resultData.setListener1(new DiaryDialogReloadListener(fragment));
                        ResultScreenFragment resultScreenFragment = new ResultScreenFragment();
                        resultScreenFragment.resultData = resultData;
                        resultScreenFragment.C1(fragment.E0(), "");
                        return;
                    }
                    // A true value skips the error screen and builds the controllers.
                    fragment.buildControllers();
                    return;
                }
                // Reached only when binding is null.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
