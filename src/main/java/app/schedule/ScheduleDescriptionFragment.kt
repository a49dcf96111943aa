package app.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.n_2
import com.bumptech.glide.Glide
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.booking.Schedule
import customapp.CustomAppRepository
import org.koin.android.ext.android.inject
import app.databinding3.ScheduleDescriptionBinding
import w5.l_2

/**
 * Shows one schedule's activity photo, name and description; the caller sets schedule before the
 * view is created.
 */
class ScheduleDescriptionFragment : n_2() {

    var schedule: Schedule? = null

    private val viewModel: CustomAppRepository by inject()
    lateinit var binding: ScheduleDescriptionBinding

    override fun V0(savedInstanceState: Bundle?) {
        super.V0(savedInstanceState)
        B1(R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScheduleDescriptionBinding.inflate(layoutInflater)
        binding.color = viewModel.primaryColorInt
        binding.label = viewModel.buttonTextColorInt
        return binding.root
    }

    override fun j1(view: View) {
        // With no schedule there is nothing to show, so the dialog is closed straight away.
        schedule?.let {
            // Activities without a real photo use the "nofoto.jpg" placeholder
            if (it.activity.urlPhoto.isNotEmpty() &&
                !it.activity.urlPhoto.contains("nofoto.jpg")
            ) {
                val image = it.activity.urlPhoto
                val imageView = binding.ivScheduleDescription
                // The empty load passed to u stands in when the photo request fails, so a broken
                // URL leaves the image empty instead of showing an error.
                Glide.with(imageView).load(image)
                    .u(Glide.with(imageView).load(null as String?))
                    .diskCacheStrategy(l_2.a)
                    .into(imageView)
                // The image view is made visible only after a real photo URL has been found.
                binding.ivScheduleDescription.visibility = View.VISIBLE
            }
            binding.descriptionText.text = it.activity.name
            binding.titleText.text = it.activity.description
            binding.toolbar.toolbarBinding.backButton.setOnClickListener {
                dismiss()
            }
            binding.closeButton.setOnClickListener {
                dismiss()
            }
        } ?: kotlin.run {
            x1(false, false)
        }
    }
}
