/*
 * Holds a LinearLayout root and four texts (title, subtitle, value and extra) that the caller
 * finds and passes in. getRoot returns that root; nothing here inflates or checks the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SimpleInfoBinding implements androidx.viewbinding.ViewBinding {
    public final TextView extraText;
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public SimpleInfoBinding(LinearLayout rootLayout, TextView titleText, TextView subtitleText, TextView valueText, TextView extraText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.extraText = extraText;
    }
}
