/*
 * Robolectric tests that drive the home screen end to end: its banner and lists, the taps that
 * open article and course pages, pull-to-refresh against a local server, and the privacy page.
 * JUnit makes a new instance, and so a new home activity, for every test.
 */
package com.ixvovex.aichitutu

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixvovex.aichitutu.activity.*
import com.ixvovex.model.base.PrivacyWebActivity
import kotlinx.android.synthetic.main.privacy_activity.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import startDongtaiServer

@RunWith(RobolectricTestRunner::class)
class AppTest {

    private val home = buildActivity(MainActivity::class.java).setup().get()

    /**
     * By default this takes the next Intent the home activity started, checks that it names cls,
     * and then builds that activity from it.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = shadowOf(home).nextStartedActivity): T {
        assertEquals(cls.name, intent.component?.className)
        return buildActivity(cls, intent).setup().get()
    }

    /**
     * Only the rows currently attached as children are read, not every adapter item.
     */
    private fun rows(id: Int) = home.findViewById<RecyclerView>(id).run {
        (0 until childCount).map { "${(getChildAt(it) as TextView).text}" }
    }

    private fun pull(port: Int): List<String> {
        System.setProperty("http.proxyPort", "$port")
        val layout = home.findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout)
        layout.isRefreshing = true
        // mListener is private, so reflection fetches it and calls onRefresh just as a real pull
        // would.
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").run {
            isAccessible = true
            (get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        }
        // This allows up to 301 rounds of a 10 ms sleep plus a main-looper drain, about 3 seconds,
        // so that posted UI work can finish.
        for (i in 0..300) if (layout.isRefreshing) Thread.sleep(10).also { ShadowLooper.idleMainLooper() }
        assertFalse(layout.isRefreshing)
        return rows(R.id.mNewsRecyclerView)
    }

    @Test
    fun homeScreenOpensArticleAndCourses() {
        val banner = home.findViewById<View>(R.id.ivBanner)
        // The expected height is the width divided by 1.8 and truncated, so a 320 px screen gives
        // 177.
        assertEquals((home.resources.displayMetrics.widthPixels / 1.8f).toInt(), banner.height)
        assertEquals(home.resources.getStringArray(R.array.clubs).toList(), rows(R.id.mRecyclerView))
        banner.performClick()
        val html = shadowOf(open(NewsDetailActivity::class.java).mWebView).lastLoadDataWithBaseURL.data
        assertTrue(html.startsWith("<p>2006") && !html.contains("\\"))
        home.findViewById<View>(R.id.ivC3).performClick()
        val videos = open(VideoListActivity::class.java)
        assertEquals("tabletennis乒乓球课程", videos.intent.getStringExtra("type") + videos.titleBar.centerTextView.text)
        // These are the tabletennis array's three entries, each wrapped in <p> and joined with no
        // separator.
        assertEquals("<p>乒乓球入门</p><p>攻球</p><p>发球</p>", shadowOf(videos.mWebView).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun pullFillsNewsAndKeepsThemWhenItFails() {
        val news = listOf("女排夺冠", "篮球前瞻", "羽球公开赛")
        assertEquals(news, pull(port))
        home.findViewById<RecyclerView>(R.id.mNewsRecyclerView).getChildAt(1).performClick()
        assertEquals(news[1], open(NewsDetailActivity::class.java).titleBar.centerTextView.text)
        assertEquals(news, pull(0))
        // With no active network, even the working port must leave the rows unchanged and raise
        // the failure toast.
        shadowOf(home.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertEquals(news, pull(port))
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun privacyPageFollowsUrl() {
        // Each case joins the shown title and the last loaded URL with a space; a null url is
        // expected to give an empty title and no URL, which prints as null.
        val pages = listOf("a/privacy_policy.html" to "隐私政策 https://policy.example/privacy.html",
            "a/b.html" to "用户协议 a/b.html", null to " null")
        for ((url, shown) in pages) {
            val page = buildActivity(PrivacyWebActivity::class.java, Intent().putExtra("url", url)).setup().get()
            assertEquals(shown, "${page.titleBar.centerTextView.text} ${shadowOf(page.mWebView).lastLoadedUrl}")
            page.titleBar.getLeftImageButton().performClick()
            assertTrue(page.isFinishing)
        }
    }

    companion object {
        /**
         * The server starts once per class on a port the OS picks, since port 0 asks for any free
         * one.
         */
        private val port = startDongtaiServer(0).address.port.also { System.setProperty("http.proxyHost", "127.0.0.1") }
    }
}
