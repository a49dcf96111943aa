/*
 * Holds a card and its text view, with textColor as a plain field that the subclass's setTextColor
 * flags for rebinding; no local field ids are reserved.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public int textColor;
    public final TextView textView;

    public CardItemBinding(Object bindingComponent, View view, MaterialCardView materialCardView, TextView textView) {
        super(bindingComponent, view, 0);
        this.cardView = materialCardView;
        this.textView = textView;
    }

    public abstract void setTextColor(int color);
}
