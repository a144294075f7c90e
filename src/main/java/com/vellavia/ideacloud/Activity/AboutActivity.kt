/*
 * Builds the about page in code with no layout file: one centred TextView showing the app's name,
 * a space, and the versionName that the package manager reports for this app's own package.
 */
package com.vellavia.ideacloud.Activity

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.vellavia.ideacloud.R

/**
 * The about page: the app's name and version.
 */
class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        val textView = TextView(this)
        textView.gravity = Gravity.CENTER
        textView.text = getString(R.string.app_name) + " " + version
        setContentView(textView)
    }
}
