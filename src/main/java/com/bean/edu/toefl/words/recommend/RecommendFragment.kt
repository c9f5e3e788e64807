package com.bean.edu.toefl.words.recommend

import android.view.View
import com.bean.edu.toefl.words.databinding.FragmentRecommendBinding
import com.bean.edu.toefl.words.fragment.dialog.BaseBindingDialogFragment
import com.bean.edu.toeic.words.basic.R
import n.a.a.a

class RecommendFragment : BaseBindingDialogFragment() {

    private var url: String? = null

    override val layoutId: Int = R.layout.fragment_recommend

    private var binding: FragmentRecommendBinding? = null

    override fun initData() {
        binding = dataBinding as FragmentRecommendBinding
        binding?.listener = this
    }

    override fun showDataOnViews() {
        a.a.a("showDataOnViews()")
        // JavaScript is switched off before the page loads, so the setting applies to that page.
        binding?.mWebView?.settings?.javaScriptEnabled = false
        // A null url loads an empty string instead.
        binding?.mWebView?.loadUrl(url?:"")
    }

    /**
     * 点击后关闭当前对话框
     */
    fun onClick(view: View) {
        a.a.a("onClick()")
        k2()
    }

    override fun N0() {
        super.N0()
        // The listener is cleared so the binding no longer holds this fragment.
        binding?.listener = null
    }
}
