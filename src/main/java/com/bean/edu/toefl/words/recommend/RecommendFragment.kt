/*
 * Shows a web page inside a dialog. setupViews reads the "url" argument and wires the binding,
 * then setupObservers loads that page with JavaScript off. The bound listener's onClick closes the
 * dialog.
 */
package com.bean.edu.toefl.words.recommend

import android.view.View
import com.bean.edu.toefl.words.databinding.FragmentRecommendBinding
import com.bean.edu.toefl.words.view.dialog.BaseBindingDialogFragment
import com.bean.edu.toeic.words.basic.R
import timber.log.Timber

class RecommendFragment : BaseBindingDialogFragment() {

    private var url: String? = null

    override fun getLayoutId() = R.layout.fragment_recommend

    private var binding: FragmentRecommendBinding? = null

    override fun setupViews() {
        // This must run before setupObservers, since both url and binding are set here and read
        // there.
        binding = dataBinding as FragmentRecommendBinding
        binding?.listener = this
        url = arguments?.getString("url")
    }

    override fun setupObservers() {
        Timber.d("showDataOnViews()")
        binding?.mWebView?.settings?.javaScriptEnabled = false
        // Without a "url" argument an empty string is loaded instead.
        binding?.mWebView?.loadUrl(url?:"")
    }

    /**
     * 点击后关闭当前对话框
     */
    fun onClick(view: View) {
        Timber.d("onClick()")
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding's reference to this fragment once the view is gone.
        binding?.listener = null
    }
}
