/*
 * Adapts a Kotlin one-argument function to a dialog cancel listener. Each cancel passes the
 * cancelled dialog to the function once, and the function's return value is discarded.
 */
package app.ui.calendar;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final Function1 callback;

    public CancelListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Function1 function1 = this.callback;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(dialogInterface);
    }
}
