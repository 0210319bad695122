/*
 * Runs a custom action at a display property's URL. A requestType of "DELETE" deletes it; any
 * other value, including null, fetches it. A null property or null URL does nothing.
 */
package com.cyrivik.activity.usecases

import com.cyrivik.activity.INotificationRepository
import com.cyrivik.activity.model.api.DisplayProperty

class HandleCustomActionUseCase(
    private val notificationRepo: INotificationRepository
) {
    suspend fun execute(displayProperty: DisplayProperty?) {
        when(displayProperty != null && displayProperty.url != null) {
            // Exact, case-sensitive match, so "delete" takes the get branch.
            true -> when(displayProperty!!.requestType == "DELETE") {
                true -> notificationRepo.deleteCustomAction(displayProperty.url!!)
                else -> notificationRepo.getCustomAction(displayProperty.url!!)
            }
            else -> Unit
        }
    }
}
