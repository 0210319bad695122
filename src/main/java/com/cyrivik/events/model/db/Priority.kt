/*
 * Five event priority levels, declared from lowest to highest.
 */
package com.cyrivik.events.model.db

enum class Priority {
    Lowest, Low, Medium, High, VeryHigh
}
