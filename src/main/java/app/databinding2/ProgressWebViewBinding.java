/*
 * Abstract base for a web view screen binding that holds a progress bar, a toolbar, a web view and
 * an int loadingState; subclasses implement setLoadingState to store that value and schedule a
 * rebind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;

import com.zalnerix.common.ui.ToolbarComponent;

public abstract class ProgressWebViewBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ProgressBar progressBar;
    public final ToolbarComponent toolbar;
    public final WebView webView;
    public int loadingState;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setLoadingState(int loadingState);

    /** Inflates activity_webview, whose binding (AppBarWebViewBinding) the common mapper builds. */
    public static ProgressWebViewBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root is returned unattached and its layout parameters are
        // not resolved against a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, null, false, DataBindingUtil.getDefaultComponent());
    }

    public ProgressWebViewBinding(Object bindingComponent, View view, ProgressBar progressBar, ToolbarComponent toolbarComponent, WebView webView) {
        // Zero local observable fields are registered.
        super(bindingComponent, view, 0);
        this.progressBar = progressBar;
        this.toolbar = toolbarComponent;
        this.webView = webView;
    }
}
