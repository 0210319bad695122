/*
 * Holders that can report an upload in progress; ItemTouchHelperCallback blocks swiping them
 * meanwhile.
 */
package com.cyrivik.events.edit.ui.adapter

interface FileViewHolder {
    fun isUploading(): Boolean
}
