/*
 * Shows the requests screen: a toolbar titled from a string resource above a view pager filled by
 * RequestsPagerAdapter. The adapter is built once in onCreate, while the binding is inflated in
 * onCreateView and wired in onViewCreated. As a result, one adapter instance is reused when the
 * view is recreated.
 */
package com.cyrivik.requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.cyrivik.R
import com.cyrivik.allcal.databinding.FragmentRequestsBinding

class RequestsFragment : Fragment() {
    private lateinit var dataBinding: FragmentRequestsBinding
    private lateinit var pagerAdapter: RequestsPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // childFragmentManager makes the page fragments children of this fragment rather than of
        // the activity.
        pagerAdapter = RequestsPagerAdapter(childFragmentManager)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        dataBinding = FragmentRequestsBinding.inflate(inflater, container, false)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreate, so pagerAdapter is already initialized here.
        dataBinding.viewPager.adapter = pagerAdapter
        setupToolbar()
    }

    private fun setupToolbar(){
        dataBinding.toolbar.title = getString(R.string.requests)
    }

    companion object{
        fun newInstance(): RequestsFragment{
            return RequestsFragment()
        }
    }
}
