package com.ixvovex.aichitutu.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.adapter.ClubAdapter
import com.ixvovex.aichitutu.data.DataManager
import com.ixvovex.model.base.BaseActivity
import com.ixvovex.model.view.TitleBar

class VideoListActivity : BaseActivity() {

    private val titleBar get() = findViewById<TitleBar>(R.id.titleBar)

    override fun getLayoutId() = R.layout.video_list_activity

    override fun initView() {
        titleBar.centerTextView.text = intent.getStringExtra("title")
        findViewById<RecyclerView>(R.id.mRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ClubAdapter(DataManager.getVideoList(context, intent.getStringExtra("type")!!))
        }
    }

    override fun setListener() {
        titleBar.getLeftImageButton().setOnClickListener {
            finish()
        }
    }

    override fun initData() {}
}
