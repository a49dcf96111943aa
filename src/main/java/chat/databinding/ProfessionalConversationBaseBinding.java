/*
 * Abstract data binding base for a professional's row, keeping its avatar, icon, category text and
 * name text as public fields. The static inflate creates the concrete
 * ProfessionalConversationBinding from item_professional_conversation.
 */
package chat.databinding;

public abstract class ProfessionalConversationBaseBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public final android.widget.TextView categoryText;
    public final android.widget.TextView nameText;
    public ProfessionalConversationBaseBinding(Object _bindingComponent, android.view.View _root
        , com.google.android.material.imageview.ShapeableImageView avatarImage,
        androidx.appcompat.widget.AppCompatImageView iconImage, android.widget.TextView categoryText,
        android.widget.TextView nameText) {
        super(_bindingComponent, _root, 0);
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.categoryText = categoryText;
        this.nameText = nameText;
    }
    /**
     * The concrete binding implements this as a no-op.
     */
    public abstract void setProgress(int progress);

    /** Inflates a professional's row (item_professional_conversation) and binds it. */
    public static ProfessionalConversationBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflater returns the parent rather than the row, and the
        // binding is built over whichever view is returned.
        return new ProfessionalConversationBinding(null, inflater.inflate(com.proyecto.sportclub.custom.R.layout.item_professional_conversation, parent, attachToParent));
    }
    public static final int defaultFlags;
    static {
        defaultFlags = 0;
    }


}
