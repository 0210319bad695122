/*
 * Accepts strings made only of digits and non-word characters; empty passes.
 */
package com.cyrivik.profile.edit

object PhoneValidator {
    private val pattern = "^[\\d\\W]*$"
    fun isValid(phone: String): Boolean {
        return phone.matches(pattern.toRegex())
    }
}
