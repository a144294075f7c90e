package com.vellavia.ideacloud

import com.vellavia.ideacloud.ui.history.HistoryFragment
import com.vellavia.ideacloud.ui.home.HomeFragment
import com.vellavia.ideacloud.ui.setting.SettingFragment
import com.vellavia.ideacloud.ui.trash.TrashFragment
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
}
