/*
 * A bottom-sheet dialog lets the user pick a first-letter filter and a list type, seeding both
 * from the shared MainViewModel when its view is created. Letter and type choices are kept in
 * local fields and written to the view model only in onClickOk. The letter list's selection marks
 * are the exception: each tap writes a new filterList to the view model at once. onViewCreated
 * must run initState before setupFilterList, because the button states read typeSelectItem.
 */
package com.bean.edu.toefl.words.filterlist

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bean.edu.toefl.words.binding.FilterFragmentBinding
import com.bean.edu.toefl.words.models.Filter
import com.bean.edu.toefl.words.models.enums.ListType
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel
import com.bean.edu.toefl.words.utils.JsonHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class FilterListDialog : BottomSheetDialogFragment(), FilterAdapter.OnFilterSelectedListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a null check.
     */
    private var binding: FilterFragmentBinding? = null
    private val prefs: SharedPreferences by inject()
    private val viewModel: MainViewModel by sharedViewModel()

    /**
     * Both are lateinit and first assigned in initState, so reading them before onViewCreated
     * throws.
     */
    private lateinit var typeSelectItem: ListType
    private lateinit var firstLetter: String

    private fun initState() {
        binding?.mainViewModel = viewModel
        binding?.filterViewModel = this
        // A null search text becomes the empty string, the same value onFilterSelected uses for
        // the "ALL" entry.
        firstLetter = viewModel.searchText.value.orEmpty()
        typeSelectItem = viewModel.listType.value ?: ListType.TYPE_ALL

        Timber.d("$firstLetter $typeSelectItem ${viewModel.selectedPosition.value}")
    }

    private fun setupFilterList() {
        val adapter = FilterAdapter(this)
        binding?.let {
            it.filterAlphaList.adapter = adapter

            // Only the button matching the type is marked; the other buttons keep their layout
            // state.
            when (typeSelectItem) {
                ListType.TYPE_ALL -> it.filterBtnAll.isSelected = true
                ListType.TYPE_ERROR -> it.filterBtnError.isSelected = true
                ListType.TYPE_FAV -> it.filterBtnFav.isSelected = true
                else -> {}
            }
        }
    }

    private fun scrollToSelected() {

        with(viewModel) {
            // Filters are loaded before reading filterList; if no filter has hasSelect, nothing
            // scrolls.
            getFilters()
            filterList.value?.let {
                it.find { filter -> filter.hasSelect }?.let { filter ->
                    binding?.let { b ->
                        b.filterAlphaList.scrollToPosition(it.indexOf(filter))
                    }
                }
            }
        }
    }

    fun onCancelClick(view: View) {
        dismiss()
    }

    fun onClickOk(view: View) {

        Timber.d("onClickOk $firstLetter $typeSelectItem")

        FirebaseAnalytics.getInstance(requireActivity()).logEvent("filter_list", null)
        // The letter is stored lowercased with the default locale, so a chosen "B" becomes "b".
        viewModel.searchText.value = firstLetter.lowercase(Locale.getDefault())
        viewModel.listType.value = typeSelectItem
        // Remember the chosen list type as the default one
        prefs.edit().putInt("default_list", viewModel.listType.value?.ordinal ?: 0).apply()

        // The view model's loading flag is raised before the sheet closes.
        viewModel.loadingWords.value = true
        dismiss()
    }

    fun selectListType(v: View, listType: ListType) {
        Timber.d("selectListType() ${listType.title}")

        binding?.let {
            // Each button is recomputed from the tapped type, so at most one of the three ends up
            // selected.
            it.filterBtnAll.isSelected = ListType.TYPE_ALL == listType
            it.filterBtnError.isSelected = ListType.TYPE_ERROR == listType
            it.filterBtnFav.isSelected = ListType.TYPE_FAV == listType
        }

        typeSelectItem = listType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FilterFragmentBinding.inflate(inflater).apply {
            lifecycleOwner = this@FilterListDialog
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any observers this fragment holds on selectedPosition, so none outlive the view.
        viewModel.selectedPosition.removeObservers(this)
        // The binding's reference to this fragment is cleared before the binding itself is
        // released.
        binding?.filterViewModel = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Neither outside taps nor back close the sheet, so it closes only through onCancelClick
        // or onClickOk.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        initState()
        setupFilterList()
        scrollToSelected()
    }

    override fun onFilterSelected(filter: Filter) {

        Timber.d("selectListType() ${filter.title}")
        // Tapping "C" sets firstLetter to "C"; tapping "ALL" sets it to "".
        firstLetter = if (filter.title == "ALL") ""
        else filter.title

        // Toggle copies so the items in the current filterList value are not changed in place; a
        // null filterList writes null back.
        val list = viewModel.filterList.value?.map { f -> f.copy() }?.toMutableList()

        // unselect all
        list?.find { l -> l.mHasSelect }?.run { mHasSelect = false }
        // select the tapped one
        list?.find { l -> l.title == filter.title }?.run { mHasSelect = true }

        // The list is logged as JSON before it replaces the view model's filterList.
        Timber.d("selectItem()  ${JsonHelper.getInstance().toJson(list)}")

        viewModel.filterList.value = list
    }
}
