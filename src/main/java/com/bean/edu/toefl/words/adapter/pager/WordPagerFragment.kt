/*
 * Shows a tabbed pager whose pages depend on kindType, with one extra page added later. The
 * factory sets kindType; setupViews fills a TitledPagerAdapter and starts watching the shared
 * groups list, and setupData then attaches that adapter to the pager and tab strip. Once non-empty
 * groups arrive in vocabulary mode, a group page is appended at the end. Selecting a tab moves the
 * pager and hides the keyboard, except on the third tab.
 */
package com.bean.edu.toefl.words.adapter.pager

import androidx.lifecycle.Observer
import com.bean.edu.toefl.words.databinding.FragmentPagerBinding
import com.bean.edu.toefl.words.adapter.grammar.GrammarFragment
import com.bean.edu.toefl.words.adapter.fragment.group.GroupFragment
import com.bean.edu.toefl.words.adapter.history.HistoryFragment
import com.bean.edu.toefl.words.adapter.word.WordFragment
import com.bean.edu.toefl.words.models.enums.KindType
import com.bean.edu.toefl.words.test.BaseBindingFragment
import com.bean.edu.toefl.words.test.TestFragment
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel
import com.bean.edu.toefl.words.ui.translate.TranslateFragment
import com.bean.edu.toefl.words.utils.ActivityHelper
import com.bean.edu.toeic.words.basic.R
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class WordPagerFragment : BaseBindingFragment(), TabLayout.OnTabSelectedListener {
    companion object FACTORY {
        /**
         * kindType is set as a plain field after construction, so a WordPagerFragment built
         * without this factory keeps the TYPE_VOCA default.
         */
        fun getInstance(kindType: KindType): WordPagerFragment {
            Timber.d("getInstance() $kindType")
            val wordPagerFragment = WordPagerFragment()
            wordPagerFragment.kindType = kindType
            return wordPagerFragment
        }
    }

    /**
     * 显示类型
     */
    private var kindType: KindType = KindType.TYPE_VOCA     // 默认为单词

    private var pagerAdapter: TitledPagerAdapter? = null

    // 与宿主 Activity 共享的 ViewModel
    private val mainViewModel: MainViewModel by sharedViewModel()

    private var binding: FragmentPagerBinding? = null

    override fun getLayoutId(): Int = R.layout.fragment_pager

    override fun setupViews() {
        // setupData reads binding and pagerAdapter, so it must run after this method.
        binding = dataBinding as FragmentPagerBinding

        Timber.d("initData():${kindType.name}")

        pagerAdapter = TitledPagerAdapter(childFragmentManager)

        // Vocabulary mode takes titles 0, 2 and 3 and leaves 1 for the group page, so voca_title
        // needs at least four entries; sentence mode takes 0 to 2 of sen_title.
        val titles = when {
            kindType == KindType.TYPE_VOCA -> resources.getStringArray(R.array.voca_title)
            else -> resources.getStringArray(R.array.sen_title)
        }

        when {
            kindType == KindType.TYPE_VOCA -> {
                pagerAdapter?.addFragment(WordFragment(), titles[0])
                pagerAdapter?.addFragment(TestFragment.newInstance(KindType.TYPE_VOCA), titles[2])
                pagerAdapter?.addFragment(TranslateFragment(), titles[3])
            }
            else -> {
                pagerAdapter?.addFragment(TestFragment.newInstance(KindType.TYPE_SEN), titles[0])
                pagerAdapter?.addFragment(HistoryFragment(), titles[1])
                pagerAdapter?.addFragment(GrammarFragment(), titles[2])
            }
        }

        // 监听群列表
        mainViewModel.groups.observe(viewLifecycleOwner, Observer {
            Timber.d("setListener() GroupSize() ${it.size} $kindType" )
            if (it.isNotEmpty() && kindType == KindType.TYPE_VOCA) {
                // Vocabulary mode starts with three pages, so this check adds the group page only
                // once, however often a non-empty list arrives. The page goes last, at position 3,
                // yet takes titles[1].
                if ((pagerAdapter?.count ?: 0) < 4) {
                    binding?.tabLayout?.tabMode = TabLayout.MODE_SCROLLABLE
                    binding?.tabLayout?.tabGravity = TabLayout.GRAVITY_CENTER
                    pagerAdapter?.addFragment(GroupFragment(), titles[1])
                    pagerAdapter?.notifyDataSetChanged()
                }
            }
        })

    }

    override fun setupData() {
        Timber.d("initViews():")

        // With these limits every page stays alive: three pages need a limit of 2, and four pages
        // need a limit of 3.
        binding?.pager?.offscreenPageLimit = when {
            kindType == KindType.TYPE_VOCA -> 3
            else -> 2
        }

        binding?.pager?.adapter = pagerAdapter
        // The tabs take their labels from the adapter's page titles.
        binding?.tabLayout?.setupWithViewPager(binding?.pager)
    }

    override fun setupListeners() {
        Timber.d("setListener():")
        binding?.tabLayout?.addOnTabSelectedListener(this)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        // 当前点击的Tab的postion
        Timber.d("onTabReselected():${tab.position}")
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        Timber.d("onTabUnselected():${tab.position}")
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        Timber.d("onTabSelected():${tab.position}")

        // 隐藏键盘
        if (tab.position != 2) {
            ActivityHelper.hideKeyboard(context)
        }

        binding?.pager?.currentItem = tab.position
    }
}
