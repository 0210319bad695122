/*
 * Singleton for the end value; its hourOffset of 2 feeds the time fallback.
 */
package com.cyrivik.events.edit.usecases.datetime

object EndInitialDateTime : InitialDateTimeType(2)
