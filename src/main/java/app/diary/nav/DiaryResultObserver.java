/*
 * Moves MainDiaryFragment forward from two sources. An activity result calls checkRewardOrContinue
 * without looking at the result's code or data. A Boolean LiveData change hides the dataBinding
 * frame and rebuilds the controllers, whatever the value is.
 */
package app.diary.nav;

import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.ui.binding4.TrainingSessionBinding;
import kotlin.jvm.internal.Intrinsics;

import com.zalnerix.diary.ui.MainDiaryFragment;

public final class DiaryResultObserver implements ActivityResultCallback, Observer {

    public final MainDiaryFragment fragment;

    public DiaryResultObserver(MainDiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The cast result is never inspected, so a cancelled result leads to checkRewardOrContinue
        // just as a successful one does.
        ActivityResult result = (ActivityResult) obj;
        int i = MainDiaryFragment.DEFAULT_POSITION;
        MainDiaryFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.checkRewardOrContinue();
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The value is not read; true and false both lead to the same hide-and-rebuild.
        Boolean bool = (Boolean) obj;
        int i = MainDiaryFragment.DEFAULT_POSITION;
        MainDiaryFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null binding throws below instead of hiding the frame; the frame (visibility 8,
        // View.GONE) is hidden before buildControllers runs.
        TrainingSessionBinding trainingSessionBinding = fragment.binding;
        if (trainingSessionBinding != null) {
            ((FrameLayout) trainingSessionBinding.dataBinding).setVisibility(8);
            fragment.buildControllers();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
