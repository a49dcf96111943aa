/*
 * Abstract data-binding base that holds an image and two text views, which subclasses take from
 * the inflated layout and pass in.
 */
package chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding
{
    public static final int LAYOUT_ID;
    public final ImageView imageView;
    public final TextView subtitleView;
    public final TextView titleView;
    
    /**
     * The image comes first, then the title, then the subtitle; ItemProfessionalCategoryBinding
     * fills them with slots 2, 1 and 3.
     */
    public ImageTextBinding(final Object bindingComponent, final View view, final ImageView imageView, final TextView titleView, final TextView subtitleView) {
        super(bindingComponent, view, 0);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    
    static {
        LAYOUT_ID = 0;
    }
}
