/*
 * Data binding for the output-message item layout, following the same pattern as
 * InputMessageBindingImpl but without an avatar. It uses a 6-slot array from N0 with
 * sViewsWithIds, clears tags on the root and tvOutputMessageName, and calls L0 from the
 * constructor. setTextColor sets bit 0x1 and L0 sets bit 0x4. J0 reports any set bit, and G0
 * clears the bits and applies mTextColor to tvOutputMessageName.
 */
package chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;

import com.proyecto.sportclub.custom.R;

public final class OutputMessageBindingImpl extends OutputMessageBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    // Ids fill slots 2 to 5; slots 0 and 1 have no id entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.ViewIds.tv_output_message_date, 2);
    sViewsWithIds.put(R.ViewIds.tv_output_message_message, 3);
    sViewsWithIds.put(R.ViewIds.bt_output_visibility_file, 4);
    sViewsWithIds.put(R.ViewIds.iv_output_visibility_file, 5);
  }

  public long mDirtyFlags = -1L;
  public OutputMessageBindingImpl(b_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.N0(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private OutputMessageBindingImpl(b_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (LinearLayout) bindings[4]
        , (ImageView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.tvOutputMessageName.setTag(null);
    root.setTag(R.ViewIds.dataBinding, this);
    L0();
  }
  @Override
  public boolean J0() {
    synchronized(this) {
        return mDirtyFlags != 0L;
    }
  }
  @Override
  public void L0() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    O0();
  }

  @Override
  public void setTextColor(int TextColor) {
    this.mTextColor = TextColor;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    Y();
    O0();
  }

  @Override
  public void G0() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    int textColor = this.mTextColor;
    // Text colour changed or a full rebind was requested.
    if ((dirtyFlags & 0x5L) != 0) {
      // 0x5 is the colour bit 0x1 plus the full-rebind bit 0x4, so either one reapplies
      // mTextColor.
      this.tvOutputMessageName.setTextColor(textColor);
    }
  }
}
