package com.android.bastillepost.ui.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The view is built by initViewBinding, so layoutBinding may only be read after it. The view model
 * is observed before data is loaded, because subclasses create their view model in
 * observeViewModel.
 */
abstract class BaseFragment : Fragment() {

    abstract fun layoutBinding(): ViewBinding

    abstract fun initViewBinding()

    open fun loadData() {}

    open fun getRecycleView(): RecyclerView? = null

    open fun observeViewModel() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initViewBinding()
        return layoutBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        loadData()
    }
}
