/*
 * Lists Daily items in a dialog and writes the chosen one into the activity-scoped MainViewModel,
 * so other components sharing that view model see the choice. The layout gets both the shared view
 * model and this dialog. setupData reaches the RecyclerView through binding, so the adapter is
 * attached only if setupViews has already assigned binding.
 */
package com.bean.edu.toefl.words.view.dialog.daily

import android.view.View
import com.bean.edu.toefl.words.databinding.DialogDailySelectionBinding
import com.bean.edu.toefl.words.repository.local.db.entity.Daily
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel
import com.bean.edu.toefl.words.ui.custom.adapter.ItemCallback
import com.bean.edu.toefl.words.view.dialog.BaseBindingDialogFragment
import com.bean.edu.toeic.words.basic.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class DailySelectionDialog: BaseBindingDialogFragment(), ItemCallback<Daily> {

    private val viewModel by sharedViewModel<MainViewModel>()

    private var binding: DialogDailySelectionBinding? = null

    override fun setupViews() {
        Timber.d("initData()")
        binding = dataBinding as DialogDailySelectionBinding
        binding?.mainViewModel = viewModel
        binding?.wordViewModel = this
    }

    override fun setupData() {
        Timber.d("initViews()")
        // The adapter receives this dialog as its ItemCallback, and onItemChanged is the dialog's
        // handler for that interface.
        binding?.mRecyclerView?.adapter = DailyPointAdapter(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.wordViewModel = null
        binding = null
    }

    override fun getLayoutId(): Int =
        R.layout.dialog_daily_selection

    fun onClickDismiss(view: View?) {
        Timber.d("onClickDismiss()")
        dismiss()
    }

    override fun onItemChanged(item: Daily) {
        Timber.d("selectPoint()")
        // Writing to the shared view model before dismissing keeps the selection after this dialog
        // is gone.
        viewModel.daily.value = item
        dismiss()
    }

}
