package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.canhub.cropper.CropImageView;

/**
 * Binding del layout para editar una foto: recorte, rotación y volteo de la imagen.
 */
public abstract class EditPhotoBinding extends ViewDataBinding {
    /**
     * Boton para cerrar la edición.
     */
    public final ImageView btnEditPhotoClose;

    /**
     * Boton para voltear la imagen horizontalmente.
     */
    public final ImageView btnFlipHorizontal;

    /**
     * Boton para voltear la imagen verticalmente.
     */
    public final ImageView btnFlipVertical;

    /**
     * Boton para rotar la imagen.
     */
    public final ImageView btnRotate;

    /**
     * Componente de vista de corte de imagen.
     */
    public final CropImageView cropImageView;

    /**
     * Barra de progreso de carga.
     */
    public final ProgressBar progressBar;

    /**
     * TextView del titulo.
     */
    public final TextView title;

    /**
     * Color del texto aplicado al titulo.
     */
    public int textColor;

    /**
     * Fields are final and set only here; textColor is not assigned, so it starts at 0 until
     * setTextColor is called.
     */
    public EditPhotoBinding(Object _bindingComponent, View _root, ImageView btnEditPhotoClose,
                            ImageView btnFlipHorizontal, ImageView btnFlipVertical, ImageView btnRotate,
                            TextView title, CropImageView cropImageView, ProgressBar progressBar) {
        // NO_FLAGS (0) is passed as the third ViewDataBinding argument for this layout.
        super(_bindingComponent, _root, NO_FLAGS);
        this.btnEditPhotoClose = btnEditPhotoClose;
        this.btnFlipHorizontal = btnFlipHorizontal;
        this.btnFlipVertical = btnFlipVertical;
        this.btnRotate = btnRotate;
        this.title = title;
        this.cropImageView = cropImageView;
        this.progressBar = progressBar;
    }

    /**
     * Implementations store the color and schedule a rebind; the value reaches the title only on
     * the next pending-bindings pass.
     */
    public abstract void setTextColor(int textColor);


    public static final int NO_FLAGS = 0;
}
