/*
 * Forwards a dialog's cancel event to a callback: onCancel hands the cancelled dialog straight to
 * the callback stored at construction.
 */
package app.calendar;

import android.content.DialogInterface;

import app.reflect.k_2;

import zv.l_2;

public final class CancelAdapter implements DialogInterface.OnCancelListener {
    public final int type;
    public final l_2 callback;

    public CancelAdapter(int type, l_2 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface it) {
        int type = this.type;
        l_2 callback = this.callback;
        // Both branches make the same two calls, so the value of type does not change what the
        // callback receives; any int, including 0, ends in one invoke with the same dialog.
        switch (type) {
            case 0:
                {
                    k_2.f(callback, "$tmp0");
                    callback.invoke(it);
                    return;
                }
            default:
                {
                    k_2.f(callback, "$tmp0");
                    callback.invoke(it);
                    return;
                }
        }
    }
}
