/*
 * Abstract base that holds a card view and a switch control for a binding subclass; both
 * constructors fill the same two fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalnerix.common.customutils.CustomCompactSwitch;

public abstract class CardSwitchBinding extends ViewDataBinding {
    /**
     * Typed as View, so a subclass casts back to the concrete widget it mapped, as
     * SelectorButtonBinding does with switchControl.
     */
    public final View cardView;
    public final View switchControl;

    public CardSwitchBinding(Object bindingComponent, View view, View cardView, View switchControl) {
        super(bindingComponent, view, 0);
        this.cardView = cardView;
        this.switchControl = switchControl;
    }

    public CardSwitchBinding(Object bindingComponent, View view, MaterialCardView materialCardView, CustomCompactSwitch customCompactSwitch) {
        super(bindingComponent, view, 0);
        this.cardView = materialCardView;
        this.switchControl = customCompactSwitch;
    }
}
