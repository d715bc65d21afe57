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
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppTest {

    private val home = buildActivity(MainActivity::class.java).setup().get()

    private fun <T : Activity> open(cls: Class<T>, intent: Intent) = buildActivity(cls, intent).setup().get()

    private fun tap(view: View): Intent {
        view.performClick()
        return shadowOf(home).nextStartedActivity
    }

    private fun rows(a: Activity, id: Int) = a.findViewById<RecyclerView>(id).run {
        (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }
    }

    // Pulls the news list, its server behind a proxy at the given port, and checks that the refresh ends.
    private fun pull(port: Int): List<String> {
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", "$port")
        val layout = home.findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout)
        layout.isRefreshing = true
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        repeat(500) {
            if (layout.isRefreshing) Thread.sleep(10)
            idleMainLooper()
        }
        assertFalse(layout.isRefreshing)
        return rows(home, R.id.mNewsRecyclerView)
    }

    @Test
    fun launcherShowsHomeScreen() {
        val width = home.resources.displayMetrics.widthPixels
        assertEquals((width / 1.8f).toInt(), home.findViewById<View>(R.id.ivBanner).height)
        assertEquals(home.resources.getStringArray(R.array.clubs).toList(), rows(home, R.id.mRecyclerView))
    }

    @Test
    fun bannerOpensArticleAsHtml() {
        val detail = open(NewsDetailActivity::class.java, tap(home.findViewById(R.id.ivBanner)))
        assertTrue(detail.titleBar.centerTextView.text.startsWith("气氛诡异"))
        val html = shadowOf(detail.mWebView).lastLoadDataWithBaseURL.data
        assertTrue(html.startsWith("<p>2006") && !html.contains("\\"))
    }

    @Test
    fun tilesOpenCourseVideos() {
        val tiles = listOf(R.id.ivC1 to "football足球", R.id.ivC2 to "volleyball排球",
            R.id.ivC3 to "tabletennis乒乓球", R.id.ivC4 to "basketball篮球", R.id.ivC5 to "badminton羽毛球")
        for ((id, extras) in tiles) {
            val videos = open(VideoListActivity::class.java, tap(home.findViewById(id)))
            val title = "${videos.titleBar.centerTextView.text}"
            assertEquals(extras + "课程", videos.intent.getStringExtra("type") + title)
            assertEquals(title.replace("课程", "入门"), rows(videos, R.id.mRecyclerView)[0])
            videos.titleBar.getLeftImageButton().performClick()
            assertTrue(videos.isFinishing)
        }
    }

    @Test
    fun pullFillsNewsAndKeepsThemWhenItFails() {
        val news = pull(port)
        assertEquals(listOf("女排夺冠", "篮球前瞻", "羽球公开赛"), news)
        val detail = open(NewsDetailActivity::class.java, tap(home.findViewById<RecyclerView>(R.id.mNewsRecyclerView).getChildAt(1)))
        assertEquals("篮球前瞻", detail.titleBar.centerTextView.text)
        assertEquals(news, pull(java.net.ServerSocket(0).use { it.localPort }))
        shadowOf(home.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertEquals(news, pull(port))
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun privacyPageFollowsUrl() {
        fun page(url: String?) = open(PrivacyWebActivity::class.java, Intent().putExtra("url", url))
        fun shown(url: String) = page(url).run { "${titleBar.centerTextView.text} ${shadowOf(mWebView).lastLoadedUrl}" }
        assertEquals("隐私政策 https://policy.example/privacy.html", shown("https://a.example/privacy_policy.html"))
        assertEquals("用户协议 https://a.example/terms.html", shown("https://a.example/terms.html"))
        val none = page(null)
        assertNull(shadowOf(none.mWebView).lastLoadedUrl)
        none.titleBar.getLeftImageButton().performClick()
        assertTrue(none.isFinishing)
    }

    companion object {
        private val server = ProcessBuilder("java", "stubs/DongtaiServer.java", "0").start()
        private val port = server.inputStream.bufferedReader().readLine().toInt()

        @AfterClass @JvmStatic
        fun stopServer() {
            server.destroy()
        }
    }
}
