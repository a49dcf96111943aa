/*
 * Reacts to the dropdown popup closing by marking popupDirty, stamping popupActivatedAt with the
 * dismiss time and unchecking the end icon.
 */
package app.ui.dropdown;

import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {

    public final DropdownController dropdown;

    public DropdownDismissListener(DropdownController dropdown) {
        this.dropdown = dropdown;
    }

    @Override
    public final void onDismiss() {
        DropdownController dropdown = this.dropdown;
        dropdown.popupDirty = true;
        // DropdownTouchListener measures its 300 ms window from this timestamp.
        dropdown.popupActivatedAt = System.currentTimeMillis();
        dropdown.setEndIconChecked(false);
    }
}
