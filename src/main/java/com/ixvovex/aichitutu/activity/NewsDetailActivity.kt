package com.ixvovex.aichitutu.activity

import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.data.NewData
import com.ixvovex.model.base.BaseActivity
import kotlinx.android.synthetic.main.privacy_activity.*

class NewsDetailActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.privacy_activity

    override fun initView() {
        val data = intent.getSerializableExtra("data") as NewData.DataBean.DongtaiBean
        titleBar.centerTextView.text = data.title
        mWebView.loadDataWithBaseURL(null, data.dongtai, "text/html", "utf-8", null)
    }

    override fun setListener() {
        titleBar.getLeftImageButton().setOnClickListener {
            finish()
        }
    }

    override fun initData() {}
}
