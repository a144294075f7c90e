package com.vellavia.ideacloud

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.vellavia.ideacloud.ui.history.HistoryFragment
import com.vellavia.ideacloud.ui.home.HomeFragment
import com.vellavia.ideacloud.ui.setting.SettingFragment
import com.vellavia.ideacloud.ui.trash.TrashFragment
import org.junit.Assert.assertEquals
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

    @Test
    fun smokeRows() {
        offMain { dao().insert(idea("hello")) }
        val activity = startApp()
        val rows = activity.rows(R.id.idea_list_view, 1)
        assertEquals("hello", rows[0].findViewById<TextView>(R.id.idea_text_view).text.toString())
    }
}
