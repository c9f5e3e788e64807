/*
 * Shows two paged history lists of sentences, one for arrange questions and one for rewrite
 * questions, and shows only the list matching the shared view model's questionType. setupData
 * builds both adapters with an open-practice click and a confirm-then-hide delete callback.
 * setupListeners mirrors each adapter's load state into the view model and the refresh indicator.
 * Data loads lazily: onResume and switchHistory call reloadIfEmpty, which starts a collecting
 * coroutine only for the selected list while its adapter is empty. Each list keeps one Job, which
 * is cancelled before a new collection starts and again in onDestroyView.
 */
package com.bean.edu.toefl.words.adapter.history

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.bean.edu.toefl.words.databinding.FragmentHistoryBinding
import com.bean.edu.toefl.words.models.enums.PracticeType
import com.bean.edu.toefl.words.models.enums.QuestionType
import com.bean.edu.toefl.words.paging.LoadStateFooterAdapter
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel
import com.bean.edu.toefl.words.ui.activity.practice.PracticeActivity
import com.bean.edu.toefl.words.test.BaseBindingFragment
import com.bean.edu.toefl.words.utils.DialogUtils
import com.bean.edu.toeic.words.basic.R
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class HistoryFragment : BaseBindingFragment() {

	/**
	 * Nullable so onDestroyView can drop the view hierarchy while the fragment instance lives on.
	 */
	private var binding: FragmentHistoryBinding? = null
	private var arrangeAdapter: HistoryAdapter? = null
	private var rewriteAdapter: HistoryAdapter? = null
	/**
	 * At most one collector feeds arrangeAdapter, because loadArrangeData cancels this job before
	 * replacing it; rewriteJob does the same for rewriteAdapter.
	 */
	private var arrangeJob: Job? = null
	private var rewriteJob: Job? = null
	/**
	 * Obtained through Koin's sharedViewModel, so the instance is scoped to the host activity and
	 * its questionType and flags outlive this fragment's view.
	 */
	private val viewModel by sharedViewModel<MainViewModel>()

	override fun onDestroyView() {
		super.onDestroyView()
		dataBinding = null
		binding?.mainViewModel = null
		binding?.groupViewModel = null
		binding = null
		arrangeAdapter = null
		rewriteAdapter = null
		// The jobs run in the fragment's lifecycleScope, not the view's, so without these cancels
		// they would keep collecting after the view is gone.
		arrangeJob?.cancel()
		arrangeJob = null
		rewriteJob?.cancel()
		rewriteJob = null
	}

	override fun onResume() {
		super.onResume()
		Timber.d("onResume")
		reloadIfEmpty()
	}

	override fun getLayoutId(): Int {
		return R.layout.fragment_history
	}

	override fun setupViews() {
		binding = dataBinding as FragmentHistoryBinding
		binding?.mainViewModel = viewModel
		// Exposes this fragment to the layout's bindings under the groupViewModel variable.
		binding?.groupViewModel = this
		binding?.executePendingBindings()
		Timber.d("initData()")
	}

	override fun setupData() {
		Timber.d("initViews()")
		binding?.refreshLayout?.setProgressViewEndTarget(false, 0)

		arrangeAdapter = HistoryAdapter({ sentence ->
			FirebaseAnalytics.getInstance(requireContext())
					.logEvent("sentence", null)
			Timber.d("onClickArrangeItem()")
			val intent = Intent(activity, PracticeActivity::class.java)
			intent.putExtra("test_mode", PracticeType.TYPE_EXERCISE)
			intent.putExtra("question_type", QuestionType.TYPE_ARRANGE)
			intent.putExtra("intent_data", sentence?.id)
			startActivity(intent)
		}, { sentence, adapterPosition ->
			DialogUtils.showDialog(requireContext(), getString(R.string.confirm_dialog_title),
					getString(R.string.warn_delete_sen), getString(R.string.ok),
					DialogInterface.OnClickListener { dialog, _ ->
						dialog.dismiss()
						// The row is hidden locally by clearing hasVisible and rebinding that
						// position, rather than by removing it from the paged data the adapter
						// already holds.
						sentence?.let {
							viewModel.updateHistory(it)
						}

						sentence?.hasVisible = false

						arrangeAdapter?.notifyItemChanged(adapterPosition)
						Timber.d("Delete $adapterPosition")

					}, getString(R.string.cancel), null)
		})
		rewriteAdapter = HistoryAdapter({ sentence ->
			FirebaseAnalytics.getInstance(requireContext())
					.logEvent("sentence", null)
			Timber.d("onClickRewriteItem()")
			val intent = Intent(activity, PracticeActivity::class.java)
			intent.putExtra("test_mode", PracticeType.TYPE_EXERCISE)
			intent.putExtra("question_type", QuestionType.TYPE_REWRITE)
			intent.putExtra("intent_data", sentence?.id)
			startActivity(intent)
		}, { sentence, adapterPosition ->
			DialogUtils.showDialog(requireContext(), getString(R.string.confirm_dialog_title),
					getString(R.string.warn_delete_sen), getString(R.string.ok),
					DialogInterface.OnClickListener { dialog, _ ->
						dialog.dismiss()
						sentence?.let {
							viewModel.updateHistory(it)
						}
						sentence?.hasVisible = false
						rewriteAdapter?.notifyItemChanged(adapterPosition)
						Timber.d("Delete $adapterPosition")
					}, getString(R.string.cancel), null)
		})

		// withLoadStateFooter appends a footer row that follows this adapter's append load state.
		binding?.historyList?.adapter = arrangeAdapter?.withLoadStateFooter(LoadStateFooterAdapter())
		binding?.historyListRewrite?.adapter = rewriteAdapter?.withLoadStateFooter(LoadStateFooterAdapter())
	}

	override fun setupListeners() {
		Timber.d("setListener()")
		// Both listeners write the same loadingState and rewriteFlag, so the last list to report
		// wins. rewriteFlag is left untouched while the append state is Loading.
		arrangeAdapter?.addLoadStateListener { state ->
			viewModel.loadingState.value = state.refresh == LoadState.Loading
			binding?.refreshLayout?.isRefreshing = state.refresh == LoadState.Loading
			val lastPage = state.append == LoadState.Loading
			if (!lastPage) {
				// Example: a refresh that finishes with no rows gives itemCount 0, so rewriteFlag
				// becomes true.
				viewModel.rewriteFlag.value = arrangeAdapter?.itemCount == 0
			}
		}

		rewriteAdapter?.addLoadStateListener { state ->
			viewModel.loadingState.value = state.refresh == LoadState.Loading
			binding?.refreshLayout?.isRefreshing = state.refresh == LoadState.Loading
			val lastPage = state.append == LoadState.Loading
			if (!lastPage) {
				viewModel.rewriteFlag.value = rewriteAdapter?.itemCount == 0
			}
		}
	}

	override fun setupObservers() {
		Timber.d("showDataOnViews()")
		with(viewModel) {
			binding?.apply {
				// Visibility is read once from questionType's current value, not observed; later
				// changes go through switchHistory.
				historyList.visibility = if (questionType.value == (QuestionType.TYPE_ARRANGE)) {
					View.VISIBLE
				} else {
					View.GONE
				}
				historyListRewrite.visibility = if (questionType.value == (QuestionType.TYPE_REWRITE)) {
					View.VISIBLE
				} else {
					View.GONE
				}
			}
		}
	}

	/**
	 * Example: with questionType TYPE_REWRITE and rewriteAdapter at zero items, only
	 * loadRewriteData runs and an empty arrange list is left alone. A null adapter makes the
	 * comparison null == 0, which is false, so nothing loads.
	 */
	private fun reloadIfEmpty() {
		if (viewModel.questionType.value == QuestionType.TYPE_ARRANGE
				&& arrangeAdapter?.itemCount == 0) {
			loadArrangeData()
		}
		if (viewModel.questionType.value == QuestionType.TYPE_REWRITE
				&& rewriteAdapter?.itemCount == 0) {
			loadRewriteData()
		}
	}

	private fun loadArrangeData() {
		arrangeJob?.cancel()
		// Collection restarts from a fresh getArrangeHistories flow each time, and submitData
		// replaces whatever the adapter was showing.
		arrangeJob = lifecycleScope.launch {
			viewModel.getArrangeHistories().collect {
				Timber.d("getArrangeData")
				arrangeAdapter?.submitData(it)
			}
		}
	}

	private fun loadRewriteData() {
		rewriteJob?.cancel()
		rewriteJob = lifecycleScope.launch {
			viewModel.getRewriteHistories().collect {
				Timber.d("getRewriteData")
				rewriteAdapter?.submitData(it)
			}
		}
	}

	/**
	 * Reloads whether or not the list is empty; any questionType other than TYPE_ARRANGE,
	 * including null, reloads the rewrite list.
	 */
	fun reloadSentences() {
		Timber.d("getSentences ${viewModel.questionType.value}")
		when (viewModel.questionType.value) {
			QuestionType.TYPE_ARRANGE -> loadArrangeData()
			else -> loadRewriteData()
		}
	}

	fun switchHistory(view: View, questionType: QuestionType) {
		Timber.d("switchHistory $questionType")
		viewModel.questionType.value = questionType
		binding?.apply {
			historyList.visibility = if (questionType == QuestionType.TYPE_ARRANGE) {
				View.VISIBLE
			} else {
				View.GONE
			}

			historyListRewrite.visibility = if (questionType == QuestionType.TYPE_REWRITE) {
				View.VISIBLE
			} else {
				View.GONE
			}
			// The load-state listeners only run on load events, so rewriteFlag is recomputed here
			// from the newly selected adapter's current count.
			viewModel.rewriteFlag.value = if (questionType == QuestionType.TYPE_ARRANGE) {
				arrangeAdapter?.itemCount == 0
			} else{
				rewriteAdapter?.itemCount == 0
			}
			// Runs after questionType is set above, so only the list just switched to is loaded if
			// empty.
			reloadIfEmpty()
		}
	}
}
