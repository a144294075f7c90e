/*
 * Drives MainActivity through its bottom bar after the privacy prompt has been accepted. It checks
 * which fragment each item puts in nav_host_fragment, and that the list screens observe their view
 * models' LiveData only while they have a view.
 */
package com.vellavia.ideacloud

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import com.vellavia.ideacloud.ui.history.HistoryFragment
import com.vellavia.ideacloud.ui.history.HistoryViewModel
import com.vellavia.ideacloud.ui.home.HomeFragment
import com.vellavia.ideacloud.ui.home.HomeViewModel
import com.vellavia.ideacloud.ui.setting.SettingFragment
import com.vellavia.ideacloud.ui.trash.TrashFragment
import com.vellavia.ideacloud.ui.trash.TrashViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun setUp() = clearDatabase()

    @Test
    fun startsOnHomeAndEachBottomItemShowsItsScreen() {
        val activity = startApp()
        // A function rather than a value, so each check reads the fragment shown at that moment.
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        assertTrue(screen() is HomeFragment)
        activity.open(R.id.navigation_history)
        assertTrue(screen() is HistoryFragment)
        activity.open(R.id.navigation_trash)
        assertTrue(screen() is TrashFragment)
        activity.open(R.id.navigation_setting)
        assertTrue(screen() is SettingFragment)
        activity.open(R.id.navigation_home)
        assertTrue(screen() is HomeFragment)
    }

    @Test
    fun screensStopWatchingTheirListsWhenTheirViewGoes() {
        val activity = startApp()
        // Each entry reaches the list through the view model kept in that fragment's own store,
        // which is the same object the screen observes.
        val lists = mapOf<Int, (Fragment) -> LiveData<*>>(
                R.id.navigation_home to { ViewModelProviders.of(it)[HomeViewModel::class.java].allIdeas },
                R.id.navigation_history to { ViewModelProviders.of(it)[HistoryViewModel::class.java].allIdeas },
                R.id.navigation_trash to { ViewModelProviders.of(it)[TrashViewModel::class.java].allIdeas }
        )
        val fragments = activity.supportFragmentManager
        for ((id, list) in lists) {
            activity.open(id)
            val screen = fragments.findFragmentById(R.id.nav_host_fragment)!!
            // Detach destroys the fragment's view but keeps the fragment and its view model;
            // commitNow applies the change before the check runs.
            fragments.beginTransaction().detach(screen).commitNow()
            // No observers at all means each one was tied to the view's lifecycle and removed with
            // it.
            assertFalse(list(screen).hasObservers())
            fragments.beginTransaction().attach(screen).commitNow()
            // After attach the view is rebuilt and started, so the list must again have an active
            // observer.
            assertTrue(list(screen).hasActiveObservers())
        }
    }
}
