/*
 * Hosts the four screens in one container. Each bottom-bar item is wired to a fragment
 * constructor, and a tap replaces whatever fragment is shown with a new one.
 */
package com.vellavia.ideacloud

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.vellavia.ideacloud.ui.history.HistoryFragment
import com.vellavia.ideacloud.ui.home.HomeFragment
import com.vellavia.ideacloud.ui.setting.SettingFragment
import com.vellavia.ideacloud.ui.trash.TrashFragment

/**
 * The app's start: opens on Home, and the bottom bar switches between the four screens.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Constructor references rather than instances, so every tap builds a fresh fragment.
        val screens = mapOf<Int, () -> Fragment>(
                R.id.navigation_home to ::HomeFragment,
                R.id.navigation_history to ::HistoryFragment,
                R.id.navigation_trash to ::TrashFragment,
                R.id.navigation_setting to ::SettingFragment
        )
        for ((id, screen) in screens) {
            findViewById<View>(id).setOnClickListener { show(screen()) }
        }
        // After recreation the fragment manager brings back the screen that was shown, so Home is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            show(HomeFragment())
        }
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, fragment).commit()
    }
}
