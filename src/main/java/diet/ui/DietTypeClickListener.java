/*
 * Stores the position clicked in a GenerateDietFragment list as its gender and reruns the
 * fragment's input validation.
 */
package diet.ui;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.internal.Intrinsics;

import com.zalnerix.diet.ui.fragments.GenerateDietFragment;

public final class DietTypeClickListener implements AdapterView.OnItemClickListener {

    public final GenerateDietFragment fragment;

    public DietTypeClickListener(GenerateDietFragment generateDietFragment) {
        this.fragment = generateDietFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int initial = GenerateDietFragment.initialIndex;
        GenerateDietFragment generateDietFragment = this.fragment;
        Intrinsics.checkNotNullParameter(generateDietFragment, "this$0");
        // The value is the zero-based adapter position, not the item id j. validateInputs runs
        // after the assignment, so it sees the new choice.
        generateDietFragment.gender = i;
        generateDietFragment.validateInputs();
    }
}
