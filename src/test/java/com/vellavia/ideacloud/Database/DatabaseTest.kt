/*
 * Exercises IdeaRepository and IdeaDao against the app's Room database, which is cleared before
 * each test. The tests cover a round trip of every field, the rows each list selects by its finish
 * and delete flags, and how update and delete move a row between lists.
 */
package com.vellavia.ideacloud.Database

import com.vellavia.ideacloud.clearDatabase
import com.vellavia.ideacloud.current
import com.vellavia.ideacloud.dao
import com.vellavia.ideacloud.idea
import com.vellavia.ideacloud.offMain
import androidx.room.EmptyResultSetException
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val repository get() = IdeaRepository(dao())

    @Before
    fun setUp() = clearDatabase()

    private fun titles(ideas: List<Idea>) = ideas.map { it.title }.sorted()

    @Test
    fun savedIdeaComesBackWithEveryField() {
        val before = System.currentTimeMillis()
        // Every field gets a value other than its default, so a lost or swapped column shows up in
        // the comparison below.
        val saved = idea("title", type = 3, finish = true).apply {
            content = "content"
            description = "description"
            isEdit = true
            updateTime = 42
        }
        offMain { repository.insert(saved) }
        // A finished idea that is not deleted appears in the history list, which is how its
        // generated id is found.
        val id = repository.historyIdeas.current().single().id
        // getIdeaById takes an Int, so the long id is narrowed; the query runs on the io scheduler
        // while blockingGet waits for it.
        val back = dao().getIdeaById(id.toInt()).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf(id, "title", "content", "description", true, true, false, 3, 42L, saved.createTime),
                listOf(back.id, back.title, back.content, back.description, back.isEdit, back.isFinish, back.isDelete,
                        back.noticeType, back.updateTime, back.createTime))
        // createTime was set by the Idea constructor during this test, so it must lie between
        // before and now.
        assertTrue(back.createTime in before..System.currentTimeMillis())
    }

    @Test
    fun eachListPicksItsRows() {
        offMain {
            // The five rows cover every combination of the two flags, plus a second type, so each
            // list's filter shows in which titles it returns.
            dao().insetAll(listOf(idea("open notice"), idea("open idea", type = 4), idea("finished", finish = true),
                    idea("deleted", delete = true), idea("finished deleted", finish = true, delete = true)))
        }
        assertEquals(listOf("open idea", "open notice"), titles(repository.getIdeas(ICIdeaNoticeType.All).current()))
        assertEquals(listOf("open idea"), titles(repository.getIdeas(ICIdeaNoticeType.Idea).current()))
        assertEquals(listOf("open notice"), titles(repository.getIdeas(ICIdeaNoticeType.Notice).current()))
        assertEquals(listOf("finished"), titles(repository.getHistoryIdeas().current()))
        assertEquals(listOf("deleted", "finished deleted"), titles(repository.trashIdeas.current()))
    }

    @Test
    fun updateAndDeleteChangeWhatComesBack() {
        offMain { repository.insert(idea("draft")) }
        val saved = repository.getIdeas(ICIdeaNoticeType.All).current().single()
        saved.title = "binned"
        saved.isDelete = true
        offMain { repository.update(saved) }
        // Setting isDelete through update is enough to drop the row from the open list and show
        // it, under its new title, in the trash.
        assertEquals(emptyList<Idea>(), repository.getIdeas(ICIdeaNoticeType.All).current())
        assertEquals(listOf("binned"), titles(repository.trashIdeas.current()))

        offMain { repository.delete(saved) }
        assertEquals(emptyList<Idea>(), repository.trashIdeas.current())
        // Once the row is deleted, the lookup's Single fails with EmptyResultSetException instead
        // of emitting anything.
        dao().getIdeaById(saved.id.toInt()).subscribeOn(Schedulers.io()).test().await()
                .assertError(EmptyResultSetException::class.java)
    }
}
