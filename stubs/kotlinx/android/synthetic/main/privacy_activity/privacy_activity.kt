// Stand-in for the synthetic views of privacy_activity (no plugin here).
package kotlinx.android.synthetic.main.privacy_activity

import android.app.Activity
import android.webkit.WebView
import com.ixvovex.model.R
import com.ixvovex.model.view.TitleBar

/**
 * This calls findViewById on every access, whereas the synthetics plugin caches views per
 * activity.
 */
val Activity.titleBar: TitleBar get() = findViewById(R.id.titleBar)
val Activity.mWebView: WebView get() = findViewById(R.id.mWebView)
