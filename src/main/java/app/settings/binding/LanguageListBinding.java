/*
 * Abstract binding for the fragment_change_language layout. It holds a save button, a language
 * RecyclerView, a loading frame, a progress bar and a toolbar, plus two colour indexes that are
 * set only through the abstract setters. inflate builds it with the default binding component and
 * no parent.
 */
package app.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class LanguageListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final CustomButton saveButton;

    public final RecyclerView rvLanguages;
    public int secondaryIndex;
    public int selectedIndex;

    public final FrameLayout loadingFrame;

    public final ProgressBar progressBar;

    public final ToolbarComponent toolbarComponent;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Views arrive in the order button, frame, progress bar, list and toolbar, and the
     * implementation's constructor must match that order.
     */
    public LanguageListBinding(Object bindingComponent, View view, CustomButton saveButton, FrameLayout loadingFrame, ProgressBar progressBar, RecyclerView rvLanguages, ToolbarComponent toolbarComponent) {
        super(bindingComponent, view, 0);
        this.saveButton = saveButton;
        this.loadingFrame = loadingFrame;
        this.progressBar = progressBar;
        this.rvLanguages = rvLanguages;
        this.toolbarComponent = toolbarComponent;
    }

    public abstract void setSecondaryIndex(int secondaryIndex);

    public abstract void setSelectedIndex(int selectedIndex);

    /**
     * The view is not attached to any parent, so the caller places the root view itself.
     */
    public static LanguageListBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_language, null, false, DataBindingUtil.getDefaultComponent());
    }
}
