/*
 * Both inflate overloads end in bind. bind checks that the root itself carries nav_host_fragment
 * and then uses that one container for rootView and navHostFragment, since the root is the nav
 * host.
 */
package com.proyecto.sportclub.custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

/**
 * View binding of activity_main: the root is the container of the main navigation host.
 */
public final class ActivityMainBinding implements ViewBinding {
    private final FragmentContainerView rootView;
    public final FragmentContainerView navHostFragment;

    private ActivityMainBinding(FragmentContainerView rootView, FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
    }

    @Override
    public FragmentContainerView getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller adds the root itself, for
        // example through setContentView.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout's own root rather than the
        // parent, which bind needs in order to check its id.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // Any root whose id is not nav_host_fragment is rejected, and the exception's message
        // names the expected resource.
        if (rootView.getId() != R.id.nav_host_fragment) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.nav_host_fragment));
        }
        FragmentContainerView container = (FragmentContainerView) rootView;
        // The same object fills both fields, so rootView and navHostFragment always refer to one
        // view.
        return new ActivityMainBinding(container, container);
    }
}
