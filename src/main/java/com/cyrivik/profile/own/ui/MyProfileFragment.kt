/*
 * Shows the user's own profile through a data-bound layout tied to a MyProfileViewModel scoped to
 * this fragment. onCreateView inflates the binding, and onActivityCreated then sets up its
 * toolbar. The fragment asks for a profile sync when it is created and again on each start. Edit
 * and settings menu clicks are passed to the parent fragment.
 */
package com.cyrivik.profile.own.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.cyrivik.R
import com.cyrivik.allcal.databinding.FragmentProfileBinding
import com.cyrivik.profile.ProfileNavigatorFragment
import com.cyrivik.profile.UILifecycleListener

class MyProfileFragment : Fragment(), UILifecycleListener {

    private val viewModel: MyProfileViewModel by lazy {
        ViewModelProviders.of(this).get(MyProfileViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for a sync before any view exists; onStart asks for another soon after.
        onViewVisible()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_profile, container, false
        )
        dataBinding?.viewModel = viewModel
        // Bound data stops updating when the view is destroyed, even if the fragment itself lives
        // on.
        dataBinding?.lifecycleOwner = viewLifecycleOwner
        return dataBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dataBinding?.toolbar?.apply {
            setTitle(getString(R.string.me))
            inflateMenu(R.menu.profile_menu)
            setOnMenuItemClickListener {
                // Returns true only for the edit and settings items, which marks the click as
                // consumed.
                return@setOnMenuItemClickListener when (it.itemId) {
                    R.id.edit -> {
                        parentFragment().onEditClick()
                        true
                    }
                    R.id.settings -> {
                        parentFragment().onSettingsMenuItemClick()
                        true
                    }
                    else -> false
                }
            }
        }

    }

    override fun onViewVisible() {
        viewModel.onViewVisible()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the screen refreshes the profile.
        viewModel.onViewVisible()
    }

    companion object {
        fun newInstance(): MyProfileFragment {
            return MyProfileFragment()
        }
    }

    private var dataBinding: FragmentProfileBinding? = null
    /**
     * This fragment must be a child of a ProfileNavigatorFragment; any other parent makes the cast
     * throw.
     */
    private fun parentFragment(): ProfileNavigatorFragment {
        return parentFragment as ProfileNavigatorFragment
    }
}
