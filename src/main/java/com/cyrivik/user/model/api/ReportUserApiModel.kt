package com.cyrivik.user.model.api

/**
 * Body of a user report; the reported user's id travels in the path.
 */
class ReportUserApiModel(
        val reason: String
)
