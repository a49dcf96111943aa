/*
 * Copies the edit text's focus into the controller and refreshes the icon. Losing focus also
 * unchecks the end icon and clears popupDirty.
 */
package app.ui.dropdown;

import android.view.View;

public final class DropdownFocusListener implements View.OnFocusChangeListener {

    public final DropdownController dropdown;

    public DropdownFocusListener(DropdownController dropdown) {
        this.dropdown = dropdown;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        DropdownController dropdown = this.dropdown;
        dropdown.editTextFocused = hasFocus;
        dropdown.updateIconState();
        if (!hasFocus) {
            dropdown.setEndIconChecked(false);
            dropdown.popupDirty = false;
        }
    }
}
