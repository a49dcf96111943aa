package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.canhub.cropper.CropImageView;
import com.proyecto.sportclub.custom.R;

/**
 * Binding del layout para editar una foto: recorte, rotación y volteo de la imagen.
 */
public class EditPhotoBinding implements ViewBinding {
    private final View root;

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
    private int textColor;

    public int getTextColor() {
        return textColor;
    }

    public EditPhotoBinding(View _root, ImageView btnEditPhotoClose,
                            ImageView btnFlipHorizontal, ImageView btnFlipVertical, ImageView btnRotate,
                            TextView title, CropImageView cropImageView, ProgressBar progressBar) {
        this.root = _root;
        this.btnEditPhotoClose = btnEditPhotoClose;
        this.btnFlipHorizontal = btnFlipHorizontal;
        this.btnFlipVertical = btnFlipVertical;
        this.btnRotate = btnRotate;
        this.title = title;
        this.cropImageView = cropImageView;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates edit_photo and binds its views.
     */
    public static EditPhotoBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.edit_photo, null, false);
        return new EditPhotoBinding(root, root.findViewById(R.id.btn_edit_photo_close),
                root.findViewById(R.id.btn_edit_photo_flip_horizontal), root.findViewById(R.id.btn_edit_photo_flip_vertical),
                root.findViewById(R.id.btn_edit_photo_rotate), root.findViewById(R.id.title_edit_photo),
                root.findViewById(R.id.crop_image_view), root.findViewById(R.id.progressBar_loading));
    }

    /**
     * Stores the color and applies it to the title.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        title.setTextColor(textColor);
    }

    public static final int NO_FLAGS = 0;
}
