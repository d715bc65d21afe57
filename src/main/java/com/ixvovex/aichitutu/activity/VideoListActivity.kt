/*
 * Lists a course's videos as HTML. The "type" extra names a string-array resource, and each entry
 * becomes a <p> paragraph in the web view, while the "title" extra labels the bar.
 */
package com.ixvovex.aichitutu.activity

import com.ixvovex.aichitutu.data.DataManager
import com.ixvovex.model.base.PrivacyWebActivity
import kotlinx.android.synthetic.main.privacy_activity.*

class VideoListActivity : PrivacyWebActivity() {

    override fun initView() {
        titleBar.centerTextView.text = intent.getStringExtra("title")
        val videos = DataManager.getVideoList(this, intent.getStringExtra("type")!!)
        mWebView.loadDataWithBaseURL(null, videos.joinToString("") { "<p>$it</p>" }, "text/html", "utf-8", null)
    }
}
