/*
 * A shared item click listener for two screens, with kind picking the target. Kind 0 stores the
 * clicked position as a GenerateDietFragment's activityLevel and revalidates its inputs. Any other
 * kind stores it as a BasculeConfigFragment's selectedRange and refreshes its save button state.
 */
package diet.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import com.zalnerix.diet.ui.fragments.GenerateDietFragment;
import com.zalnerix.settings.ui.BasculeConfigFragment;

public final class FragmentItemClickListener implements AdapterView.OnItemClickListener {

    public final int kind;
    public final Fragment fragment;

    public FragmentItemClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        // The fragment must match kind, or the cast throws ClassCastException. A null fragment
        // fails the not-null check instead.
        switch (kind) {
            case 0:
                GenerateDietFragment generateDietFragment = (GenerateDietFragment) fragment;
                int i4 = GenerateDietFragment.initialIndex;
                Intrinsics.checkNotNullParameter(generateDietFragment, "this$0");
                generateDietFragment.activityLevel = i;
                generateDietFragment.validateInputs();
                break;
            default:
                BasculeConfigFragment basculeConfigFragment = (BasculeConfigFragment) fragment;
                int i5 = BasculeConfigFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(basculeConfigFragment, "this$0");
                // As in the diet case, the stored value is the zero-based position in the list.
                basculeConfigFragment.selectedRange = i;
                basculeConfigFragment.updateSaveButtonState();
                break;
        }
    }
}
