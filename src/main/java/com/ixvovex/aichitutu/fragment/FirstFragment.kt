/*
 * Home screen: a banner opens one fixed article in a detail screen, five tiles open a video list
 * for one sport each, a club list is filled from DataManager, and a news feed is loaded on
 * pull-to-refresh. Pulling to refresh calls getRec, which fetches on a background thread and then
 * posts parsing and the adapter update to uiHandler. Each path in getRec ends the refresh
 * indicator, whether it succeeds, fails or finds no network. DongtaiItemViewBinder must be
 * registered on mAdapter before DongtaiItem entries reach it, or MultiType cannot bind them.
 */
package com.ixvovex.aichitutu.fragment

import android.content.Intent
import android.os.Handler
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.xuexiang.xui.widget.toast.XToast
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.activity.NewsDetailActivity
import com.ixvovex.aichitutu.activity.VideoListActivity
import com.ixvovex.aichitutu.adapter.ClubAdapter
import com.ixvovex.aichitutu.data.DataManager
import com.ixvovex.aichitutu.data.DongtaiItem
import com.ixvovex.aichitutu.data.NewData
import com.ixvovex.aichitutu.util.GsonUtil
import com.ixvovex.aichitutu.util.HttpUtil
import com.ixvovex.aichitutu.viewbinder.DongtaiItemViewBinder
import com.ixvovex.model.base.BaseFragment
import com.ixvovex.model.util.ScreenUtil
import com.ixvovex.model.util.image.GlideImageLoader
import com.ixvovex.model.view.RoundCornerImageView
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class FirstFragment : BaseFragment() {

    /**
     * Created with no looper argument, so it is bound to the looper of the thread that builds the
     * fragment; getRec relies on it to run list updates on that thread.
     */
    private var uiHandler = Handler()

    /**
     * Holds the entries from the last successful fetch; each success replaces it and leaves it
     * untouched otherwise.
     */
    var list = mutableListOf<NewData.DataBean.DongtaiBean>()
    var mAdapter = MultiTypeAdapter()
    /**
     * A single Items instance is reused: every successful refresh clears it, refills it and hands
     * it back to mAdapter.
     */
    var items = Items()
    override fun getLayoutId(): Int {
        return R.layout.fragment_first
    }

    /**
     * Starts empty; initData supplies the club rows.
     */
    private var mClubAdapter = ClubAdapter(ArrayList())
    override fun setListener() {
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener { getRec() }
    }

    override fun initView() {

        // Banner height is the screen width divided by 1.8, e.g. 1080 px wide gives 600 px tall;
        // toInt truncates any fraction.
        val height = ScreenUtil.getScreenWidth(requireContext()) / 1.8f
        ScreenUtil.setViewHeight(requireView().findViewById(R.id.ivBanner), height.toInt())
        GlideImageLoader.create(requireView().findViewById<ImageView>(R.id.ivBanner)).loadImage("https://s.besget.com/dongtai/252069/o/7b51bd420b8e08b86fdaf2a43db1eb52.jpg")


        // Built once here and captured by the banner click listener, so every banner tap sends
        // this same article as the "data" extra.
        val article = NewData.DataBean.DongtaiBean()
        article.title = "气氛诡异？这是场最特立独行的奥运开幕式"
        article.dongtai = "<p>2006年4月，张艺谋接过聘书，开始了长达两年多时间的开幕式准备工作。为了开幕式，国师甚至在拍摄完电影《满城尽带黄金甲》时也在想着如何把开幕式办好。为了这个百年<a href='/league/3076' target='_blank'>奥运</a>梦想，北京奥运会开幕式聚集了当时国内最好的设计师、导演......</p><p style=\"text-align:center;\"><img src=\"https://s.besget.com/dongtai/252069/o/7b51bd420b8e08b86fdaf2a43db1eb52.jpg\" /></p><p>最终，<a href='/team/14254' target='_blank'>中国</a>办出了有史以来最华丽、最大气、最气势磅礴的一届奥运会开幕式。从那之后，历届奥运会开幕式都会拿来与北京奥运会开幕式比较。显然，就像张艺谋说的那样，北京奥运会是后人短期内无法超越的。</p><p>最终，中国办出了有史以来最华丽、最大气、最气势磅礴的一届奥运会开幕式。从那之后，历届奥运会开幕式都会拿来与北京奥运会开幕式比较。显然，就像张艺谋说的那样，北京奥运会是后人短期内无法超越的。</p><p>碰撞与融合，是每届开幕式都无法回避的话题。自认为是欧洲国家的<a href='/team/3528' target='_blank'>日本</a>更是想要向世界展现大和民族在东西方融合上的成果。</p><p>当江户时代的木工在劳作时，旁边是踢踏舞在伴奏；上原广美的<a href='/team/4692' target='_blank'>爵士</a>乐和日本传统歌舞伎又结合起来。<a href='/team/1459' target='_blank'>东京</a>奥运会似乎时时刻刻在提醒着世界，日本是一个既保留本土特色，又足够西化的国家。</p><p>除此之外，东京奥运会开幕式还展现了它前卫的一面，最引人注意的就是开头的那一段现代舞表演。但是，过于前卫的东西往往是难以让人接受的，少数艺术家的思想狂欢放到国际舞台上明显不合适。难怪网友会说，这不是接地气的表演，而是接地府的表演。</p><p style=\"text-align:center;\"><img src=\"https://s.besget.com/dongtai/252069/o/1181c4359ec394d6306389195c16ecfe.gif\" /></p><p>开幕式的表演，看似是没有命题的“作文”，但是在国际化、全球化的背景下，这篇作文显然不能偏出大众审美，过度地标新立异即使其艺术价值再高，也会遭到大部分观众的反感。</p>"


        requireView().findViewById<RoundCornerImageView>(R.id.ivBanner).setOnClickListener {
            val bundle = Intent(requireContext(), NewsDetailActivity::class.java)
            bundle.putExtra("data",article)
            startActivity(bundle)
        }
        // The five tiles differ only in the type key and title extras passed to VideoListActivity.
        requireView().findViewById<RoundCornerImageView>(R.id.ivC1).setOnClickListener {
            val bundle = Intent(requireContext(), VideoListActivity::class.java)
            bundle.putExtra("type","football")
            bundle.putExtra("title","足球课程")
            startActivity(bundle)
        }

        requireView().findViewById<RoundCornerImageView>(R.id.ivC2).setOnClickListener {
            val bundle = Intent(requireContext(), VideoListActivity::class.java)
            bundle.putExtra("type","volleyball")
            bundle.putExtra("title","排球课程")
            startActivity(bundle)
        }
        requireView().findViewById<RoundCornerImageView>(R.id.ivC3).setOnClickListener {
            val bundle = Intent(requireContext(), VideoListActivity::class.java)
            bundle.putExtra("type","tabletennis")
            bundle.putExtra("title","乒乓球课程")
            startActivity(bundle)
        }
        requireView().findViewById<RoundCornerImageView>(R.id.ivC4).setOnClickListener {
            val bundle = Intent(requireContext(), VideoListActivity::class.java)
            bundle.putExtra("type","basketball")
            bundle.putExtra("title","篮球课程")
            startActivity(bundle)
        }
        requireView().findViewById<RoundCornerImageView>(R.id.ivC5).setOnClickListener {
            val bundle = Intent(requireContext(), VideoListActivity::class.java)
            bundle.putExtra("type","badminton")
            bundle.putExtra("title","羽毛球课程")
            startActivity(bundle)
        }

        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mClubAdapter

        // The news list uses the multi-type adapter, while the club list above uses ClubAdapter.
        requireView().findViewById<RecyclerView>(R.id.mNewsRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        mAdapter.register(DongtaiItem::class.java, DongtaiItemViewBinder())
    }

    override fun initData() {
        // Club rows come straight from DataManager with no network step, so this list shows even
        // offline.
        mClubAdapter.setNewData(DataManager.getClubList(requireContext()))
    }

    // 拉取动态列表，在主线程刷新列表并结束下拉刷新
    private fun getRec() {
        // Without a network no request is made; the spinner is stopped at once so it does not
        // hang, and an error toast is shown.
        if (!NetworkUtils.isAvailable(requireContext())) {
            view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
            XToast.error(requireContext(), "网络连接失败").show()
            return
        }

        // The HTTP call runs on a new thread because Android rejects network access on the main
        // thread.
        object : Thread() {
            override fun run() {
                val json = HttpUtil.sendGet("http://api.xingxingtiyu.com/v9/dongtai/discovery?token=&page=1&per_page=10", "utf-8")

                println(json)
                // The Thread object here serves only as a Runnable and is never started, so its
                // run body executes on uiHandler's thread.
                uiHandler.post(object : Thread() {
                    override fun run() {
                        try {
                            // Malformed or empty JSON either yields null or throws, and both cases
                            // are handled below.
                            val data = GsonUtil.GsonToBean(json, NewData::class.java)

                            // A missing body or any status other than 200 keeps the current feed
                            // and just ends the refresh; view is read with ?. because the
                            // fragment's view may be gone when the response arrives.
                            if (data == null || data.status != 200) {
                                view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
                                return
                            }

                            // Each bean is wrapped in a DongtaiItem because that is the class
                            // mapped to a binder on mAdapter.
                            list = data.data.dongtai.toMutableList()
                            items.clear()
                            list.forEach {
                                val item = DongtaiItem()
                                item.data = it
                                items.add(item)
                            }
                            mAdapter.items = items
                            // The whole list is redrawn, since every item may have changed.
                            mAdapter.notifyDataSetChanged()

                            view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()

                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            // Any exception during parsing or binding still stops the refresh
                            // spinner.
                            view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
                        }
                    }
                })
            }
        }.start()
    }
}
