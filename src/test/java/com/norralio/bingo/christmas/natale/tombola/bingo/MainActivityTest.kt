/*
 * Robolectric tests for MainActivity's bingo board. Each test gets a freshly set-up activity in
 * landscape, with cells number_1 to number_90 starting black. Pressing estrai 90 times must yield
 * every number once and turn each drawn cell red on the selected card. Reset must clear the
 * result, restore the cells and log one interstitial show.
 */
package com.norralio.bingo.christmas.natale.tombola.bingo

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val result = view(R.id.result)
    private val numbers = (1..90).toList()

    private fun view(id: Int) = activity.findViewById<TextView>(id)!!

    private fun assertCells(background: Int, color: Int, drawn: List<Int>) = drawn.forEach {
        // Cells are found by resource name, so the layout must define ids number_1 through
        // number_90.
        val cell = view(activity.resources.getIdentifier("number_$it", "id", activity.packageName))
        assertEquals("$it", cell.text.toString())
        assertEquals(color, cell.currentTextColor)
        assertEquals(background, shadowOf(cell.background).createdFromResId)
    }

    /**
     * Sorting the 90 results and comparing with 1..90 proves that no number repeats or is skipped.
     */
    private fun drawAll() = numbers.map { view(R.id.estrai).performClick(); "${result.text}".toInt() }.also {
        assertEquals(numbers, it.sorted())
        assertCells(R.drawable.card_black_selected, Color.parseColor("#C2030B"), it)
    }

    @Test
    fun start() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        assertCells(R.drawable.card_black, Color.BLACK, numbers)
    }

    @Test
    fun draw() {
        val last = drawAll().last()
        // With all 90 numbers drawn, one more click must leave the last result shown.
        view(R.id.estrai).performClick()
        assertEquals("$last", "${result.text}")
    }

    @Test
    fun reset() {
        drawAll()
        view(R.id.reset).performClick()
        assertEquals("", "${result.text}")
        assertCells(R.drawable.card_black, Color.BLACK, numbers)
        // The ad stub logs under tag a_2 each time it shows an interstitial, so reset must show
        // exactly one.
        assertEquals(1, ShadowLog.getLogsForTag("a_2").size)
        // A second full draw checks that reset makes all 90 numbers available again.
        drawAll()
    }
}
