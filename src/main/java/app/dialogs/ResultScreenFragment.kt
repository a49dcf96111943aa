package app.dialogs

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.databinding.ContentButtonTextBinding
import app.databinding.ContentDoubleTextBinding
import app.databinding.ContentDoubleTextWithButtonBinding
import app.databinding.ContentDoubleTextWithStandOutBinding
import app.databinding.ContentSatisfactionLayoutBinding
import app.databinding.ContentTripleButtonTextBinding
import app.databinding.ContentTripleTextBinding
import app.databinding.FragmentResultScreenBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.Satisfaction
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen

class ResultScreenFragment : DialogFragment() {

    /**
     * Must be set before the view is created. It is a plain field, not part of the arguments
     * Bundle, so a fragment the system recreates starts with null and dismisses itself in
     * onViewCreated.
     */
    var resultData: ResultData? = null
    private lateinit var binding: FragmentResultScreenBinding

    fun interface ActionListener {
        fun onAction()
    }

    fun interface IntListener {
        fun onOptionSelected(option: Int)
    }

    fun interface VoidCallback {
        fun invoke()
    }

    fun interface SatisfactionListener {
        fun onSatisfactionSelected(satisfaction: Satisfaction)
    }
    companion object {
        const val NO_FLAGS = 0

        /**
         * Maps each level to a color resource id. The when is exhaustive, so adding a level to the
         * enum requires a branch here.
         */
        fun colorForLevel(screen: LevelResultScreen) = when (screen) {
            LevelResultScreen.SUCCESS -> R.color.status_green
            LevelResultScreen.WARNING -> R.color.status_yellow
            LevelResultScreen.ERROR -> R.color.text_red
        }
    }

    private fun tintButton(button: Button, color: Int) {
        button.backgroundTintList = ContextCompat.getColorStateList(
            requireContext(),
            color
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it is called in onCreate
        // and not later.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigns the lateinit binding. onViewCreated reads it, so the view must come from here
        // and not from some other inflation.
        return FragmentResultScreenBinding.inflate(layoutInflater).also {
            binding = it
        }.root
    }

    override fun onStart() {
        context?.let {
            dialog?.window?.statusBarColor = ContextCompat.getColor(it, R.color.colorPrimaryDark)
        }
        // The status bar color is set before super.onStart. onViewCreated has already run by this
        // point, so this assignment is the last one made to statusBarColor in the shown code.
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        resultData?.let {
            // This is a color resource id, not a color int. tintButton and getColor resolve it
            // against the current context.
            val color = colorForLevel(it.level)
            context?.let { ctx ->
                val colorConverted = ContextCompat.getColor(ctx, color)
                binding.toolbarComponent.setBackgroundColor(colorConverted)
                // statusBarColor only takes effect on the window when this flag is set.
                dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                dialog?.window?.statusBarColor = colorConverted
            }

            tintButton(binding.btnResultScreenDefault, color)
            // The header title and subtitle are always white, whatever the level. Only the icon
            // and the backgrounds follow the level color.
            binding.headerDoubleText.headerDoubleTextBinding.titleView.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.white)
            )
            binding.headerDoubleText.headerDoubleTextBinding.subtitleView.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.white)
            )
            // Every branch applies the same tint that colorForLevel(it.level) gives for that
            // level.
            when (it.level) {
                LevelResultScreen.SUCCESS -> {
                    binding.headerDoubleText.headerDoubleTextBinding.imageView.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                colorForLevel(LevelResultScreen.SUCCESS)
                            )
                        )
                }
                LevelResultScreen.WARNING -> {
                    binding.headerDoubleText.headerDoubleTextBinding.imageView.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                colorForLevel(LevelResultScreen.WARNING)
                            )
                        )
                }
                LevelResultScreen.ERROR -> {
                    binding.headerDoubleText.headerDoubleTextBinding.imageView.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                colorForLevel(LevelResultScreen.ERROR)
                            )
                        )
                }
            }

            // When false, the back key and touches outside the dialog do not close it. The toolbar
            // back button below still does.
            isCancelable = it.cancelable
            // The toolbar's back arrow runs the close action, if any, and closes the dialog.
            binding.toolbarComponent.toolbarBinding.imageFirst.setOnClickListener { _ ->
                it.closeAction?.invoke()
                dismiss()
            }
            // A null title or subtitle leaves the text defined in the layout in place. The same
            // rule holds for every text1..text3 and textButtonN below.
            it.title?.let { title ->
                binding.headerDoubleText.headerDoubleTextBinding.titleView.text = title
            }
            it.subtitle?.let { subtitle ->
                binding.headerDoubleText.headerDoubleTextBinding.subtitleView.text = subtitle
            }
            // Only the DOUBLE_TEXT branch assigns this value. The other branches read their button
            // text straight from resultData.
            val actionButtonText: String?
            when (it.type) {
                TypeResultScreen.DOUBLE_TEXT -> {
                    ContentDoubleTextBinding.inflate(layoutInflater).also { contentBinding ->
                        contentBinding.itemDoubleTextTitle.let { txt -> it.text1?.let { text -> txt.text = text } }
                        contentBinding.itemDoubleTextSubtitle.let { sub -> it.text2?.let { text -> sub.text = text } }
                        binding.frameContent.addView(contentBinding.root)
                    }
                    actionButtonText = it.textButton1
                    actionButtonText?.let { text ->
                        binding.btnResultScreenDefault.text = text
                    }
                    // Tapping the button runs the callback, then closes the dialog. An exception
                    // from either (a callback that already left the screen makes closing throw)
                    // is swallowed.
                    binding.btnResultScreenDefault.setOnClickListener { _ ->
                        try {
                            it.listener1?.invoke()
                            dismiss()
                        } catch (e: Exception) {
                        }
                    }
                }

                TypeResultScreen.DOUBLE_TEXT_WITH_STAND_OUT -> {
                    ContentDoubleTextWithStandOutBinding.inflate(layoutInflater).also { contentBinding ->
                        contentBinding.itemStandOutTitle.let { txt -> it.text1?.let { text -> txt.text = text } }
                        contentBinding.itemStandOut.let { sub -> it.text2?.let { text -> sub.text = text } }
                        contentBinding.itemStandOutSubtitle.let { sub -> it.text3?.let { text -> sub.text = text } }
                        val btnTxt = it.textButton1
                        btnTxt?.let { text ->
                            binding.btnResultScreenDefault.text = text
                        }
                        // Both callbacks run on the same tap, listener1 first. Either one may be
                        // null, in which case it is skipped.
                        binding.btnResultScreenDefault.setOnClickListener { _ ->
                            it.listener1?.invoke()
                            it.listener2?.invoke()
                        }
                        binding.frameContent.addView(contentBinding.root)
                    }
                }

                TypeResultScreen.TRIPLE_TEXT -> {
                    ContentTripleTextBinding.inflate(layoutInflater).also { contentBinding ->
                        contentBinding.itemTripleTextTitle.let { txt -> it.text1?.let { text -> txt.text = text } }
                        contentBinding.itemTripleTextMiddle.let { txt -> it.text2?.let { text -> txt.text = text } }
                        contentBinding.itemTripleTextBottom.let { txt -> it.text3?.let { text -> txt.text = text } }

                        binding.frameContent.addView(contentBinding.root)
                    }
                }
                TypeResultScreen.DOUBLE_BUTTON_TEXT -> {
                    ContentButtonTextBinding.inflate(layoutInflater).also { contentBinding ->
                        contentBinding.itemButtonTextMessage.let { txt -> it.text1?.let { text -> txt.text = text } }
                            contentBinding.itemButtonTextButton.also { btn ->
                                val btnTxt = it.textButton1
                                btnTxt?.let { text ->
                                    btn.text = text
                                }
                                // As in DOUBLE_TEXT: the callback, then closing, exceptions
                                // swallowed.
                                btn.setOnClickListener { _ ->
                                    try {
                                        it.listener1?.invoke()
                                        dismiss()
                                    } catch (e: Exception) {
                                    }
                                }
                                // The inner button is tinted with the level color. The default
                                // button keeps the tint it received earlier in onViewCreated.
                                tintButton(btn, color)
                            }
                        val btnTxt = it.textButton2
                        btnTxt?.let { text ->
                            binding.btnResultScreenDefault.text = text
                        }
                        // The second answer only closes the screen.
                        binding.btnResultScreenDefault.setOnClickListener { _ ->
                            dismiss()
                        }
                        binding.frameContent.addView(contentBinding.root)
                    }
                }
                TypeResultScreen.TRIPLE_BUTTON_TEXT -> {
                    ContentTripleButtonTextBinding.inflate(layoutInflater).also { contentBinding ->
                        contentBinding.itemTripleButtonTextMessage.let { txt -> it.text1?.let { text -> txt.text = text } }
                        contentBinding.itemTripleButtonTextButtonTop.also { btn ->
                            val btnTxt = it.textButton1
                            // The top button is tinted and given a listener only when textButton1
                            // is set. Otherwise it keeps its layout text and does nothing when
                            // tapped.
                            btnTxt?.let { text ->
                                tintButton(btn, color)
                                btn.text = text
                                btn.setOnClickListener { _ ->
                                    it.listenerOption?.onOptionSelected(0)
                                }
                            }
                        }
                        // Same rule as the top button, driven by textButton2 and option 1.
                        contentBinding.itemTripleButtonTextButtonMiddle.also { btn ->
                            val btnTxt = it.textButton2
                            btnTxt?.let { text ->
                                tintButton(btn, color)
                                btn.text = text
                                btn.setOnClickListener { _ ->
                                    it.listenerOption?.onOptionSelected(1)
                                }
                            }
                        }
                        val btnTxt = it.textButton3
                        // When textButton3 is null, the default button has no click listener at
                        // all.
                        btnTxt?.let { text ->
                            binding.btnResultScreenDefault.text = text
                            tintButton(binding.btnResultScreenDefault, color)
                            binding.btnResultScreenDefault.setOnClickListener { _ ->
                                it.listenerOption?.onOptionSelected(2)
                            }
                        }
                        binding.frameContent.addView(contentBinding.root)
                    }
                }
                TypeResultScreen.SATISFACTION -> {
                    ContentSatisfactionLayoutBinding.inflate(layoutInflater).also { contentBinding ->
                        it.satisfaction1?.let { satisfaction ->
                            contentBinding.cardsSatisfactionLayout.cardSatisfactionLeft.also { card ->
                                (card.firstView as TextView).text = getString(satisfaction.resourceString)
                                (card.secondView as ImageView).setImageResource(satisfaction.resourceImage)
                                // The choice is reported before the dialog is dismissed, so the
                                // callback runs while the fragment is still attached.
                                card.root.setOnClickListener { _ ->
                                    it.satisfactionListener?.onSatisfactionSelected(satisfaction)
                                    dismiss()
                                }
                            }
                        }
                        it.satisfaction2?.let { satisfaction ->
                            contentBinding.cardsSatisfactionLayout.cardSatisfactionMiddle.also { card ->
                                (card.firstView as TextView).text = getString(satisfaction.resourceString)
                                (card.secondView as ImageView).setImageResource(satisfaction.resourceImage)
                                card.root.setOnClickListener { _ ->
                                    it.satisfactionListener?.onSatisfactionSelected(satisfaction)
                                    dismiss()
                                }
                            }
                        }
                        it.satisfaction3?.let { satisfaction ->
                            contentBinding.cardsSatisfactionLayout.cardSatisfactionRight.also { card ->
                                (card.firstView as TextView).text = getString(satisfaction.resourceString)
                                (card.secondView as ImageView).setImageResource(satisfaction.resourceImage)
                                card.root.setOnClickListener { _ ->
                                    it.satisfactionListener?.onSatisfactionSelected(satisfaction)
                                    dismiss()
                                }
                            }
                        }
                        contentBinding.itemSatisfactionMessage.let { txt -> it.text1?.let { text -> txt.text = text } }
                        // The cards are the only way to answer here, so the default button is
                        // hidden.
                        binding.btnResultScreenDefault.visibility = View.GONE
                        binding.frameContent.addView(contentBinding.root)
                    }
                }
                TypeResultScreen.ADD_BOOKING_CALENDAR -> {
                    ContentDoubleTextWithButtonBinding.inflate(layoutInflater).also { contentBinding ->
                        contentBinding.itemDoubleTextTitle.let { txt -> it.text1?.let { text -> txt.text = text } }
                        contentBinding.itemDoubleTextSubtitle.let { txt -> it.text2?.let { text -> txt.text = text } }
                        binding.frameContent.addView(contentBinding.root)
                        val actionButtonText1: String? = it.textButton1
                        // The inline calendar button runs addBookingCalendarListener; the default
                        // button declines and closes the dialog.
                        actionButtonText1?.let { text -> binding.btnResultScreenDefault.text = text }
                        val textButton2 = it.textButton2
                        textButton2?.let { text ->
                            contentBinding.btResultAddCalendar.text = text
                        }
                        tintButton(contentBinding.btResultAddCalendar, color)
                        contentBinding.btResultAddCalendar.setOnClickListener { _ ->
                            it.addBookingCalendarListener?.onAction()
                        }
                        binding.btnResultScreenDefault.setOnClickListener { _ ->
                            dismiss()
                        }
                    }
                }
            }
            // Returning here skips the dismiss below. Falling through means resultData was null,
            // so there is nothing to show and the dialog closes itself at once.
            return
        }
        dismiss()
    }

}
