/*
 * Screen templates: a subclass supplies a layout id and three hooks, and the base class inflates
 * that layout, then calls initView, setListener and initData in that order.
 */
package com.ixvovex.model.base

import android.os.Bundle
import android.view.*
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface BasePage {
    fun getLayoutId(): Int
    fun initView()
    fun setListener()
    fun initData()
}

abstract class BaseActivity : FragmentActivity(), BasePage {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the content first lets initView find the layout's views.
        setContentView(getLayoutId())
        initView()
        setListener()
        initData()
    }
}

abstract class BaseFragment : Fragment(), BasePage {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(getLayoutId(), container, false)

    /**
     * This runs after onCreateView has returned, so the fragment's views already exist here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        setListener()
        initData()
    }
}
