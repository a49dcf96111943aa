/*
 * Binds the exercise description layout and applies one int, mIndex, as the colour of its progress
 * bar and tab layout. The constructor resolves 24 view slots and passes them to
 * ExerciseDetailsBaseBinding in that base's parameter order, then invalidates so the first pass
 * colours the views. setIndex sets a dirty bit and requests a rebind. executeBindings takes and
 * clears the bits under the instance lock and recolours the three targets when any relevant bit is
 * set.
 */
package app.ui.binding2;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.sportclub.custom.R;

public final class ExerciseDescriptionBinding extends ExerciseDetailsBaseBinding {
  /**
   * Covers slots 3 to 23. The tab layout (slot 1) and the progress bar (slot 2) are found by their
   * binding tags instead.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.ly_tab_description, 3);
    viewIdMap.put(R.id.tv_description_title, 4);
    viewIdMap.put(R.id.tv_description, 5);
    viewIdMap.put(R.id.tv_your_note_title, 6);
    viewIdMap.put(R.id.iv_result_observations, 7);
    viewIdMap.put(R.id.et_edit_serie_observer_layout, 8);
    viewIdMap.put(R.id.et_edit_serie_observer, 9);
    viewIdMap.put(R.id.ly_edit_observers, 10);
    viewIdMap.put(R.id.tv_max_characters_observations, 11);
    viewIdMap.put(R.id.ly_group_mucle, 12);
    viewIdMap.put(R.id.tv_description_title_muscle, 13);
    viewIdMap.put(R.id.tv_description_muscle, 14);
    viewIdMap.put(R.id.tv_group_muscle_header, 15);
    viewIdMap.put(R.id.iv_group_muscle, 16);
    viewIdMap.put(R.id.ly_info_group_muscle, 17);
    viewIdMap.put(R.id.tv_group_muscle_label_title, 18);
    viewIdMap.put(R.id.tv_group_muscle, 19);
    viewIdMap.put(R.id.group_tab_observation_disable, 20);
    viewIdMap.put(R.id.tv_observation_disable, 21);
    viewIdMap.put(R.id.line_observation_disable, 22);
    viewIdMap.put(R.id.guideline3, 23);
  }

  /**
   * Bit 0x1 means mIndex changed and bit 0x2 means a full invalidation, which the constructor's
   * invalidateAll sets.
   */
  public long dirtyFlags = -1;

  public ExerciseDescriptionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, viewIdMap));
  }

  private ExerciseDescriptionBinding(Object bindingComponent, View root, Object[] bindings) {
    // The slot numbers decide which view becomes which base field; for example, slot 9 becomes
    // etBraroViaObserver and slot 8 its layout. Editing viewIdMap without editing these casts can
    // throw ClassCastException or wire the wrong view.
    super(bindingComponent, root, (TextInputEditText) bindings[9], (TextInputLayout) bindings[8], (Group) bindings[20], (ImageView) bindings[16], (ImageView) bindings[7], (FrameLayout) bindings[10], (LinearLayout) bindings[12], (LinearLayout) bindings[17], (LinearLayout) bindings[3], (ProgressBar) bindings[2], (TabLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[14], (TextView) bindings[19], (TextView) bindings[15], (TextView) bindings[18], (TextView) bindings[11]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Clears the binding tags that mapBindings used to place these two views in their slots.
    this.pbDetail.setTag(null);
    this.tabLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final void setIndex(int Index) {
    // The int is used as a colour, not as a position.
    this.mIndex = Index;
    synchronized(this) {
        dirtyFlags |= 0x1;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the bits under the lock means a setter running during this pass sets
      // a fresh bit and gets another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int index = this.mIndex;
    // Mask 0x3 covers a new mIndex or a full invalidation. For example, mIndex 0xFF2196F3 gives a
    // blue spinner, a blue tab indicator and blue text on the selected tab.
    if ((dirtyFlags & 0x3L) != 0) {
      this.pbDetail.setIndeterminateTintList(ColorStateList.valueOf(index));
      this.tabLayout.setSelectedTabIndicatorColor(index);
      // Keeps the current default text colour for unselected tabs and gives only the selected tab
      // the mIndex colour.
      this.tabLayout.setTabTextColors(this.tabLayout.getTabTextColors().getDefaultColor(), index);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
