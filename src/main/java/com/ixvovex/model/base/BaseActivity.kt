package com.ixvovex.model.base

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

abstract class BaseActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
        setListener()
        initData()
    }

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun setListener()
    abstract fun initData()
}
