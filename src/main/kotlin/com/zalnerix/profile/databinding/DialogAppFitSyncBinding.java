/*
 * View binding for a layout whose root is a FragmentContainerView, exposed both as
 * dialogAppFitSync and through getRoot. Instances come only from inflate, because the constructor
 * is private.
 */
package com.zalnerix.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

/** View binding of dialog_app_fit_sync: the container of the Google Fit linking fragment. */
public final class DialogAppFitSyncBinding implements ViewBinding {
    public final FragmentContainerView dialogAppFitSync;

    private DialogAppFitSyncBinding(FragmentContainerView root) {
        this.dialogAppFitSync = root;
    }

    @Override
    public View getRoot() {
        return dialogAppFitSync;
    }

    public static DialogAppFitSyncBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached, then adds to the parent by hand when asked. A true flag with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_app_fit_sync, parent, false);
        if (attachToParent) parent.addView(root);
        return new DialogAppFitSyncBinding((FragmentContainerView) root);
    }
}
