/*
 * Loads the page named by the "url" extra into a WebView with zoom on, titling it by page kind;
 * the title bar's back button closes the screen.
 */
package com.ixvovex.model.base

import com.ixvovex.model.R
import kotlinx.android.synthetic.main.privacy_activity.*

/**隐私政策WebView展示
 */
open class PrivacyWebActivity: BaseActivity() {

    private var url_all="https://policy.example/privacy.html"
    private var privateUrl="https://policy.example/privacy.html"

    override fun getLayoutId(): Int = R.layout.privacy_activity

    override fun initView() {

        intent.getStringExtra("url").let {
            // With no "url" extra, this returns early and leaves the page and title unset.
            var url=it ?:return
            // Such URLs load privateUrl instead; all others keep their own address.
            if (url.endsWith("privacy_policy.html")){
                titleBar.centerTextView.setText("隐私政策")
                url=privateUrl
            } else
                titleBar.centerTextView.setText("用户协议")
            mWebView.loadUrl(url)
            mWebView.settings.setSupportZoom(true)
            mWebView.settings.builtInZoomControls=true
        }

    }

    override fun setListener() {
        titleBar.getLeftImageButton().setOnClickListener {
            finish()
        }
    }

    override fun initData() {
    }

}
