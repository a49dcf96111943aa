/*
 * Stores the position of the item the user clicks as the fragment's selected mode, then asks the
 * fragment to refresh its save button for that choice.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.zalnerix.settings.ui.BasculeConfigFragment;

public final class BasculeItemClickListener implements AdapterView.OnItemClickListener {
    public final BasculeConfigFragment fragment;

    public BasculeItemClickListener(BasculeConfigFragment basculeConfigFragment) {
        this.fragment = basculeConfigFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        BasculeConfigFragment basculeConfigFragment = this.fragment;
        // Position is the zero-based adapter index. The clicked view and the row id are not used.
        basculeConfigFragment.selectedMode = position;
        basculeConfigFragment.updateSaveButtonState();
    }
}
