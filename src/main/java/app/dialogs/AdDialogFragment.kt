/*
 * Presents an ad in a fragment. W0 inflates the commercial layout, checks that each required child
 * view exists and wraps them in a ToolbarLayoutBinding. j1 then loads the ad image, sets the
 * call-to-action text and wires the close and call-to-action buttons to listeners that receive
 * this fragment and the ad. adData must be assigned before j1 runs; when it is null, j1 calls
 * x1(false, false), the same call the result callback makes on RESULT_OK.
 */
package app.dialogs

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.t2_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.databinding2.ToolbarLayoutBinding
import app.listeners.CloseClickListener
import app.listeners.CtaClickListener
import com.bumptech.glide.b_2
import com.bumptech.glide.j_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.ads.AdsData
import com.zalnerix.common.ui.ToolbarComponent
import d.f_2
import w5.l_2

class AdDialogFragment : androidx.fragment.app.n_2() {

    companion object {
        const val DEFAULT_INT = 0
    }

    interface AdsCloseListener {
        fun onClose(id: Int?, label: String)
    }

    private lateinit var binding: ToolbarLayoutBinding

    var optionListener: AdsCloseListener? = null
    /**
     * Read once in j1; its photo URL, ctaText and the object itself feed the view setup there.
     */
    var adData: AdsData? = null

    @Suppress("DEPRECATION")
    private val resultLauncher = q1(
        ActivityResultCallback<Any?> { o -> if ((o as ActivityResult).resultCode == Activity.RESULT_OK) x1(false, false) },
        f_2()
    ) as androidx.fragment.app.q_2

    override fun V0(savedInstanceState: Bundle?) {
        super.V0(savedInstanceState)
        A1(false)
        B1(R.style.Theme_MyApp)
        // Logs the View_Ad_Bloqueante event with no parameters each time V0 runs, so a recreated
        // fragment logs it again.
        FirebaseAnalytics.getInstance(s1()).logEvent("View_Ad_Bloqueante", null)
    }

    override fun W0(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached, so the returned root is the layout's own top
        // view.
        val view = G0().inflate(R.layout.commercial_layout, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.btn_commercial
        // Each lookup runs only if the previous one succeeded, and missingId is advanced before
        // it, so the exception names the first absent view; for example, if the guideline is
        // missing, the message carries the resource name of R.id.guideline.
        val btnCommercial = t2_2.B(R.id.btn_commercial, view) as Button?
        if (btnCommercial != null) {
            missingId = R.id.guideline
            val guideline = t2_2.B(R.id.guideline, view) as Guideline?
            if (guideline != null) {
                missingId = R.id.iv_commercial
                val ivCommercial = t2_2.B(R.id.iv_commercial, view) as AppCompatImageView?
                if (ivCommercial != null) {
                    missingId = R.id.separator
                    val separator: View? = t2_2.B(R.id.separator, view)
                    if (separator != null) {
                        missingId = R.id.toolbar_component
                        val toolbarComponent = t2_2.B(R.id.toolbar_component, view) as ToolbarComponent?
                        if (toolbarComponent != null) {
                            // The cast requires the layout's root element to be a
                            // ConstraintLayout.
                            val root = view as ConstraintLayout
                            binding = ToolbarLayoutBinding(
                                root,
                                btnCommercial,
                                guideline,
                                ivCommercial,
                                separator,
                                toolbarComponent,
                                0
                            )
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the id's
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun j1(view: View) {
        // Copied into a local so the null check holds for the whole block even though adData is a
        // mutable var.
        val ad = adData
        if (ad != null) {
            (binding.toolbarComponent as ToolbarComponent).toolbarBinding.btnClose.setOnClickListener(
                CloseClickListener(
                    1, this, ad
                )
            )
            // The image request is built only when both photo and its url are non-null; otherwise
            // the image view keeps what the layout gives it.
            val photo = ad.photo
            if (photo != null) {
                val url = photo.url
                if (url != null) {
                    val ivCommercial = binding.ivCommercial as AppCompatImageView
                    (b_2.e(ivCommercial).n(url)
                        .u(b_2.e(ivCommercial).m(R.drawable.nofoto))
                        .d(l_2.a) as j_2<*>).v(ivCommercial)
                }
            }
            // The button text is replaced and the button made visible only when ctaText is
            // non-null, but the click listener below is attached either way.
            val btnText = ad.ctaText
            if (btnText != null) {
                (binding.btnCommercial as Button).text = btnText
                (binding.btnCommercial as Button).visibility = View.VISIBLE
            }
            (binding.btnCommercial as Button).setOnClickListener(
                CtaClickListener(
                    1, ad, this
                )
            )
        } else x1(false, false)
    }
}
