/*
 * Submits a report reason against userId and throws a typed error when the response is not
 * successful.
 */
package com.cyrivik.user

import com.cyrivik.common.dependencies.userApi
import com.cyrivik.user.model.api.ReportUserApiModel

suspend fun reportUser(userId: String, reason: String)
{
    val api = userApi
    val model = ReportUserApiModel(reason)
    val response = api.reportUser(userId, model)
    if (!response.isSuccessful)
    {
        when(response.code())
        {
            // 429 means this report was already submitted.
            429 -> throw ReportAlreadySubmittedError()
            else -> throw ReportSubmitFailedError()
        }
    }
}
