/*
 * Binds the machine detail layout. The public constructor collects seventeen view slots, passes
 * them to PlayerExerciseBaseBinding, clears the tags of the root and three tinted views, registers
 * on the root and invalidates. setIndex stores mIndex as a color and raises bit 1. executeBindings
 * uses that color as the image tint of two image views and the text color of the description. The
 * image tint step runs only on API 21 and above.
 */
package app.ui.binding2;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalnerix.commonfunctions.ui.PlayerExerciseComponent;

public final class MachineDetailBinding extends PlayerExerciseBaseBinding {

    /**
     * Ids for slots 4 to 16; slots 0 to 3 are not listed here.
     */
    public static final SparseIntArray viewIdIndexes;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndexes = sparseIntArray;
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.toolbar_component, 4);
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.iv_back, 5);
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.title_toolbar, 6);
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.btn_historical_sessions, 7);
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.player_component, 8);
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.tv_workout_details_title, 9);
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.item_machine_info, 10);
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.tv_machine_title, 11);
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.tv_machine_name, 12);
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.iv_machine_icon, 13);
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.item_execution_type, 14);
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.tv_execution_type_title, 15);
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.tv_execution_type, 16);
    }

    public MachineDetailBinding(DataBindingComponent component, View root) {
        this(
            component,
            root,
            ViewDataBinding.mapBindings(
                component,
                root,
                17,
                null,
                viewIdIndexes
            )
        );
    }

    private MachineDetailBinding(DataBindingComponent component, View root, Object[] map) {
        // The views passed in fill the superclass fields, including itemPlayerIcoSecondPictureIv,
        // itemPlayerIcoPremiumIv and itemPlayerTvDesc, which are the fields executeBindings
        // recolors.
        super(
            component,
            root,
            (LinearLayout) map[7],
            (ConstraintLayout) map[14],
            (ConstraintLayout) map[10],
            (ImageView) map[5],
            (ImageView) map[3],
            (ImageView) map[1],
            (ShapeableImageView) map[13],
            (PlayerExerciseComponent) map[8],
            (TextView) map[6],
            (TextView) map[16],
            (TextView) map[2],
            (TextView) map[12],
            (TextView) map[9]
        );
        // All bits set, then narrowed to 2 by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        // The tags of the three recolored views are cleared once mapBindings has used them.
        this.itemPlayerIcoSecondPictureIv.setTag(null);
        this.itemPlayerIcoPremiumIv.setTag(null);
        ((LinearLayout) map[0]).setTag(null);
        this.itemPlayerTvDesc.setTag(null);
        // Registers the binding on its root view under the dataBinding tag.
        root.setTag(com.proyecto.sportclub.custom.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long localFieldCount;
        synchronized (this) {
            localFieldCount = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Read once after the snapshot so all three views receive the same color in this pass.
        int localIndex = this.mIndex;

        // Mask 3 matches bit 1 from setIndex and bit 2 from invalidateAll.
        if ((localFieldCount & ((long) 3)) != 0L) {

            // setImageTintList exists on ImageView only from API 21, so below that the icons keep
            // their drawable colors and only the text is recolored.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.itemPlayerIcoSecondPictureIv.setImageTintList(ColorStateList.valueOf(localIndex));
                this.itemPlayerIcoPremiumIv.setImageTintList(ColorStateList.valueOf(localIndex));
            }
            // The text color is applied at every API level.
            this.itemPlayerTvDesc.setTextColor(localIndex);

        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2, so the next pass reapplies the current mIndex color to all three views.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setIndex(int value) {
        // Stores the field first, then raises bit 1 under the lock, so the next pass reads the new
        // value. No notifyChange is sent.
        this.mIndex = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for any variable id; input arrives only through setIndex.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed field triggers a rebind.
    return false;
  }
}
