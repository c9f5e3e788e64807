/*
 * Shows a dialog listing languages and applies the one the user confirms. The list is read from
 * the languages.json asset through the activity-shared MainViewModel, and the adapter reports taps
 * back to onItemChanged. A confirmed choice is logged to Firebase Analytics and stored as JSON
 * under "lang" in two preference stores. The view model's languages list is replaced with new
 * selection flags, and switchLanguage is called. When remindLoading later turns true, the dialog
 * shows a toast, sets loadingWords and closes itself.
 */
package com.bean.edu.toefl.words.language

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.edit
import com.bean.edu.toefl.words.databinding.FragmentMoreLanguagesBinding
import com.bean.edu.toefl.words.view.dialog.BaseBindingDialogFragment
import com.bean.edu.toefl.words.models.Language
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel
import com.bean.edu.toefl.words.ui.custom.adapter.ItemCallback
import com.bean.edu.toefl.words.utils.DialogUtils
import com.bean.edu.toefl.words.utils.JsonHelper
import com.bean.edu.toefl.words.utils.NetworkUtils
import com.bean.edu.toeic.words.basic.R
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class MoreLanguagesFragment: BaseBindingDialogFragment(),
    ItemCallback<Language> {

    private val preferences: SharedPreferences by inject()
    override fun getLayoutId(): Int = R.layout.fragment_more_languages

    private var binding: FragmentMoreLanguagesBinding? = null

    // Shared with the hosting activity
    private val mainViewModel: MainViewModel by sharedViewModel()

    override fun setupViews() {
        Timber.d("initData()")
        // The binding is kept until onDestroyView; every later use is null-safe, so steps that run
        // without it do nothing.
        binding = getBinding() as FragmentMoreLanguagesBinding
        binding?.viewModel = mainViewModel
        binding?.presenter = this
    }


    override fun setupData() {
        Timber.d("initViews()")
        // This fragment is passed as the ItemCallback, so a tapped language arrives at
        // onItemChanged.
        binding?.historyList?.adapter = LanguageAdapter(this)
    }

    override fun setupListeners() {
        // Only a true value acts. Setting it back to false below stops the same value from showing
        // the toast and closing the dialog again.
        mainViewModel.remindLoading.observe(this) {
            Timber.d("setListener() $it")
            if (it) {
                Toast.makeText(context,
                    getString(R.string.switch_ok),
                    Toast.LENGTH_LONG)
                    .show()
                mainViewModel.loadingWords.value = true

                mainViewModel.remindLoading.value = false
                dismiss()
            }
        }
    }

    override fun setupObservers() {
        Timber.d("showDataOnViews()")

        // The asset stream goes to getLanguages, which fills the list the layout reads through the
        // bound viewModel.
        requireActivity().assets?.open("languages.json")?.let {
            mainViewModel.getLanguages(it)
        }
    }

    fun onClickDismiss(view: View?) {
        Timber.d("onClickDismiss()")

        dismiss()
    }


    override fun onItemChanged(item: Language) {

        // Without a network, nothing is saved and no dialog is shown.
        if (!NetworkUtils.isNetworkAvailable(requireContext(), true))
            return

        Timber.d("selectLanguage():${JsonHelper.getInstance().toJson(item)}")
        // Nothing changes until Ok is pressed; Cancel has a null listener and only closes the
        // prompt.
        DialogUtils.showDialog(requireContext(),
            getString(R.string.empty),
            String.format(getString(R.string.warn_change_language), item.name),
            "Ok", { dialog, _ ->
                dialog.dismiss()
                // Obtain the FirebaseAnalytics instance.
                val bundle = Bundle()
                bundle.putString("lang", item.name)
                FirebaseAnalytics.getInstance(requireContext())
                    .logEvent("switch_lang", bundle)
                val str = JsonHelper.getInstance().toJson(item)
                preferences.edit {
                    putString("lang", str)
                }
                // Flags are changed on copies in a new list, so the list held by languages is
                // left as it is until the new one is assigned below.
                val language = mainViewModel.languages.value
                    ?.map { it.copy() }
                // For example, if "en" is selected and "fr" is chosen, the "en" copy is cleared
                // and the "fr" copy is set. If no entry has item's code, no entry ends up
                // selected.
                language
                    ?.find { it.isSelected }
                    ?.apply {
                        isSelected = false
                    }
                language
                    ?.find { it.code == item.code }
                    ?.apply {
                        isSelected = true
                    }
                // Assigning a new list notifies the list's observers.
                mainViewModel.languages.value = language
                mainViewModel.language = item
                //               Save language to global
                val sp = requireContext().getSharedPreferences(
                    requireContext().packageName +
                            "_preferences", Context.MODE_PRIVATE)
                // The same JSON is also written to the file named after the package plus
                // "_preferences".
                sp.edit { putString("lang", JsonHelper.getInstance().toJson(item)) }

                mainViewModel.switchLanguage(item.app)

            }, getString(R.string.cancel), null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers registered with this fragment as owner are removed, and the binding drops its
        // reference to the fragment.
        mainViewModel.remindLoading.removeObservers(this)
        binding?.presenter = null
        binding = null
    }

}
