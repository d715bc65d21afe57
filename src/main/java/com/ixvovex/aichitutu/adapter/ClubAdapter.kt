/*
 * A RecyclerView adapter that shows each string of a list as one row of the platform's
 * simple_list_item_1 layout. setNewData replaces the whole list and redraws every row, since no
 * finer change is reported.
 */
package com.ixvovex.aichitutu.adapter

import android.view.*
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ClubAdapter(private var list: List<String>) : RecyclerView.Adapter<ClubAdapter.Holder>() {

    class Holder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
    ) {
        /**
         * simple_list_item_1's root view is itself a TextView, so itemView casts directly;
         * DongtaiItemViewBinder reuses this holder.
         */
        val text = itemView as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(parent)
    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = list[position]
    }
    override fun getItemCount() = list.size

    fun setNewData(data: List<String>) {
        list = data
        notifyDataSetChanged()
    }
}
