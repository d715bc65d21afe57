/*
 * Holds the news response shape: a status, then data.dongtai, a list of articles with a title and
 * an HTML body. DongtaiBean is Serializable so it can travel as an Intent extra.
 */
package com.ixvovex.aichitutu.data

import java.io.Serializable

class NewData {
    var status = 0
    var data = DataBean()

    class DataBean {
        var dongtai = listOf<DongtaiBean>()

        class DongtaiBean : Serializable {
            var title: String? = null
            var dongtai: String? = null
        }
    }
}

class DongtaiItem {
    lateinit var data: NewData.DataBean.DongtaiBean
}
