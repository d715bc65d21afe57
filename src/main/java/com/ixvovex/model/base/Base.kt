package com.ixvovex.model.base

import android.os.Bundle
import android.view.*
import androidx.fragment.app.Fragment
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

abstract class BaseFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        setListener()
        initData()
    }

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun setListener()
    abstract fun initData()
}
