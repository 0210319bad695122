/*
 * Hosts the profile area's screens as child fragments in one container. It starts with the
 * own-profile screen, then swaps in the edit, settings and change-password screens on the child
 * back stack. Permission and activity results for the image flow reach this host and go to the top
 * child only if it is the edit screen; back presses and visibility are relayed the same way.
 * Router navigation clears the child back stack and shows a fragment picked from a fixed class
 * mapping, while delete, logout and organisations leave through the router to other activities.
 */
package com.cyrivik.profile

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.cyrivik.R
import com.cyrivik.common.dependencies.router
import com.cyrivik.common.navigation.Navigator
import com.cyrivik.common.navigation.Router
import com.cyrivik.common.utils.log.returnLogError
import com.cyrivik.main.activities.GuestActivity
import com.cyrivik.organisations.OrganisationsActivity
import com.cyrivik.profile.edit.ui.EditMyProfileFragment
import com.cyrivik.profile.own.ui.MyProfileFragment
import com.cyrivik.profile.password.ui.ChangePasswordFragment
import com.cyrivik.profile.settings.ui.UserSettingsFragment
import com.theartofdev.edmodo.cropper.CropImage

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.reflect.KClass

class ProfileNavigatorFragment : Fragment(), Navigator, UILifecycleListener {

    companion object {

        fun newInstance() = ProfileNavigatorFragment()

        const val REDIRECT_FROM_DELETE = "REDIRECT_FROM_DELETE"
        const val REDIRECT_FROM_LOGOUT = "REDIRECT_FROM_LOGOUT"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile_navigator, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On first creation the own-profile root is added. After recreation the child manager
        // restores its fragments itself, and adding again would stack a duplicate.
        if (!shouldRestoreState(savedInstanceState)) {
            openMyProfile()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the camera and storage codes are relayed. last() throws on an empty list, so this
        // relies on a child being attached. If the top child is not the edit screen, the result is
        // dropped.
        if (requestCode == EditMyProfileFragment.CAMERA_PERMISSION_REQUEST ||
                requestCode == EditMyProfileFragment.STORAGE_PERMISSION_REQUEST) {
            // forward the permission result to the edit profile screen
            val topFragment = childFragmentManager.fragments.last()
            (topFragment as? EditMyProfileFragment)?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE ||
                requestCode == EditMyProfileFragment.CAPTURE_PICTURE_REQUEST ||
                requestCode == EditMyProfileFragment.PICK_IMAGE_REQUEST) {
            // forward the activity result to the edit profile screen
            val topFragment = childFragmentManager.fragments.last()
            (topFragment as? EditMyProfileFragment)?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Delegates with a non-null route, so the route's shouldReplace flag decides whether back can
     * return.
     */
    override fun navigateTo(path: KClass<out LifecycleOwner>, pendingRoute: Router.PendingRoute, options: Bundle) {
        navigateToFragment(path, pendingRoute)
    }

    @SuppressLint("ResourceAsColor")
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Relays the parent's hidden state to every child, not only the top one.
        childFragmentManager.fragments.forEach { it.onHiddenChanged(hidden) }
    }

    /** UI event handlers */

    fun onOrganisationsClick() {
        // A push keeps this screen beneath the organisations activity, while the replace calls
        // below swap it out.
        router.push(this, OrganisationsActivity::class)
    }

    fun onDeleteAccountComplete() {
        router.replace(this, GuestActivity::class){
            // Only the delete path sets this extra flag; logout passes just its redirect marker.
            it.putBoolean("_AUTH_REPLACE_STACK", true)
            it.putBoolean(REDIRECT_FROM_DELETE, true)
        }
    }

    fun onLogoutComplete() {
        router.replace(this, GuestActivity::class){
            it.putBoolean(REDIRECT_FROM_LOGOUT, true)
        }
    }

    /**
     * True only when the top child is the edit screen and it wants to consume back. onBackPressed
     * acts in that same single case.
     */
    fun shouldHandleBack(): Boolean {
        val topFragment = childFragmentManager.fragments.last()
        return topFragment is EditMyProfileFragment && topFragment.shouldHandleBack()
    }

    fun onBackPressed() {
        val topFragment = childFragmentManager.fragments.last()
        when(topFragment) {
            is EditMyProfileFragment -> topFragment.onBackPressed()
        }
    }

    /**
     * Pops whichever entry is most recent, so it closes the top screen only if that screen is the
     * edit screen.
     */
    fun closeEditProfileScreen() {
        childFragmentManager.popBackStack()
    }

    fun closeChangePasswordScreen() {
        childFragmentManager.popBackStack()
    }

    fun onEditClick() {
        // Adding to the back stack lets a pop return to the screen being replaced.
        childFragmentManager.beginTransaction()
                .replace(R.id.profile_container, EditMyProfileFragment.newInstance(), null)
                .addToBackStack(null)
                .commit()
    }

    fun onSettingsMenuItemClick() {
        childFragmentManager.beginTransaction()
                .replace(R.id.profile_container, UserSettingsFragment.newInstance(), null)
                .addToBackStack(null)
                .commit()
    }

    fun onChangePasswordClick() {
        lifecycleScope.launch {
            // The transaction runs 100 ms later inside lifecycleScope, and it is cancelled if the
            // lifecycle is destroyed before then.
            delay(100)
            childFragmentManager.beginTransaction()
                    .replace(R.id.profile_container, ChangePasswordFragment.newInstance(), null)
                    .addToBackStack(null)
                    .commit()
        }
    }

    /**
     * Forwards only when the top child implements the listener.
     */
    override fun onViewVisible() {
        (childFragmentManager.fragments.last() as? UILifecycleListener)?.onViewVisible()
    }

    /** private methods */

    private fun navigateToFragment(target: KClass<out LifecycleOwner>, pendingRoute: Router.PendingRoute?) {
        val fragment = getFragmentInstance(target)

        // clear the back stack before showing the new fragment
        if (childFragmentManager.backStackEntryCount > 0) {
            val firstEntry = childFragmentManager.getBackStackEntryAt(0)
            // Popping inclusively from the first entry removes every entry. For example, with
            // entries for edit and then password, both are popped and the container returns to the
            // root added by openMyProfile before the new replace runs.
            childFragmentManager.popBackStack(firstEntry.id, POP_BACK_STACK_INCLUSIVE)
        }

        // Shared elements animate their bounds and transform together on both enter and return,
        // while other views fade.
        val transition: Transition = TransitionSet()
                .setOrdering(TransitionSet.ORDERING_TOGETHER)
                .addTransition(ChangeBounds())
                .addTransition(ChangeTransform())

        fragment.sharedElementEnterTransition = transition
        fragment.sharedElementReturnTransition = transition

        fragment.enterTransition = Fade()
        fragment.exitTransition = Fade()

        val fragmentTransaction = childFragmentManager.beginTransaction()
                .replace(R.id.profile_container, fragment)

        // With a null route or one marked shouldReplace, no entry is added, so back does not
        // return to the replaced screen.
        if (pendingRoute != null && !pendingRoute.shouldReplace) {
            fragmentTransaction.addToBackStack(null)
        }

        // Allowing state loss lets this commit after state is saved, but then the change can be
        // missing when the fragment is restored.
        fragmentTransaction
                .setReorderingAllowed(true)
                .commitAllowingStateLoss()
    }

    private fun getFragmentInstance(target: KClass<out LifecycleOwner>): Fragment {
        // Only two classes are mapped. Any other class logs an error and shows the own-profile
        // screen instead.
        return when (target) {
            MyProfileFragment::class -> MyProfileFragment.newInstance()
            EditMyProfileFragment::class -> EditMyProfileFragment.newInstance()
            else -> {
                this@ProfileNavigatorFragment.returnLogError(
                        "Cannot find fragment! Falling back to default fragment...",
                        RuntimeException("No fragment ${target.java.simpleName}")
                )

                MyProfileFragment.newInstance()
            }
        }
    }

    private fun openMyProfile() {
        // Uses add without a back stack entry, so this becomes the root that back-stack pops
        // return to.
        childFragmentManager.beginTransaction()
                .add(R.id.profile_container, MyProfileFragment.newInstance(), null)
                .commit()
    }

    /**
     * A non-null bundle means the fragment is being recreated.
     */
    private fun shouldRestoreState(savedInstanceState: Bundle?) = savedInstanceState != null
}
