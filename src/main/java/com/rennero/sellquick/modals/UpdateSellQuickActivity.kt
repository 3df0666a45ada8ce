/*
 * Full-screen prompt that shows the minimum version this app requires and the version now running,
 * and offers to open the store listing or to skip. Callers must use startUpdateSellQuickActivity,
 * which stores the minimum version and the skip callback in companion fields before it starts the
 * activity. onCreate reads these fields back and closes at once if either is unset. The update and
 * skip handlers take a View, as layout click handlers do.
 */
package com.rennero.sellquick.modals

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.rennero.library.BaseActivity
import com.rennero.sellquick.AppConstants
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.databinding.ActivityUpdateSellQuickBinding

class UpdateSellQuickActivity : BaseActivity() {

    lateinit var appContext: AppContext

    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = AppConstants.SELLQUICK_ORIENTATION
        super.onCreate(savedInstanceState)
        // Finishing before setContentView stops a screen launched without this static data from
        // binding an uninitialized minimumVersion.
        if (!hasLaunchData()) {
            finish()
            return
        }
        // Android requires window features to be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val binding: ActivityUpdateSellQuickBinding = DataBindingUtil.setContentView(this, R.layout.activity_update_sell_quick)
        appContext = AppContext.instance(applicationContext)
        initViews(binding)
    }

    @SuppressLint("StringFormatInvalid")
    private fun initViews(binding: ActivityUpdateSellQuickBinding) {
        val errorString = fetchString(R.string.sellquick_outdated)
        val sellQuickVersion = appContext.versionValidations().applicationVersion
        binding.minimumVersion = minimumVersion
        // Fills the running version into the outdated-version message. The !! throws if
        // fetchString returns null.
        binding.versionError = (String.format(errorString!!, sellQuickVersion))
    }

    fun update(view: View) {
        goToGooglePlay("com.rennero.sellquick.gokiosk")
    }

    /**
     * Closes this screen first, then runs the callback that was handed in at launch.
     */
    fun skip(view: View) {
        UpdateSellQuickActivity@this.finish()
        onSkip.invoke()
    }

    /**
     * The empty override ignores back presses, so skip is the only handler here that closes the
     * screen.
     */
    override fun onBackPressed() {

    }

    companion object {

        private lateinit var onSkip: () -> Unit
        lateinit var minimumVersion: MinimumVersion

        private fun hasLaunchData() = this::minimumVersion.isInitialized && this::onSkip.isInitialized

        @JvmStatic
        fun startUpdateSellQuickActivity(context: Activity, minimumVersion: MinimumVersion, onSkip: () -> Unit) {
            this.minimumVersion = minimumVersion
            this.onSkip = onSkip
            context.startActivity(Intent(context, UpdateSellQuickActivity::class.java));
        }

        const val androidMinimumVersion = "amv"
        const val desktopMinimumVersion = "dmv"
    }

    private fun goToGooglePlay(applicationName: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$applicationName")));
    }
}
