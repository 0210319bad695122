package com.cyrivik.common.adapter.base

/**
 * Base of the click handlers a generic adapter hands to its row bindings; each adapter casts its
 * actions to the subclass its layouts expect.
 */
abstract class GenericRecyclerActions
