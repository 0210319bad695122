package com.cyrivik.common.navigation.prerequisites

import com.cyrivik.common.navigation.ActionBody

/**
 * One step a route runs before navigating. It must call continueAction on the executing context
 * when done, or the remaining steps never run.
 */
interface RoutePrerequisite : ActionBody
