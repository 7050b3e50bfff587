// Views of layout activity_main by id, as the removed Kotlin Android Extensions plugin generated them.
package kotlinx.android.synthetic.main.activity_main

val android.app.Activity.viewpager: androidx.viewpager.widget.ViewPager get() = findViewById(com.lib.jiabao.R.id.viewpager)
val android.app.Activity.bottomBar: com.lib.jiabao.ui.BottomNavigationBar get() = findViewById(com.lib.jiabao.R.id.bottomBar)
