/*
 * Data binding for a participant label. The root and one text view come from a two-slot array, and
 * a dirty mask guarded by the instance lock decides which of the label's tint and text colour G0
 * reapplies.
 */
package chat.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;

public final class LayoutVideoParticipantBinding extends TextBinding {
  public long pendingFlags = -1L;
  
  public LayoutVideoParticipantBinding(final androidx.databinding.b_2 component, final View view) {
    this(component, view, ViewDataBinding.N0(component, view, 2, null, null));
  }
  
  private LayoutVideoParticipantBinding(final androidx.databinding.b_2 component, final View view, final Object[] array) {
    super(component, view, (TextView)array[1]);
    ((CoordinatorLayout)array[0]).setTag((Object)null);
    this.textView.setTag((Object)null);
    view.setTag(R.id.dataBinding, this);
    this.L0();
  }
  
  @Override
  public final void G0() {
    final long pendingFlags;
    synchronized (this) {
      pendingFlags = this.pendingFlags;
      this.pendingFlags = 0L;
    }
    // Bit 0 or 2 (mask 5) drives the tint and bit 1 or 2 (mask 6) drives the colour. L0 sets 4,
    // which is in both masks, so both are applied; the tint is applied only when V is at least 21.
    final long colorFlags = pendingFlags & 0x6L;
    if ((pendingFlags & 0x5L) != 0x0L && ViewDataBinding.V >= 21) {
      this.textView.setBackgroundTintList(ColorStateList.valueOf(0));
    }
    if (colorFlags != 0L) {
      this.textView.setTextColor(0);
    }
  }
  
  @Override
  public final boolean J0() {
    synchronized (this) {
      return this.pendingFlags != 0L;
    }
  }
  
  @Override
  public final void L0() {
    synchronized (this) {
      this.pendingFlags = 4L;
    }
    this.O0();
  }
}
