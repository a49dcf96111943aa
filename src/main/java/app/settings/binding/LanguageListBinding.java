package app.settings.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Base binding for the language list screen; the two indexes colour the accept button and the
 * progress bar.
 */
public abstract class LanguageListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final CustomButton languageAccept;

    public final RecyclerView languageList;
    /**
     * Text colour index for the accept button.
     */
    public int mSecondaryIndex;
    /**
     * Background colour index for the accept button and the colour of the progress bar.
     */
    public int mSelectedIndex;

    public final FrameLayout progressFrame;

    public final ProgressBar progressbar;

    public final ToolbarComponent toolbarComponent;

    static {
        DEFAULT_VALUE = 0;
    }

    public LanguageListBinding(Object obj, View view, CustomButton customButton, FrameLayout frameLayout, ProgressBar progressBar, RecyclerView recyclerView, ToolbarComponent toolbarComponent) {
        // 0 means no observable fields are tracked.
        super(obj, view, 0);
        this.languageAccept = customButton;
        this.progressFrame = frameLayout;
        this.progressbar = progressBar;
        this.languageList = recyclerView;
        this.toolbarComponent = toolbarComponent;
    }

    public abstract void setSecondaryIndex(int secondaryIndex);

    public abstract void setSelectedIndex(int selectedIndex);
}
