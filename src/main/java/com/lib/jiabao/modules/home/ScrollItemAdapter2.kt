/*
 * A plain RecyclerView adapter over a fixed list of Order items given at construction. Each row
 * shows an avatar loaded by Glide and one line of text built from nickname, content and time.
 */
package com.lib.jiabao.modules.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanlatro.httplib.model.Order
import com.lib.jiabao.R

/** Rows of the home page's scrolling list of recent recycling orders. */
class ScrollItemAdapter2(private val data: List<Order>, private val context: Context) :
    RecyclerView.Adapter<ScrollItemAdapter2.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout without iv_avatar or tv_content fail when the holder is created,
         * not later at bind time.
         */
        val avatar: ImageView = view.findViewById<ImageView>(R.id.iv_avatar)!!
        val content: TextView = view.findViewById<TextView>(R.id.tv_content)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.e1_item_scroll_order, parent, false))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val order = data[position]
        // Two spaces separate the three parts, so nickname A, content B and time C give "A  B  C".
        holder.content.text = "${order.nickname}  ${order.content}  ${order.time}"
        // Glide is tied to the adapter's context, so image loads follow that context's lifecycle.
        Glide.with(context).load(order.avatar).into(holder.avatar)
    }
}
