package com.cyrivik.phone

import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.app.Instrumentation
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.Checkable
import android.widget.CheckedTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.cyrivik.auth.SessionManager
import com.cyrivik.common.BaseApp
import com.cyrivik.common.db.AppDatabase
import com.cyrivik.events.tickets.data.TicketsRepository
import com.cyrivik.stubs.StubApi
import com.cyrivik.stubs.StubServer
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Collections
import kotlin.concurrent.thread
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The phone that Robolectric stands for, used like a user would. [start] starts the stub servers
 * in-process, points the app at them (cyrivik.server), creates BaseApp as a fresh process and
 * launches the manifest's launcher. Each action then [settle]s: it runs the main looper, waits for
 * background work, and does what the system would with started activities (intent flags, launch
 * modes, noHistory), results, finishes and back. Targets are a view id's name, a text or a hint.
 *
 * The application must not exist before [start] (robolectric.properties: lazyApplication=ON).
 */
class Phone private constructor(val server: StubServer, val url: String, val app: BaseApp) {

    private class Screen(
        val controller: ActivityController<out Activity>,
        val intent: Intent,
        val requestCode: Int,
        val requester: Activity?,
        val noHistory: Boolean
    ) {
        val activity: Activity get() = controller.get()
        var resumed = true
    }

    private val stack = ArrayList<Screen>()

    /** Intents that left the app (browser, camera...); a result asked of them comes back cancelled. */
    val external = ArrayList<Intent>()

    /** The other apps' answer to a result asked of them (a camera, a gallery...); null cancels. */
    var otherApps: (Intent) -> Instrumentation.ActivityResult? = { null }

    /**
     * A phone's camera and gallery (the start command's [otherApps]): a small picture the phone
     * makes, written where the camera is asked to (EXTRA_OUTPUT), or handed back as the picked
     * image or document. Other requests are cancelled.
     */
    fun cameraAndGallery(intent: Intent): Instrumentation.ActivityResult? {
        val output = intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        if (intent.action != MediaStore.ACTION_IMAGE_CAPTURE && intent.action !in PICKERS) return null
        val picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(70, 130, 180)) }
        val uri = output ?: FileProvider.getUriForFile(app, "${app.packageName}.fileProvider",
            File(app.cacheDir, "images/picture-${SystemClock.uptimeMillis()}.png").apply { parentFile!!.mkdirs() })
        app.contentResolver.openOutputStream(uri)!!.use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Instrumentation.ActivityResult(Activity.RESULT_OK, Intent().setData(uri.takeIf { output == null }))
    }

    /** Exceptions that ended a background thread: on a phone, the app would have crashed. */
    val crashes: List<Throwable> get() = crashLog

    private var answeredPermission: Any? = null
    private var toastsShown = 0
    private var externalShown = 0
    private var crashesShown = 0
    private var notificationsShown = 0

    /** The app's services against the phone's stub server, to make data as other users would. */
    val api: StubApi by lazy { StubApi(server) }

    val activity: Activity get() = stack.last().activity
    val activities: List<Activity> get() = stack.map { it.activity }

    fun launch(intent: Intent) {
        start(intent, -1, null)
        settle()
    }

    fun openLink(uri: String) = launch(
        Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )

    fun tap(target: String) {
        val view = find(target)
        if (view == null) {
            val (toolbar, item) = menuItem(target) ?: throw missing("Nothing to tap: $target")
            toolbar.menu.performIdentifierAction(item.itemId, 0)
        } else {
            var clickable: View = view
            while (!clickable.isClickable && clickable.parent is View && clickable.parent !is AdapterView<*>) clickable = clickable.parent as View
            val list = (clickable.parent as? AdapterView<*>)?.takeIf { !clickable.isClickable }
            if (!clickable.isEnabled) throw missing("Not enabled: $target")
            // An item of a list (a dialog's choices): the list takes the tap.
            if (list == null) clickable.performClick()
            else list.getPositionForView(clickable).let { list.performItemClick(clickable, it, list.adapter.getItemId(it)) }
        }
        settle()
    }

    /** Presses and holds [target]: the nearest view that takes a long press (a list's row to select it...). */
    fun longPress(target: String) {
        var view = find(target) ?: throw missing("Nothing to press: $target")
        while (!view.isLongClickable && view.parent is View) view = view.parent as View
        if (!view.isLongClickable) throw missing("Nothing takes a long press: $target")
        view.performLongClick()
        settle()
    }

    fun type(target: String, text: String) {
        val view = find(target)
        val field = view as? EditText ?: (view as? TextInputLayout)?.editText ?: throw missing("No text field: $target")
        field.requestFocus()
        field.setText(text)
        settle()
    }

    /** Presses the keyboard's action key on a field: the action its IME options ask for (Done if none). */
    fun enter(target: String) {
        val view = find(target)
        val field = view as? EditText ?: (view as? TextInputLayout)?.editText ?: throw missing("No text field: $target")
        field.onEditorAction((field.imeOptions and EditorInfo.IME_MASK_ACTION).takeIf { it != EditorInfo.IME_ACTION_UNSPECIFIED } ?: EditorInfo.IME_ACTION_DONE)
        settle()
    }

    /** The back key, pressed and let go, to the dialog or else the activity: an action mode closes first. */
    fun back() {
        val window: Window.Callback = dialog() ?: activity
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { window.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        settle()
    }

    fun menu(target: String) {
        val (toolbar, item) = menuItem(target) ?: throw missing("No menu item: $target")
        toolbar.menu.performIdentifierAction(item.itemId, 0)
        settle()
    }

    fun tab(target: String) {
        val navigation = visibleViews(activity.window.decorView).filterIsInstance<BottomNavigationView>().firstOrNull()
            ?: throw missing("No tabs on this screen")
        val item = navigation.menu.items().firstOrNull { matches(it, target) }
            ?: throw missing("No tab: $target")
        navigation.selectedItemId = item.itemId
        settle()
    }

    /** Answers the pending runtime permission request of the top activity. */
    fun answerPermissions(grant: Boolean) {
        val activity = activity
        val request = pendingPermission() ?: throw missing("No permission request")
        answeredPermission = request
        val permissions = request.requestedPermissions
        if (grant) shadowOf(app).grantPermissions(*permissions) else shadowOf(app).denyPermissions(*permissions)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // As the system's answer does, this lets the activity ask again.
        Activity::class.java.getDeclaredField("mHasCurrentPermissionsRequest").apply { isAccessible = true }.setBoolean(activity, false)
        activity.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { result })
        settle()
    }

    /** Delivers a push message as Firebase does: to the app's MESSAGING_EVENT service, off the main thread. */
    fun push(data: Map<String, String>) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val service = app.packageManager.queryIntentServices(intent, 0).single().serviceInfo.name
        val controller = Robolectric.buildService(Class.forName(service).asSubclass(FirebaseMessagingService::class.java)).create()
        thread { controller.get().onMessageReceived(RemoteMessage.Builder("${app.packageName}@fcm").setData(data).build()) }.join()
        controller.destroy()
        settle()
    }

    /** The notifications on the status bar, newest last. */
    fun notifications(): List<Notification> = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** Taps the notification with this title. */
    fun openNotification(title: String) {
        val notification = notifications().lastOrNull { titleOf(it).equals(title, ignoreCase = true) }
            ?: throw IllegalArgumentException("No notification: $title")
        notification.contentIntent.send()
        if (notification.flags and Notification.FLAG_AUTO_CANCEL != 0) {
            val manager = app.getSystemService(NotificationManager::class.java)!!
            manager.activeNotifications.filter { it.notification === notification }.forEach { manager.cancel(it.tag, it.id) }
        }
        settle()
    }

    private fun titleOf(notification: Notification) = notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()

    /** The user goes to another app (e.g. the system's settings) and comes back after [awayMillis]. */
    fun leaveAndReturn(awayMillis: Long = 1_000) {
        val top = stack.last()
        top.controller.pause().stop()
        top.resumed = false
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(awayMillis))
        top.controller.restart().resume()
        top.resumed = true
        settle()
    }

    /** The phone is turned: the top activity is made again, as on a configuration change. */
    fun rotate() {
        stack.last().controller.recreate()
        settle()
    }

    /** A visible view by id name, text or hint. */
    fun view(target: String): View = find(target) ?: throw missing("No view: $target")

    fun <T : Fragment> fragment(type: Class<T>): T? =
        (activity as? FragmentActivity)?.supportFragmentManager?.let { visibleFragments(it) }?.filterIsInstance(type)?.lastOrNull()

    inline fun <reified T : Fragment> fragment(): T? = fragment(T::class.java)

    /**
     * Runs the main looper until it and the app's background threads are quiet, following the
     * system's part. Delayed main-thread tasks are run up to a short horizon only, so that a shown
     * snackbar is still there afterwards.
     */
    fun settle(timeoutMillis: Long = 20_000) {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + timeoutMillis
        var quietSince = System.currentTimeMillis()
        var quietChecks = 0
        var clockBudget = CLOCK_BUDGET_MS
        while (System.currentTimeMillis() < deadline) {
            var moved = followSystem()
            if (!looper.isIdle) {
                looper.idle()
                moved = true
            } else if (drawFrame()) {
                moved = true
            } else {
                val next = looper.nextScheduledTaskTime.toMillis() - SystemClock.uptimeMillis()
                if (next in 1..minOf(clockBudget, CLOCK_STEP_MS)) {
                    looper.idleFor(Duration.ofMillis(next))
                    clockBudget -= next
                    moved = true
                }
            }
            val now = System.currentTimeMillis()
            if (moved || backgroundBusy()) {
                quietSince = now
                quietChecks = 0
            } else if (++quietChecks >= QUIET_CHECKS && now - quietSince >= QUIET_MS) {
                return
            } else {
                Thread.sleep(5)
            }
        }
    }

    private var display: Canvas? = null

    /**
     * The screen's next frame: the top window and its dialog are drawn when they have changed, as a
     * phone's display does. Robolectric's windows are never drawn (their views stay dirty), and what
     * moves on as it is drawn (a pager's scroll to a tapped page, View.computeScroll) never ends.
     */
    private fun drawFrame(): Boolean {
        val windows = listOfNotNull(stack.lastOrNull()?.activity?.window?.decorView, dialog()?.window?.decorView)
            .filter { it.isDirty && it.width > 0 && it.height > 0 }
        val canvas = display ?: Canvas(Bitmap.createBitmap(app.resources.displayMetrics.widthPixels,
            app.resources.displayMetrics.heightPixels, Bitmap.Config.ARGB_8888)).also { display = it }
        windows.forEach { it.draw(canvas) }
        return windows.isNotEmpty()
    }

    /** Settles until [condition] holds (something coming from outside: a push, a timer), at most [timeoutMillis]. */
    fun waitUntil(timeoutMillis: Long = 15_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (true) {
            settle()
            if (condition()) return
            if (System.currentTimeMillis() > deadline) throw AssertionError("Timed out; the screen:\n" + screen())
            Thread.sleep(50)
        }
    }

    /** Settles until a view by id name, text or hint shows. */
    fun waitFor(target: String, timeoutMillis: Long = 15_000): View {
        waitUntil(timeoutMillis) { find(target) != null }
        return view(target)
    }

    /** The visible screen: activity, fragments, then the views with text, an id or a role. */
    fun screen(): String = buildString {
        val top = stack.lastOrNull()?.activity ?: return "(no activity)"
        append("== ").append(top.javaClass.simpleName)
        if (stack.size > 1) append("   (below: ").append(stack.dropLast(1).asReversed().joinToString(", ") { it.activity.javaClass.simpleName }).append(')')
        append('\n')
        (top as? FragmentActivity)?.let { fragmentTree(it.supportFragmentManager) }?.takeIf { it.isNotEmpty() }
            ?.let { append("fragments: ").append(it).append('\n') }
        dump(top.window.decorView, 0, this)
        dialog()?.let {
            append("-- dialog\n")
            dump(it.window!!.decorView, 0, this)
        }
        if (ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = ShadowToast.shownToastCount()
            append("toast: \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n")
        }
        notifications().drop(notificationsShown).forEach {
            append("notification: \"").append(titleOf(it)).append("\" ").append(it.extras.getCharSequence(Notification.EXTRA_TEXT) ?: "").append('\n')
        }
        notificationsShown = notifications().size
        pendingPermission()?.let { append("permission request: ").append(it.requestedPermissions.joinToString()).append(" (allow / deny)\n") }
        external.drop(externalShown).forEach { append("left the app: ").append(it).append('\n') }
        externalShown = external.size
        crashLog.drop(crashesShown).forEach { append("crash: ").append(it).append(" at ").append(it.stackTrace.firstOrNull()).append('\n') }
        crashesShown = crashLog.size
    }

    fun screenshot(file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        dialog()?.window?.decorView?.let {
            canvas.translate((root.width - it.width) / 2f, (root.height - it.height) / 2f)
            it.draw(canvas)
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun close() {
        server.stop()
        System.clearProperty("cyrivik.server")
        if (running === this) running = null
    }

    /** What a test or the session reports when a target isn't there: the message, then the screen. */
    private fun missing(message: String) = IllegalArgumentException("$message\n${screen()}")

    // The system's part.

    private fun followSystem(): Boolean {
        var moved = false
        val system = shadowOf(app)
        while (true) {
            val started = system.nextStartedActivityForResult ?: break
            system.nextStartedActivity
            start(started.intent, started.requestCode, stack.lastOrNull()?.activity)
            moved = true
        }
        stack.filter { it.activity.isFinishing }.forEach {
            remove(it, finishing = true)
            moved = true
        }
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        alarms.scheduledAlarms.filter {
            it.triggerAtTime <= if (it.type <= AlarmManager.RTC) System.currentTimeMillis() else SystemClock.elapsedRealtime()
        }.forEach {
            alarms.fireAlarm(it)
            moved = true
        }
        return moved
    }

    private fun start(intent: Intent, requestCode: Int, requester: Activity?) {
        // The permission dialog: answered with answerPermissions.
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) return
        val info = resolve(intent)
        if (info == null) {
            external += intent
            if (requester != null && requestCode >= 0) {
                val answer = otherApps(intent)
                shadowOf(requester).receiveResult(intent, answer?.resultCode ?: Activity.RESULT_CANCELED, answer?.resultData)
            }
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            while (stack.isNotEmpty()) remove(stack.last(), finishing = false)
        }
        val type = Class.forName(info.name).asSubclass(Activity::class.java)
        val singleTask = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
        val singleTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
        val clearTop = intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0
        val existing = stack.lastOrNull { it.activity.javaClass == type }
        if (existing != null && (singleTask || clearTop || singleTop && existing === stack.last())) {
            while (stack.last() !== existing) remove(stack.last(), finishing = false)
            if (singleTask || singleTop) {
                if (existing.resumed) existing.controller.pause()
                existing.controller.newIntent(intent)
                if (!existing.resumed) existing.controller.restart()
                existing.controller.resume()
                existing.resumed = true
                return
            }
            remove(existing, finishing = false)
        }
        val previous = stack.lastOrNull()
        if (previous != null && previous.resumed) {
            previous.controller.pause()
            previous.resumed = false
        }
        val noHistory = intent.flags and Intent.FLAG_ACTIVITY_NO_HISTORY != 0 || info.flags and ActivityInfo.FLAG_NO_HISTORY != 0
        stack += Screen(Robolectric.buildActivity(type, intent).setup(), intent, requestCode, requester, noHistory)
        if (previous != null) {
            previous.controller.stop()
            if (previous.noHistory) remove(previous, finishing = false)
        }
    }

    /** Takes [screen] off the stack; a finishing one hands its result back and uncovers the one below. */
    private fun remove(screen: Screen, finishing: Boolean) {
        val wasTop = screen === stack.last()
        val wasResumed = screen.resumed
        if (wasResumed) screen.controller.pause()
        screen.resumed = false
        stack.remove(screen)
        if (finishing) {
            // As the system does: the uncovered activity is started, then gets the result, then resumes.
            val uncovered = if (wasTop) stack.lastOrNull()?.also { it.controller.restart() } else null
            val requester = screen.requester
            if (screen.requestCode >= 0 && requester != null && stack.any { it.activity === requester }) {
                val result = shadowOf(screen.activity)
                shadowOf(requester).receiveResult(screen.intent, result.resultCode, result.resultIntent)
            }
            uncovered?.let {
                it.controller.resume()
                it.resumed = true
            }
        }
        if (wasResumed) screen.controller.stop()
        screen.controller.destroy()
    }

    private fun resolve(intent: Intent): ActivityInfo? {
        val packageManager = app.packageManager
        val component = intent.component
            ?: packageManager.resolveActivity(intent, 0)?.activityInfo?.let { ComponentName(it.packageName, it.name) }
            ?: return null
        if (component.packageName != app.packageName) return null
        return try {
            packageManager.getActivityInfo(component, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    private fun backgroundBusy(): Boolean = coroutinesQueued() || Thread.getAllStackTraces().any { (thread, frames) ->
        thread !== Thread.currentThread() && thread.state == Thread.State.RUNNABLE &&
            frames.any { frame -> WORK.any { frame.className.startsWith(it) } } &&
            frames.none { frame -> SERVER.any { frame.className.startsWith(it) } }
    }

    /** Coroutines dispatched to Dispatchers.Default/IO that no worker has taken yet (a woken worker may wait for a CPU). */
    private fun coroutinesQueued(): Boolean {
        val scheduler = (Dispatchers.Default as ExecutorCoroutineDispatcher).executor
        return listOf("globalCpuQueue", "globalBlockingQueue").any {
            val queue = scheduler.javaClass.getField(it).get(scheduler)
            queue.javaClass.getMethod("getSize").invoke(queue) as Int > 0
        }
    }

    private fun pendingPermission() =
        stack.lastOrNull()?.let { shadowOf(it.activity).lastRequestedPermission }?.takeIf { it !== answeredPermission }

    // Finding and describing views.

    /** The showing dialog of the top activity (a window goes with its activity). */
    private fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && owner(it.context).let { a -> a == null || a === stack.lastOrNull()?.activity } }

    private fun owner(context: Context): Activity? = context as? Activity ?: (context as? ContextWrapper)?.baseContext?.let { owner(it) }

    /**
     * On the screen, or else scrolled into view, as a user would scroll to it; or else once more
     * after a moment, as a user waits (delayed work past the last settle's clock budget runs).
     */
    private fun find(target: String, waited: Boolean = false): View? {
        val root = dialog()?.window?.decorView ?: activity.window.decorView
        return match(visibleViews(root), target)
            ?: match(visibleViews(root, onScreen = false), target)?.also {
                it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true)
                settle()
            }
            ?: if (waited) null else run {
                settle()
                find(target, waited = true)
            }
    }

    /**
     * The first view that [target] names by id name, text, hint, part of a text or class (its own or
     * a superclass's simple name, e.g. RadioButton); "target#n" is its n-th in screen order.
     */
    private fun match(views: List<View>, target: String): View? {
        val nth = Regex("(.+)#(\\d+)").matchEntire(target)
        val wanted = nth?.groupValues?.get(1) ?: target
        val name = wanted.removePrefix("@id/").removePrefix("R.id.")
        return sequenceOf<(View) -> Boolean>(
            { idName(it) == name },
            { textOf(it)?.equals(wanted, ignoreCase = true) == true },
            { (it as? EditText)?.hint?.toString()?.equals(wanted, ignoreCase = true) == true },
            { textOf(it)?.contains(wanted, ignoreCase = true) == true },
            { view -> generateSequence<Class<*>>(view.javaClass) { it.superclass }.any { it.simpleName == name } }
        ).map { test -> views.filter(test) }.firstOrNull { it.isNotEmpty() }?.getOrNull((nth?.groupValues?.get(2)?.toInt() ?: 1) - 1)
    }

    private fun menuItem(target: String): Pair<Toolbar, MenuItem>? =
        visibleViews(activity.window.decorView).filterIsInstance<Toolbar>().asReversed().asSequence()
            .flatMap { toolbar -> toolbar.menu.items().filter { it.isVisible }.map { toolbar to it }.asSequence() }
            .firstOrNull { matches(it.second, target) }

    private fun matches(item: MenuItem, target: String) =
        item.title?.toString()?.equals(target, ignoreCase = true) == true || idName(item.itemId) == target

    private fun android.view.Menu.items() = (0 until size()).map { getItem(it) }

    private val rect = Rect()

    private fun isShown(view: View) =
        view.visibility == View.VISIBLE && (!view.isLaidOut || view.getGlobalVisibleRect(rect))

    private fun visibleViews(root: View, onScreen: Boolean = true): List<View> {
        val views = ArrayList<View>()
        fun walk(view: View) {
            if (if (onScreen) !isShown(view) else view.visibility != View.VISIBLE) return
            views += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return views
    }

    private fun dump(view: View, depth: Int, out: StringBuilder) {
        if (!isShown(view)) return
        var childDepth = depth
        describe(view)?.let {
            out.append("  ".repeat(depth + 1)).append(it).append('\n')
            childDepth++
        }
        if (view is ViewGroup && view !is BottomNavigationView) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                // A toolbar's items are on its menu line; an action mode's are shown as they are.
                if (child !is androidx.appcompat.widget.ActionMenuView || view !is Toolbar) dump(child, childDepth, out)
            }
        }
    }

    private fun describe(view: View): String? {
        val id = idName(view)
        val parts = ArrayList<String>()
        when (view) {
            is BottomNavigationView -> return "tabs: " + view.menu.items().joinToString(" | ") {
                (if (it.isChecked) "[${it.title}]" else "${it.title}") + if (view.getBadge(it.itemId)?.isVisible == true) " (new)" else ""
            }
            is Toolbar -> view.menu.items().filter { it.isVisible }.takeIf { it.isNotEmpty() }
                ?.let { items -> parts += "menu: " + items.joinToString { it.title ?: idName(it.itemId) ?: "?" } }
            is EditText -> {
                parts += "\"${view.text}\""
                view.hint?.let { parts += "hint \"$it\"" }
            }
            is TextView -> textOf(view)?.let { parts += "\"${it.replace('\n', ' ').take(100)}\"" }
            is WebView -> parts += "url ${view.url}"
        }
        if (view is CompoundButton || view is CheckedTextView) parts += if ((view as Checkable).isChecked) "[x]" else "[ ]"
        if (view.contentDescription != null && parts.isEmpty()) parts += "(${view.contentDescription})"
        val shown = parts.isNotEmpty() || id != null && (view.isClickable || view is ProgressBar || view is RecyclerView || view is ImageView)
        if (!shown) return null
        if (!view.isEnabled) parts += "(disabled)"
        return (view.javaClass.simpleName + (id?.let { "#$it" } ?: "") + " " + parts.joinToString(" ")).trim()
    }

    private fun textOf(view: View) = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }

    private fun idName(view: View) = idName(view.id)

    private fun idName(id: Int): String? {
        if (id == View.NO_ID || id == 0) return null
        return try {
            app.resources.takeIf { it.getResourcePackageName(id) == app.packageName }?.getResourceEntryName(id)
        } catch (e: Exception) {
            null
        }
    }

    private fun visibleFragments(fragmentManager: FragmentManager): List<Fragment> =
        fragmentManager.fragments.filter { it.isVisible }.flatMap { listOf(it) + visibleFragments(it.childFragmentManager) }

    private fun fragmentTree(fragmentManager: FragmentManager): String =
        fragmentManager.fragments.filter { it.isVisible }.joinToString(", ") {
            val inner = fragmentTree(it.childFragmentManager)
            it.javaClass.simpleName + if (inner.isEmpty()) "" else " > $inner"
        }

    companion object {
        /** The phone's screen: a common phone's size, so that forms fit without scrolling. */
        private const val SCREEN = "w360dp-h760dp"
        private const val QUIET_MS = 100L
        private const val QUIET_CHECKS = 10
        private const val CLOCK_STEP_MS = 600L
        private const val CLOCK_BUDGET_MS = 1_000L
        private val WORK = listOf(
            "com.cyrivik.", "okhttp3.", "retrofit2.", "androidx.room.", "androidx.work.", "androidx.paging.",
            "androidx.sqlite.", "android.database.sqlite."
        )
        private val PICKERS = listOf(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT)
        private val SERVER = listOf("com.cyrivik.stubs.", "sun.net.httpserver.", "com.sun.net.httpserver.")

        private val crashLog: MutableList<Throwable> = Collections.synchronizedList(ArrayList())
        private var running: Phone? = null

        /** Starts the stub servers, then the app as a fresh process, then [intent] (the launcher by default). */
        fun start(intent: Intent? = null): Phone {
            running?.close()
            check(RuntimeEnvironment.application == null) {
                "The application exists already: the stub server must be up before BaseApp starts (robolectric.properties: lazyApplication=ON)"
            }
            val server = StubServer()
            val url = server.start(0)
            System.setProperty("cyrivik.server", url)
            freshProcess()
            val app = RuntimeEnvironment.getApplication() as BaseApp
            installProviders(app)
            RuntimeEnvironment.setQualifiers(SCREEN)
            val phone = Phone(server, url, app)
            running = phone
            phone.launch(intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            return phone
        }

        /**
         * The manifest's content providers, as the system starts them in a new process (highest
         * initOrder first): Robolectric doesn't, and WorkManager, Firebase and ProcessLifecycleOwner
         * start through theirs. The system does it just before Application.onCreate, here just after.
         */
        private fun installProviders(app: BaseApp) {
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
                .sortedByDescending { it.initOrder }
                .forEach { Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it) }
        }

        /** The app's singletons outlive a test in Robolectric's sandbox; a started phone is a new process. */
        private fun freshProcess() {
            crashLog.clear()
            Thread.setDefaultUncaughtExceptionHandler { _, e -> crashLog += e }
            val work = Class.forName("androidx.work.impl.WorkManagerImpl")
            listOf(
                SessionManager::class.java to "sInstance",
                AppDatabase::class.java to "sInstance",
                TicketsRepository::class.java to "sInstance",
                BaseApp::class.java to "appExecutors",
                work to "sDefaultInstance",
                work to "sDelegatedInstance",
                Class.forName("androidx.startup.AppInitializer") to "sInstance"
            ).forEach { (type, name) -> type.getDeclaredField(name).apply { isAccessible = true }.set(null, null) }
            FirebaseApp.clearInstancesForTest()
            // FileProvider keeps each authority's roots, which lie in the last process's data dir.
            (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
            // The process lifecycle starts again, with none of the last process's observers.
            Class.forName("androidx.lifecycle.LifecycleDispatcher").getDeclaredField("sInitialized")
                .apply { isAccessible = true }.set(null, AtomicBoolean(false))
            val process = ProcessLifecycleOwner.get()
            mapOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true, "mRegistry" to LifecycleRegistry(process))
                .forEach { (name, value) -> set(ProcessLifecycleOwner::class.java, process, name, value) }
        }

        private fun set(type: Class<*>, owner: Any?, field: String, value: Any?) =
            type.getDeclaredField(field).apply { isAccessible = true }.set(owner, value)
    }
}
