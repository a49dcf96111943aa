/*
 * Abstract data-binding base that keeps final references to the views of a player-exercise item:
 * layouts, three icons, a shaped image, a PlayerExerciseComponent and four text views. A subclass
 * resolves the views and passes them to the constructor in the declared parameter order. It also
 * implements setIndex to store mIndex and apply it during its bindings pass.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalnerix.commonfunctions.ui.PlayerExerciseComponent;

public abstract class PlayerExerciseBaseBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  public final LinearLayout contentLinearLayout;

  public final ConstraintLayout itemPlayerChipTitleLayout;

  public final ConstraintLayout itemPlayerContentLayout;

  public final ImageView itemPlayerIcoPictureIv;

  public final ImageView itemPlayerIcoPremiumIv;

  public final ImageView itemPlayerIcoSecondPictureIv;

  public final ShapeableImageView itemPlayerImageIv;

  /**
   * Typed as PlayerExerciseComponent rather than LinearLayout, so whatever view the subclass
   * passes here must be that component type.
   */
  public final PlayerExerciseComponent itemPlayerLinearLayout;

  public final TextView itemPlayerTitleStateIv;

  public final TextView itemPlayerTitleTv;

  public final TextView itemPlayerTvDesc;

  public final TextView itemPlayerTvExp;

  public final TextView itemPlayerTvSeries;

  /**
   * Held for the subclass's executeBindings. Setting it through setIndex changes no view until
   * that pass runs.
   */
  public int mIndex;

  /**
   * Arguments are positional. Swapping two views of the same type, such as the four TextViews,
   * compiles but wires the wrong view to the field.
   */
  public PlayerExerciseBaseBinding(Object _bindingComponent, View _root, LinearLayout contentLinearLayout, ConstraintLayout itemPlayerChipTitleLayout, ConstraintLayout itemPlayerContentLayout, ImageView itemPlayerIcoPictureIv, ImageView itemPlayerIcoPremiumIv, ImageView itemPlayerIcoSecondPictureIv, ShapeableImageView itemPlayerImageIv, PlayerExerciseComponent itemPlayerLinearLayout, TextView itemPlayerTitleStateIv, TextView itemPlayerTitleTv, TextView itemPlayerTvDesc, TextView itemPlayerTvExp, TextView itemPlayerTvSeries) {
    // The zero means no observable local fields are watched.
    super(_bindingComponent, _root, 0);
    this.contentLinearLayout = contentLinearLayout;
    this.itemPlayerChipTitleLayout = itemPlayerChipTitleLayout;
    this.itemPlayerContentLayout = itemPlayerContentLayout;
    this.itemPlayerIcoPictureIv = itemPlayerIcoPictureIv;
    this.itemPlayerIcoPremiumIv = itemPlayerIcoPremiumIv;
    this.itemPlayerIcoSecondPictureIv = itemPlayerIcoSecondPictureIv;
    this.itemPlayerImageIv = itemPlayerImageIv;
    this.itemPlayerLinearLayout = itemPlayerLinearLayout;
    this.itemPlayerTitleStateIv = itemPlayerTitleStateIv;
    this.itemPlayerTitleTv = itemPlayerTitleTv;
    this.itemPlayerTvDesc = itemPlayerTvDesc;
    this.itemPlayerTvExp = itemPlayerTvExp;
    this.itemPlayerTvSeries = itemPlayerTvSeries;
  }

  /**
   * The subclass stores the value and schedules a rebind, so the views update only after the
   * binding pass.
   */
  public abstract void setIndex(int Index);
}
