package com.ixvovex.aichitutu.data

class DongtaiItem {
    lateinit var data: NewData.DataBean.DongtaiBean
}
