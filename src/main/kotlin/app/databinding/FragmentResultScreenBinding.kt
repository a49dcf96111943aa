/*
 * Holds the views of the result screen layout as fields: the toolbar and double-text header views,
 * a FrameLayout and the default Button. inflate builds the layout and hands its root to bind,
 * which looks each view up once.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.proyecto.sportclub.custom.R

/** Result screen: toolbar, coloured header, the content of its type and the default button. */
class FragmentResultScreenBinding(
    private val rootView: android.widget.LinearLayout,
    @JvmField val toolbarComponent: com.zalnerix.common.ui.ToolbarComponent,
    @JvmField val headerDoubleText: com.zalnerix.common.component.HeaderDoubleText,
    @JvmField val frameContent: android.widget.FrameLayout,
    @JvmField val btnResultScreenDefault: android.widget.Button
) : ViewBinding {
    override fun getRoot(): android.widget.LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FragmentResultScreenBinding {
            // Inflating detached and adding afterwards keeps the return value the screen's own
            // LinearLayout root, which bind casts.
            val root = inflater.inflate(R.layout.fragment_result_screen, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The toolbar and header are cast to their own view classes, so the layout must declare
         * exactly those types at these ids or the cast throws.
         */
        @JvmStatic
        fun bind(rootView: View): FragmentResultScreenBinding = FragmentResultScreenBinding(
            rootView as android.widget.LinearLayout,
            toolbarComponent = requireView(rootView, R.id.toolbar_component) as com.zalnerix.common.ui.ToolbarComponent,
            headerDoubleText = requireView(rootView, R.id.header_double_text) as com.zalnerix.common.component.HeaderDoubleText,
            frameContent = requireView(rootView, R.id.frame_content) as android.widget.FrameLayout,
            btnResultScreenDefault = requireView(rootView, R.id.btn_result_screen_default) as android.widget.Button,
        )
    }
}
