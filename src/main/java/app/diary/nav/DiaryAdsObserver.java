/*
 * A LiveData observer for MainDiaryFragment whose behaviour is fixed by the kind given at
 * construction. Kind 0 receives AdsData. When data is present, it hides the binding's dataBinding
 * frame and opens an AdDialogFragment wired to the fragment's diaryItemClickListener. When the
 * data is null, it moves on to checkFacialRecognition. Any other kind receives a Boolean: it hides
 * the same frame, then either builds the controllers or shows an error ResultScreenFragment with
 * close and try-again listeners. Both branches need fragment.binding to be set, and throw an
 * uninitialized-property exception when it is not.
 */
package app.diary.nav;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import app.dialogs.AdDialogFragment;
import app.dialogs.ResultScreenFragment;
import app.ui.binding4.TrainingSessionBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.entities.api.ads.AdsData;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.diary.ui.MainDiaryFragment;

public final class DiaryAdsObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 handles AdsData and every other value handles a Boolean
     * result, so both 1 and 7 take the Boolean path.
     */
    public final int kind;

    public final MainDiaryFragment fragment;

    public DiaryAdsObserver(MainDiaryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        MainDiaryFragment fragment = this.fragment;
        // Stays null unless the ad dialog is built, so it works as a flag telling the code after
        // the if whether to fall back to the facial-recognition check.
        Unit unit = null;
        switch (kind) {
            case 0:
                AdsData adsData = (AdsData) obj;
                int position = MainDiaryFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null AdsData means there is no ad to show; unit then stays null and the flow
                // reaches checkFacialRecognition.
                if (adsData != null) {
                    TrainingSessionBinding trainingSessionBinding = fragment.binding;
                    // A null binding means the fragment's views are not bound yet; the else branch
                    // throws rather than touching a missing layout. Inside, visibility 8 is
                    // View.GONE.
                    if (trainingSessionBinding != null) {
                        ((FrameLayout) trainingSessionBinding.dataBinding).setVisibility(8);
                        AdDialogFragment.AdsCloseListener adsCloseListener = fragment.diaryItemClickListener;
                        Intrinsics.checkNotNullParameter(adsCloseListener, "listener");
                        AdDialogFragment adDialogFragment = new AdDialogFragment();
                        // The close listener and the ad data are assigned before the dialog is
                        // handed over, so both are in place when it opens.
                        adDialogFragment.optionListener = adsCloseListener;
                        adDialogFragment.adData = adsData;
                        adDialogFragment.C1(fragment.E0(), "CommercialDialog");
                        unit = Unit.INSTANCE;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Reached with unit still null only when adsData was null, because the
                // binding-null path throws before getting here.
                if (unit == null) {
                    fragment.checkFacialRecognition();
                    return;
                }
                return;
            default:
                // The value is unboxed at the booleanValue call below, so a null posted here would
                // throw a NullPointerException.
                Boolean success = (Boolean) obj;
                int defaultPosition = MainDiaryFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TrainingSessionBinding trainingSessionBinding2 = fragment.binding;
                if (trainingSessionBinding2 != null) {
                    ((FrameLayout) trainingSessionBinding2.dataBinding).setVisibility(8);
                    if (!success.booleanValue()) {
                        // The ResultData starts with its fields empty, and the setters below fill
                        // in everything this error screen shows.
                        ResultData resultData = new ResultData(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 8388607, null);
                        resultData.setTitle(fragment.getString(R.string.txt_ops));
                        resultData.setSubtitle(fragment.getString(R.string.txt_something_didnt_go_well));
                        resultData.setType(TypeResultScreen.DOUBLE_TEXT);
                        resultData.setText1(fragment.getString(R.string.msg_impossible_to_perform_the_action));
                        resultData.setText2(fragment.getString(R.string.msg_remember_connection_status));
                        resultData.setTextButton1(fragment.getString(R.string.btn_txt_try_again));
                        resultData.setLevel(LevelResultScreen.ERROR);
                        // The close action and the try-again button (listener1) each get their own
                        // listener bound to this fragment.
                        resultData.setCloseAction(new MainDiaryDialogListener(fragment));
                        resultData.setListener1(new MainDiaryRefreshListener(fragment));
                        ResultScreenFragment resultScreenFragment = new ResultScreenFragment();
                        resultScreenFragment.resultData = resultData;
                        resultScreenFragment.C1(fragment.E0(), "");
                        return;
                    }
                    // A true result skips the error screen and goes straight to building the
                    // controllers.
                    fragment.buildControllers();
                    return;
                }
                // Reached only when binding is null; the throw ends the method.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
