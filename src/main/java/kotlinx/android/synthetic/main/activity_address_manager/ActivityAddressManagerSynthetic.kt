// Views of layout activity_address_manager by id, as the removed Kotlin Android Extensions plugin generated them.
package kotlinx.android.synthetic.main.activity_address_manager

/**
 * Each property calls findViewById on every read and caches nothing. The platform-typed result is
 * checked against the declared non-null type, so a read on an activity whose layout lacks the id
 * throws.
 */
val android.app.Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById(com.lib.jiabao.R.id.recyclerView)
val android.app.Activity.backIv: android.widget.ImageView get() = findViewById(com.lib.jiabao.R.id.backIv)
val android.app.Activity.tv_add_address: android.widget.TextView get() = findViewById(com.lib.jiabao.R.id.tv_add_address)
val android.app.Activity.tv_add_address2: android.widget.TextView get() = findViewById(com.lib.jiabao.R.id.tv_add_address2)
/**
 * These ids must be LinearLayouts in the layout, or the read fails with a cast error.
 */
val android.app.Activity.rv_empty: android.widget.LinearLayout get() = findViewById(com.lib.jiabao.R.id.rv_empty)
val android.app.Activity.rv_bottom: android.widget.LinearLayout get() = findViewById(com.lib.jiabao.R.id.rv_bottom)
