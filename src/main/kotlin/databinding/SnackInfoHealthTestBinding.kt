/*
 * Binds views of an already inflated snackbar layout: bind looks up the title, description and
 * close button by id, and the binding just holds them.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.proyecto.sportclub.custom.R

/** The health test screen's information snackbar (snack_info_health_test): the test's title and explanation. */
class SnackInfoHealthTestBinding(
    private val rootView: View,
    val tvTitle: TextView,
    val tvDescription: TextView,
    val buttonClose: View
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The constructor's non-null parameters make bind fail at once if any of the three ids is
         * missing from view.
         */
        @JvmStatic
        fun bind(view: View) = SnackInfoHealthTestBinding(
            view,
            view.findViewById(R.id.tv_snack_health_test_title),
            view.findViewById(R.id.tv_snack_health_test_description),
            view.findViewById(R.id.button_snack_health_test_close)
        )
    }
}
