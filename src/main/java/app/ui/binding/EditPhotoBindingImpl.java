/*
 * Binds the edit-photo layout with a dirty-flag scheme. The constructor resolves views into an
 * indexed bindings array and calls L0 to mark the title color pending. setTextColor records the
 * color and sets flag 1. G0 takes and clears the flags under the lock, then applies the stored
 * color to the title, and J0 reports whether any flag is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.b_2;

import com.canhub.cropper.CropImageView;
import com.proyecto.sportclub.custom.R.ViewIds;

/**
 * Implementación de {@link EditPhotoBinding}.
 * Inicializa y asigna el data binding a la vista para editar la foto.
 */
public final class EditPhotoBindingImpl extends EditPhotoBinding {
    public long dirtyFlags = -1L;
    /**
     * Maps view IDs to slots in the bindings array. Slots 0 and 1 (the ConstraintLayout and the
     * title) are not listed here, and slots 3, 8 and 9 are resolved but not passed to the
     * superclass.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.btn_edit_photo_close, 2);
        viewIds.put(ViewIds.separator, 3);
        viewIds.put(ViewIds.crop_image_view, 4);
        viewIds.put(ViewIds.btn_edit_photo_rotate, 5);
        viewIds.put(ViewIds.btn_edit_photo_flip_horizontal, 6);
        viewIds.put(ViewIds.btn_edit_photo_flip_vertical, 7);
        viewIds.put(ViewIds.guideline, 8);
        viewIds.put(ViewIds.guideline2, 9);
        viewIds.put(ViewIds.progressBar_loading, 10);
    }

    public EditPhotoBindingImpl(b_2 bindingComponent, View root) {
        this(bindingComponent, root,
                N0(bindingComponent, root, 11, null, viewIds));
    }

    private EditPhotoBindingImpl(b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2],
                (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[5],
                (TextView) bindings[1], (CropImageView) bindings[4], (ProgressBar) bindings[10]);
        this.title.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(ViewIds.dataBinding, this);
        L0();
    }

    /**
     * Aplica los cambios pendientes: el color del texto del titulo.
     */
    @Override
    public void G0() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int textColor = this.textColor;
        // Mask 3 covers flag 1 from setTextColor and flag 2 from L0. Right after construction the
        // flags are 2, and 2 & 3 = 2, so the title gets the stored color.
        long longValue = dirtyFlags & 3L;
        if (longValue != 0) {
            this.title.setTextColor(textColor);
        }
    }

    /**
     * Indica si quedan cambios pendientes de aplicar.
     */
    @Override
    public boolean J0() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Marca todo como pendiente de actualizar y solicita un nuevo enlace.
     */
    @Override
    public void L0() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        O0();
    }

    @Override
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // The title is not touched here; the color reaches it only when G0 runs.
        Y();
        O0();
    }
}
