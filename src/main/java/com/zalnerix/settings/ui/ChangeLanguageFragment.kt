/*
 * Lists the club's languages, lets the member mark one and saves it. onViewCreated attaches four
 * observers and loads the list while the loading frame shows. The list goes into a LanguageAdapter
 * that also gets the view model, and hasChangesState then refreshes the rows and enables save. The
 * save button shows the loading frame and calls saveLanguage; the result either restarts the app
 * at HomeActivity or opens an error screen. The list, error and save-result observers each hide
 * the loading frame.
 */
package com.zalnerix.settings.ui

import app.language.LanguageAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.dialogs.ResultScreenFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.settings.binding.LanguageListBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.LanguageDataSettings
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.home.HomeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.viewmodel.ChangeLanguageViewModel

class ChangeLanguageFragment : Fragment() {

    private lateinit var binding: LanguageListBinding
    private val viewModel: ChangeLanguageViewModel by viewModel()
    /**
     * Set only by languageListObserver; hasChangesObserver uses it, so a hasChangesState value
     * arriving before any list throws UninitializedPropertyAccessException.
     */
    private lateinit var languageAdapter: LanguageAdapter
    private lateinit var navController: NavController

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Primary and button text colours are assigned to the binding's selectedIndex and
        // secondaryIndex.
        binding = LanguageListBinding.inflate(layoutInflater).apply {
            selectedIndex = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
            secondaryIndex = viewModel.settingsRepository.customAppRepository.getButtonTextColorInt()
        }
        return binding.root

    }

    /**
     * All four observers are removed before super, using the same instances passed to observe.
     */
    override fun onDestroyView() {
        viewModel.errorMessageState.removeObserver(errorMessageObserver)
        viewModel.languageListState.removeObserver(languageListObserver)

        viewModel.hasChangesState.removeObserver(hasChangesObserver)
        viewModel.saveResultState.removeObserver(saveResultObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarComponent.toolbarBinding.imageFirst.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.saveButton.setOnClickListener {
            // saveResultObserver and errorMessageObserver both hide it.
            binding.loadingFrame.visibility = View.VISIBLE
            viewModel.saveLanguage()
        }
        viewModel.errorMessageState.observe(viewLifecycleOwner, errorMessageObserver)
        viewModel.languageListState.observe(viewLifecycleOwner, languageListObserver)
        viewModel.hasChangesState.observe(viewLifecycleOwner, hasChangesObserver)
        viewModel.saveResultState.observe(viewLifecycleOwner, saveResultObserver)
        navController = view.findNavController()
        // Shown until the list or an error arrives.
        binding.loadingFrame.visibility = View.VISIBLE
        viewModel.getNoCachedUseCase(Unit)
    }

    // A failed request: the loading frame goes and the message shows.
    private val errorMessageObserver = Observer<String?> { message ->
        binding.loadingFrame.visibility = View.GONE
        // Delivered only while the view is at least started, so requireContext has a context here.
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    // The club's languages, the current one marked.
    private val languageListObserver = Observer<ArrayList<LanguageDataSettings>?> { list ->
        binding.loadingFrame.visibility = View.GONE
        // A null list gives an empty adapter; each delivery replaces the adapter and its rows.
        languageAdapter = LanguageAdapter(list ?: arrayListOf(), viewModel, viewModel.settingsRepository)
        binding.rvLanguages.adapter = languageAdapter
    }

    // Save is offered only while the marked language differs from the current one.
    private val hasChangesObserver = Observer<Boolean?> { hasChanges ->
        languageAdapter.notifyDataSetChanged()
        binding.saveButton.isEnabled = hasChanges == true
    }

    // Once saved, the settings that carry the language are stored: the sign-off broadcast goes out
    // and home opens anew in that language; a failed save keeps the current language.
    private val saveResultObserver = Observer<Boolean?> { saved ->
        binding.loadingFrame.visibility = View.GONE
        if (saved == true) {
            // The broadcast goes out before HomeActivity starts, and this activity finishes last.
            requireActivity().sendBroadcast(Intent("com.Zaltalin.TgApp.SIGN_OFF"))
            startActivity(Intent(requireContext(), HomeActivity::class.java))
            requireActivity().finish()
        } else {
            val resultData = ResultData().apply {
                title = getString(R.string.txt_ops)
                subtitle = getString(R.string.txt_something_didnt_go_well)
                text1 = getString(R.string.msg_remember_connection_status)
                textButton1 = getString(R.string.btn_txt_try_again)
                type = TypeResultScreen.DOUBLE_TEXT
                level = LevelResultScreen.ERROR
            }
            // Shown in this fragment's child manager with the retry button text; what the button
            // does is left to ResultScreenFragment.
            ResultScreenFragment().also { it.resultData = resultData }
                .show(childFragmentManager, "ChangeLanguageError")
        }
    }
}
