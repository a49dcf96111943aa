/*
 * Sends a click to onActionClick on the bundle's listener field. The branch index only decides
 * which weighing holder constant is read first: header for 1, goal for any value other than 0 and
 * 1.
 */
package app.healthtest.adapters;

import android.view.View;

import ui.header.HeaderTestData;

public final class DataDismissClickListener implements View.OnClickListener {
    public final int branchIndex;
    public final HeaderTestData dataBundle;

    public DataDismissClickListener(HeaderTestData dataBundle, int branchIndex) {
        this.branchIndex = branchIndex;
        this.dataBundle = dataBundle;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int branchIndex = this.branchIndex;
        HeaderTestData dataBundle = this.dataBundle;
        // Index 0 skips the constant read and calls straight through. A null bundle or listener
        // throws NullPointerException on click.
        switch (branchIndex) {
            case 0:
                dataBundle.listener.onActionClick();
                break;
            case 1: {
                // Unused; the read initializes the holder class
                int headerType = WeighingHeaderViewHolder.TYPE_HEADER;
                dataBundle.listener.onActionClick();
                break;
            }
            default: {
                // Unused; the read initializes the holder class
                int goalType = WeighingGoalViewHolder.TYPE_GOAL;
                dataBundle.listener.onActionClick();
                break;
            }
        }
    }
}
