/*
 * Tests the Home screen through its views: the privacy prompt, the add dialog, the tag grid, and
 * the row actions for detail, finish, check, copy and trash. Results are read back from the list
 * adapter or from another screen. Every test after the first seeds the database and calls
 * startApp, then waits with rows or waitUntil, because saves happen on other threads and reach the
 * list through LiveData.
 */
package com.vellavia.ideacloud.ui.home

import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import com.vellavia.ideacloud.Activity.WebActivity
import com.vellavia.ideacloud.Database.ICIdeaNoticeType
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
import com.vellavia.ideacloud.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before
    fun setUp() = clearDatabase()

    /**
     * Inserts go straight through the DAO, off the main thread and before the app starts, so the
     * screen's first load already holds them.
     */
    private fun seed(vararg ideas: Idea) = offMain { ideas.forEach { dao().insert(it) } }

    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    private fun View.title() = findViewById<TextView>(R.id.idea_text_view).text.toString()

    /**
     * Reads the Idea model at that position, so checks see stored values such as noticeType and
     * not only the row's text.
     */
    private fun MainActivity.item(position: Int) = findViewById<ListView>(R.id.idea_list_view).adapter.getItem(position) as Idea

    /** Taps the title of the only open idea and waits for its detail row. */
    private fun MainActivity.openDetail(): View {
        rows(R.id.idea_list_view, 1)[0].click(R.id.idea_text_view)
        // The detail row is the one holding idea_edit_text; the list is read again afterwards
        // because the row view may have been rebuilt.
        waitUntil { findViewById<View>(R.id.idea_edit_text) != null }
        return rows(R.id.idea_list_view, 1)[0]
    }

    /**
     * No idea_edit_text left in the activity means no row is open in detail.
     */
    private fun MainActivity.waitForPlainRow() = waitUntil { findViewById<View>(R.id.idea_edit_text) == null }

    @Test
    fun privacyPromptShowsUntilAgreedAndItsLinkOpensThePolicy() {
        // Built without startApp so the privacy prompt is still showing.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val prompt = latestDialog()
        assertTrue(prompt is HomePrivacyDialog && prompt.isShowing)
        prompt.window!!.decorView.click(R.id.dialog_privacy_link)
        // The link inside the prompt starts WebActivity on the privacy policy page.
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals("http://notes-app.example/doc/privacy", page.getStringExtra("url"))

        prompt.window!!.decorView.click(R.id.positiveBtn)
        assertFalse(prompt.isShowing)
        // A second launch after agreeing shows no new dialog: the latest dialog is still the
        // dismissed prompt.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertSame(prompt, latestDialog())
    }

    @Test
    fun fabDialogAddsTheIdeaWithItsTagAndCancelSavesNothing() {
        val activity = startApp()
        // The first round types text and cancels. The dialog closes and, as the single-row wait
        // further down shows, nothing from it is saved.
        activity.findViewById<View>(R.id.fab).performClick()
        latestDialog().findViewById<EditText>(R.id.dialog_idea_message).setText("not this")
        latestDialog().window!!.decorView.click(R.id.negativeBtn)
        assertFalse(latestDialog().isShowing)

        activity.findViewById<View>(R.id.fab).performClick()
        val dialog = latestDialog()
        dialog.findViewById<EditText>(R.id.dialog_idea_message).setText("buy milk")
        // Choosing the Important tag before saving must colour the row red, as ICTool does for
        // that type, and store the value 2.
        dialog.window!!.decorView.click(R.id.idea_important_btn)
        val before = System.currentTimeMillis()
        dialog.window!!.decorView.click(R.id.positiveBtn)
        val row = activity.rows(R.id.idea_list_view, 1)[0]
        assertEquals("buy milk", row.title())
        val background = row.findViewById<View>(R.id.idea_content).background as GradientDrawable
        assertEquals(activity.getColor(R.color.colorRed), background.color!!.defaultColor)
        assertEquals(ICIdeaNoticeType.Important.value, activity.item(0).noticeType)
        assertTrue(activity.item(0).createTime in before..System.currentTimeMillis())
    }

    @Test
    fun categoryGridShowsAllOrOneType() {
        seed(idea("note"), idea("thought", type = ICIdeaNoticeType.Idea.value))
        val activity = startApp()
        val grid = activity.findViewById<GridView>(R.id.idea_grid_view)
        // Builds a fresh view for the cell and taps it, the way a click reaches the grid's item
        // listener.
        fun choose(position: Int) = grid.performItemClick(grid.adapter.getView(position, null, grid), position, 0)
        activity.rows(R.id.idea_list_view, 2)
        // Position 4 should show only the Idea-type row, 1 only the Notice row, and 0 both,
        // matching the enum values.
        choose(4)
        assertEquals("thought", activity.rows(R.id.idea_list_view, 1)[0].title())
        choose(1)
        // Both filters give one row, so the row count alone cannot show the switch; waiting on the
        // title can.
        waitUntil { activity.item(0).title == "note" }
        choose(0)
        activity.rows(R.id.idea_list_view, 2)
    }

    @Test
    fun detailRowSavesTitleAndTagOnFinishAndBackToTopClosesIt() {
        seed(idea("old"))
        val activity = startApp()
        var detail = activity.openDetail()
        // The detail row shows createTime formatted as year-month-day with 24-hour time.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(activity.item(0).createTime))
        assertEquals(date, detail.findViewById<TextView>(R.id.date_text_view).text.toString())
        detail.findViewById<EditText>(R.id.idea_edit_text).setText("new")
        detail.click(R.id.idea_like_btn)
        // Finish saves both the edited title and the Like tag, value 3, and closes the detail row.
        detail.click(R.id.idea_finish_btn)
        activity.waitForPlainRow()
        assertEquals("new", activity.rows(R.id.idea_list_view, 1)[0].title())
        assertEquals(ICIdeaNoticeType.Like.value, activity.item(0).noticeType)

        detail = activity.openDetail()
        detail.click(R.id.idea_back_top_btn)
        activity.waitForPlainRow()
    }

    @Test
    fun finishSavesTheTextOfItsOwnRowWhenTwoAreOpen() {
        // Both rows start in detail because isEdit is stored as true; editing and finishing the
        // second must change only the second.
        seed(idea("first").apply { isEdit = true }, idea("second").apply { isEdit = true })
        val activity = startApp()
        val second = activity.rows(R.id.idea_list_view, 2)[1]
        second.findViewById<EditText>(R.id.idea_edit_text).setText("changed")
        second.click(R.id.idea_finish_btn)
        // Finish also clears isEdit, so the second Idea ends up with the new title and isEdit
        // false.
        waitUntil { activity.item(1).title == "changed" && !activity.item(1).isEdit }
        assertEquals("first", activity.item(0).title)
    }

    @Test
    fun checkButtonsMoveIdeasToHistory() {
        seed(idea("plain"), idea("detailed"))
        val activity = startApp()
        // Rows are found by title because the list order is not fixed. The plain row's check
        // button and the detail row's check button each move an idea to History.
        activity.rows(R.id.idea_list_view, 2).first { it.title() == "plain" }.click(R.id.idea_check_btn)
        activity.openDetail().click(R.id.idea_detail_check_btn)
        activity.rows(R.id.idea_list_view, 0)
        activity.open(R.id.navigation_history)
        assertEquals(setOf("plain", "detailed"), activity.rows(R.id.history_list_view, 2).map { it.title() }.toSet())
    }

    @Test
    fun copyPutsTheTitleOnTheClipboard() {
        seed(idea("copy me"))
        val activity = startApp()
        activity.openDetail().click(R.id.idea_copy_btn)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard receives the title, and a toast confirms the copy.
        assertEquals("copy me", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制到粘贴版", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun trashButtonMovesTheIdeaToTrash() {
        seed(idea("bin me"))
        val activity = startApp()
        // The trash button in the detail row moves the idea from Home's list to the Trash screen.
        activity.openDetail().click(R.id.idea_trash_btn)
        activity.rows(R.id.idea_list_view, 0)
        activity.open(R.id.navigation_trash)
        val row = activity.rows(R.id.trash_list_view, 1)[0]
        assertEquals("bin me", row.findViewById<TextView>(R.id.trash_text_view).text.toString())
    }
}
