/*
 * Holds the card, icon and label views of an icon card, with tintColor as a plain field that the
 * subclass's setTintColor flags for rebinding; the 0 passed to super reserves no local field ids.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardIconBaseBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final AppCompatImageView iconView;
    public final TextView labelText;
    public int tintColor;

    public CardIconBaseBinding(Object bindingComponent, View view, MaterialCardView materialCardView, AppCompatImageView appCompatImageView, TextView textView) {
        super(bindingComponent, view, 0);
        this.cardView = materialCardView;
        this.iconView = appCompatImageView;
        this.labelText = textView;
    }

    public abstract void setTintColor(int tintColor);
}
