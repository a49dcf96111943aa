/*
 * Sends a click to onDismiss on the tab header bundle's listener. Index 0 calls it directly, and
 * any other index first reads the type constant of the weighing empty holder.
 */
package app.healthtest.adapters;

import android.view.View;

import ui.header.TabHeaderTestData;

public final class HeaderActionClickListener implements View.OnClickListener {
    public final int branchIndex;
    public final TabHeaderTestData headerDataBundle;

    public HeaderActionClickListener(TabHeaderTestData headerDataBundle, int branchIndex) {
        this.branchIndex = branchIndex;
        this.headerDataBundle = headerDataBundle;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (branchIndex) {
            case 0:
                // The listener comes from the getter on each click, not from a copy held here.
                headerDataBundle.getListener().onDismiss();
                break;
            default: {
                // Unused; the read initializes the holder class
                int emptyType = WeighingEmptyViewHolder.TYPE_EMPTY;
                headerDataBundle.getListener().onDismiss();
                break;
            }
        }
    }
}
