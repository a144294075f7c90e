package com.vellavia.ideacloud

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import org.robolectric.RuntimeEnvironment
import com.vellavia.ideacloud.Database.AppDatabase
import com.vellavia.ideacloud.Database.Idea
import com.vellavia.ideacloud.Database.IdeaDao
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.concurrent.thread

/** Shared steps of the tests: the database, waiting for the app's background work, the screens. */

fun dao(): IdeaDao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).ideaDao()

/** Runs Room calls off the main thread, where Room allows them, and waits for them. */
fun <T> offMain(block: () -> T): T {
    var result: Result<T>? = null
    thread { result = runCatching(block) }.join()
    return result!!.getOrThrow()
}

fun clearDatabase() = offMain { AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables() }

fun idea(title: String, type: Int = 1, finish: Boolean = false, delete: Boolean = false) = Idea(title).apply {
    noticeType = type
    isFinish = finish
    isDelete = delete
}

/** Lets the app's threads and the main looper run until the condition holds. */
fun waitUntil(condition: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        Thread.sleep(10)
    }
    fail("condition not met in time")
}

/** Starts the app the way a user does and accepts the privacy prompt. */
fun startApp(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    latestDialog().findViewById<View>(R.id.positiveBtn).performClick()
    return activity
}

fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

fun MainActivity.open(navigationId: Int) {
    findViewById<View>(navigationId).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The rows that the list shows now, once it holds the given number. */
fun MainActivity.rows(listId: Int, count: Int): List<View> {
    val list = findViewById<ListView>(listId)
    waitUntil { list.adapter.count == count && list.childCount == count }
    return (0 until count).map { list.getChildAt(it) }
}

/** The value that a fresh LiveData of the database gives first. */
fun <T> LiveData<T>.current(): T {
    val observer = Observer<T> {}
    observeForever(observer)
    waitUntil { value != null }
    removeObserver(observer)
    return value!!
}
