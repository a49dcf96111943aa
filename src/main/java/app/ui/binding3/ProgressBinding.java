/*
 * Binds a layout holding a progress bar, a header, a toolbar and an included snackbar_permission
 * layout. The static block declares the include at slot 2 inside the root at slot 0, and maps
 * three view ids to slots 3 to 5. The constructor maps 6 slots, casts them into the base, links
 * the included binding back to this and requests a full rebind. setProgressState marks bit 2;
 * executeBindings then passes progressState to t0_2.E0 and calls H0 on the included binding on
 * every pass.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.t0_2;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

import ui.binding.BindingBase;

public final class ProgressBinding extends ProgressBindingBase {

  // included layouts
	
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
	
  /**
   * Slots 0 to 2 (root, progress bar, include) are absent here; the include is located through
   * includedLayouts.
   */
  public static final SparseIntArray idToIndex;

  /**
   * Bit 2 marks progressState and 4 forces a full pass; the constructor replaces the initial -1
   * with 4.
   */
  public long dirtyFlags = -1;

  static {
    // Sized 6 to match the slot count. setIncludes(0, ...) places the snackbar_permission include
    // inside slot 0, stores its binding in slot 2 and gives its layout resource.
    includedLayouts =
	new ViewDataBinding.IncludedLayouts(6);
    includedLayouts.setIncludes(0, 
	new String[] {"snackbar_permission"}, new int[] {2}, new int[] {R.layout.snackbar_permission});
    SparseIntArray viewIdsIndex = new SparseIntArray();
    viewIdsIndex.put(R.id.toolbar_component, defaultIndex + 3);
    viewIdsIndex.put(R.id.header_induction_form, defaultIndex + 4);
    viewIdsIndex.put(R.id.iv_health_appCompatImageView2, defaultIndex + 5);
    idToIndex = viewIdsIndex;
  }

  public ProgressBinding(@NonNull DataBindingComponent component,
      @NonNull View root) {
    // 6 must match both the IncludedLayouts size and the highest slot (5) plus one.
    this(component, root, mapBindings(component, root, 6,
        includedLayouts,
			idToIndex));
  }

  private ProgressBinding(@NonNull DataBindingComponent component,
      @NonNull View root, @NonNull Object[] bindings) {
    // The order is header (slot 4), progress bar (1), include (2), toolbar (3), matching the base
    // parameters rather than the slot order.
    super(component, root,
  ((HeaderDoubleText) bindings[defaultIndex + 4]),
  	((ProgressBar) bindings[defaultIndex + 1]),
  	((BindingBase) bindings[defaultIndex + 2]),
  	((ToolbarComponent) bindings[defaultIndex + 3])
			);
    // type check of a view that is not kept as a field
    AppCompatImageView healthImage = (AppCompatImageView) bindings[defaultIndex + 5];
    ((CoordinatorLayout) bindings[defaultIndex + 0]).setTag(null);
    // Clears the tag on the progress bar, as was done for the root on the line before.
    dataDownloadingProgressBar.setTag(null);
    if (includedSnackbarPermission != null) {
      // Sets the included binding's U field to this binding, but only when the include was found.
      includedSnackbarPermission.U = this;
    }
    // Registers this binding on the root under R.id.dataBinding.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

	// dirty flag bit; 4 marks a full rebind
	private static final int progressBarProgress = 2;
			
  /**
   * Takes and clears the flags in one lock. After setProgressState, execKeys is 2 and 2 & (2|4) is
   * nonzero; after invalidateAll it is 4. H0 runs whether or not a bit is set.
   */
  @Override
  public final void executeBindings() {
    long execKeys;
    synchronized(this) {
      execKeys = dirtyFlags;
					dirtyFlags = 0;
    }
    // A local copy is read outside the lock; a racing setter leaves its bit set for the next pass.
    int progressState = this.progressState;
		if ((execKeys & (progressBarProgress | 4)) != 0) {	
    t0_2.E0(this.dataDownloadingProgressBar, progressState);
    }
    includedSnackbarPermission.H0();
  }

  /**
   * Reports pending work if either this binding's flags or the included binding have changes
   * waiting.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (includedSnackbarPermission.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Also invalidates the included binding, so a full rebind here covers both layouts.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4;
    }
    includedSnackbarPermission.invalidateAll();
    requestRebind();
  }

  /**
   * Stores the value, marks bit 2, calls Y() and then requests a rebind, in that order.
   */
  @Override
  public final void setProgressState(int progressState) {
    this.progressState = progressState;
    synchronized(this) {
      dirtyFlags |= progressBarProgress;
    }
    Y();
    requestRebind();
  }
}
