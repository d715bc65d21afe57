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

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = shadowOf(home).nextStartedActivity): T {
        assertEquals(cls.name, intent.component?.className)
        return buildActivity(cls, intent).setup().get()
    }

    private fun rows(a: Activity, id: Int) = a.findViewById<RecyclerView>(id).run {
        (0 until childCount).map { "${(getChildAt(it) as TextView).text}" }
    }

    private fun pull(port: Int): List<String> {
        System.setProperty("http.proxyPort", "$port")
        val layout = home.findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout)
        layout.isRefreshing = true
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").run {
            isAccessible = true
            (get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        }
        for (i in 0..300) if (layout.isRefreshing) Thread.sleep(10).also { ShadowLooper.idleMainLooper() }
        assertFalse(layout.isRefreshing)
        return rows(home, R.id.mNewsRecyclerView)
    }

    @Test
    fun homeScreenOpensArticleAndCourses() {
        val banner = home.findViewById<View>(R.id.ivBanner)
        assertEquals((home.resources.displayMetrics.widthPixels / 1.8f).toInt(), banner.height)
        assertEquals(home.resources.getStringArray(R.array.clubs).toList(), rows(home, R.id.mRecyclerView))
        banner.performClick()
        val detail = open(NewsDetailActivity::class.java)
        assertTrue(detail.titleBar.centerTextView.text.startsWith("气氛诡异"))
        val html = shadowOf(detail.mWebView).lastLoadDataWithBaseURL.data
        assertTrue(html.startsWith("<p>2006") && !html.contains("\\"))
        val tiles = listOf(R.id.ivC1 to "football足球", R.id.ivC2 to "volleyball排球",
            R.id.ivC3 to "tabletennis乒乓球", R.id.ivC4 to "basketball篮球", R.id.ivC5 to "badminton羽毛球")
        for ((id, extras) in tiles) {
            home.findViewById<View>(id).performClick()
            val videos = open(VideoListActivity::class.java)
            val title = "${videos.titleBar.centerTextView.text}"
            assertEquals(extras + "课程", videos.intent.getStringExtra("type") + title)
            assertEquals(title.replace("课程", "入门"), rows(videos, R.id.mRecyclerView)[0])
            videos.titleBar.getLeftImageButton().performClick()
            assertTrue(videos.isFinishing)
        }
    }

    @Test
    fun pullFillsNewsAndKeepsThemWhenItFails() {
        val news = listOf("女排夺冠", "篮球前瞻", "羽球公开赛")
        assertEquals(news, pull(port))
        home.findViewById<RecyclerView>(R.id.mNewsRecyclerView).getChildAt(1).performClick()
        assertEquals(news[1], open(NewsDetailActivity::class.java).titleBar.centerTextView.text)
        assertEquals(news, pull(0))
        shadowOf(home.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertEquals(news, pull(port))
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun privacyPageFollowsUrl() {
        val pages = listOf("a/privacy_policy.html" to "隐私政策 https://policy.example/privacy.html",
            "a/b.html" to "用户协议 a/b.html", null to " null")
        for ((url, shown) in pages) {
            val page = open(PrivacyWebActivity::class.java, Intent(home, PrivacyWebActivity::class.java).putExtra("url", url))
            assertEquals(shown, "${page.titleBar.centerTextView.text} ${shadowOf(page.mWebView).lastLoadedUrl}")
            page.titleBar.getLeftImageButton().performClick()
            assertTrue(page.isFinishing)
        }
    }

    companion object {
        private val port = startDongtaiServer(0).address.port.also { System.setProperty("http.proxyHost", "127.0.0.1") }
    }
}
