/*
 * Acts as a landing screen that decides whether to show the register screen or go straight to the
 * sales screen. initializeViews reads a sign-up flag from a key-value store backed by the app
 * database. When the flag is false, it opens SalesActivity and finishes. Otherwise the register
 * button does the same, and builds whose product name differs from the compared value click it
 * automatically.
 */
package com.rennero.sellquick

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.rennero.sellquick.atslibrary.Spinner
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.registrationlibrary.db.KeyValueStore
import com.rennero.sellquick.utils.postAndPrintStackTrace
import com.snappydb.SnappydbException

class RegisterTransitionActivity : AppCompatActivity() {

    private var registerButton: Button? = null
    internal lateinit var spinner: Spinner

    private lateinit var store : KeyValueStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_landing)
        initializeViews()
    }

    private fun initializeViews() {
        registerButton = findViewById<View>(R.id.register_button) as Button
        val appContext = AppContext.instance(applicationContext)
        store = KeyValueStore(appContext.db())

        if (!shouldSignUp()){
            val intent = Intent(this, SalesActivity::class.java)
            startActivity(intent)
            finish()
            return
        }

        registerButton!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(this@RegisterTransitionActivity, SalesActivity::class.java)
                startActivity(intent)
                finish()
            }
        })

        if(BuildConfig.PRODUCT_NAME_2.name != "ZOHO"){
            registerButton!!.performClick()
        }
    }

    /**
     * Returns the stored flag when it is present. On first launch it writes true and returns true.
     * A store error is reported and treated as false, which sends the user straight to the sales
     * screen.
     */
    private fun shouldSignUp(): Boolean {

        try {
            // On first launch the flag is missing; store it as pending sign-up
            val response = if (store.isKeyPresent("com.rennero.settings.shouldSignUp")){
                store.getBoolean("com.rennero.settings.shouldSignUp")
            } else {
                store.putBoolean("com.rennero.settings.shouldSignUp", true)
                true
            }

            return response
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }

        return false
    }

    override fun onDestroy() {
        // spinner is lateinit, so this check avoids an UninitializedPropertyAccessException when
        // it was never assigned.
        if (this::spinner.isInitialized) {
          if (spinner.isShowing) spinner.dismissHud()
        }
        super.onDestroy()
    }
}
