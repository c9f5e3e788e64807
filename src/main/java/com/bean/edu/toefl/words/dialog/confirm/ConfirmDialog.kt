package com.bean.edu.toefl.words.dialog.confirm

import android.content.SharedPreferences
import androidx.core.content.edit
import com.bean.edu.toefl.words.databinding.DialogConfirmBinding
import com.bean.edu.toefl.words.view.dialog.BaseBindingDialogFragment
import com.bean.edu.toeic.words.basic.R
import com.judemanutd.autostarter.AutoStartPermissionHelper
import n.a.a.a_4
import org.koin.android.ext.android.inject

class ConfirmDialog: BaseBindingDialogFragment() {

    private val preferences: SharedPreferences by inject()

    private var binding2: DialogConfirmBinding? = null

    override fun setupViews() {
        // This cast holds because getLayoutId supplies dialog_confirm; another layout would throw
        // ClassCastException.
        binding2 = binding as DialogConfirmBinding
        binding2?.viewModel = this
        binding2?.n()
    }

    override fun P0() {
        binding2?.viewModel = null
        binding2 = null
        binding = null
        super.P0()
    }

    override fun getLayoutId(): Int =
        R.layout.dialog_confirm

    fun onClickDismiss(){
        k2()
    }

    fun onClickConfirm(){
        // Only confirming writes "auto_start_hide"; dismissing closes without storing anything.
        preferences.edit { putBoolean("auto_start_hide", true) }
        k2()
    }

    fun onClickAutoStart() {
        // Opens the vendor auto-start settings with the helper's default options
        val result = AutoStartPermissionHelper.getInstance().getAutoStartPermission(requireContext())
        // The helper's result is only logged; the dialog closes whether or not the settings screen
        // opened.
        a_4.a("Auto start: $result")
        k2()
    }

}
