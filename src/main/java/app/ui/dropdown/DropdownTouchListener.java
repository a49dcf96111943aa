/*
 * On each finger lift, clears popupDirty unless the popup was activated within the last 300 ms,
 * toggles the dropdown, then marks it dirty and restamps the time.
 */
package app.ui.dropdown;

import android.view.MotionEvent;
import android.view.View;

public final class DropdownTouchListener implements View.OnTouchListener {

    public final DropdownController dropdown;

    public DropdownTouchListener(DropdownController dropdown) {
        this.dropdown = dropdown;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        DropdownController dropdown = this.dropdown;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            long elapsed = System.currentTimeMillis() - dropdown.popupActivatedAt;
            // a touch outside the 300 ms window after the last activation clears the dirty flag
            if (elapsed < 0L || elapsed > 300L) {
                dropdown.popupDirty = false;
            }
            dropdown.toggleDropdown();
            dropdown.popupDirty = true;
            dropdown.popupActivatedAt = System.currentTimeMillis();
        }
        // Returning false leaves the event unconsumed, so the view still receives it.
        return false;
    }
}
