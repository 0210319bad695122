/*
 * Hosts a small navigation stack of community screens inside R.id.discover_frame_layout using the
 * child fragment manager. Once the activity is created it shows the folders screen as the root.
 * Navigator.navigateTo calls copy their options into a fresh Bundle. The target class and the
 * "calendarId" value in that Bundle then select and configure a fragment, which is swapped in with
 * shared-element and fade transitions. Search runs through a separate hint activity whose result
 * opens SearchFragment in the same container, and hidden-state changes are passed on to every
 * child.
 */
package com.cyrivik.calendar.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.Fade
import android.transition.TransitionSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.cyrivik.R
import com.cyrivik.calendar.detail.fragment.CommunityFragment
import com.cyrivik.calendar.invite.ui.activity.InvitePeopleActivity
import com.cyrivik.calendar.search.SearchFragment
import com.cyrivik.calendar.search.SearchHintActivity
import com.cyrivik.common.navigation.Navigator
import com.cyrivik.common.navigation.Router
import com.cyrivik.common.utils.log.returnLogError
import com.cyrivik.events.activities.EventDetailsActivity
import kotlin.reflect.KClass

class CommunityNavigatorFragment : Fragment(), Navigator {


  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_community_navigator, container, false)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    setHasOptionsMenu(true)
    // The folders screen is opened with a null route, so it is never added to the back stack and
    // acts as the root.
    openCommunityFolders()
  }

  /**
   * Search results come back under REQUEST_CODE_SEARCH and only an OK result with a "query" extra
   * opens the search screen; INVITE_PEOPLE_REQUEST is forwarded to the last child fragment, and
   * fragments.last() throws if no child is attached.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == REQUEST_CODE_SEARCH && resultCode == Activity.RESULT_OK) {
      data?.getStringExtra("query")?.let { query ->
        openSearchFragment(query)
      }
    } else if (requestCode == InvitePeopleActivity.INVITE_PEOPLE_REQUEST) {
      val fragments = childFragmentManager.fragments
      fragments.last()
        .onActivityResult(requestCode, resultCode, data)
    }
  }

  /*
  ** Navigator
   */

  override fun navigateTo(
    path: KClass<out LifecycleOwner>,
    pendingRoute: Router.PendingRoute,
    options: Bundle
  ) {

    // The same Bundle built from options decides both which fragment is created and the arguments
    // it receives.
    navigateToFragment(path, pendingRoute) { bundle -> bundle.putAll(options) }

  }

  private fun navigateToFragment(pendingRoute: Router.PendingRoute?, fragment: Fragment) {
    // Popping inclusively to the first entry clears the whole back stack, so each navigation
    // starts from the root; for example, a stack of [A, B] ends up empty before the new fragment
    // replaces the container.
    if (childFragmentManager.backStackEntryCount > 0) {
      val backStackEntryAt = childFragmentManager.getBackStackEntryAt(0)
      childFragmentManager.popBackStack(backStackEntryAt.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
    // One TransitionSet instance serves as both the shared-element enter and return transition,
    // with ChangeBounds and ChangeTransform running at the same time.
    val transitions =
      TransitionSet().setOrdering(TransitionSet.ORDERING_TOGETHER).addTransition(
        ChangeBounds()
      ).addTransition(ChangeTransform())

    fragment.sharedElementEnterTransition = transitions
    fragment.sharedElementReturnTransition = transitions
    fragment.enterTransition = Fade()
    fragment.exitTransition = Fade()

    val fragmentTransaction = childFragmentManager.beginTransaction()
    fragmentTransaction.replace(R.id.discover_frame_layout, fragment)

    // Only a non-null route without shouldReplace can be popped back to; the initial folders
    // screen and replacing routes are not recorded.
    if (pendingRoute != null && !pendingRoute.shouldReplace) {
      fragmentTransaction.addToBackStack(null)
    }

    fragmentTransaction.setReorderingAllowed(true)
    // Allowing state loss lets the commit go through after state has been saved, for example when
    // it is reached from onActivityResult.
    fragmentTransaction.commitAllowingStateLoss()
  }

  private fun navigateToFragment(
    path: KClass<out LifecycleOwner>,
    pendingRoute: Router.PendingRoute?,
    writeOptions: ((Bundle) -> Unit)? = null
  ) {
    val bundle = Bundle()
    writeOptions?.invoke(bundle)
    // "calendarId" is read as the community id; when it is absent, getFragmentInstance returns the
    // folders screen whatever the path.
    navigateToFragment(pendingRoute, getFragmentInstance(bundle.getString("calendarId"), path, bundle))
  }

  private fun getFragmentInstance(
    communityId: String?,
    path: KClass<out LifecycleOwner>,
    options: Bundle
  ): Fragment {
    // The null check comes first, so every later branch passes a non-null communityId. An
    // EventDetailsActivity target opens CommunityFragment with event options instead of starting
    // the activity, and missing boolean keys read as false.
    return when {
      communityId == null -> CommunityFoldersFragment.newInstance()
      path == CommunityFoldersFragment::class -> CommunityFoldersFragment.newInstance()
      path == CommunityFragment::class -> CommunityFragment.newInstance(
        communityId,
        showChat = true,
        redirectToDescription = options.getBoolean("redirectToCalendarDescription")
      )

      path == EventDetailsActivity::class -> {
        CommunityFragment.newInstance(
          communityId,
          eventId = options.getString("eventId"),
          showChat = true,
          redirectToDescription = options.getBoolean("redirectToCalendarDescription"),
          scrollToSpecificEvent = options.getBoolean("scrollToSpecificEvent"),
          getEventTicketFlow = options.getBoolean("getEventTicketFlow")
        )
      }

      else -> {
        // Unknown targets are logged and fall back to the folders screen instead of failing.
        this.returnLogError(
          "Cannot find fragment! Falling back to default fragment...",
          RuntimeException("No fragment ${path.java.simpleName}")
        )
        CommunityFoldersFragment.newInstance()
      }
    }
  }

  fun openSearch() {
    // Starting the hint activity from this fragment is what routes its result back to
    // onActivityResult here.
    SearchHintActivity.startSearchHintActivity(this, "", true, false)
  }

  private fun openSearchFragment(query: String) {
    val searchFragment = SearchFragment.newInstance(query)
    val fragmentTransaction = childFragmentManager.beginTransaction()
    fragmentTransaction.replace(
      R.id.discover_frame_layout, searchFragment
    )
    // Unlike navigateToFragment, search neither clears the stack nor checks a route, so Back
    // returns to the previous screen.
    fragmentTransaction.addToBackStack(null)
    fragmentTransaction.setReorderingAllowed(true)
    fragmentTransaction.commitAllowingStateLoss()
  }

  @SuppressLint("ResourceAsColor")
  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // Every attached child receives the hidden flag, not only the visible one.
    childFragmentManager.fragments.forEach { fragment ->
      fragment.onHiddenChanged(hidden)
    }
  }

  private fun openCommunityFolders() {
    val communityFoldersFragment =
      CommunityFoldersFragment.newInstance()
    navigateToFragment(null, communityFoldersFragment)
  }

  companion object {
    /**
     * Value that onActivityResult compares against before reading the "query" extra.
     */
    private const val REQUEST_CODE_SEARCH = 1337
    fun newInstance(): CommunityNavigatorFragment {
      return CommunityNavigatorFragment()
    }
  }
}
