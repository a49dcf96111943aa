/*
 * Declares the progress layout's four views and the progressState int that the subclass applies to
 * the progress bar. The constructor assigns each view once, and the setter is abstract so the
 * subclass can record the change.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ui.binding.BindingBase;

import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class ProgressBindingBase extends ViewDataBinding {

  @NonNull
  public final HeaderDoubleText headerInductionForm;

  @NonNull
  public final ProgressBar dataDownloadingProgressBar;

  @NonNull
  public final BindingBase includedSnackbarPermission;

  @NonNull
  public final ToolbarComponent toolbar;

	/**
	 * Passed with the progress bar to t0_2.E0 during the binding pass. Set it through
	 * setProgressState so that bit 2 is marked.
	 */
	public int progressState;

  public ProgressBindingBase(Object bindingComponent, View root,
      HeaderDoubleText headerInductionForm,
      ProgressBar dataDownloadingProgressBar,
      BindingBase includedSnackbarPermission,
      ToolbarComponent toolbar) {
    // Passes 1 as the local field count, where the health form base passes 0.
    super(bindingComponent, root, 1);
    this.headerInductionForm = headerInductionForm;
    this.dataDownloadingProgressBar = dataDownloadingProgressBar;
    this.includedSnackbarPermission = includedSnackbarPermission;
    this.toolbar = toolbar;
  }

  public abstract void setProgressState(int progressState);

  /**
   * The base offset added to each slot index in ProgressBinding.
   */
  public static final int defaultIndex = 0;
}
