/*
 * Covers the History, Trash and Settings screens and the web and about pages from the user's side.
 * The tests tap rows in the live lists, press dialog buttons, and read the intents that the
 * settings rows start, checking each result against the database or the started activity.
 */
package com.vellavia.ideacloud.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import com.vellavia.ideacloud.Activity.AboutActivity
import com.vellavia.ideacloud.Activity.WebActivity
import com.vellavia.ideacloud.Database.Idea
import com.vellavia.ideacloud.MainActivity
import com.vellavia.ideacloud.R
import com.vellavia.ideacloud.clearDatabase
import com.vellavia.ideacloud.dao
import com.vellavia.ideacloud.idea
import com.vellavia.ideacloud.latestDialog
import com.vellavia.ideacloud.offMain
import com.vellavia.ideacloud.open
import com.vellavia.ideacloud.rows
import com.vellavia.ideacloud.startApp
import androidx.room.EmptyResultSetException
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @Before
    fun setUp() = clearDatabase()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun historyCheckButtonBringsTheIdeaBackHome() {
        offMain { dao().insert(idea("done", finish = true)) }
        val activity = startApp()
        activity.open(R.id.navigation_history)
        // The check button on a finished idea's row takes the idea out of History and puts it back
        // into Home's list.
        activity.rows(R.id.history_list_view, 1)[0].findViewById<View>(R.id.idea_check_btn).performClick()
        // Waiting for zero rows makes sure the write has landed before Home is opened.
        activity.rows(R.id.history_list_view, 0)
        activity.open(R.id.navigation_home)
        assertEquals("done", activity.rows(R.id.idea_list_view, 1)[0].text(R.id.idea_text_view))
    }

    @Test
    fun trashDialogRestoresOrDeletesForGood() {
        offMain { listOf("keep", "drop").forEach { dao().insert(idea(it, delete = true)) } }
        val activity = startApp()
        activity.open(R.id.navigation_trash)
        val list = activity.findViewById<ListView>(R.id.trash_list_view)
        // Finds the row by title because the list order is not fixed, taps it, and checks that the
        // dialog names that idea. It reads the Idea from the adapter before the list changes.
        fun tap(title: String, count: Int): Idea {
            val rows = activity.rows(R.id.trash_list_view, count)
            val position = rows.indexOfFirst { it.text(R.id.trash_text_view) == title }
            list.performItemClick(rows[position], position, 0)
            assertEquals(title, latestDialog().findViewById<TextView>(R.id.dialog_idea_message).text.toString())
            return list.adapter.getItem(position) as Idea
        }
        tap("keep", 2)
        // The positive button restores the idea: afterwards the trash shrinks to one row and the
        // idea is back in Home.
        assertEquals("恢复", latestDialog().findViewById<TextView>(R.id.positiveBtn).text.toString())
        latestDialog().findViewById<View>(R.id.positiveBtn).performClick()
        activity.rows(R.id.trash_list_view, 1)

        val dropped = tap("drop", 1)
        // The negative button deletes the idea for good: the trash empties and a lookup by the
        // remembered id fails with EmptyResultSetException.
        assertEquals("删除", latestDialog().findViewById<TextView>(R.id.negativeBtn).text.toString())
        latestDialog().findViewById<View>(R.id.negativeBtn).performClick()
        activity.rows(R.id.trash_list_view, 0)
        dao().getIdeaById(dropped.id.toInt()).subscribeOn(Schedulers.io()).test().await()
                .assertError(EmptyResultSetException::class.java)
        activity.open(R.id.navigation_home)
        assertEquals("keep", activity.rows(R.id.idea_list_view, 1)[0].text(R.id.idea_text_view))
    }

    @Test
    fun settingItemsStartTheirPages() {
        val activity = startApp()
        activity.open(R.id.navigation_setting)
        val list = activity.findViewById<ListView>(R.id.setting_list_view)
        val rows = activity.rows(R.id.setting_list_view, 5)
        // nextStartedActivity takes the intent off Robolectric's queue, so each tap sees only what
        // it started itself, and null means the row started nothing.
        fun tap(position: Int): Intent? {
            list.performItemClick(rows[position], position, 0)
            return shadowOf(activity).nextStartedActivity
        }
        // Row 0 opens WebActivity with its address in the url extra, row 1 opens the about page,
        // and row 2 starts no activity.
        val feedback = tap(0)!!
        assertEquals(WebActivity::class.java.name, feedback.component!!.className)
        assertEquals("http://feedback-form.example/form", feedback.getStringExtra("url"))
        assertEquals(AboutActivity::class.java.name, tap(1)!!.component!!.className)
        assertNull(tap(2))
        // Row 3 wraps a text-sharing intent in a chooser; row 4 opens WebActivity on the privacy
        // page.
        val share = tap(3)!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("这是一段分享的文字", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("http://app-site.example/doc/privacy", tap(4)!!.getStringExtra("url"))
    }

    @Test
    fun webPageLoadsItsUrlAndAboutShowsNameAndVersion() {
        val url = "http://app-site.example/doc/privacy"
        val web = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("url", url)).setup().get()
        // The WebView is the content view's single child because WebActivity passes it to
        // setContentView.
        val webView = web.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val page = about.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        // The expected text is the app name and version joined by one space.
        assertEquals("IdeaCloud 1.0", page.text.toString())
    }
}
