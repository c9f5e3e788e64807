/*
 * Runs the app's main screen: a navigation drawer switches among four sections, each a fragment
 * attached to one container under its tab title as tag, while the screen also drives in-app
 * updates, in-app review, billing and interstitial ads. Setup is split across the base-class hooks
 * setupPreCreate, setupContent, setupListeners and setupData. A drawer selection records
 * selectedIndex and currentFragment and shows or hides fragments that are already attached. A
 * fragment not yet attached is added later by onDrawerClosed, setupData or onNewIntent, each
 * looking up the tag at selectedIndex. MainViewModel values feed the toolbar title, the loading
 * indicator and the ad counter.
 */
package com.bean.edu.toefl.words.ui.activity.main

import android.content.Intent
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bean.edu.toefl.words.databinding.ActivityDrawerBinding
import com.bean.edu.toefl.words.models.enums.KindType
import com.bean.edu.toefl.words.base.BaseActivity
import com.bean.edu.toefl.words.view.dialog.feedback.FeedbackDialog
import com.bean.edu.toefl.words.language.MoreLanguagesFragment
import com.bean.edu.toefl.words.daily.DailyFragment
import com.bean.edu.toefl.words.settings.SettingsFragment
import com.bean.edu.toefl.words.adapter.pager.WordPagerFragment
import com.bean.edu.toefl.words.utils.BillingManager
import com.bean.edu.toefl.words.utils.JsonHelper
import com.bean.edu.toeic.words.basic.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Serves as its own navigation-item and drawer listener; both are registered in setupListeners.
 */
class DrawerActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener,
    DrawerLayout.DrawerListener {

    override fun getLayoutResId() = R.layout.activity_drawer

    override fun getBackIconRes() = 0

    override fun getTitleText() = ""

    /**
     * Set in setupPreCreate and cleared in onDestroy, so every use goes through safe calls.
     */
    private var binding: ActivityDrawerBinding? = null

    /**
     * Index i of fragments pairs with tabTitles[i], which is the tag that fragment is added under;
     * selectedIndex indexes both arrays.
     */
    private var fragments: Array<Fragment>? = null
    private var tabTitles: Array<String>? = null
    private var selectedIndex: Int = 0

    /**
     * Non-null only after a section item is chosen; the pro, rate and share items leave it null,
     * so no fragment transaction follows.
     */
    private var currentFragment: Fragment? = null

    private var interstitialAd: InterstitialAd? = null

    private lateinit var appUpdateManager: AppUpdateManager

    /**
     * The loading flag is true only while the status is DOWNLOADING; any other status, installed
     * or failed included, sets it back to false.
     */
    private val installStateListener = InstallStateUpdatedListener { state: InstallState ->
        mainViewModel.loadingState.value = state.installStatus() == InstallStatus.DOWNLOADING
    }

    private val billingManager by inject<BillingManager> { parametersOf(this) }
    private val mainViewModel by viewModel<MainViewModel>()

    //Title when filter by tags or search with text
    private fun updateToolbarTitle() {
        // The title comes from the list type's string resource, or is empty when no type is set.
        val type = mainViewModel.listType.value
        var title = type?.let { getString(it.title) } ?: ""
        val search = mainViewModel.searchText.value
        if (!search.isNullOrEmpty()) {
            // Example: with search text "abc" the title gets " (ABC)" appended; with no list type
            // the whole title is " (ABC)".
            title += " (${search.uppercase()})"
        }
        toolbar?.title = title
    }

    private fun showInterstitialAd() {
        Timber.d("showAds ${prefs.getBoolean("is_purchase", false)}")
        // Shows nothing when the purchase flag is set or no ad has loaded yet.
        if (!prefs.getBoolean("is_purchase", false) && interstitialAd != null)
            interstitialAd?.show(this)
    }

    private fun showInAppReview() {
        // Requests review info and then launches the flow; success, failure and completion are
        // only logged, and nothing is stored.
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                val reviewInfo = task.result
                Timber.d("showInAppReview() Request Ok ${JsonHelper.getInstance().toJson(reviewInfo)}")
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnFailureListener {
                    Timber.d("showInAppReview() Failure")
                }.addOnCompleteListener {
                    Timber.d("showInAppReview() Complete")
                }
            } else {
                // There was some problem; only logged.
                Timber.d("showInAppReview() Error")
            }
        }

    }

    private fun showRatingDialog() {
        val counter = prefs.getInt("rating_counter", 0)
        Timber.d("showRatingDialog() $counter")
        // The stored counter is checked before it is incremented: the first run reads 0 and stores
        // 1, and the run that reads 10 is the eleventh, so the review is asked for on runs 11, 21,
        // 31 and so on.
        if (counter > 0 && counter % 10 == 0) {
            FirebaseAnalytics.getInstance(this)
                .logEvent("show_rating", null)
            showInAppReview()
        }
        // The counter is incremented on every call, whether or not the review was requested.
        prefs.edit {
            putInt("rating_counter", counter + 1)
        }
    }

    private fun loadInterstitialAds() {
        Timber.d("loadIntersAds")
        val adRequest = AdRequest.Builder().build()

        // Each successful load shows the ad at once; a failed load clears the field so
        // showInterstitialAd skips it.
        InterstitialAd.load(this, getString(R.string.app_admob_word_inters), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Timber.d("Ad load fail ${adError.message}")
                interstitialAd = null
            }

            override fun onAdLoaded(ads: InterstitialAd) {
                Timber.d("Ad was loaded.")
                interstitialAd = ads
                showInterstitialAd()
            }
        })
    }

    override fun setupPreCreate() {
        Timber.d("initData()")
        binding = getBinding() as ActivityDrawerBinding
        binding?.viewModel = mainViewModel

        //Init tags
        tabTitles = arrayOf("Vocabulary", "Writing", "Daily", "Settings")

        //Init fragments
        fragments = arrayOf(
            WordPagerFragment.getInstance(KindType.TYPE_VOCA),
            WordPagerFragment.getInstance(KindType.TYPE_SEN),
            DailyFragment(),
            SettingsFragment()
        )
        // Recreated (a theme change): the sections the fragment manager restored under their tags
        fragments = fragments!!.mapIndexed { i, f -> supportFragmentManager.findFragmentByTag(tabTitles!![i]) ?: f }.toTypedArray()

        // Billing is set up here, and its purchase status is observed later in setupListeners.
        billingManager.initBilling2()

        appUpdateManager = AppUpdateManagerFactory.create(this)

        // The immediate update flow starts only when an update is reported as available; request
        // code 56789 is the one onActivityResult checks to clear the loading flag.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    56789
                )
            }
        }
        // Unregistered in onDestroy, which relies on appUpdateManager having been assigned here,
        // since it is lateinit.
        appUpdateManager.registerListener(installStateListener)
    }

    override fun setupContent() {
        Timber.d("initViews()")
        toolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding?.navigationView?.findViewById<TextView>(R.id.nav_version)
            ?.let {
                it.text = String.format(
                    getString(R.string.version),
                    "1.2.2"
                )
            }

        binding?.navigationView?.findViewById<ImageView>(R.id.img_newapp)
            ?.let {
                // The drawable is started only if it is Animatable; any other drawable is left as
                // is.
                val animatable = it.drawable as? Animatable
                animatable?.start()
            }

        // The toggle is built without a toolbar; adding it as a drawer listener lets the home icon
        // animate with the drawer, and syncState matches the icon to the drawer's current open or
        // closed state.
        val toggle = ActionBarDrawerToggle(
            this,
            binding?.drawerLayout,
            R.string.drawer_open,
            R.string.drawer_close
        )
        toggle.drawerArrowDrawable.color = ContextCompat.getColor(this, R.color.white)
        binding?.drawerLayout?.addDrawerListener(toggle)
        toggle.syncState()
    }


    override fun setupListeners() {
        Timber.d("setListener()")
        binding?.navigationView?.setNavigationItemSelectedListener(this)
        // This second drawer listener is what lets onDrawerClosed add a newly selected fragment.
        binding?.drawerLayout?.addDrawerListener(this)
        binding?.navigationView?.findViewById<TextView>(R.id.nav_newapp)?.setOnClickListener {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio")
            startActivity(i)
        }
        // Each purchase status value is copied into the view model's wordsLoading field.
        billingManager.getPurchaseStatus().observe(this) {
            Timber.d("setListener() isPremium $it")
            mainViewModel.wordsLoading.value = it
        }
        mainViewModel.adsCounter.observe(this) {
            // Loads an ad when the counter hits a positive multiple of 30, for example 30 or 60;
            // the loaded ad is shown as soon as it arrives.
            if (it > 0 && it % 30 == 0) loadInterstitialAds()
        }
        mainViewModel.listType.observe(this) {
            // Only list-type changes refresh the title here; search text is read, not observed.
            updateToolbarTitle()
        }
    }

    override fun onDrawerStateChanged(newState: Int) {
        Timber.d("onDrawerStateChanged()::")
    }

    /**
     * Maps the four section items to indexes 0 to 3; the other items run a side action and leave
     * selectedIndex unchanged. It always closes the drawer and returns true.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        val id = menuItem.itemId
        // Reset first so that a side-action item leaves it null, and onDrawerClosed then adds
        // nothing.
        currentFragment = null
        Timber.d("onNavigationItemSelected()::${menuItem.title}")
        when (id) {
            R.id.nav_word -> {
                currentFragment = fragments?.get(0)
                selectedIndex = 0
                // The word section takes its title from the list type and search text instead of
                // the menu title.
                updateToolbarTitle()
            }
            R.id.nav_sentence -> {
                currentFragment = fragments?.get(1)
                selectedIndex = 1
                toolbar?.title = menuItem.title
            }
            R.id.nav_daily -> {
                currentFragment = fragments?.get(2)
                selectedIndex = 2
                toolbar?.title = menuItem.title
            }
            R.id.nav_more -> {
                currentFragment = fragments?.get(3)
                selectedIndex = 3
                toolbar?.title = menuItem.title
            }
            R.id.nav_pro -> {
                FirebaseAnalytics.getInstance(this)
                    .logEvent("buy_pro", null)
                billingManager.launchBillingFlow()
            }
            R.id.nav_rate -> {
                showInAppReview()
            }
            R.id.nav_share -> {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=$packageName"
                )
                sendIntent.type = "text/plain"
                startActivity(sendIntent)
            }
            else -> {
                // Do nothing
            }
        }
        binding?.drawerLayout?.closeDrawer(GravityCompat.START)

        if (currentFragment != null) {
            val ft = supportFragmentManager.beginTransaction()
            // The selected tab is shown again if it was hidden and every other added tab is hidden.
            // On a first visit the fragment is added later by onDrawerClosed, setupData or
            // onNewIntent under its tag.
            for (i in fragments!!.indices) {
                // Example: picking Daily (2) while Vocabulary (0) is attached hides 0; Daily is
                // not attached yet, so isHidden is false and it is added once the drawer closes.
                if (i == selectedIndex) {
                    Timber.tag("Dark").d("Show: $i ${fragments!![i].isHidden}")
                    if (fragments!![i].isHidden)
                        ft.show(fragments!![i])
                } else {
                    // Only fragments already attached under their tag are hidden; sections never
                    // visited are skipped.
                    if (supportFragmentManager.findFragmentByTag(tabTitles!![i]) != null) {
                        Timber.tag("Dark").d("Hide: $i ${fragments!![i].isHidden}")
                        if (!fragments!![i].isHidden)
                            ft.hide(fragments!![i])
                    }
                }
            }
            ft.commit()
        }

        return true
    }

    override fun setupData() {
        Timber.d("showDataOnViews() ${intent.hasExtra("from_notification")}")
        // A notification opens the Daily section; otherwise the word section is shown first.
        val startItem = if (intent.hasExtra("from_notification")) R.id.nav_daily else R.id.nav_word
        binding?.navigationView?.setCheckedItem(startItem)
        // This reuses the drawer handler to pick the start tab. The drawer is never closed
        // here, so onDrawerClosed will not add the fragment and the block below does it when the
        // tag is absent.
        binding?.navigationView?.menu?.findItem(startItem)?.let { onNavigationItemSelected(it) }
        // A local copy of currentFragment, so the null check holds for the add below.
        val fragment = currentFragment
        if (fragment != null) {
            val tag = tabTitles?.get(selectedIndex)
            if (supportFragmentManager.findFragmentByTag(tag) == null) {
                val ft = supportFragmentManager.beginTransaction()
                // Guarded by the tag check, so a fragment restored in setupPreCreate is not added
                // a second time.
                ft.add(R.id.container_root, fragment, tag)
                ft.commit()
            }
        }
        // Runs on every setupData call, and that is what advances the rating counter.
        showRatingDialog()
        // The language dialog appears only while the flag is still at its default of true; the
        // flag is cleared right after the dialog is shown.
        if (prefs.getBoolean("is_first_time", true)) {
            MoreLanguagesFragment().show(supportFragmentManager, "lang_dialog")
            prefs.edit {
                putBoolean("is_first_time", false)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the update-flow request code clears the loading flag; every other result is passed
        // to super and otherwise ignored.
        if (requestCode == 56789) {
            Timber.d("onActivityResult() $resultCode")
            mainViewModel.loadingState.value = false
        }
    }

    override fun onBackPressed() {
        Timber.d("onBackPressed()")
        // An open drawer takes the back press and closes; only with the drawer closed does back
        // reach the default handling.
        if (binding?.drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
            binding?.drawerLayout?.closeDrawer(GravityCompat.START)
            return
        }
        super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        Timber.d("onCreateOptionsMenu::onCreateOptionMenu()")
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        // Releases the update listener and the billing manager, then drops the binding both here
        // and in the base class before calling super.
        appUpdateManager.unregisterListener(installStateListener)
        billingManager.clear()
        setBinding(null)
        binding = null
        currentFragment = null
        super.onDestroy()
    }

    override fun onDrawerClosed(drawerView: View) {
        Timber.d("onDrawerClosed():")
        Timber.tag("Dark").d("onDrawerClosed():")
        val ft = supportFragmentManager.beginTransaction()
        // Does nothing after a side action, since currentFragment is null then, or when a fragment
        // with that tag is already attached.
        if (currentFragment != null) {
            val tag = tabTitles!![selectedIndex]
            if (supportFragmentManager.findFragmentByTag(tag) == null) {
                ft.add(R.id.container_root, currentFragment!!, tag)
                ft.commit()
            }
        }
    }

    override fun onDrawerOpened(drawerView: View) {
        Timber.d("onDrawerOpened()::")
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only notification intents switch the screen to the Daily section; other intents are
        // ignored.
        if (intent.hasExtra("from_notification")) {
            binding?.navigationView?.setCheckedItem(R.id.nav_daily)
            onNavigationItemSelected(binding?.navigationView?.menu?.findItem(R.id.nav_daily)!!)
            Timber.d("onNewIntent()")
            val tag = tabTitles!![selectedIndex]
            // The drawer is not closed on this path, so the Daily fragment is added here directly
            // when its tag is absent.
            if (supportFragmentManager.findFragmentByTag(tag) == null) {
                val ft = supportFragmentManager.beginTransaction()
                ft.add(R.id.container_root, currentFragment!!, tag)
                ft.commit()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.action_feedback) {
            Timber.d("onOptionsItemSelected():Click feedback")
            // Every tap on the feedback item adds a new dialog fragment under the same tag.
            supportFragmentManager.beginTransaction()
                .add(FeedbackDialog(), "feedbackFrag")
                .commit()
        }

        // The home button opens the drawer, and the method returns true for every item, handled or
        // not.
        if (item.itemId == android.R.id.home) {
            Timber.d("onOptionsItemSelected():Click Home")
            binding?.drawerLayout?.openDrawer(GravityCompat.START)
        }
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.tag("Dark").d("onSaveInstanceState")
        // Resets the selection to the first section and clears currentFragment after the state is
        // saved; setupPreCreate later picks up the restored fragments by tag.
        selectedIndex = 0
        currentFragment = null
    }

}
