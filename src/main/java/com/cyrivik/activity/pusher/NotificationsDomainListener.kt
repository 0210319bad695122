/*
 * Base for Pusher domain listeners that fixes the domain name to "notification" and leaves the
 * rest to subclasses.
 */
package com.cyrivik.activity.pusher

import com.cyrivik.common.pusher.bind.PusherDomainListener

abstract class NotificationsDomainListener : PusherDomainListener() {

    override fun getDomainName() = "notification"

}
