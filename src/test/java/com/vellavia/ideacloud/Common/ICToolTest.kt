/*
 * Checks that setRowBackground applies the matching colour for each of the four tags, and that a
 * type outside them leaves the row's drawable unchanged.
 */
package com.vellavia.ideacloud.Common

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.vellavia.ideacloud.R
import com.vellavia.ideacloud.idea
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ICToolTest {
    @Test
    fun rowColourFollowsEachTypeAndOtherTypesKeepTheShape() {
        val context = RuntimeEnvironment.getApplication()
        val colours = mapOf(1 to R.color.colorBlue, 2 to R.color.colorRed, 3 to R.color.colorYellow,
                4 to R.color.colorGreen, 0 to R.color.colorBlue)
        for ((type, colour) in colours) {
            val row = View(context)
            // Each row gets its own bg_idea background and is then painted white, giving a known
            // starting colour so that type 0, which setRowBackground skips, can be told apart from
            // a change.
            row.setBackgroundResource(R.drawable.bg_idea)
            (row.background as GradientDrawable).setColor(context.getColor(R.color.colorWhite))
            ICTool.getInstance().setRowBackground(context, row, idea("row", type))
            // For type 0 the expected colour is the white painted above.
            val expected = if (type == 0) R.color.colorWhite else colour
            assertEquals(context.getColor(expected), (row.background as GradientDrawable).color!!.defaultColor)
        }
    }
}
