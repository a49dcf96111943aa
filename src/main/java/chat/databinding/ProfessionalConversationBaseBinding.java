package chat.databinding;

/**
 * Row showing the professional to start a conversation with: avatar, icon, category and name.
 */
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
     * The subclass ignores this value; it exists only to match the other chat bindings.
     */
    public abstract void setProgress(int progress);
    public static final int defaultFlags;
    static {
        defaultFlags = 0;
    }


}
