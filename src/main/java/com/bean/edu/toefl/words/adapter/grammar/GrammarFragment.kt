/*
 * A screen where the user enters text for a grammar check through the shared MainViewModel and
 * sees the results. setupViews binds the view model as mainHandler and this fragment under the
 * viewModel variable, so the layout has access to both. checkStep validates the input and the
 * network before calling checkGrammar. The results observer shows a success toast when a check
 * returns no results for non-empty input.
 */
package com.bean.edu.toefl.words.adapter.grammar

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.bean.edu.toefl.words.test.BaseBindingFragment
import com.bean.edu.toefl.words.databinding.FragmentGrammarBinding
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel
import com.bean.edu.toefl.words.utils.ActivityHelper
import com.bean.edu.toefl.words.utils.NetworkUtils
import com.bean.edu.toeic.words.basic.R
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class GrammarFragment : BaseBindingFragment() {

    private val layoutId = R.layout.fragment_grammar
    private var grammarBinding: FragmentGrammarBinding? = null
    private val viewModel: MainViewModel by sharedViewModel()

    override fun onDestroy() {
        super.onDestroy()
        // Clears the binding's reference to this fragment, which it holds as its viewModel
        // variable.
        grammarBinding?.viewModel = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d("onDestroyView()")
    }

    override fun onStop() {
        super.onStop()
        Timber.d("onStop()")
    }

    override fun getLayoutId() = layoutId

    override fun setupViews() {
        Timber.d("initData()")
        grammarBinding = getBinding() as FragmentGrammarBinding
        grammarBinding?.mainHandler = viewModel
        grammarBinding?.viewModel = this
    }

    override fun setupData() {
        Timber.d("initView()")
        grammarBinding?.listResults?.adapter = GrammarAdapter()
    }

    override fun setupListeners() {
        viewModel.grammarResults.observe(viewLifecycleOwner, Observer {
            // An empty result list with non-empty input means the check found nothing to report,
            // so success is shown; a list of two results only logs 2.
            if (it.isEmpty() && !TextUtils.isEmpty(viewModel.grammarInput.get())) {
                Toast.makeText(context, getString(R.string.grammar_success), Toast.LENGTH_SHORT).show()
            } else
                Timber.d("setListener() ${it.size}")

        })
    }

    fun checkStep(view: View) {
        Timber.d("onStep():Check")
        if (TextUtils.isEmpty(viewModel.grammarInput.get())) {
            Toast.makeText(context, getString(R.string.empty_warn), Toast.LENGTH_SHORT).show()
        } else if (NetworkUtils.isNetworkAvailable(requireActivity(), true)) {
            ActivityHelper.checkAccess(activity)
            val bundle = Bundle()
            bundle.putString("grammar_content", viewModel.grammarInput.get())
            FirebaseAnalytics.getInstance(requireContext()).logEvent("grammar", bundle)
            viewModel.checkGrammar()
        }
    }

    fun clearInput(view: View) {
        viewModel.grammarInput.set("")
        // The input is emptied first, so the observer sees blank input with the empty list and
        // shows no success toast.
        viewModel.grammarResults.value = listOf()
    }

}
