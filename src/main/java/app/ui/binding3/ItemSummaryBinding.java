/*
 * A plain view binding with the same seventeen views and root as ItemStatsBinding, in the same
 * constructor order. The two classes share no supertype other than ViewBinding, so code that holds
 * one cannot take the other except through getRoot. It keeps no state and only returns its stored
 * root.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Each field is final and set once in the constructor, so the views an instance refers to never
 * change.
 */
public final class ItemSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  
  @NonNull
  public final TextView bodyStatsHeightFeet;
  @NonNull
  public final TextView bodyStrategyHeightInches;
  @NonNull
  public final TextView bodyStrategyHeightInternacional;
  @NonNull
  public final TextView bodyStrategyImc;
  @NonNull
  public final TextView bodyStrategyMuscleMass;
  @NonNull
  public final TextView bodyStrategyPercentageGrease;
  @NonNull
  public final TextView bodyStrategyWeight;
  @NonNull
  public final TextView dateLabel;
  @NonNull
  public final TextView heightFeetLabel;
  @NonNull
  public final TextView heightInchesLabel;
  @NonNull
  public final ImageView bodyStatsDate;
  @NonNull
  public final ImageView bodyStrategyMassMuscle;
  @NonNull
  public final ImageView bodyStrategyMassTorso;
  @NonNull
  public final ImageView bodyStrategyPercentage;
  @NonNull
  public final ImageView bodyStrategyWeighing;
  @NonNull
  public final ImageView ivHealthFeet;
  @NonNull
  public final ImageView ivHealthInternacional;
  
  /**
   * Views are stored as passed, with no lookup. TextView and ImageView arguments sit side by side,
   * so the caller must keep this order exactly.
   */
  public ItemSummaryBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView bodyStatsHeightFeet,
      @NonNull TextView bodyStrategyHeightInches,
      @NonNull TextView bodyStrategyHeightInternacional,
      @NonNull TextView bodyStrategyImc,
      @NonNull TextView bodyStrategyMuscleMass,
      @NonNull TextView bodyStrategyPercentageGrease,
      @NonNull TextView bodyStrategyWeight, @NonNull TextView dateLabel,
      @NonNull TextView heightFeetLabel, @NonNull TextView heightInchesLabel,
      @NonNull ImageView bodyStatsDate,
      @NonNull ImageView bodyStrategyMassMuscle,
      @NonNull ImageView bodyStrategyMassTorso,
      @NonNull ImageView bodyStrategyPercentage,
      @NonNull ImageView bodyStrategyWeighing, @NonNull ImageView ivHealthFeet,
      @NonNull ImageView ivHealthInternacional) {
    this.rootLayout = rootLayout;
    this.bodyStatsHeightFeet = bodyStatsHeightFeet;
    this.bodyStrategyHeightInches = bodyStrategyHeightInches;
    this.bodyStrategyHeightInternacional = bodyStrategyHeightInternacional;
    this.bodyStrategyImc = bodyStrategyImc;
    this.bodyStrategyMuscleMass = bodyStrategyMuscleMass;
    this.bodyStrategyPercentageGrease = bodyStrategyPercentageGrease;
    this.bodyStrategyWeight = bodyStrategyWeight;
    this.dateLabel = dateLabel;
    this.heightFeetLabel = heightFeetLabel;
    this.heightInchesLabel = heightInchesLabel;
    this.bodyStatsDate = bodyStatsDate;
    this.bodyStrategyMassMuscle = bodyStrategyMassMuscle;
    this.bodyStrategyMassTorso = bodyStrategyMassTorso;
    this.bodyStrategyPercentage = bodyStrategyPercentage;
    this.bodyStrategyWeighing = bodyStrategyWeighing;
    this.ivHealthFeet = ivHealthFeet;
    this.ivHealthInternacional = ivHealthInternacional;
  }
  
  
  
  /**
   * Returns the root passed to the constructor, unchanged for the life of the instance.
   */
  @NonNull
  @Override
  public final View getRoot() {
    return rootLayout;
  }
  
}
