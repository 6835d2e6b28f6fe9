/*
 * Sets up process-wide services when the application starts. Firebase is initialised and an FCM
 * token fetch is started in every process, and then the current process name decides the rest.
 * Only the main process, whose name equals the package name, runs initServices. That call applies
 * the night mode from bookViewModel, configures Remote Config, and starts Mobile Ads, the app-open
 * ad helper and billing. sessionManager stays null until initServices has run.
 */
package com.example.ebook

import android.app.ActivityManager
import android.os.Build
import android.os.Process
import android.util.Log
import app.ads2.BillingManager
import binding.CbView
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.ads.AppOpenAdManager
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import androidx.appcompat.app.AppCompatDelegate
import app.viewmodel.BookViewModel

class MyApplication : CbView() {


    /**
     * initServices reads this, so it must be assigned before onCreate reaches that call; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bookViewModel: BookViewModel
    /**
     * Null until initServices runs, and it stays null in any process that skips that call.
     */
    var sessionManager: BillingManager?=null
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(applicationContext)
        // Only a failure is acted on, by logging it; the token value itself is not used here.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("MyAppTag", "Fetching FCM registration token failed", task.exception)
            }
        }
        // Application.getProcessName exists only from API 28, so older releases find their own
        // name by matching this pid in the running-process list.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            val pid = Process.myPid()
            val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            for (processInfo in manager.runningAppProcesses) {
                if (processInfo.pid == pid) {
                    val processName = processInfo.processName
                    Log.i("MyAppTag","onCreate: $processName")
                    // The main process gets the full setup, and a process ending in :light only
                    // initialises Firebase again. Any other process gets nothing more.
                    if (processName == packageName) {
                        Log.i("MyAppTag", "onCreate: if")

                                initServices()

                    } else if (processName == "$packageName:light") {
                        Log.i("MyAppTag", "onCreate: else")
                        FirebaseApp.initializeApp(applicationContext)
                    }
                    // Ends the scan and onCreate as soon as this process's own entry is found.
                    return
                }
            }
        } else {
            Log.i("MyAppTag", "onCreate Process: ${getProcessName()}")
            // On API 28 and later, every non-main process takes the else branch, not just the
            // :light one.
            if (getProcessName().toString() == packageName) {
                Log.i("MyAppTag", "onCreate: if")
                initServices()
            } else {
                Log.i("MyAppTag", "onCreate: else")
                FirebaseApp.initializeApp(applicationContext)
            }
        }

    }

    fun initServices() {
        // setDefaultNightMode(2) is MODE_NIGHT_YES and 1 is MODE_NIGHT_NO, so appMode true forces
        // the dark theme.
        if (bookViewModel.appMode) {
            AppCompatDelegate.setDefaultNightMode(2)
        } else {
            AppCompatDelegate.setDefaultNightMode(1)
        }
        // Each of the four passes applies the same settings: a 3-second minimum fetch interval,
        // defaults from the remote_config_default XML, and then an asynchronous fetch-and-activate
        // whose success only logs the last fetch status.
        repeat(4) {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3)
                .build()
            remoteConfig.setConfigSettingsAsync(configSettings)
            remoteConfig.setDefaultsAsync(R.xml.remote_config_default)
            remoteConfig.fetchAndActivate().addOnSuccessListener {
                Log.i("MyAppTag", "Remote config fetched: ${remoteConfig.info.lastFetchStatus}")
            }
        }
        MobileAds.initialize(applicationContext)
        var string = getString(R.string.app_open)
        // The instance is not stored here; it is built from the app_open string resource and this
        // application.
        AppOpenAdManager(string, this)
        sessionManager = BillingManager(applicationContext)
    }

    companion object{
        const val FLAG_NONE = 0
    }


}
