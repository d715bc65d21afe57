/*
 * The home screen activity; BaseActivity inflates main_activity, and its three setup hooks do
 * nothing here.
 */
package com.ixvovex.aichitutu.activity

import com.ixvovex.aichitutu.R
import com.ixvovex.model.base.BaseActivity

class MainActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.main_activity
    override fun initView() {}
    override fun setListener() {}
    override fun initData() {}
}
