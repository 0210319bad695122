/*
 * Converts Permissions into stored MemberPermissions, with isOwner false unless a value is passed.
 */
@file:JvmName("MemberPermissionsKt")

package com.cyrivik.calendar.people.data.entity

import com.cyrivik.user.model.api.Permissions

fun Permissions.toMemberPermissions(isOwner: Boolean = false): MemberPermissions =
    MemberPermissions(canAdd, canEdit, canShare, canView, isOwner)
