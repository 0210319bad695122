/*
 * Unchecked exception that ResetPasswordUseCase throws when the email is null or blank.
 */
package com.cyrivik.user

class EmailIsMandatory : RuntimeException("Missing email input")
