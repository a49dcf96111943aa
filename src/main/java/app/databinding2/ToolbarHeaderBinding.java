/*
 * Holds six views and two int colours that are shared with PermissionBinding; its inflate always
 * returns a PermissionBinding for the permissions dialog layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Base for a toolbar screen with a header and a button; subclasses decide how textColor and
 * buttonTextColor reach the views.
 */
public abstract class ToolbarHeaderBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final CustomButton actionButton;
    public final AppCompatTextView titleView;
    public final HeaderDoubleText headerText;
    public final ToolbarComponent toolbar;
    public final TextView subtitleView;
    public final TextView descriptionView;
    /**
     * Written by setTextColor; PermissionBinding applies it to the button and the title.
     */
    public int textColor;
    /**
     * Written by setButtonTextColor; PermissionBinding applies it to the button's text.
     */
    public int buttonTextColor;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setTextColor(int textColor);

    public abstract void setButtonTextColor(int buttonTextColor);

    /**
     * The views fill the fields in parameter order, so a subclass must pass the toolbar fourth and
     * the two plain TextViews last.
     */
    public ToolbarHeaderBinding(Object bindingComponent, View view, CustomButton actionButton, AppCompatTextView titleView, HeaderDoubleText headerText, ToolbarComponent toolbarComponent, TextView subtitleView, TextView descriptionView) {
        super(bindingComponent, view, 0);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.headerText = headerText;
        this.toolbar = toolbarComponent;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
    }

    public static ToolbarHeaderBinding inflate(android.view.LayoutInflater inflater) {
        // Passes a null binding component and no parent, so the root is unattached; the
        // PermissionBinding constructor then maps, tags and invalidates it.
        return new PermissionBinding(null, inflater.inflate(com.proyecto.sportclub.custom.R.layout.fragment_permissions_dialog, null, false));
    }
}
