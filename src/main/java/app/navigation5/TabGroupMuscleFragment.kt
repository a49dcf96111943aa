/*
 * Shows the muscle-group tab of a training detail screen. Creating the fragment logs two analytics
 * events, and creating the view inflates a fixed layout and verifies that seven child views exist
 * before returning it. The shared map links integer group ids to drawable resources for any code
 * that looks up an image by id.
 */
package app.navigation5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R

class TabGroupMuscleFragment : Fragment() {

    companion object {
        /**
         * Keys 11 and 16 have no entry, so looking up those ids, or any id outside the listed
         * ones, returns null.
         */
        val muscleGroupImages = mapOf(
            1 to R.drawable.img_lumbares,
            2 to R.drawable.img_trapecio,
            3 to R.drawable.img_hombros,
            4 to R.drawable.img_pecho,
            5 to R.drawable.img_abdominales,
            6 to R.drawable.img_oblicuos,
            7 to R.drawable.img_biceps,
            8 to R.drawable.img_triceps,
            9 to R.drawable.img_antebrazo,
            10 to R.drawable.img_espalda,
            12 to R.drawable.img_cuadriceps,
            13 to R.drawable.img_gluteos,
            14 to R.drawable.img_isquiosurales,
            15 to R.drawable.img_abductores,
            17 to R.drawable.img_gemelo_soleo,
            18 to R.drawable.img_cuello
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both events are logged with no parameters on every onCreate, including when the fragment
        // is recreated.
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("View_Training_detalle_Musculos", null)
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("Evnt_Tab_EntrenoDetalleScreen_Musculos", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The supplied inflater and container are not used. Inflating with no parent means the
        // root's layout params are not generated from the container.
        val view = this.layoutInflater.inflate(R.layout.fragment_tab_group_muscle, null, false)
        // Every required child view must be present in the inflated layout
        var missingId = R.id.iv_group_muscle
        if (ViewBindings.findChildViewById<View>(view, R.id.iv_group_muscle) as ImageView? != null) {
            missingId = R.id.ly_info_group_muscle
            if (ViewBindings.findChildViewById<View>(view, R.id.ly_info_group_muscle) as LinearLayout? != null) {
                missingId = R.id.tv_description
                if (ViewBindings.findChildViewById<View>(view, R.id.tv_description) as TextView? != null) {
                    missingId = R.id.tv_description_title
                    if (ViewBindings.findChildViewById<View>(view, R.id.tv_description_title) as TextView? != null) {
                        missingId = R.id.tv_group_muscle
                        if (ViewBindings.findChildViewById<View>(view, R.id.tv_group_muscle) as TextView? != null) {
                            missingId = R.id.tv_group_muscle_header
                            if (ViewBindings.findChildViewById<View>(view, R.id.tv_group_muscle_header) as TextView? != null) {
                                missingId = R.id.tv_group_muscle_label_title
                                if (ViewBindings.findChildViewById<View>(view, R.id.tv_group_muscle_label_title) as TextView? != null) {
                                    // The root of the layout must be a CoordinatorLayout, or this
                                    // cast throws ClassCastException.
                                    return view as CoordinatorLayout
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the package:type/name form, which makes the error message
        // readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }
}
