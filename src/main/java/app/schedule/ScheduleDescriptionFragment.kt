/*
 * Shows a full-screen dialog with an activity's photo, name and description, taken from the
 * schedule the caller sets before showing it. onCreateView inflates the layout and tints it with
 * the repository's colors. onViewCreated then fills it in, and closes the dialog at once when no
 * schedule was set.
 */
package app.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.booking.Schedule
import customapp.CustomAppRepository
import org.koin.android.ext.android.inject
import app.databinding3.ScheduleDescriptionBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ScheduleDescriptionFragment : DialogFragment() {

    /**
     * Must be assigned before the dialog's view is created. It is a plain property, not read from
     * fragment arguments.
     */
    var schedule: Schedule? = null

    private val viewModel: CustomAppRepository by inject()
    lateinit var binding: ScheduleDescriptionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the app theme to the dialog window.
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScheduleDescriptionBinding.inflate(inflater)
        // Binding variables tint the layout with the repository's primary color and button text
        // color.
        binding.setColor(viewModel.getPrimaryColorInt())
        binding.setLabel(viewModel.getButtonTextColorInt())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        schedule?.let {
            // Activities without a real photo use the "nofoto.jpg" placeholder
            if (it.activity.urlPhoto.isNotEmpty() &&
                !it.activity.urlPhoto.contains("nofoto.jpg")
            ) {
                val image = it.activity.urlPhoto
                val imageView = binding.descriptionImage
                // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
                // On failure, Glide runs the error request built with a null model.
                Glide.with(imageView).load(image)
                    .error(Glide.with(imageView).load(null as String?))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView)
                // The image view is made visible only here, so without a real photo it keeps its
                // inflated visibility.
                binding.descriptionImage.visibility = View.VISIBLE
            }
            binding.titleText.text = it.activity.name
            binding.descriptionText.text = it.activity.description
            // The toolbar icon and the close button both just dismiss.
            binding.toolbar.toolbarBinding.imageFirst.setOnClickListener {
                dismiss()
            }
            binding.closeButton.setOnClickListener {
                dismiss()
            }
        } ?: kotlin.run {
            // With no schedule there is nothing to show, so the dialog closes itself.
            dismiss()
        }
    }
}
