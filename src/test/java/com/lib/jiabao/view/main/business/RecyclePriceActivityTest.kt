/*
 * Checks RecyclePriceActivity's two lists: categories on the left, and the kinds of the selected
 * category on the right. The top-level helpers read and tap rows by adapter position, so rows must
 * be bound, which open waits for. A left row counts as selected when its title view is enabled.
 * The checked marks stay with each kind, so they come back when the category is chosen again.
 */
package com.lib.jiabao.view.main.business

import android.app.Activity
import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lib.jiabao.R
import com.lib.jiabao.view.main.idle
import com.lib.jiabao.view.main.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Searches the window's decor view, so the list is found wherever it sits in the window.
 */
fun Activity.recycler(id: Int): RecyclerView = window.decorView.findViewById(id)

/**
 * Throws if no holder is bound at that position, as happens for a row that has not been laid out.
 */
fun RecyclerView.text(row: Int, id: Int) =
    findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(id).text.toString()

/**
 * Runs the looper after the click, so the adapter updates land and ButterKnife takes the next
 * click.
 */
fun RecyclerView.click(row: Int) {
    findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    idle()
}

@RunWith(RobolectricTestRunner::class)
class RecyclePriceActivityTest {
    private lateinit var left: RecyclerView
    private lateinit var right: RecyclerView

    /**
     * Keeps both lists for the helpers and waits until the right list has at least its first row
     * bound.
     */
    private fun open(intent: Intent) {
        val activity = Robolectric.buildActivity(RecyclePriceActivity::class.java, intent).setup().get()
        left = activity.recycler(R.id.rv_left)
        right = activity.recycler(R.id.rv_right)
        waitFor { right.adapter!!.itemCount > 0 && right.findViewHolderForAdapterPosition(0) != null }
    }

    private fun kinds() = (0 until right.adapter!!.itemCount).map { right.text(it, R.id.recycle_right_title) }

    private fun selected(row: Int) =
        left.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.big_shop_left_title).isEnabled

    @Test
    fun opensAtTheHomeShortcutsCategoryAndTappingAnotherShowsItsKinds() {
        // With origin 1, currentPos 2 opens on the third category; the area is put as a
        // CharSequence extra.
        open(Intent(RuntimeEnvironment.getApplication(), RecyclePriceActivity::class.java)
            .putExtra("origin", "1").putExtra("currentPos", 2).putExtra("area", "西湖区" as CharSequence))
        assertEquals(listOf("废纸", "塑料", "金属", "纺织", "玻璃", "电器"), (0 until 6).map { left.text(it, R.id.big_shop_left_title) })
        assertEquals(listOf("废铁", "铝罐", "废铜"), kinds())
        assertTrue(selected(2))
        assertFalse(selected(0))
        left.click(5)
        assertEquals(listOf("冰箱", "洗衣机", "旧手机"), kinds())
        assertTrue(selected(5))
        assertFalse(selected(2))
    }

    @Test
    fun pricesAndUnitsFollowTheirTypesAndMarksStayWithTheKind() {
        open(Intent(RuntimeEnvironment.getApplication(), RecyclePriceActivity::class.java))
        assertTrue(selected(0))
        // A price can be a single number or a range, and the unit follows the kind's type: per
        // kilogram here, per piece for the plastic crate below.
        assertEquals(listOf("1.2", "0.8-1"), (0..1).map { right.text(it, R.id.recycle_right_price) })
        assertEquals("绿叶币/公斤", right.text(0, R.id.recycle_right_unit))
        left.click(1)
        assertEquals("塑料筐", right.text(1, R.id.recycle_right_title))
        assertEquals("2", right.text(1, R.id.recycle_right_price))
        assertEquals("绿叶币/件", right.text(1, R.id.recycle_right_unit))

        val box = { row: Int -> right.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<CheckBox>(R.id.checkBox).isChecked }
        // Checking the second kind and then switching to category 0 shows only unchecked boxes
        // there; returning to category 1 brings the mark back, and a second tap clears it.
        right.click(1)
        assertEquals(listOf(false, true), (0..1).map(box))
        left.click(0)
        assertEquals(listOf(false, false, false), (0..2).map(box))
        left.click(1)
        assertEquals(listOf(false, true), (0..1).map(box))
        right.click(1)
        assertFalse(box(1))
    }
}
