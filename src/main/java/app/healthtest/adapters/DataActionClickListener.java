/*
 * Forwards a click to the dismiss callback of the listener held by a header data bundle. The
 * branch index picks a switch case, but each case makes the same onDismiss call.
 */
package app.healthtest.adapters;

import android.view.View;

import ui.header.HeaderTestData;

public final class DataActionClickListener implements View.OnClickListener {
    public final int branchIndex;
    public final HeaderTestData dataBundle;

    public DataActionClickListener(HeaderTestData dataBundle, int branchIndex) {
        this.branchIndex = branchIndex;
        this.dataBundle = dataBundle;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (branchIndex) {
            case 0:
                // The listener is looked up through the getter on each click rather than stored
                // here.
                dataBundle.getListener().onDismiss();
                break;
            case 1: {
                dataBundle.getListener().onDismiss();
                break;
            }
            default: {
                dataBundle.getListener().onDismiss();
                break;
            }
        }
    }
}
