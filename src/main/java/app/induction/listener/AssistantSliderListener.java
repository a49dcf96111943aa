/*
 * Reacts to slider moves on the poll face screen by enabling the fragment's button and storing the
 * chosen value in the fragment.
 */
package app.induction.listener;

import app.reflect.Intrinsics;

import app.ui.binding4.PollFaceBinding;

import com.google.android.material.slider.Slider;

import slider.SliderValueListener;

public final class AssistantSliderListener implements SliderValueListener {
    public final PollFaceBlockFragment fragment;

    public AssistantSliderListener(PollFaceBlockFragment pollFaceBlockFragment) {
        this.fragment = pollFaceBlockFragment;
    }

    @Override
    public final void onValueChange(Object obj, float value) {
        // An argument that is not a Slider fails here with a ClassCastException.
        Slider slider = (Slider) obj;
        PollFaceBlockFragment pollFaceBlockFragment = this.fragment;
        Intrinsics.checkNotNullParameter(pollFaceBlockFragment, "this$0");
        Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
        PollFaceBinding pollFaceBinding = pollFaceBlockFragment.binding;
        if (pollFaceBinding == null) {
            // The listener must fire only after the fragment's binding is set, or this throws; if
            // the helper ever returns, throw null still raises a NullPointerException.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        pollFaceBinding.button.setEnabled(true);
        // The cast truncates toward zero, so a value of 3.7 is stored as 3.
        pollFaceBlockFragment.position = (int) value;
    }
}
