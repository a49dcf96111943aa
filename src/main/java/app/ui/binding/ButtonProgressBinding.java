package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;

/**
 * Binding que representa un layout con un botón y una barra de carga.
 */
public abstract class ButtonProgressBinding extends ViewDataBinding {
    /**
     * Botón principal asociado al layout.
     */
    public final CustomButton button;

    /**
     * Barra de progreso del layout.
     */
    public final ProgressBar progressBar;



    public ButtonProgressBinding(Object _bindingComponent, View _root, CustomButton button,
                                 ProgressBar progressBar) {
        // 0 is passed as the third ViewDataBinding argument for this layout.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.progressBar = progressBar;
    }
}
