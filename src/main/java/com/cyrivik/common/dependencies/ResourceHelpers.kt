/*
 * Holds the event resource helper, the app resources wrapper and the Google Analytics tracker as
 * top-level properties. initHelpers assigns all three, and reading one before that throws
 * IllegalStateException.
 */
package com.cyrivik.common.dependencies

import com.cyrivik.R
import com.cyrivik.common.BaseApp
import com.cyrivik.common.utils.ResourcesImpl
import com.cyrivik.events.EventResourceHelper
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import kotlin.properties.Delegates

var eventResourceHelper: EventResourceHelper by Delegates.notNull()
var appResources: ResourcesImpl by Delegates.notNull()
var analyticsTracker: Tracker by Delegates.notNull()

fun initHelpers(app: BaseApp) {
    eventResourceHelper = EventResourceHelper(app)
    appResources = ResourcesImpl(app)
    // The tracker is configured from the global_tracker XML resource.
    analyticsTracker = GoogleAnalytics.getInstance(app).newTracker(R.xml.global_tracker)
}
