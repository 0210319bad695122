package com.cyrivik.calendar.search

/**
 * Manages the logics and data for the search view.
 */
interface SearchResultContract {

    /**
     * Does the actual search.
     */
    interface Model {
        /**
         * The view must be set before search can report results or errors.
         */
        fun initialize(view: View)
        fun search(query: String)
    }

    /**
     * Results mix header Strings and item objects, in the order the adapter renders them.
     */
    interface View {
        /**
         * If a snackbar error is needed.
         */
        fun showSnackbarMessage(type: MessageTypes)

        /**
         * Results of the search.
         */
        fun showResults(items: List<Any>)
    }
}
