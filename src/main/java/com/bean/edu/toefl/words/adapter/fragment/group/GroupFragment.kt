/*
 * Lists the groups held by the shared MainViewModel and opens WordActivity on a picked group's
 * words. setupData builds GroupAdapter with this fragment as its item callback before
 * setupListeners feeds it each groups update, since the lateinit adapter must exist when the
 * observer fires. WordActivity is started for request code 6666, and its JSON result updates the
 * done flag of the matching shown group.
 */
package com.bean.edu.toefl.words.adapter.fragment.group

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.bean.edu.toefl.words.adapter.group.GroupAdapter
import com.bean.edu.toefl.words.test.BaseBindingFragment
import com.bean.edu.toefl.words.databinding.FragmentGroupBinding
import com.bean.edu.toefl.words.models.enums.DetailType
import com.bean.edu.toefl.words.repository.local.db.entity.Group
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel
import com.bean.edu.toefl.words.ui.activity.word.WordActivity
import com.bean.edu.toefl.words.ui.custom.adapter.ItemCallback
import com.bean.edu.toefl.words.utils.JsonHelper
import com.bean.edu.toeic.words.basic.R
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class GroupFragment : BaseBindingFragment(), ItemCallback<Group> {

    private val layoutId = R.layout.fragment_group
    private var groupBinding: FragmentGroupBinding? = null
    /**
     * Koin's sharedViewModel scopes this ViewModel to the host activity, so its groups list is
     * shared with it.
     */
    private val viewModel: MainViewModel by sharedViewModel()
    private lateinit var groupAdapter: GroupAdapter

    override fun getLayoutId() = layoutId

    override fun setupViews() {
        groupBinding = getBinding() as FragmentGroupBinding
        groupBinding?.viewModel = viewModel
    }

    override fun setupData() {
        groupAdapter = GroupAdapter(this)
        groupBinding?.groupList?.adapter = groupAdapter
    }

    override fun setupListeners() {
        // Observed with the view's lifecycle, so a recreated view does not add a second observer.
        viewModel.groups.observe(viewLifecycleOwner, Observer {
            Timber.d("setListener: ${it.size}")
            // The adapter receives an empty list before the new one, so each update reaches it as
            // two separate submissions.
            groupAdapter.accept(listOf())
            groupAdapter.accept(it)
        })
    }

    override fun setupObservers() {
    }

    override fun onItemChanged(item: Group) {
        Timber.d(JsonHelper.getInstance().toJson(item))
        FirebaseAnalytics.getInstance(requireContext()).logEvent("group", null)
        val intent = Intent(activity, WordActivity::class.java)
        // Assumes the group holds at least one word id; the first one is the word WordActivity
        // opens on, while the full list goes under word_list.
        intent.putExtra("intent_word_id", item.wordList[0].toLong())
        intent.putExtra("word_from", DetailType.TYPE_LIST)
        // The cast only succeeds if wordList is an ArrayList at runtime.
        intent.putIntegerArrayListExtra("word_list", item.wordList as ArrayList<Int>)
        startActivityForResult(intent, 6666)
    }

    // Applies the done state of the group returned by WordActivity to the shown list
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult()")
        if (resultCode == Activity.RESULT_OK && requestCode == 6666) {
            val groupJson = data?.getStringExtra("group")
            if (groupJson != null) {
                Timber.d("onActivityResult() $groupJson")
                val group = JsonHelper.getInstance().fromJson<Group>(groupJson, Group::class.java)
                viewModel.groups.value?.find { it.id == group.id }?.let { found ->
                    viewModel.groups.value?.let { groups ->
                        val indexOf = groups.indexOf(found)
                        Timber.d("setListener: $group $indexOf")
                        // Setting done in place makes the LiveData emit nothing, so
                        // notifyItemChanged redraws the row; e.g. a returned group with id 3 found
                        // at index 2 updates that item and refreshes row 2 only.
                        viewModel.groups.value?.get(indexOf)?.done = group.done
                        groupAdapter.notifyItemChanged(indexOf)
                    }
                }
            }
        }
    }

}
