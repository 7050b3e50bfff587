/*
 * Checks TreasureActivity's grouped layout. The left list holds waste categories, and the right
 * list holds one row per group, each with its own three-column grid of items and a divider line.
 * The tall-screen qualifier gives enough height for every group row to be laid out, so holders can
 * be read by position.
 */
package com.lib.jiabao.view.main.business

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lib.jiabao.R
import com.lib.jiabao.view.main.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class TreasureActivityTest {
    @Test
    fun showsEachGroupOverAThreeColumnGridWithNoLineUnderTheLast() {
        val activity = Robolectric.buildActivity(TreasureActivity::class.java).setup().get()
        val left = activity.recycler(R.id.rv_left)
        val right = activity.recycler(R.id.rv_right)
        // Waits for the three groups and for the last one to be bound.
        waitFor { right.adapter!!.itemCount == 3 && right.findViewHolderForAdapterPosition(2) != null }
        assertEquals(listOf("可回收物", "有害垃圾", "厨余垃圾", "其他垃圾"), (0..3).map { left.text(it, R.id.big_shop_left_title) })
        assertEquals(listOf("纸类", "塑料", "金属"), (0..2).map { right.text(it, R.id.title_iv) })
        val grid = right.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recycle_trash)
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("报纸", "纸箱", "书本", "快递盒"), (0..3).map { grid.text(it, R.id.tv_trash_name) })
        val lines = { (0 until right.adapter!!.itemCount).map { right.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.v_line).visibility } }
        // Only the last group hides its line, whether the category has one, two or three groups.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), lines())

        // Each left tap replaces the groups on the right, and the line rule is checked again for
        // the new count.
        left.click(3)
        assertEquals("日用", right.text(0, R.id.title_iv))
        assertEquals(listOf(View.GONE), lines())
        left.click(1)
        assertEquals(listOf("电池灯管", "药品"), (0..1).map { right.text(it, R.id.title_iv) })
        assertEquals(listOf(View.VISIBLE, View.GONE), lines())
    }
}
