/*
 * Success handler that ignores both the Retrofit response and its body and always reports
 * Status.SUCCESS to the given callback.
 */
package com.cyrivik.calendar

import com.cyrivik.common.data.resource.Status
import okhttp3.ResponseBody
import retrofit2.Response

class PutCalendarSettingsSuccessHandler (private val callback: (Status) -> Unit) : (Response<ResponseBody>, ResponseBody?) -> Unit {
    override fun invoke(p1: Response<ResponseBody>, p2: ResponseBody?) {
        callback(Status.SUCCESS)
    }
}
