/*
 * Shows the gobill explore layout. done is a click handler taking the tapped View, and it only
 * closes the screen.
 */
package com.rennero.sellquick

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

class GoBillExploreActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gobill_explore)
    }

    fun done(view: View) {
        finish()
    }
}
