/*
 * Binds a layout of a progress bar, a toolbar and a web view, and holds one int that tints the
 * progress bar. The public constructor maps the inflated tree into five slots, passes three of
 * them to ProgressWebViewBinding and then marks the binding dirty. setLoadingState sets bit 1 and
 * invalidateAll sets bit 2, and both schedule a pass. executeBindings applies the value when
 * either bit is set. Each method here reads and changes the mask inside synchronized (this).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.ui.ToolbarComponent;

public final class AppBarWebViewBinding extends ProgressWebViewBinding {
    /**
     * Maps view ids to binding slots 2 to 4; slot 0 (the root) and slot 1 (the progress bar) come
     * from the layout's binding tags instead.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.appbarlayout, 2);
        viewIdMap.put(R.id.toolbar_component, 3);
        viewIdMap.put(R.id.webview, 4);
    }

    public AppBarWebViewBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIdMap));
    }

    private AppBarWebViewBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (ProgressBar) bindings[1], (ToolbarComponent) bindings[3], (WebView) bindings[4]);
        this.dirtyFlags = -1L;
        AppBarLayout appBarLayout = (AppBarLayout) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the layout's binding tag on the progress bar, as the line before does for the
        // root, once mapping no longer needs it.
        this.progressBar.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask under the lock means a setter that runs during this pass
        // re-marks the mask for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int loadingState = this.loadingState;
        if ((dirtyFlags & 3) != 0) {
            // The int is treated as a colour: ColorStateList.valueOf wraps it as one tint for
            // every view state.
            this.progressBar.setIndeterminateTintList(android.content.res.ColorStateList.valueOf(loadingState));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.databinding2.ProgressWebViewBinding
    public final void setLoadingState(int loadingState) {
        this.loadingState = loadingState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    /**
     * No variable id is accepted here, so the value reaches the view only through setLoadingState.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The base constructor registered zero local fields, so there is no observable field to react
     * to.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
