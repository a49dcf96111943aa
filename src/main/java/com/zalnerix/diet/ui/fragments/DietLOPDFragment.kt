package com.zalnerix.diet.ui.fragments

import android.os.Bundle
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.diet.bindings.DietLopdBinding
import com.proyecto.sportclub.custom.R
import app.dialogs.ConfirmationSingleButtonDialog
import app.dialogs.DialogConfirmationDataSingleButton
import app.dialogs.SingleActionListener
import diet.ui.DietLopdFragmentArgs
import app.diet.viewmodel.DietLopdViewModel
import app.viewmodel.diet.DietTodayViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.config.TermsLinkSpan

class DietLOPDFragment : Fragment() {
    //==============================================================================================
    //Variables
    //==============================================================================================
    private lateinit var binding: DietLopdBinding
    private lateinit var navController: NavController
    private val centerViewModel: DietLopdViewModel by viewModel()
    val dietViewModel: DietTodayViewModel by viewModel()
    private val args by navArgs<DietLopdFragmentArgs>()

    //==============================================================================================
    //Lifecycle
    //==============================================================================================
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated without the container, so layout params come from the layout's
        // own root.
        binding = DietLopdBinding.inflate(layoutInflater)
        binding.textColor = dietViewModel.appSettings.themeColors.textColor
        binding.buttonAlpha = dietViewModel.appSettings.themeColors.buttonAlpha
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both observers are bound to viewLifecycleOwner, so these removals run alongside the
        // automatic cleanup and are harmless if already removed.
        centerViewModel.lopdRequired.removeObserver(centerObserver)
        dietViewModel.dietTodayState.removeObserver(dietObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        // Observers are registered before the views are set up, so a value already held by either
        // LiveData is delivered once the view lifecycle starts.
        centerViewModel.lopdRequired.observe(viewLifecycleOwner, centerObserver)
        dietViewModel.dietTodayState.observe(viewLifecycleOwner, dietObserver)

        with(binding) {
            val textView = tvDietLopdText
            // The link target is read once when the view is created; a later change to the current
            // center does not update the link.
            val url = centerViewModel.centerRepository.getCurrentCenter().centerSetting.publicLOPDDietUrl
            val themeColors = dietViewModel.appSettings.themeColors.textColor

            //Turns the "terms_conditions" annotation of the message into a link tinted dark gray.
            textView.text = (textView.context.getText(R.string.txt_terms_conditions_message_diet) as SpannedString).run {
                val span = SpannableString(this)
                val annotations = getSpans(0, length, Annotation::class.java)
                val termsSpan = TermsLinkSpan(textView = textView, link = url, themeTextColor = themeColors)

                // Only the first annotation whose value is "terms_conditions" becomes a link; if
                // the string resource has none, the text is shown without a link or tint.
                val termsAnnotation = annotations?.firstOrNull { it.value == "terms_conditions" }

                // Offsets come from the original SpannedString, which has the same length as the
                // copy, so the same range applies to both spans.
                termsAnnotation?.let {
                    span.setSpan(
                        termsSpan,
                        this.getSpanStart(it),
                        this.getSpanEnd(it),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    textView.context?.let { context ->
                        span.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    context,
                                    R.color.dark_gray_tint_icon,
                                ),
                            ),
                            this.getSpanStart(it),
                            this.getSpanEnd(it),
                            0,
                        )
                    }
                }

                span
            }
            // Without LinkMovementMethod the TermsLinkSpan would be drawn but taps on it would not
            // be delivered.
            textView.movementMethod = LinkMovementMethod.getInstance()

            header.headerDoubleTextBinding.tvTitle.text = getString(R.string.txt_before_continue)
            header.headerDoubleTextBinding.tvSubtitle.text = getString(R.string.txt_you_must_accept_lopd)

            button.setOnClickListener {
                // The five description strings are joined with blank lines between them, so the
                // dialog shows them as separate paragraphs.
                showInfoDialog(
                    title = getString(R.string.txt_here_we_treat_your_data_lopd),
                    description = getString(R.string.txt_here_we_treat_your_data_lopd_description_1) + "\n\n" +
                            getString(R.string.txt_here_we_treat_your_data_lopd_description_2) + "\n\n" +
                            getString(R.string.txt_here_we_treat_your_data_lopd_description_3) + "\n\n" +
                            getString(R.string.txt_here_we_treat_your_data_lopd_description_4) + "\n\n" +
                            getString(R.string.txt_here_we_treat_your_data_lopd_description_5),
                )
            }

            acceptButton.setOnClickListener {
                // Acceptance only reaches navigation through centerObserver and dietObserver, not
                // directly from this click.
                centerViewModel.acceptLopd()
            }

            toolbar.toolbarBinding.btnBack.setOnClickListener {
                navController.navigateUp()
            }
        }
    }

    //==============================================================================================
    //Methods
    //==============================================================================================

    private fun showInfoDialog(title: String?, description: String?) {
        val dialog = ConfirmationSingleButtonDialog()
        // description is non-null at the only call site, which always builds it from concatenated
        // strings.
        dialog.data = DialogConfirmationDataSingleButton(
            title = title,
            description = description!!,
            acceptText = getString(R.string.txt_ok),
            listener = object : SingleActionListener {
                override fun onAction() {
                    activity?.finish()
                }
            },
            themeTextColor = dietViewModel.appSettings.themeColors.textColor,
        )
        // The tag lets the fragment manager find this dialog by name; tapping OK always finishes
        // the whole activity, not just this screen.
        dialog.show(parentFragmentManager, "INFO_PERMISSION_DIALOG")
    }

    //==============================================================================================
    //Observers
    //==============================================================================================
    private val centerObserver = Observer<Boolean> {
        // A false value is ignored, so the diet-side acceptance is only sent after the center
        // reports the terms as accepted; the two observers chain acceptLopd to acceptDietLopd to
        // navigation.
        if (it) {
            dietViewModel.acceptDietLopd()
        }
    }

    private val dietObserver = Observer<DietTodayViewModel.DietTodayState> { dietTodayState ->
        when (dietTodayState) {
            is DietTodayViewModel.DietTodayState.LopdTermsAccepted -> {
                // Only the LopdTermsAccepted state navigates; the current date argument is passed
                // through unchanged so the diet screen opens on the same day.
                navController.navigate(
                    DietLOPDFragmentDirections.actionNavigationDietLOPDToDietTodayFragment(currentDate = args.currentDate),
                )
            }

            else -> Unit
        }
    }

    companion object {
        const val RESULT_NONE = 0
    }
}
