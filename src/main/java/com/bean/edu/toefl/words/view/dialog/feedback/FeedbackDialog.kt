/*
 * Collects feedback text held in the shared MainViewModel and sends it. Cancel closes the dialog
 * and clears that text. Send rejects empty text with a toast. When the network check passes, Send
 * logs the text as a Firebase Analytics event, passes the device's Android ID to the view model's
 * sendFeedback, shows a thank-you toast and closes.
 */
package com.bean.edu.toefl.words.view.dialog.feedback

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.bean.edu.toefl.words.databinding.DialogFeedbackBinding
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel
import com.bean.edu.toefl.words.utils.DeviceUtils
import com.bean.edu.toefl.words.utils.NetworkUtils
import com.bean.edu.toefl.words.view.dialog.BaseBindingDialogFragment
import com.bean.edu.toeic.words.basic.R
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class FeedbackDialog: BaseBindingDialogFragment() {

    private val viewModel by sharedViewModel<MainViewModel>()

    private var binding: DialogFeedbackBinding? = null

    override fun setupViews() {
        Timber.d("initData()")
        binding = dataBinding as DialogFeedbackBinding
        binding?.mainViewModel = viewModel
        binding?.presenter = this
        binding?.executePendingBindings()
    }

    override fun onDestroyView() {
        binding?.presenter = null
        binding?.mainViewModel = null
        // Removing the lifecycle owner stops the binding from observing LiveData against this
        // fragment's lifecycle.
        binding?.setLifecycleOwner(null)
        binding = null
        super.onDestroyView()
    }

    override fun getLayoutId(): Int =
        R.layout.dialog_feedback

    fun onClickCancel(view: View) {
        Timber.d("onClickCancel()")
        dismiss()
        // The text lives in the shared view model, so clearing it here makes the next
        // FeedbackDialog start empty; the send path leaves it in place.
        viewModel.feedbackText.set("")
    }

    fun onClickSend(view: View) {
        Timber.d("onClickSend()")
        // TextUtils.isEmpty is true for null and "", but not for whitespace, so text such as "  "
        // passes this check.
        if (TextUtils.isEmpty(viewModel.feedbackText.get())) {
            Toast.makeText(activity, R.string.warn_feedback, Toast.LENGTH_SHORT).show()
            return
        }

        // If the check returns false, the method ends with the dialog still open and the text
        // kept.
        if (NetworkUtils.isNetworkAvailable(requireActivity(), true)) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(
                requireContext()
            )
            val bundle = Bundle()
            bundle.putString("fb_content", viewModel.feedbackText.get())
            firebaseAnalytics.logEvent("feed_back", bundle)

            val android_id = DeviceUtils.getAndroidId(requireActivity())
            viewModel.sendFeedback(android_id)
            Toast.makeText(activity, R.string.thanks_fb, Toast.LENGTH_SHORT).show()
            dismiss()
        }
    }
}
