/*
 * Holds the main chat layout's views as final public fields, set once from the array that the
 * generated subclass maps. Passing 0 to ViewDataBinding means the binding tracks no observable
 * local fields, which matches the subclass's onFieldChange returning false. Callers reach the
 * card, loading frame, video call component, progress bar and swipe layout through these fields,
 * and never through lookups by id.
 */
package chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnerix.chat.ui.components.VideoCallComponent;

public abstract class MainChatBindingBase extends ViewDataBinding {
    /**
     * A constant 0, not read by any of the code shown.
     */
    public static final int defaultIndex = 0;
    public final CardView cardVideocallComponent;
    public final FrameLayout frameLoading;
    public final VideoCallComponent videoCallComponent;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;

    public MainChatBindingBase(Object bindingComponent, View view, CardView cardView, FrameLayout frameLayout, VideoCallComponent videoCallComponent, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        // The 0 is the count of observable local fields this binding watches.
        super(bindingComponent, view, 0);
        this.cardVideocallComponent = cardView;
        this.frameLoading = frameLayout;
        this.videoCallComponent = videoCallComponent;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefreshLayout;
    }
}
