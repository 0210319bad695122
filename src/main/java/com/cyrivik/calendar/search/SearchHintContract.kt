package com.cyrivik.calendar.search

/**
 * Contract between the search hint screen and its model.
 */
interface SearchHintContract {

    interface Model {
        /**
         * The view must be set before query can report results or errors.
         */
        fun initialize(view: View)

        /**
         * Loads the hints for query and reports them to the view.
         */
        fun query(query: String)
    }

    interface View {
        /**
         * A header String followed by the matching SearchHints, newest first; empty when none
         * match.
         */
        fun showResults(items: List<Any>)

        /**
         * Errors are shown as snackbars.
         */
        fun showSnackbarMessage(type: MessageTypes)
    }
}
