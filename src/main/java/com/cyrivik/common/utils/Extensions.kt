/*
 * Extension helpers used across the app: typed accessors for data-binding `ObservableField`,
 * `LiveData` observers that remove themselves, a Retrofit adapter that splits replies into success
 * and error lambdas, keyboard and snackbar helpers, connectivity checks through `BaseApp`,
 * bottom-navigation icon tinting, Custom Tabs URL opening, and `ContentResolver` queries that
 * build an `InputStreamResource` from a content `Uri`. The `LifecycleOwner` and `Fragment`
 * variants resolve a `View` and then delegate to the `View` overloads. Building a file resource
 * runs `queryFileName` and `queryFilePath` before it opens the stream.
 */
package com.cyrivik.common.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyrivik.R
import com.cyrivik.common.BaseApp
import com.cyrivik.common.data.resource.InputStreamResource
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import kotlin.reflect.KClass

fun <T: ViewModel> ViewModelProvider.get(key: String, klass: KClass<T>): T{
    return get(key, klass.java)
}

/**
 * Returns `defValue` only when the stored value is null, so callers of a nullable field get a
 * non-null result.
 */
fun <T> ObservableField<T>.get(defValue: T): T {
    return get() ?: defValue
}


/**
 * Lets `field += value` replace the stored value; passing null clears it.
 */
operator fun <T> ObservableField<T>.plusAssign(newValue : T?){
    this.set(newValue)
}

/**
 * The returned callback is the instance actually registered, so keep it to pass to
 * `removeOnPropertyChangedCallback` later.
 */
fun <T> ObservableField<T>.addPropertyChangeCallback(body: (Observable, Int) -> Unit): Observable.OnPropertyChangedCallback {
    val callback = object: Observable.OnPropertyChangedCallback(){
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            body(sender, propertyId)
        }
    }
    this.addOnPropertyChangedCallback(callback)
    return callback
}

/**
 * Returns the receiver unchanged so calls chain; `false.onFalse { }.onTrue { }` runs only the
 * first block.
 */
fun Boolean.onFalse(body: (Boolean) -> Unit): Boolean {
    if(this.not()){
        body(this)
    }
    return this
}

fun Boolean.onTrue(body: (Boolean) -> Unit): Boolean {
    if(this){
        body(this)
    }
    return this
}

/**
 * A fragment with no `view` falls back to the activity overload's default view; if the fragment
 * has no activity, nothing happens.
 */
fun Fragment.hideKeyboard(view: View? = null) = if (view != null) activity?.hideKeyboard(view) else activity?.hideKeyboard()
/**
 * The default view is the focused view, or else the content root; the work runs against the
 * application context's input method service.
 */
fun Activity.hideKeyboard(view: View? = currentFocus?: findViewById(android.R.id.content)) = application.hideKeyboard(view)
fun Context.hideKeyboard(view: View? = null) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The view is focused first and its window token is used; a null view passes a null token.
    view?.requestFocus()
    inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
}
fun Activity.showKeyboard(view: View? = null) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Target precedence is the explicit view, then the focused view, then the content root.
    val target = view?: currentFocus ?: findViewById(android.R.id.content)
    target?.requestFocus()
    inputMethodManager.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Network or transport failures reach `errorCallback` with a null response. Non-2xx replies reach
 * it with the response and a new bare `Throwable`, so callers can tell the two apart by checking
 * `first`.
 */
fun <T> Call<T>.enqueue(successCallback: (Response<T>, T?)->Unit,
                        errorCallback: (Pair<Response<T>?, Throwable>)->Unit){
    this.enqueue(object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            errorCallback(Pair(null, t))
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            if(response.isSuccessful){
                successCallback(response, response.body())
            } else {
                errorCallback(Pair(response, Throwable()))
            }
        }
    })
}

/**
 * Builds an `errorCallback` for `Call<ResponseBody>.enqueue`: it logs the throwable and the
 * response (null for transport failures), then runs the optional action.
 */
fun createDefaultErrorHandle(action: (() -> Unit)? = null): (Pair<Response<ResponseBody>?, Throwable>) -> Unit =
    fun(it: Pair<Response<ResponseBody>?, Throwable>) {
        Timber.e(it.second, "Failed call %s", it.first)
        action?.invoke()
    }

/**
 * Returns true when offline. With a view it also shows the snackbar; without a view (before
 * `onCreateView` or after destroy) it only reports the status. `requireActivity()` throws if the
 * fragment is detached.
 */
fun Fragment.internetConnectionLostWithSnackbar() =
    view?.internetConnectionLostWithSnackbar(requireActivity()) ?: !((requireActivity().application) as BaseApp).isConnected()

/**
 * Requires the app's `Application` to be a `BaseApp`. The default argument requires the view's
 * context to be an `Activity`. The snackbar is shown only when offline, and the boolean is
 * returned for chaining.
 */
fun View.internetConnectionLostWithSnackbar(activity: Activity = context as Activity) =
    (!((activity.application) as BaseApp).isConnected()).onTrue{
        makeShortSnackbar(resources.getString(R.string.please_turn_on_internet)).show()
    }

/**
 * Same status as `internetConnectionLostWithSnackbar` but never shows UI.
 */
fun Fragment.internetConnectionLost() =
    view?.internetConnectionLost(requireActivity()) ?: !((requireActivity().application) as BaseApp).isConnected()

fun View.internetConnectionLost(activity: Activity = context as Activity) =
    !((activity.application) as BaseApp).isConnected()

fun View.makeShortSnackbar(message: String): Snackbar{
    return Snackbar.make(this,
        message,
        Snackbar.LENGTH_SHORT
    )
}

fun View.makeLongSnackbar(message: String): Snackbar{
    return Snackbar.make(this,
        message,
        Snackbar.LENGTH_LONG
    )
}

fun View.makeSnackbar(message: String, duration: Int): Snackbar{
   return Snackbar.make(
       this,
       message,
       duration
   )
}

/**
 * A `Fragment` must already have its view created. Any other owner must be a `FragmentActivity`,
 * whose content root is used.
 */
fun LifecycleOwner.getView(): View {
    return when(this){
        is Fragment -> this.view!!
        else -> (this as FragmentActivity).findViewById<View>(android.R.id.content)
    }!!
}

/**
 * These inline wrappers let an activity or fragment show snackbars without resolving a view by
 * hand.
 */
inline fun LifecycleOwner.makeShortSnackbar(message: String): Snackbar{
   return getView().makeShortSnackbar(message)
}

inline fun LifecycleOwner.makeLongSnackbar(message: String): Snackbar{
    return getView().makeLongSnackbar(message)
}

inline fun LifecycleOwner.makeSnackbar(message: String, duration: Int): Snackbar{
    return getView().makeSnackbar(message, duration)
}

inline fun LifecycleOwner.resources() = getView().resources!!
/**
 * A fragment yields its host activity; any other owner is itself cast. Both must be
 * `AppCompatActivity` instances.
 */
inline fun LifecycleOwner.activity() = (if (this is Fragment) this.activity else this) as AppCompatActivity

/**
 * Resolves strings through the application's resources, so the `ViewModel` needs no `Activity`
 * reference.
 */
inline fun AndroidViewModel.getString(@StringRes resId: Int, vararg formatArgs: Any) =
    this.getApplication<Application>().resources.getString(resId, *formatArgs)

/**
 * Truncates toward negative infinity, not toward zero. For example, 3.14159 with 2 gives p=100,
 * then floor(314.159)=314 and 314/100=3.14. For -1.234 with 1, floor(-12.34)=-13, which gives
 * -1.3.
 */
fun Float.roundDownToDecimals(numDecimalPlaces: Int): Float{
    val p = Math.pow(10.0, numDecimalPlaces.toDouble())
    return Math.floor(this * p).div(p).toFloat()
}

/**
 * The observer is removed right after its first delivery. That delivery may be a value the
 * `LiveData` already holds, sent once the owner is active.
 */
fun <T> LiveData<T>.oneTimeLiveData(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    this.observe(lifecycleOwner, object: Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            this@oneTimeLiveData.removeObserver(this)
        }
    })
}

fun <T> LiveData<T>.oneTimeLiveData(lifecycleOwner: LifecycleOwner, callback: (T) -> Unit) {
    this.observe(lifecycleOwner, object: Observer<T> {
        override fun onChanged(value: T) {
            callback(value)
            this@oneTimeLiveData.removeObserver(this)
        }
    })
}

/**
 * Stays registered until the predicate returns true for a delivered value, or until the owner is
 * destroyed.
 */
fun <T> LiveData<T>.oneTimeConditionLiveData(lifecycleOwner: LifecycleOwner, observer: (T) -> Boolean) {
    this.observe(lifecycleOwner, object: Observer<T> {
        override fun onChanged(value: T) {
            if(observer(value)){
                this@oneTimeConditionLiveData.removeObserver(this)
            }
        }
    })
}

/**
 * Uses `observeForever`, so no lifecycle ever removes it. It is detached only when the predicate
 * returns true.
 */
fun <T> LiveData<T>.oneTimeConditionLiveData(observer: (T) -> Boolean) {
    this.observeForever(object: Observer<T> {
        override fun onChanged(value: T) {
            if(observer(value)){
                this@oneTimeConditionLiveData.removeObserver(this)
            }
        }
    })
}

/**
 * Records one [start, end) pair per word, at the word's last occurrence, and skips words not
 * found. It stops at the first null or empty word and returns the pairs collected so far. For
 * example, "abcabc" with ["bc","x","a"] gives (4,6) then (3,4).
 */
fun String.getSequenceIndexes(wordsToFind: List<String?>, ignoreCase: Boolean = false): List<Pair<Int, Int>> {
    val sequenceIndices = mutableListOf<Pair<Int, Int>>()
    wordsToFind.forEach {
        if(it.isNullOrEmpty()) return sequenceIndices
        val lastIndexOf = lastIndexOf(it, ignoreCase = ignoreCase)
        if(lastIndexOf != -1) sequenceIndices.add(Pair(lastIndexOf, lastIndexOf + it.length))
    }
    return sequenceIndices
}

@SuppressLint("RestrictedApi")
fun BottomNavigationView.tintBottomNavItem(selectedIndex: Int,
                                           provideIconRes: (Int) -> Int){
    // Assumes the first child is the menu view and that its item views line up with menu indices.
    val menuBottom = this.getChildAt(0) as BottomNavigationMenuView
    for(i in 0 until menu.size()){
        val isSelected = selectedIndex == i
        val itemBottom: BottomNavigationItemView = menuBottom.getChildAt(i) as BottomNavigationItemView
        val iconRes = provideIconRes(i)
        val icon = ContextCompat.getDrawable(context, iconRes)
        // Only the selected item gets the `logo_blue` tint. Clearing the tint list on the others
        // lets their drawables show their own colours.
        if(isSelected){
            itemBottom.setIconTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.logo_blue)))
        } else {
            itemBottom.setIconTintList(null)
        }
        menu.getItem(i).icon = icon
    }
}

@SuppressLint("RestrictedApi")
fun BottomNavigationView.changeBottomNavViewIcon(
    selectedIndex: Int,
    provideIconRes: (Int) -> Pair<Int, Int>
) {
    val menuBottom = this.getChildAt(0) as BottomNavigationMenuView
    for(i in 0 until menu.size()){
        val isSelected = selectedIndex == i
        val itemBottom: BottomNavigationItemView = menuBottom.getChildAt(i) as BottomNavigationItemView
        // `first` is the unselected icon and `second` the selected one. Indices 1 and up get the
        // same tint handling as `tintBottomNavItem`.
        val iconRes = provideIconRes(i)
        val icon = if(isSelected) iconRes.second else iconRes.first
        val drawable = ContextCompat.getDrawable(context, icon)
        // the first item keeps its own icon tint
        if(i > 0){
            if(isSelected){
                itemBottom.setIconTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.logo_blue)))
            } else {
                itemBottom.setIconTintList(null)
            }
        }
        menu.getItem(i).icon = drawable
    }
}

/**
 * Opens the URL in a Custom Tab; the system decides which browser provides it.
 */
fun Activity.startDefaultChromeTab(url: String) {
    val intent = CustomTabsIntent.Builder().build()
    intent.launchUrl(this, Uri.parse(url))
}

/*
* Only trims when the list is longer than the range's last index, range -1..N will crash
* */
fun <T> List<T>.trimToRange(trimRange: IntRange?) = if((trimRange != null) && (size > trimRange.last)){
    // `slice` returns a new list holding the elements at the range's indices. For example, size 5
    // with 0..2 gives the first three; with 0..9 the list is returned as is, since 5 > 9 is false.
    slice(trimRange)
} else this

/**
 * On API 23 and above the colour is resolved against the context's theme.
 */
fun Context.getVersionedColor(resId: Int): Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    resources.getColor(resId, theme)
} else ContextCompat.getColor(this, resId)

/**
 * A null value counts as false, so it becomes true.
 */
fun ObservableField<Boolean>.negate() = set((this.get() ?: false).not())

/**
 * OK runs `confirmClickListener`; Cancel only dismisses the dialog.
 */
fun Activity.showConfirmationDialog(@StringRes messageResId: Int, confirmClickListener: DialogInterface.OnClickListener) {
    AlertDialog.Builder(this)
        .setMessage(messageResId)
        .setPositiveButton(android.R.string.ok, confirmClickListener)
        .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
        .create()
        .show()
}

/**
 * `textColor` is a colour resource id, resolved through `getVersionedColor`. The span covers the
 * whole title. `itemId` must exist in the menu.
 */
fun Menu.setItemTextColor(context: Context, itemId: Int, textColor: Int) {
    val title = findItem(itemId).title
    val spannedTitle = SpannableString(title)
    spannedTitle.setSpan(ForegroundColorSpan(context.getVersionedColor(textColor)), 0, spannedTitle.length, 0)
    findItem(itemId).title = spannedTitle
}

/**
 * Differs from `openChromeTab` only in the error message shown for an invalid URL.
 */
fun View.openTicketsChromeTab(url: String) {
    openChromeTab(url, com.cyrivik.R.string.invalid_ticket_url)
}

fun View.openChromeTab(url: String) {
    openChromeTab(url, com.cyrivik.R.string.invalid_url)
}

/**
 * Requires the view's context to be an `Activity`. An invalid URL opens nothing and shows a long
 * snackbar on the view returned by `findSuitableDecorParent`.
 */
private fun View.openChromeTab(url: String, @StringRes error: Int) {
    val activity = context as Activity
    if (URLUtil.isValidUrl(url)) {
        activity.startDefaultChromeTab(url)
    } else {
        val parent = findSuitableDecorParent() as View
        Snackbar.make(
            parent,
            resources.getString(error),
            Snackbar.LENGTH_LONG
        ).show()
    }
}

/**
 * The checks run in order: MIME type, then name (which throws if the query fails), then path
 * (falling back to `uri.path`). The stream is opened last, so no stream is left open when an
 * earlier step throws.
 */
fun ContentResolver.toInputStreamResource(uri: Uri): InputStreamResource {
    val mimeType = getType(uri) ?: throw IllegalStateException("Invalid uri supplied!")
    val name = queryFileName(uri)
    val path = queryFilePath(uri) ?: uri.path
    val stream = openInputStream(uri) ?: throw IllegalStateException("Could not open stream for uri: $uri")
    return InputStreamResource(name, mimeType, path, stream)
}

fun ContentResolver.queryFileName(uri: Uri): String {
    // Reads the display name from the first row; `use` closes the cursor even if reading throws.
    val cursor = query(uri, null, null, null, null) ?: throw IllegalStateException("Could not find name of file, check if the right uri has been used!")

    return cursor.use {
        val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        it.moveToFirst()
        it.getString(index)
    }
}

/**
 * Returns null when the query yields no cursor, or when any exception occurs (for example, a
 * missing `DATA` column); the message is printed rather than logged.
 */
fun ContentResolver.queryFilePath(uri: Uri): String? = try {
    query(uri, null, null, null, null)?.use {
        val columnIndex: Int = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        it.moveToFirst()
        it.getString(columnIndex)
    }
} catch (exception: Throwable){
    println(exception.message ?: "Could not find file path, check if the right uri has been used!")
    null
}
