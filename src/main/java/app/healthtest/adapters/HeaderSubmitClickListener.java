/*
 * Sends a click to onAction on the tab header bundle's listener. Index 0 calls it directly, while
 * every other index first reads the weighing empty holder's type constant.
 */
package app.healthtest.adapters;

import android.view.View;

import ui.header.TabHeaderTestData;

public final class HeaderSubmitClickListener implements View.OnClickListener {
    public final int branchIndex;
    public final TabHeaderTestData headerDataBundle;

    public HeaderSubmitClickListener(TabHeaderTestData headerDataBundle, int branchIndex) {
        this.branchIndex = branchIndex;
        this.headerDataBundle = headerDataBundle;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both fields are final, so one instance always takes the same case for the same bundle.
        switch (branchIndex) {
            case 0:
                headerDataBundle.getListener().onAction();
                break;
            default: {
                // Unused; the read initializes the holder class
                int emptyType = WeighingEmptyViewHolder.TYPE_EMPTY;
                headerDataBundle.getListener().onAction();
                break;
            }
        }
    }
}
