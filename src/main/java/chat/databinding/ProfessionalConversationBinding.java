/*
 * Concrete binding for the professional row: mapBindings fills a 7-slot array from the id table,
 * the constructor casts slots 1 to 4 into the base fields, and the root is tagged with the
 * binding. executeBindings applies no view changes, so invalidateAll and executeBindings only set
 * and clear mDirtyFlags, and setProgress, setVariable and onFieldChange do nothing.
 */
package chat.databinding;

import android.view.View;

public final class ProfessionalConversationBinding extends ProfessionalConversationBaseBinding  {

    /**
     * Every view, including the avatar at slot 1, is located by id; slot 0 is the root
     * ConstraintLayout, whose tag is cleared after mapping.
     */
    public static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(com.proyecto.sportclub.custom.R.id.iv_professional_to_conversation_avatar, 1);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.tv_professional_to_conversation_name, 2);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.tv_professional_to_conversation_category, 3);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.iv_professional_to_conversation_icon, 4);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.guideline, 5);
        sViewIds.put(com.proyecto.sportclub.custom.R.id.separator, 6);
    }

    public ProfessionalConversationBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
    }
    private ProfessionalConversationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.proyecto.sportclub.custom.R.id.dataBinding, this);
        // Leaves mDirtyFlags at 0x2 and requests a rebind, so hasPendingBindings reports true
        // until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProgress(int Progress) {
    }

    @Override
    public void executeBindings() {
        // Only clears the flags, which is enough for hasPendingBindings to return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, refusing all variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
