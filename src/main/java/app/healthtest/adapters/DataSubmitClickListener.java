/*
 * Sends a click to onAction on the listener that the header data bundle's getter returns. The
 * three switch cases are identical, so the branch index does not change the result.
 */
package app.healthtest.adapters;

import android.view.View;

import ui.header.HeaderTestData;

public final class DataSubmitClickListener implements View.OnClickListener {
    public final int branchIndex;
    public final HeaderTestData dataBundle;

    public DataSubmitClickListener(HeaderTestData dataBundle, int branchIndex) {
        this.branchIndex = branchIndex;
        this.dataBundle = dataBundle;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // branchIndex is fixed at construction, and any int, including a negative one, lands in
        // some case.
        switch (branchIndex) {
            case 0:
                dataBundle.getListener().onAction();
                break;
            case 1: {
                dataBundle.getListener().onAction();
                break;
            }
            default: {
                dataBundle.getListener().onAction();
                break;
            }
        }
    }
}
