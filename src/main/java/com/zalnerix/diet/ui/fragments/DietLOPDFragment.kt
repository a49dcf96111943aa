/*
 * Shows a consent screen whose message carries a terms link, and sends the member on once consent
 * is given. The button calls lopdViewModel.acceptLopd(). A true lopdRequired value shows the
 * loading frame and starts dietViewModel.loadDiet(). The dietTodayState result then opens the diet
 * screen, opens diet generation, or shows a dialog. Binding is created in onCreateView and must
 * exist before onViewCreated wires the observers and listeners. Every dialog's OK, and the toolbar
 * icon, finish the host activity.
 */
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
import diet.ui.DietLOPDFragmentArgs
import app.diet.viewmodel.DietLOPDViewModel
import app.viewmodel.diet.DietTodayViewModel
import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.config.TermsLinkSpan

class DietLOPDFragment : Fragment() {
    //==============================================================================================
    //Variables
    //==============================================================================================
    private lateinit var binding: DietLopdBinding
    private lateinit var navController: NavController
    private val lopdViewModel: DietLOPDViewModel by viewModel()
    /**
     * Both view models come from Koin's viewModel() delegate. Their settingsRepository supplies
     * the primary colour used for the header, the link's toolbar and the dialogs.
     */
    val dietViewModel: DietTodayViewModel by viewModel()
    /**
     * Only generateDiet is read, in dietObserver, to pick between diet generation and the no-diet
     * dialog.
     */
    private val args by navArgs<DietLOPDFragmentArgs>()

    //==============================================================================================
    //Lifecycle
    //==============================================================================================
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DietLopdBinding.inflate(layoutInflater)
        // The colours go into the layout's binding variables, so views bound to them are tinted
        // with the custom app colours from the first frame.
        binding.setTextColor(dietViewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
        binding.setButtonAlpha(dietViewModel.settingsRepository.customAppRepository.getButtonTextColorInt())
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observers were added with viewLifecycleOwner, and they are also removed by hand here
        // when the view is torn down.
        lopdViewModel.lopdRequired.removeObserver(lopdRequiredObserver)
        dietViewModel.dietTodayState.removeObserver(dietObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        lopdViewModel.lopdRequired.observe(viewLifecycleOwner, lopdRequiredObserver)
        dietViewModel.dietTodayState.observe(viewLifecycleOwner, dietObserver)

        with(binding) {
            val textView = tvDietLopdText
            // A missing public URL reaches TermsLinkSpan as an empty string, not null.
            val url = lopdViewModel.settingsRepository.getCenterSettingAndPermission().centerSetting.publicLOPDDietUrl.orEmpty()
            val themeColors = lopdViewModel.settingsRepository.customAppRepository.getPrimaryColorInt()

            //Turns the "terms_conditions" annotation of the message into a link tinted dark gray.
            textView.text = (textView.context.getText(R.string.txt_terms_conditions_message_diet) as SpannedString).run {
                // The resource comes back as an immutable SpannedString, so it is copied into a
                // SpannableString before new spans are added.
                val span = SpannableString(this)
                // Annotation spans come from the annotation tags in the string resource. Each one
                // carries its key and value, so the link range is found by value rather than by
                // fixed offsets.
                val annotations = getSpans(0, length, Annotation::class.java)
                val termsSpan = TermsLinkSpan(textView = textView, url = url, toolbarColor = themeColors)

                // Only the first annotation with that value is used. If none is found, the copy is
                // returned with no link or colour.
                val termsAnnotation = annotations?.firstOrNull { it.value == "terms_conditions" }

                termsAnnotation?.let {
                    // Start and end are read from the original spanned text. The copy keeps the
                    // same characters, so those offsets fit the copy too.
                    span.setSpan(
                        termsSpan,
                        this.getSpanStart(it),
                        this.getSpanEnd(it),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    // The colour span uses flags 0 and covers the same range as the link span.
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
            // LinkMovementMethod passes taps in the text on to any ClickableSpan inside it.
            textView.movementMethod = LinkMovementMethod.getInstance()

            headerComponent.headerDoubleTextBinding.titleView.text = getString(R.string.txt_before_continue)
            headerComponent.headerDoubleTextBinding.subtitleView.text = getString(R.string.txt_you_must_accept_lopd)

            deleteAccountText.setOnClickListener {
                // The five description strings are joined with a blank line between each. The
                // dialog's OK button finishes the activity, like every dialog shown through
                // showInfoDialog.
                showInfoDialog(
                    title = getString(R.string.txt_here_we_treat_your_data_lopd),
                    description = getString(R.string.txt_here_we_treat_your_data_lopd_description_1) + "\n\n" +
                            getString(R.string.txt_here_we_treat_your_data_lopd_description_2) + "\n\n" +
                            getString(R.string.txt_here_we_treat_your_data_lopd_description_3) + "\n\n" +
                            getString(R.string.txt_here_we_treat_your_data_lopd_description_4) + "\n\n" +
                            getString(R.string.txt_here_we_treat_your_data_lopd_description_5),
                )
            }

            btnDietLopdCheck.setOnClickListener {
                // Acceptance only reaches navigation through lopdRequiredObserver and dietObserver, not
                // directly from this click.
                lopdViewModel.acceptLopd()
            }

            toolbarComponent.toolbarBinding.imageFirst.setOnClickListener {
                // This leaves the whole activity rather than popping back in the navigation graph.
                activity?.finish()
            }
        }
    }

    //==============================================================================================
    //Methods
    //==============================================================================================

    private fun showInfoDialog(title: String?, description: String?) {
        // data must be set before show(), since the dialog builds itself from it.
        val dialog = ConfirmationSingleButtonDialog()
        // A null title becomes empty text. A null description throws at the !!, but both callers
        // pass results of getString.
        dialog.data = DialogConfirmationDataSingleButton(
            title = title.orEmpty(),
            message = description!!,
            acceptText = getString(R.string.txt_ok),
            listener = object : SingleActionListener {
                override fun onConfirm() {
                    // OK closes the host activity, so both the info dialog and the no-diet dialog
                    // end the flow.
                    activity?.finish()
                }
            },
            customColor = lopdViewModel.settingsRepository.customAppRepository.getPrimaryColorInt(),
        )
        // The tag marks the dialog in parentFragmentManager.
        dialog.show(parentFragmentManager, "INFO_PERMISSION_DIALOG")
    }

    //==============================================================================================
    //Observers
    //==============================================================================================
    private val lopdRequiredObserver = Observer<Boolean?> {
        // A false value (the consent was not stored) is ignored. Once accepted, today's diet is
        // loaded and dietObserver decides where the member goes.
        if (it == true) {
            // The loading frame stays visible until dietObserver navigates away or hides it in its
            // dialog branch.
            binding.frameLoading.visibility = View.VISIBLE
            dietViewModel.loadDiet()
        }
    }

    /**
     * Without a diet (6004 or 6005) the member goes on to generate one when the screen was opened
     * for that, else is told the centre has not assigned one; another code opens the day's menu.
     * No answer shows the same no-diet dialog.
     */
    private val dietObserver = Observer<DietTodayData?> { diet ->
        if (diet != null && diet.errorCode != 6004 && diet.errorCode != 6005) {
            // For example, a diet with errorCode 6004 and generateDiet true goes to generation.
            // With generateDiet false it shows the dialog. A null diet always shows the dialog,
            // whatever the argument.
            navController.navigate(R.id.action_to_dietFragment)
        } else if (diet != null && args.generateDiet) {
            navController.navigate(R.id.action_to_generate_diet)
        } else {
            binding.frameLoading.visibility = View.GONE
            showInfoDialog(getString(R.string.txt_not_diet), getString(R.string.txt_contract_diet_message))
        }
    }

    companion object {
        const val RESULT_NONE = 0
    }
}
