/*
 * A data-bound dialog whose layout calls back into it for three actions: closing, hiding the
 * prompt by saving a preference flag, or requesting the auto-start permission through
 * AutoStartPermissionHelper. setupViews makes this fragment the layout's view model, and
 * onDestroyView clears that link before the base class tears the view down.
 */
package com.bean.edu.toefl.words.dialog.confirm

import android.content.SharedPreferences
import androidx.core.content.edit
import com.bean.edu.toefl.words.databinding.DialogConfirmBinding
import com.bean.edu.toefl.words.view.dialog.BaseBindingDialogFragment
import com.bean.edu.toeic.words.basic.R
import com.judemanutd.autostarter.AutoStartPermissionHelper
import org.koin.android.ext.android.inject
import timber.log.Timber

class ConfirmDialog: BaseBindingDialogFragment() {

    private val preferences: SharedPreferences by inject()

    private var binding: DialogConfirmBinding? = null

    override fun setupViews() {
        binding = dataBinding as DialogConfirmBinding
        binding?.viewModel = this
        binding?.executePendingBindings()
    }

    override fun onDestroyView() {
        // Clearing the layout's reference to this fragment first means the binding no longer holds
        // the fragment once its view is destroyed.
        binding?.viewModel = null
        binding = null
        dataBinding = null
        super.onDestroyView()
    }

    override fun getLayoutId(): Int =
        R.layout.dialog_confirm

    fun onClickDismiss(){
        dismiss()
    }

    fun onClickConfirm(){
        // The KTX edit block applies the change asynchronously by default (commit = false), so the
        // dialog closes without waiting for the disk write.
        preferences.edit { putBoolean("auto_start_hide", true) }
        dismiss()
    }

    fun onClickAutoStart() {
        // Opens the vendor auto-start settings with the helper's default options
        val result = AutoStartPermissionHelper.getInstance().getAutoStartPermission(requireContext())
        Timber.d("Auto start: $result")
        dismiss()
    }

}
