/*
 * Shows a brand-specific splash screen, then after half a second opens RegisterTransitionActivity
 * and closes itself. onCreate inflates the layout, chooses which view is visible from the build's
 * product name, and stores that view in pairs as the shared element for a scene transition. The
 * delayed callback uses that pair on Lollipop and later, and does a plain start and finish on
 * older versions.
 */
package com.rennero.sellquick

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Pair
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

class SplashActivity : Activity() {

    private lateinit var linearLayout: LinearLayout
    private lateinit var zohoSplash: ImageView
    private lateinit var goBillSplash: LinearLayout

    private var images = R.drawable.sellquick_splash
    private lateinit var pairs: Pair<View, String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        linearLayout = layoutInflater.inflate(R.layout.activity_splash, null) as LinearLayout
        zohoSplash = linearLayout.findViewById(R.id.splash_image)
        goBillSplash = linearLayout.findViewById(R.id.go_bill_splash_layout)

        // A ZOHO build shows the logo image on a black background; any other product name shows
        // the alternative layout with its inner logo view hidden.
        if (BuildConfig.PRODUCT_NAME_2.name == "ZOHO") {
            linearLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.sellquick_black))
            goBillSplash.visibility = View.GONE
            zohoSplash.visibility = View.VISIBLE
            images = R.drawable.zakya_logo
            zohoSplash.setBackgroundResource(images)
            pairs = Pair.create(zohoSplash, "splash_transition")
        } else {
            goBillSplash.visibility = View.VISIBLE
            zohoSplash.visibility = View.GONE
            val billSplashLogo = linearLayout.findViewById(R.id.go_bill_logo_layout) as LinearLayout
            goBillSplash.setBackgroundResource(R.drawable.gokiosk_splash)
            billSplashLogo.visibility = View.GONE
            pairs = Pair.create(billSplashLogo, "splash_transition")
        }
        setContentView(linearLayout)


        val activity = Intent(this, RegisterTransitionActivity::class.java)
        // pairs is lateinit, but both branches above set it before this delayed callback can read
        // it.
        Handler().postDelayed({
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val options = ActivityOptions.makeSceneTransitionAnimation(this, pairs)
                startActivity(activity, options.toBundle())
                // finishAfterTransition lets the shared-element animation complete before this
                // activity goes away.
                finishAfterTransition()
            } else {
                startActivity(activity)
                finish()
            }
        }, 500)

    }
}
