/*
 * Entry screen that turns away emulators and rooted devices, starts the ads SDK and applies the
 * automatic theme, then makes sure the bundled database file exists before opening DrawerActivity.
 * If the file is already in the database folder, it navigates at once. Otherwise it copies the
 * asset through SplashViewModel.copyDb on an IO thread and navigates only if the copy succeeds.
 * Navigation always waits two seconds first.
 */
package com.bean.edu.toefl.words.ui.activity.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bean.edu.toefl.words.base.BaseActivity
import com.bean.edu.toefl.words.ui.activity.main.DrawerActivity
import com.bean.edu.toefl.words.utils.DeviceUtils
import com.bean.edu.toefl.words.utils.ThemeHelper
import com.bean.edu.toeic.words.basic.R
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.scottyab.rootbeer.RootBeer
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Splash Screen
 */



@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

    private val layoutRes = R.layout.activity_splash
    override fun getLayoutResId() = layoutRes

    private var toolbarIconRes: Int = 0
    override fun getBackIconRes() = toolbarIconRes

    private val titleText = ""
    override fun getTitleText() = titleText

    private val themeHelper by inject<ThemeHelper> { parametersOf(this) }
    private val viewModel by viewModel<SplashViewModel>()
    /**
     * This only logs completion, and navigation never waits for ads initialization.
     */
    private val adsInitListener = object : OnInitializationCompleteListener {
        override fun onInitializationComplete(status: InitializationStatus) {
            Timber.d("initAds completed()")
        }
    }


    private fun goToMain() {
        // lifecycleScope is cancelled when the activity is destroyed, so leaving the splash during
        // the 2000 ms delay means DrawerActivity is never started. finish() takes the splash off
        // the back stack.
        lifecycleScope.launch {
            delay(2000)
            startActivity(Intent(this@SplashActivity, DrawerActivity::class.java))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rootBeer = RootBeer(this)

        // On an emulator or a rooted device the activity finishes before the ads, theme or
        // database setup run, so the app never reaches DrawerActivity.
        if (DeviceUtils.isEmulator(this) || rootBeer.isRooted) {
            Timber.d("Rooted device")
            finish()
            return
        }

        Timber.d("onCreate()")
        MobileAds.initialize(this, adsInitListener)

        themeHelper.autoTheme()

        Timber.d(
            "initViews "
                    + getPrefs().getBoolean("auto_dark", false)
                    + " " + Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        )

        val dbName = "toeic"
        // The folder Room opens the database from (context.getDatabasePath).
        val destPath = getDatabasePath(dbName).parent + "/"
        val f = File(destPath)

        // Only existence is checked, so any file already at this path is used as it is, without
        // comparing it to the asset.
        if (File(destPath + dbName).exists()) {
            goToMain()
        } else {
            //copy first
            try {
                Timber.d("loadDbFile():")
                if (!f.exists()) {
                    f.mkdirs()
                }
                // goToMain is called only after copyDb returns, so DrawerActivity never opens
                // while the database file is still being written. A failed copy leaves no partial
                // file behind, so the next start copies again.
                // Opened here, so a missing asset is caught below rather than inside the coroutine.
                val asset = baseContext.assets.open(dbName)
                // GlobalScope is not tied to this activity, so the copy keeps running after the
                // activity is gone. The Main dispatcher runs goToMain or finish on the UI thread
                // once copyDb returns from its IO thread.
                GlobalScope.launch(Dispatchers.Main) {
                    if (viewModel.copyDb(asset,
                        FileOutputStream(destPath + dbName))) goToMain()
                    else { File(destPath + dbName).delete(); finish() }
                }

            } catch (e: IOException) {
                // If the asset can't be opened, neither goToMain nor finish runs, so the splash
                // stays on screen.
                e.printStackTrace()
            }
        }
    }
}
