/*
 * Backs an editor for an ordered list of description blocks (text, photo, document, video, button,
 * Twitter) and publishes the list, an editor state and menu visibility as LiveData. Media
 * additions put a placeholder item in the list and upload on uiScope. On success the item with the
 * same id is replaced in place; on failure it is removed and an error state is posted. Deletes,
 * moves, colour changes and finished uploads post Edited. Saving compares a hash of the validated,
 * non-empty list with the hash taken in onCreate, which must run first so that mElements holds a
 * list; onDestroy cancels running uploads.
 */
package com.cyrivik.events.edit.ui.model

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyrivik.common.dependencies.fileRepository
import com.cyrivik.common.dependencies.s3Repository
import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.edit.ui.adapter.button.ButtonItem
import com.cyrivik.events.edit.ui.adapter.document.DocumentItem
import com.cyrivik.events.edit.ui.adapter.photo.PhotoItem
import com.cyrivik.events.edit.ui.adapter.text.TextItem
import com.cyrivik.events.edit.ui.adapter.twitter.TwitterItem
import com.cyrivik.events.edit.ui.adapter.video.VideoItem
import com.cyrivik.common.data.resource.InputStreamResource
import com.cyrivik.events.edit.ui.model.EditEventAdvancedDescriptionViewModel.EditDescriptionState.ErrorType
import com.cyrivik.events.edit.usecases.media.CreateVideoThumbnailUseCase
import com.cyrivik.events.edit.usecases.media.UploadDocumentToS3UseCase
import com.cyrivik.events.edit.usecases.media.UploadPhotoToS3UseCase
import com.cyrivik.events.edit.usecases.media.UploadVideoToS3UseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.net.UnknownHostException
import java.util.UUID

@Suppress("TooManyFunctions")
class EditEventAdvancedDescriptionViewModel : ViewModel() {

    /**
     * Parent of every upload coroutine; as a SupervisorJob, a failing child does not cancel its
     * siblings, and cancelling it in onDestroy stops them all.
     */
    private val vmJob = SupervisorJob()

    private val uiScope = CoroutineScope(Dispatchers.Main + vmJob)

    private val uploadPhotoToS3UC = UploadPhotoToS3UseCase(s3Repository)
    private val uploadDocumentToS3UC = UploadDocumentToS3UseCase(s3Repository)
    private val uploadVideoToS3UC = UploadVideoToS3UseCase(s3Repository)
    private val createVideoThumbnailUC = CreateVideoThumbnailUseCase(fileRepository)

    /**
     * Single-slot undo buffer: each delete overwrites it, so only the most recent deletion can be
     * restored, at its old index.
     */
    private var lastDeletedItem: EditAdvancedDescriptionViewType? = null
    private var lastDeletedItemIndex: Int? = null
    /**
     * Null means onCreate never ran, and descriptionWasChanged then always reports true.
     */
    private var originalListHash: Int? = null
    /**
     * Set while an undo reinserts an item and cleared by onUIElementsUpdated, so observers can
     * tell a restore from other list changes.
     */
    var isUndoAction: Boolean = false

    private val mEditDescriptionState = MutableLiveData<EditDescriptionState>()
    val editDescriptionState: LiveData<EditDescriptionState> = mEditDescriptionState

    private var mElements = MutableLiveData<List<EditAdvancedDescriptionViewType>>()
    val elements: LiveData<List<EditAdvancedDescriptionViewType>> = mElements

    private var mAdvancedDescriptionMenuVisible = MutableLiveData(false)
    val advancedDescriptionMenuVisible: LiveData<Boolean> = mAdvancedDescriptionMenuVisible

    var capturedPictureUri: Uri? = null

    init {
        // Observers start from Original, so nothing counts as edited until a change posts Edited.
        mEditDescriptionState.value = EditDescriptionState.Original
    }

    fun onCreate(elements: List<EditAdvancedDescriptionViewType>) {
        // Hashes the list exactly as given; descriptionWasChanged later hashes the validated,
        // filtered list against this value.
        originalListHash = elements.hashCode()
        mElements.value = elements
    }

    fun onPhotoSelected(url: String, data: ByteArray) {
        // A random id lets the upload result find this exact item even after other items are moved
        // or deleted; LOADING keeps uploadInProgress true until the item is replaced.
        val newItem = PhotoItem(
            UUID.randomUUID().toString(),
            url,
            state = PhotoItem.UploadState.LOADING
        )
        // Appended before uploading so the placeholder shows at once; plus builds a new list and
        // leaves the old one unchanged.
        mElements.value = mElements.value?.plus(newItem)
        uiScope.launch {
            try {
                val uploadedUrl = uploadPhotoToS3UC.execute(data)
                onFileUploadSuccess(newItem.copy(
                    awsUrl = uploadedUrl,
                    state = PhotoItem.UploadState.UPLOADED
                ))
            } catch (error: Throwable) {
                onFileUploadError(newItem, error, ErrorType.PhotoUploadError)
            }
        }
    }

    fun onDocumentSelected(documentInputStreamResource: InputStreamResource) {
        // Starts with blank fields; on success a copy carrying the uploaded url replaces it by id.
        val newItem = DocumentItem(
            UUID.randomUUID().toString(),
            "",
            "",
            documentInputStreamResource.fileName
        )
        mElements.value = mElements.value?.plus(newItem)
        uiScope.launch {
            try {
                val uploadedUrl = uploadDocumentToS3UC.execute(documentInputStreamResource)
                onFileUploadSuccess(newItem.copy(url = uploadedUrl))
            } catch (error: Exception) {
                Timber.e(
                    error,
                    "Failed uploading file ${documentInputStreamResource.fileName}!"
                )
                onFileUploadError(newItem, error, ErrorType.FileUploadError)
            }
        }
    }

    fun onVideoSelected(videoUri: Uri, inputStreamResource: InputStreamResource) {
        // The id is the current time in milliseconds. Unlike photos and documents, this item is
        // appended only after a thumbnail exists, so a thumbnail failure has nothing in the list
        // to remove.
        val newItem = VideoItem(System.currentTimeMillis().toString())
        uiScope.launch {
            try {
                val thumbnail = createVideoThumbnailUC.execute(videoUri.toString())
                newItem.previewUrl = thumbnail.toString()
                mElements.value = mElements.value?.plus(newItem)
                // Uploads the video, then its thumbnail; an exception from either step lands in
                // the catch below.
                uploadVideo(inputStreamResource, thumbnail, newItem)
            } catch (error: Throwable) {
                Timber.e(error, "Failed uploading video!")
                onFileUploadError(newItem, error, ErrorType.VideoUploadError)
            }
        }
    }

    fun onUndoDeleteClick() {
        isUndoAction = true
        // Both slots must be set. Example: deleting position 2 of [a,b,c,d] stores c and 2, and
        // undo reinserts c between b and d.
        if (lastDeletedItemIndex != null && lastDeletedItem != null) {
            // Changes the list in place and reassigns the same object, which still notifies
            // observers.
            mElements.value = mElements.value.apply {
                (this as MutableList).add(lastDeletedItemIndex!!, lastDeletedItem!!)
            }
        }
    }

    fun onUIElementsUpdated() {
        isUndoAction = false
    }

    fun onDeleteItem(position: Int) {
        // Returns early only when no list has been set.
        val item = mElements.value?.get(position) ?: return
        lastDeletedItem = item
        lastDeletedItemIndex = position
        // minus drops the first element equal to the stored item.
        mElements.value = mElements.value?.minus(item)
        onStateChanged()
    }

    private suspend fun uploadVideo(
        inputStreamResource: InputStreamResource,
        thumbnail: File,
        newItem: VideoItem
    ) {
        val uploadedUrl = uploadVideoToS3UC.execute(inputStreamResource)
        // The copy carries the video URL, so the thumbnail step publishes one item holding both
        // URLs.
        uploadVideoThumbnail(thumbnail, newItem = newItem.copy(videoUrl = uploadedUrl))
    }

    // Uploads the thumbnail off the main thread, then publishes the finished item on the main thread.
    private suspend fun uploadVideoThumbnail(thumbnail: File, newItem: VideoItem) {
        withContext(Dispatchers.IO) {
            val uploadedUrl = uploadPhotoToS3UC.execute(thumbnail.readBytes())
            // LiveData.setValue must run on the main thread, so the finished item is published
            // from there.
            withContext(Dispatchers.Main) {
                onFileUploadSuccess(newItem.copy(
                    thumbnailUrl = uploadedUrl,
                    state = VideoItem.UploadState.UPLOADED
                ))
            }
        }
    }

    private fun onFileUploadError(
        newItem: EditAdvancedDescriptionViewType,
        error: Throwable,
        errorType: ErrorType
    ) {
        // For example, a failed photo upload caused by UnknownHostException is reported as
        // NoInternetError rather than PhotoUploadError.
        val actualErrorType = if (error is UnknownHostException) {
            ErrorType.NoInternetError
        } else {
            errorType
        }
        mEditDescriptionState.value = actualErrorType
        // The error is set before Edited, so active observers receive it first; an observer
        // attaching later sees only Edited.
        removeFailedElement(newItem)
        onStateChanged()
    }

    private fun removeFailedElement(newItem: EditAdvancedDescriptionViewType) {
        val elements = mElements.value as MutableList
        // Matches by id, not equality, because the item passed in may differ from the stored one
        // in its upload fields.
        val indexToRemove = elements.indexOfFirst { it.id == newItem.id }
        // The item may already be gone, for example deleted during its upload; the result is then
        // dropped.
        if (indexToRemove == -1) {
            return
        }
        elements.removeAt(indexToRemove)
        mElements.value = elements
    }

    private fun onFileUploadSuccess(newItem: EditAdvancedDescriptionViewType) {
        val elements = mElements.value as MutableList
        val indexToRemove = elements.indexOfFirst { it.id == newItem.id }
        if (indexToRemove == -1) {
            return
        }
        elements.removeAt(indexToRemove)
        // Reinserted at the same index so the user's ordering is kept.
        elements.add(indexToRemove, newItem)
        mElements.value = elements
        onStateChanged()
    }

    private fun onStateChanged() {
        mEditDescriptionState.value = EditDescriptionState.Edited
    }

    fun onDestroy() {
        vmJob.cancel()
    }

    fun onTextBtnClick() {
        hideMenu()
        mElements.value = mElements.value?.plus(
            TextItem(
                System.currentTimeMillis().toString(),
                ""
            )
        )
    }

    fun onTwitterBtnClick() {
        hideMenu()
        mElements.value = mElements.value?.plus(
            TwitterItem(id = System.currentTimeMillis().toString())
        )
    }

    fun onFabClick() {
        toggleMenu()
    }

    fun onMediaBtnClick() {
        hideMenu()
    }

    fun onDocumentBtnClick() {
        hideMenu()
    }

    fun uploadInProgress(): Boolean {
        // False when no list has been set.
        return mElements.value?.any { it.isLoading() } ?: false
    }

    fun descriptionWasChanged(): Boolean {
        val newList = prepareElements(mElements.value)
        // A missing list hashes to 0.
        val newListHash = newList?.hashCode() ?: 0
        // Example: if the list from onCreate was [a,b] and the user added an empty text item,
        // filtering removes it, the hashes match and no change is reported.
        return originalListHash == null || newListHash != originalListHash
    }

    /**
     * onEach runs validate on every item and returns the same list; empty items are dropped
     * afterwards.
     */
    private fun prepareElements(elements: List<EditAdvancedDescriptionViewType>?) =
        elements?.onEach {
            it.validate()
        }?.filterNot { it.isEmpty() }

    fun onSaveButtonClick() {
        mEditDescriptionState.value = if (descriptionWasChanged()) {
            // Only on a real change does the displayed list become the filtered one, so empty
            // items disappear before saving.
            mElements.value = prepareElements(mElements.value)
            EditDescriptionState.SaveBeforeDismiss
        } else {
            EditDescriptionState.Dismiss
        }
    }

    fun onDiscardChangesClick() {
        mEditDescriptionState.value = EditDescriptionState.Dismiss
    }

    suspend fun onTakePictureClick(): Uri {
        // The Uri is kept in capturedPictureUri as well as returned, so it can be read again after
        // this call.
        val photoUri = fileRepository.createPhotoUri()
        capturedPictureUri = photoUri
        return photoUri
    }

    fun onButtonBtnClick() {
        hideMenu()
        mElements.value = mElements.value?.plus(
            ButtonItem(id = System.currentTimeMillis().toString())
        )
    }

    fun onButtonColorChange(item: ButtonItem, hexCode: String) {
        val elements = mElements.value as MutableList
        val indexToRemove = elements.indexOfFirst { it.id == item.id }
        if (indexToRemove == -1) {
            return
        }
        elements.removeAt(indexToRemove)
        // Replaces the button with a recoloured copy at the same index, keeping its id.
        elements.add(indexToRemove, item.copy(colorHex = hexCode))
        mElements.value = elements
        onStateChanged()
    }

    /**
     * Example: moving 0 to 2 in [a,b,c] removes a to give [b,c], then inserts it at 2 to give
     * [b,c,a].
     */
    fun onItemMove(fromPosition: Int, toPosition: Int) {
        val elements = mElements.value as MutableList
        val elementToMove = elements[fromPosition]
        elements.removeAt(fromPosition)
        elements.add(toPosition, elementToMove)
        mElements.value = elements
        onStateChanged()
    }

    private fun hideMenu() {
        mAdvancedDescriptionMenuVisible.value = false
    }

    private fun toggleMenu() {
        // The non-null assertion relies on the field starting as false.
        mAdvancedDescriptionMenuVisible.value =
            !(mAdvancedDescriptionMenuVisible.value!!)
    }

    /**
     * Original and Edited track whether changes exist, Dismiss and SaveBeforeDismiss ask the
     * screen to close, and ErrorType reports a failed upload.
     */
    sealed class EditDescriptionState {
        object Original : EditDescriptionState()
        object Edited : EditDescriptionState()
        object Dismiss : EditDescriptionState()
        object SaveBeforeDismiss : EditDescriptionState()

        /**
         * Errors are states, so they reach observers through the same LiveData as the other screen
         * states.
         */
        sealed class ErrorType : EditDescriptionState() {
            object FileUploadError : ErrorType()
            object PhotoUploadError : ErrorType()
            object VideoUploadError : ErrorType()
            object NoInternetError : ErrorType()
        }
    }

}
