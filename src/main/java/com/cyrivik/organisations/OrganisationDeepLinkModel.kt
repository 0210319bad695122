/*
 * Serializable holder for an organisation's id, name and logo plus a user's email and name.
 */
package com.cyrivik.organisations

import java.io.Serializable

data class OrganisationDeepLinkModel(
        val organizationId: String,
        val organizationName: String,
        val organizationLogo: String,
        val userEmail: String,
        val userName: String
) : Serializable
