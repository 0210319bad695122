/*
 * RuntimeException for a permission change attempted on a public calendar.
 */
package com.cyrivik.calendar.edit.ui.model

class PublicPermissionChangeNotPermitted :
    RuntimeException("Can't change permission on a public calendar!")
