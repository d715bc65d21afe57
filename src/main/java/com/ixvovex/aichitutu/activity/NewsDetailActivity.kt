/*
 * Shows one news article that arrives as a serialized DongtaiBean under the "data" extra. Its
 * title fills the title bar, and its dongtai HTML loads into the inherited web view.
 */
package com.ixvovex.aichitutu.activity

import com.ixvovex.aichitutu.data.NewData
import com.ixvovex.model.base.PrivacyWebActivity
import kotlinx.android.synthetic.main.privacy_activity.*

class NewsDetailActivity : PrivacyWebActivity() {

    override fun initView() {
        val data = intent.getSerializableExtra("data") as NewData.DataBean.DongtaiBean
        titleBar.centerTextView.text = data.title
        mWebView.loadDataWithBaseURL(null, data.dongtai, "text/html", "utf-8", null)
    }
}
