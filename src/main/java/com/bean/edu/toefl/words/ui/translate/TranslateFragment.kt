/*
 * Sets itself as the layout binding's viewModel so the layout can call clearText and
 * showTransDialog, and opens a translate dialog for the typed text.
 */
package com.bean.edu.toefl.words.ui.translate

import android.view.View
import com.bean.edu.toefl.words.databinding.FragmentTranslateBinding
import com.bean.edu.toefl.words.translate.TranslateDialog
import com.bean.edu.toefl.words.test.BaseBindingFragment
import com.bean.edu.toeic.words.basic.R

class TranslateFragment : BaseBindingFragment() {
    private var binding : FragmentTranslateBinding? = null

    override fun getLayoutId() = R.layout.fragment_translate

    override fun setupViews() {
        // The binding must be set here before either handler can act; until then both handlers do
        // nothing.
        binding = viewBinding as FragmentTranslateBinding
        binding?.viewModel = this
    }

    fun clearText(view: View) {
        binding?.inputText?.setText(R.string.empty)
    }

    fun showTransDialog(view: View) {
        binding?.let {
            // Empty input opens no dialog.
            if (it.inputText.text.toString().isNotEmpty()) {
                val dialog = TranslateDialog.create(it.inputText.text.toString())
                dialog.show(requireActivity().supportFragmentManager, "transDialog")
            }
        }
    }

}
