/*
 * A MultiType binder that draws each DongtaiItem as a one-line row showing the article title,
 * using ClubAdapter's text holder. Tapping the row starts NewsDetailActivity with the whole
 * DongtaiBean as the "data" extra, which that activity casts back.
 */
package com.ixvovex.aichitutu.viewbinder

import android.content.Intent
import android.view.*
import com.ixvovex.aichitutu.activity.NewsDetailActivity
import com.ixvovex.aichitutu.adapter.ClubAdapter.Holder
import com.ixvovex.aichitutu.data.DongtaiItem
import me.drakeet.multitype.ItemViewBinder

class DongtaiItemViewBinder : ItemViewBinder<DongtaiItem, Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = Holder(parent)

    override fun onBindViewHolder(holder: Holder, item: DongtaiItem) {
        holder.text.text = item.data.title
        holder.text.setOnClickListener {
            it.context.startActivity(Intent(it.context, NewsDetailActivity::class.java).putExtra("data", item.data))
        }
    }
}
