/*
 * Binds the my-centers layout: a button and a progress bar over an included content view. Before
 * the superclass constructor runs, requireCenterViews checks the included content for its required
 * children. L0 marks everything pending with flag 4. G0 then splits the flags into two masks: 5
 * drives the button color and the progress bar call, and 6 drives the button text color.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.t2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.b_2;
import androidx.fragment.app.t0_2;

import app.binding.MiscUtils;

import com.proyecto.sportclub.custom.R.ViewIds;
import com.zalnerix.common.customutils.CustomButton;

/**
 * Implementación de {@link ButtonProgressBinding}.
 * Asigna el layout con el botón de acción y el progress visual.
 */
public final class MyCentersButtonBindingImpl extends ButtonProgressBinding {
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIds;

    static {
        // Slot 3 holds the included content checked by requireCenterViews, and slots 4 and 5 are
        // resolved but not passed on. Slot 0 is the ConstraintLayout, 1 the progress bar and 2 the
        // button.
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.contentMyCenter, 3);
        viewIds.put(ViewIds.frame_loading, 4);
        viewIds.put(ViewIds.layout_buttons, 5);
    }

    public MyCentersButtonBindingImpl(b_2 bindingComponent, View root) {
        this(bindingComponent, root,
                requireCenterViews(N0(bindingComponent, root, 6, null, viewIds)));
    }

    private MyCentersButtonBindingImpl(b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomButton) bindings[2], (ProgressBar) bindings[1]);
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        root.setTag(ViewIds.dataBinding, this);
        L0();
    }

    /**
     * Comprueba que el contenido incluido tenga todas sus vistas obligatorias;
     * si falta alguna lanza NullPointerException con el nombre de su ID.
     */
    private static Object[] requireCenterViews(Object[] bindings) {
        // A null slot 3 skips every check and returns the array unchanged.
        if (bindings[3] != null) {
            View view = (View) bindings[3];
            // missingId is advanced just before each lookup, so the exception names the first view
            // whose lookup returned null. For example, if et_search_center_layout is absent, the
            // message carries that resource name.
            int missingId = ViewIds.et_search_center;
            if (t2_2.B(ViewIds.et_search_center, view) != null) {
                missingId = ViewIds.et_search_center_layout;
                if (t2_2.B(ViewIds.et_search_center_layout, view) != null) {
                    missingId = ViewIds.header_assistant_my_centers;
                    if (t2_2.B(ViewIds.header_assistant_my_centers, view) != null) {
                        missingId = ViewIds.list_selector_my_center;
                        if (t2_2.B(ViewIds.list_selector_my_center, view) != null) {
                            missingId = ViewIds.ly_search_center;
                            if (t2_2.B(ViewIds.ly_search_center, view) != null) {
                                missingId = ViewIds.tv_description_selector_center;
                                if (t2_2.B(ViewIds.tv_description_selector_center, view) != null) {
                                    missingId = ViewIds.tv_not_centers_when_filtering;
                                    if (t2_2.B(ViewIds.tv_not_centers_when_filtering, view) != null) {
                                        missingId = ViewIds.tv_title_selector_center;
                                        if (t2_2.B(ViewIds.tv_title_selector_center, view) != null) {
                                            // La raíz del contenido incluido ha de ser un CoordinatorLayout.
                                            CoordinatorLayout contentRoot = (CoordinatorLayout) view;
                                            return bindings;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(missingId));
        }
        return bindings;
    }

    @Override
    public void G0() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        long buttonFlags = dirtyFlags & 6L;
        // Trace: L0 sets 4, so 4 & 5 = 4 and 4 & 6 = 4, and both blocks run. Flag 1 alone runs
        // only this block (1 & 6 = 0), and flag 2 alone runs only the text-color block (2 & 5 =
        // 0).
        if ((dirtyFlags & 5L) != 0) {
            CustomButton button = this.button;
            // Both calls here, and the text-color call below, pass a fixed 0, so no field of the
            // binding feeds these values.
            MiscUtils.applyCustomColor(button, 0);
            ProgressBar progressBar = this.progressBar;
            t0_2.E0(progressBar, 0);
        }
        if (buttonFlags != 0) {
            MiscUtils.applyCustomTextColor(this.button, 0);
        }
    }

    @Override
    public boolean J0() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void L0() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        O0();
    }
}
