/*
 * Abstract data-binding base that keeps final references to the views of an exercise description
 * layout, plus the int mIndex that a subclass applies. A subclass resolves the views from its slot
 * array and passes them to the constructor in the fixed parameter order. setIndex stores the
 * value, and the subclass's executeBindings reads it later. No observable field is tracked, as the
 * zero passed to the super constructor shows.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ExerciseDetailsBaseBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  public final TextInputEditText etBraroViaObserver;

  public final TextInputLayout etBraroViaObserverLayout;

  public final Group groupTabObservationDisable;

  public final ImageView ivGroupMuscle;

  public final ImageView ivResultObservations;

  public final FrameLayout lyEditObservers;

  public final LinearLayout lyGroupMucle;

  public final LinearLayout lyInfoGroupMuscle;

  public final LinearLayout lyTabDescription;

  public final ProgressBar pbDetail;

  public final TabLayout tabLayout;

  public final TextView tvDescription;

  public final TextView tvDescriptionMuscle;

  public final TextView tvGroupMuscle;

  public final TextView tvGroupMuscleHeader;

  public final TextView tvGroupMuscleLabelTitle;

  public final TextView tvMaxCharactersObservations;

  /**
   * Written through setIndex. ExerciseDescriptionBinding reads it as a colour for the progress bar
   * and the tabs.
   */
  public int mIndex;

  /**
   * Every view must arrive in exactly this parameter order. The references are final, so they stay
   * fixed for the life of the binding.
   */
  public ExerciseDetailsBaseBinding(Object _bindingComponent, View _root, TextInputEditText etBraroViaObserver, TextInputLayout etBraroViaObserverLayout, Group groupTabObservationDisable, ImageView ivGroupMuscle, ImageView ivResultObservations, FrameLayout lyEditObservers, LinearLayout lyGroupMucle, LinearLayout lyInfoGroupMuscle, LinearLayout lyTabDescription, ProgressBar pbDetail, TabLayout tabLayout, TextView tvDescription, TextView tvDescriptionMuscle, TextView tvGroupMuscle, TextView tvGroupMuscleHeader, TextView tvGroupMuscleLabelTitle, TextView tvMaxCharactersObservations) {
    // The zero tells ViewDataBinding that no observable local fields are watched, which matches
    // onFieldChange returning false in the subclass.
    super(_bindingComponent, _root, 0);
    this.etBraroViaObserver = etBraroViaObserver;
    this.etBraroViaObserverLayout = etBraroViaObserverLayout;
    this.groupTabObservationDisable = groupTabObservationDisable;
    this.ivGroupMuscle = ivGroupMuscle;
    this.ivResultObservations = ivResultObservations;
    this.lyEditObservers = lyEditObservers;
    this.lyGroupMucle = lyGroupMucle;
    this.lyInfoGroupMuscle = lyInfoGroupMuscle;
    this.lyTabDescription = lyTabDescription;
    this.pbDetail = pbDetail;
    this.tabLayout = tabLayout;
    this.tvDescription = tvDescription;
    this.tvDescriptionMuscle = tvDescriptionMuscle;
    this.tvGroupMuscle = tvGroupMuscle;
    this.tvGroupMuscleHeader = tvGroupMuscleHeader;
    this.tvGroupMuscleLabelTitle = tvGroupMuscleLabelTitle;
    this.tvMaxCharactersObservations = tvMaxCharactersObservations;
  }

  /**
   * ExerciseDescriptionBinding's version stores the value, sets a dirty bit and requests a rebind.
   * The views change only when executeBindings runs.
   */
  public abstract void setIndex(int Index);
}
