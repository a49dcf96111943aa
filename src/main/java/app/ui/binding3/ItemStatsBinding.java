/*
 * A plain view binding for an item layout. It holds a ConstraintLayout root, ten TextViews and
 * seven ImageViews that the caller passes in. It has no state, no observers and no update logic,
 * and getRoot returns the stored root.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Implementing ViewBinding lets generic code reach the item's root through getRoot without knowing
 * the other fields.
 */
public final class ItemStatsBinding implements ViewBinding {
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
  
  public ItemStatsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView bodyStatsHeightFeet,
      @NonNull TextView bodyStrategyHeightInches,
      @NonNull TextView bodyStrategyHeightInternacional,
      @NonNull TextView bodyStrategyImc, @NonNull TextView bodyStrategyMuscleMass,
      @NonNull TextView bodyStrategyPercentageGrease,
      @NonNull TextView bodyStrategyWeight, @NonNull TextView dateLabel,
      @NonNull TextView heightFeetLabel, @NonNull TextView heightInchesLabel,
      @NonNull ImageView bodyStatsDate,
      @NonNull ImageView bodyStrategyMassMuscle, @NonNull ImageView bodyStrategyMassTorso,
      @NonNull ImageView bodyStrategyPercentage, @NonNull ImageView bodyStrategyWeighing,
      @NonNull ImageView ivHealthFeet, @NonNull ImageView ivHealthInternacional) {
    // The root is the only value getRoot exposes; every other field is reached directly by
    // callers.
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
   * Returns the same ConstraintLayout on each call; this is the view a host adds to its hierarchy.
   */
  @NonNull
  @Override
  public final View getRoot() {
    return rootLayout;
  }
  
}
