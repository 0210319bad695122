/*
 * Wraps its layout in a toolbar, wires each add-item button to the view model, and renders the
 * view model's elements LiveData in a RecyclerView that supports dragging and swiping. Chosen
 * media come back through onActivityResult: photos are compressed inside a lifecycle coroutine,
 * while videos and documents are passed on as input-stream resources, and the view model reports
 * whether an upload is still running. The view model's editDescriptionState decides how the screen
 * ends: SaveBeforeDismiss returns the current elements as the result, and Dismiss just finishes.
 * The view model is seeded from the intent only on a fresh start, so after recreation it keeps the
 * list it already holds.
 */
package com.cyrivik.events.edit.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyrivik.R
import com.cyrivik.allcal.databinding.ActivityEditEventAdvancedDescriptionBinding
import com.cyrivik.common.ui.wrapper.ToolbarWrapper
import com.cyrivik.common.utils.ImageCompressor
import com.cyrivik.common.utils.makeLongSnackbar
import com.cyrivik.common.utils.toInputStreamResource
import com.cyrivik.events.edit.EditEventConstants.ADVANCED_DESCRIPTION_EXTRA
import com.cyrivik.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.cyrivik.events.edit.ui.adapter.EditEventAdvancedDescriptionAdapter
import com.cyrivik.events.edit.ui.adapter.EditEventAdvancedDescriptionListener
import com.cyrivik.events.edit.ui.adapter.ItemTouchHelperCallback
import com.cyrivik.events.edit.ui.adapter.ItemTouchHelperListener
import com.cyrivik.events.edit.ui.adapter.button.ButtonItem
import com.cyrivik.events.edit.ui.model.EditEventAdvancedDescriptionViewModel
import com.cyrivik.events.edit.ui.model.EditEventAdvancedDescriptionViewModel.EditDescriptionState
import com.google.android.material.appbar.AppBarLayout

import kotlinx.coroutines.launch

/**
 * The event's advanced description: text, photo, video, document, tweet and button items, added
 * from the floating button's menu, reordered by dragging and removed by swiping; media are
 * uploaded as they are added. Saving hands the items back to the event screen.
 */
class EditEventAdvancedDescriptionActivity : AppCompatActivity(), EditEventAdvancedDescriptionListener,
    ItemTouchHelperListener {

    private lateinit var binding: ActivityEditEventAdvancedDescriptionBinding
    private lateinit var viewModel: EditEventAdvancedDescriptionViewModel
    private val adapter = EditEventAdvancedDescriptionAdapter(this)
    private lateinit var itemTouchHelper: ItemTouchHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding's root is the content inside the toolbar wrapper. Its CoordinatorLayout
        // params get ScrollingViewBehavior so it is laid out beneath the app bar.
        val (root, binding) = ToolbarWrapper().wrapContentViewWithDatabinding<ActivityEditEventAdvancedDescriptionBinding>(
            this, R.layout.activity_edit_event_advanced_description
        )
        (binding.root.layoutParams as CoordinatorLayout.LayoutParams).behavior = AppBarLayout.ScrollingViewBehavior()
        // Sets the wrapper's root, not the binding's root, as the content view, so the toolbar is
        // part of the screen.
        setContentView(root)
        this.binding = binding
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel = ViewModelProviders.of(this).get(EditEventAdvancedDescriptionViewModel::class.java)
        binding.viewModel = viewModel
        binding.fabListener = View.OnClickListener { viewModel.onFabClick() }
        binding.textBtnListener = View.OnClickListener { viewModel.onTextBtnClick() }
        binding.twitterBtnListener = View.OnClickListener { viewModel.onTwitterBtnClick() }
        binding.buttonBtnListener = View.OnClickListener { viewModel.onButtonBtnClick() }
        // Tells the view model first, then asks whether to take a picture or choose existing
        // media.
        binding.mediaBtnListener = View.OnClickListener {
            viewModel.onMediaBtnClick()
            showMediaSourceDialog()
        }
        binding.documentBtnListener = View.OnClickListener {
            viewModel.onDocumentBtnClick()
            // Accepts any openable file type; the answer arrives under PICK_DOCUMENT_REQUEST.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE),
                PICK_DOCUMENT_REQUEST)
        }

        // Created before it is attached, because onStartDrag forwards to it.
        itemTouchHelper = ItemTouchHelper(ItemTouchHelperCallback(this, this))
        binding.recyclerViewEditAdvancedDescription.apply {
            layoutManager = LinearLayoutManager(this@EditEventAdvancedDescriptionActivity)
            adapter = this@EditEventAdvancedDescriptionActivity.adapter
            itemTouchHelper.attachToRecyclerView(this)
        }

        // Seeded only on a fresh start. A missing extra, or one that isn't a List, becomes an
        // empty list; the cast doesn't check the element type.
        if (savedInstanceState == null) {
            @Suppress("UNCHECKED_CAST")
            viewModel.onCreate(intent.getSerializableExtra(ADVANCED_DESCRIPTION_EXTRA) as? List<EditAdvancedDescriptionViewType> ?: emptyList())
        }
        // After each list reaches the adapter, the view model is told that the screen has caught
        // up.
        viewModel.elements.observe(this, Observer { elements ->
            adapter.updateList(elements)
            viewModel.onUIElementsUpdated()
        })
        // The dimmed background and every button-and-label pair of the add menu share one
        // visibility. Tapping the background calls the same onFabClick as the floating button.
        viewModel.advancedDescriptionMenuVisible.observe(this, Observer { visible ->
            val visibility = if (visible) View.VISIBLE else View.GONE
            listOf(binding.background, binding.elementText, binding.elementTextLabel, binding.elementMedia,
                binding.elementMediaLabel, binding.elementButton, binding.elementButtonLabel, binding.elementTwitter,
                binding.elementTwitterLabel, binding.elementDocument, binding.elementDocumentLabel
            ).forEach { it.visibility = visibility }
        })
        binding.background.setOnClickListener { viewModel.onFabClick() }
        // NoInternetError gets the network message and every other ErrorType gets the
        // upload-failed message. States not listed here are ignored.
        viewModel.editDescriptionState.observe(this, Observer { state ->
            when (state) {
                is EditDescriptionState.ErrorType -> makeLongSnackbar(getString(
                    if (state is EditDescriptionState.ErrorType.NoInternetError) R.string.action_needs_network_connection
                    else R.string.upload_failed
                )).show()
                is EditDescriptionState.SaveBeforeDismiss -> {
                    // The elements are copied into an ArrayList so they can be put as a
                    // Serializable extra; a null list is returned as empty.
                    setResult(Activity.RESULT_OK, Intent().putExtra(ADVANCED_DESCRIPTION_EXTRA, ArrayList(viewModel.elements.value ?: emptyList())))
                    finish()
                }
                is EditDescriptionState.Dismiss -> finish()
                else -> Unit
            }
        })
    }

    /**
     * The first entry takes a picture and any other entry opens the picker. The catch-all type
     * combined with EXTRA_MIME_TYPES limits the picker to images and videos.
     */
    private fun showMediaSourceDialog() {
        AlertDialog.Builder(this)
            .setItems(R.array.media_sources) { _, which ->
                if (which == 0) {
                    lifecycleScope.launch {
                        // The view model prepares the output URI before the camera starts. The
                        // grant flags let the camera app write to that URI.
                        val photoUri = viewModel.onTakePictureClick()
                        startActivityForResult(
                            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                                .putExtra(MediaStore.EXTRA_OUTPUT, photoUri),
                            CAPTURE_PICTURE_REQUEST
                        )
                    }
                } else {
                    startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                        .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*")), PICK_MEDIA_REQUEST)
                }
            }
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped.
        if (resultCode != Activity.RESULT_OK) return
        // The camera writes to the URI given in EXTRA_OUTPUT, so that URI comes from the view
        // model rather than from the result data.
        val uri = if (requestCode == CAPTURE_PICTURE_REQUEST) viewModel.capturedPictureUri else data?.data
        uri ?: return
        when (requestCode) {
            CAPTURE_PICTURE_REQUEST -> onPhotoPicked(uri)
            // A type starting with "video" goes to onVideoSelected. Any other type, including an
            // unknown one, is handled as a photo.
            PICK_MEDIA_REQUEST ->
                if (contentResolver.getType(uri)?.startsWith("video") == true) {
                    viewModel.onVideoSelected(uri, contentResolver.toInputStreamResource(uri))
                } else {
                    onPhotoPicked(uri)
                }
            PICK_DOCUMENT_REQUEST -> viewModel.onDocumentSelected(contentResolver.toInputStreamResource(uri))
        }
    }

    private fun onPhotoPicked(uri: Uri) {
        lifecycleScope.launch {
            // Both the original URI string and the compressed image go to the view model.
            viewModel.onPhotoSelected(uri.toString(), ImageCompressor.compress(this@EditEventAdvancedDescriptionActivity, uri))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.edit_advanced_description_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.save_description -> save()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun save() {
        // Saving is refused while an upload is running, and the user is told to wait.
        if (viewModel.uploadInProgress()) {
            makeLongSnackbar(getString(R.string.upload_in_progress)).show()
        } else {
            viewModel.onSaveButtonClick()
        }
    }

    override fun onBackPressed() {
        // With no changes, the screen is discarded without asking. With changes, a dialog
        // confirms, and Cancel keeps the user editing.
        if (!viewModel.descriptionWasChanged()) {
            viewModel.onDiscardChangesClick()
            return
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.discard_changes_title)
            .setMessage(R.string.discard_changes_subtitle)
            .setPositiveButton(R.string.discard) { _, _ -> viewModel.onDiscardChangesClick() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun onDestroy() {
        // Only when the activity is finishing for good; a recreation keeps the view model and its
        // work.
        if (isFinishing) viewModel.onDestroy()
        super.onDestroy()
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }

    override fun onButtonColorChange(item: ButtonItem, hexCode: String) {
        viewModel.onButtonColorChange(item, hexCode)
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        viewModel.onItemMove(fromPosition, toPosition)
    }

    /**
     * NO_POSITION is ignored. Any other removal offers an undo that goes back to the view model.
     */
    override fun onDeleteItem(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        viewModel.onDeleteItem(position)
        makeLongSnackbar(getString(R.string.item_removed))
            .setAction(R.string.undo) { viewModel.onUndoDeleteClick() }
            .show()
    }

    /**
     * The request codes only need to differ from one another within this activity.
     */
    private companion object {
        const val CAPTURE_PICTURE_REQUEST = 501
        const val PICK_MEDIA_REQUEST = 502
        const val PICK_DOCUMENT_REQUEST = 503
    }
}
