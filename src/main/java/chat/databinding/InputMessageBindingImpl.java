/*
 * Data binding for the input-message item layout. The constructor passes root, the slot count 8
 * and sViewsWithIds to N0, casts the resulting slots for InputMessageBinding, clears tags on the
 * root and tvInputMessageName, stores itself on the root and calls L0. L0 sets the full-rebind bit
 * 0x4 and setTextColor sets bit 0x1. J0 reports whether any bit is set, and G0 clears the bits and
 * applies mTextColor to tvInputMessageName.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.proyecto.sportclub.custom.R;

public final class InputMessageBindingImpl extends InputMessageBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.ViewIds.tv_input_message_date, 2);
    sViewsWithIds.put(R.ViewIds.iv_input_message_avatar, 3);
    sViewsWithIds.put(R.ViewIds.tv_input_message_message, 4);
    sViewsWithIds.put(R.ViewIds.ly_visibility_file_input, 5);
    sViewsWithIds.put(R.ViewIds.bt_input_visibility_file, 6);
    sViewsWithIds.put(R.ViewIds.iv_input_visibility_file, 7);
  }

  /**
   * Every bit starts set, and L0 then leaves 0x4, so J0 stays true until G0 first runs.
   */
  public long mDirtyFlags = -1L;
  public InputMessageBindingImpl(b_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.N0(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private InputMessageBindingImpl(b_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (LinearLayout) bindings[6]
        , (ShapeableImageView) bindings[3]
        , (ImageView) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    // The file visibility row is only type-checked, not kept.
    LinearLayout lyVisibilityFileInput = (LinearLayout) bindings[5];
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.tvInputMessageName.setTag(null);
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
    // The flags are taken and zeroed under one lock, so a bit set concurrently is kept for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    int textColor = this.mTextColor;
    // Text colour changed or a full rebind was requested.
    if ((dirtyFlags & 0x5L) != 0) {
      // Example: right after construction the flags are 0x4, and 0x4 & 0x5 = 4, so the colour is
      // applied; after only setTextColor, 0x1 & 0x5 = 1 applies it too.
      this.tvInputMessageName.setTextColor(textColor);
    }
  }
}
