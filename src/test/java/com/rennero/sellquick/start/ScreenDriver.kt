package com.rennero.sellquick.start

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Looper
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Runs the app as Android would under Robolectric: starts the launcher activity, runs the main looper,
 * starts each activity that the app starts, hands results back to the activity that asked for them, and
 * reads what the screen on top shows.
 */
class ScreenDriver {

    private val stack = ArrayList<ActivityController<out Activity>>()
    private val requests = HashMap<Activity, Pair<Activity, Int>>()

    val top: Activity? get() = stack.lastOrNull { !it.get().isFinishing }?.get()

    /** The activities started and not finished, the first started first. */
    val activities: List<Activity> get() = stack.map { it.get() }.filter { !it.isFinishing }

    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        start(intent, null, -1)
        return settle()
    }

    /** Runs the main looper and the clock forward until no activity is started or finished any more. */
    fun settle(millis: Long = 2000): Activity {
        var rounds = 0
        do {
            val before = stack.size to stack.count { it.get().isFinishing }
            for (step in 0 until millis / 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                // a drawer slides as the screen is drawn, which Robolectric does not do
                top?.findViewById<View>(android.R.id.content)?.let { walk(it) }?.filterIsInstance<DrawerLayout>()?.forEach { it.computeScroll() }
                // background work (HTTP to the stand-in, Realm transactions) runs on real threads
                Thread.sleep(20)
                if (startPending()) break
            }
            finishDone()
            rounds++
        } while ((stack.size to stack.count { it.get().isFinishing }) != before && rounds < 50)
        return top ?: throw IllegalStateException("no activity left on screen")
    }

    private fun startPending(): Boolean {
        val app = RuntimeEnvironment.getApplication()
        var started = false
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            // every start is also kept with its request code; the caller waits for a result when it is >= 0
            val caller = top
            val forResult = caller?.let { shadowOf(it).peekNextStartedActivityForResult() }
            val requestCode = if (forResult != null && forResult.intent === next) {
                shadowOf(caller).nextStartedActivityForResult.requestCode
            } else -1
            start(next, caller, requestCode)
            started = true
        }
        return started
    }

    private fun start(intent: Intent, caller: Activity?, requestCode: Int) {
        // an intent that no activity of the app resolves goes to another app (a browser, the store): printed, as sent
        val app = RuntimeEnvironment.getApplication()
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
                ?.takeIf { it.packageName == app.packageName }?.let { ComponentName(it.packageName, it.name) }
        if (component == null) return println("[intent] ${intent.action} ${intent.data ?: ""}")
        val cls = Class.forName(component.className).asSubclass(Activity::class.java)
        stack.lastOrNull()?.let { if (!it.get().isFinishing) it.pause().stop() }
        val controller = Robolectric.buildActivity(cls, intent).setup()
        stack.add(controller)
        if (caller != null && requestCode >= 0) requests[controller.get()] = caller to requestCode
    }

    private fun finishDone() {
        for (controller in stack.filter { it.get().isFinishing }) {
            val activity = controller.get()
            requests.remove(activity)?.let { (caller, code) ->
                val shadow = shadowOf(activity)
                shadowOf(caller).receiveResult(Intent(activity, activity.javaClass), shadow.resultCode, shadow.resultIntent)
            }
            controller.pause().stop().destroy()
            stack.remove(controller)
            stack.lastOrNull()?.let { it.restart().start().resume() }
        }
    }

    /**
     * Starts the app again as a new process would: closes every screen, runs the application's onCreate
     * and the launcher. What the app stored (Realm, the key-value store, preferences) stays, as its files would.
     */
    fun restart(): Activity {
        closeAll()
        RuntimeEnvironment.getApplication().onCreate()
        return launch()
    }

    private fun closeAll() {
        for (controller in stack.reversed()) {
            if (!controller.get().isFinishing) controller.get().finish()
            controller.pause().stop().destroy()
        }
        stack.clear()
        requests.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun back(): Activity {
        val dialog = openDialog()
        val popup = openPopup()
        if (popup != null) popup.dismiss() else if (dialog != null) dialog.onBackPressed() else top?.onBackPressed()
        return settle()
    }

    /** The latest dialog still showing (a picker closed uncovers the dialog under it), unless it belongs to an activity that another now covers. */
    fun openDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.takeIf { activityOf(it.context).let { a -> a == null || a == top } }

    private fun activityOf(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }

    /** The root views of the screen: an open popup (the toolbar's overflow menu), else the open dialog, else the top activity. */
    private fun roots(): List<View> = listOfNotNull(openPopup()?.contentView ?: openDialog()?.window?.decorView ?: top?.window?.decorView)

    private fun openPopup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }

    fun views(): List<View> = roots().flatMap { walk(it) }.filter { it.isShown }

    private fun walk(view: View): List<View> {
        if (view !is ViewGroup) return listOf(view)
        var children = (0 until view.childCount).map { view.getChildAt(it) }
        // a pager shows the page it has turned to, not the pages it keeps beside it
        if (view is ViewPager && view.width > 0) children = children.filter { it.right > view.scrollX && it.left < view.scrollX + view.width }
        // a screen drawn over a whole frame with a solid background hides what the frame drew before it
        if (view is FrameLayout && view.width > 0) children = children.drop(maxOf(0, children.indexOfLast {
            it.isShown && it.background?.opacity == PixelFormat.OPAQUE && it.width >= view.width && it.height >= view.height }))
        return listOf(view) + children.flatMap { walk(it) }
    }

    fun texts(): List<String> = views().mapNotNull { v ->
        when {
            v is EditText -> "[${v.hint ?: name(v)}: ${v.text}]"
            v is CompoundButton -> "<${if (v.isChecked) "[x]" else "[ ]"} ${v.text.ifBlank { name(v) }}>"
            v is TextView && v.text.isNotBlank() -> if (v.isClickable) "<${v.text}>" else v.text.toString()
            v is ImageButton && v.parent is Toolbar -> "<${name(v)}>"
            v.isClickable && v !is ViewGroup && !v.contentDescription.isNullOrBlank() -> "<${v.contentDescription}>"
            v.isClickable && v !is ViewGroup && name(v).isNotEmpty() -> "<${name(v)}>"
            else -> null
        }
    }

    private fun name(v: View): String = when {
        v.id != View.NO_ID -> v.resources.getResourceEntryName(v.id)
        // the toolbar's home button (the drawer's menu icon, or the arrow back) has no id
        v is ImageButton && v.parent is Toolbar -> "toolbar_navigation"
        else -> ""
    }

    private fun find(label: String): View? = views().firstOrNull { (it is TextView && it.text.toString().trim().equals(label, true)) || name(it) == label }
            ?: views().firstOrNull { it.contentDescription?.toString().equals(label, true) }

    /** Scrolls the shown lists row by row, as a user does, until a view called [label] shows. */
    private fun scrollTo(label: String): View? {
        for (list in views().filterIsInstance<AbsListView>()) for (row in 0 until list.count) {
            list.setSelection(row)
            settle(200)
            find(label)?.let { return it }
        }
        return null
    }

    /** The first shown view whose text, id name or description is [label], or the nearest clickable view holding it, as a touch reaches. */
    private fun target(label: String, clickable: (View) -> Boolean): View {
        var view: View? = find(label) ?: scrollTo(label) ?: throw IllegalArgumentException("nothing shown is called $label")
        val found = view
        while (view != null && !clickable(view) && view.parent !is AdapterView<*>) view = view.parent as? View
        return view ?: found!!
    }

    /** The drop-down list that a tap on a spinner field (or the overflow menu) opened, while it shows. */
    private fun dropDown(): ListPopupWindow? = ShadowListPopupWindow.getLatestListPopupWindow()?.takeIf { it.isShowing }

    /**
     * Clicks the item [label] of the open drop-down list (scrolled to it), else the first shown view whose text or id
     * name is [label]; a list's row is clicked as its list's item.
     */
    fun click(label: String): Activity {
        val drop = dropDown()
        val item = drop?.listView?.adapter?.let { a -> (0 until a.count).firstOrNull { a.getItem(it).toString().equals(label, true) } }
        if (drop != null && item != null) {
            drop.setSelection(item)
            settle(200)
            drop.performItemClick(item)
            return settle()
        }
        val view = target(label) { it.isClickable }
        val list = view.parent as? AdapterView<*>
        if (list != null && !view.isClickable) {
            val position = list.getPositionForView(view)
            list.performItemClick(view, position, list.getItemIdAtPosition(position))
        } else view.performClick()
        return settle()
    }

    fun longClick(label: String): Activity {
        target(label) { it.isLongClickable }.performLongClick()
        return settle()
    }

    /** Types [text] key by key into the focused view, ending with Enter, as a keyboard barcode scanner does. */
    fun keys(text: String): Activity {
        val activity = top!!
        val events = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray()) +
                arrayOf(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER), KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        events.forEach { activity.dispatchKeyEvent(it) }
        return settle()
    }

    /** Types [text] into the edit field whose hint or id name is [field]. */
    fun type(field: String, text: String) {
        val edit = views().filterIsInstance<EditText>().firstOrNull { it.hint?.toString().equals(field, true) || name(it) == field }
                ?: throw IllegalArgumentException("no field $field")
        edit.setText(text)
        settle(200)
    }

    fun describe(): String {
        val activity = top
        val dialog = openDialog()
        return buildString {
            append("== ").append(activity?.javaClass?.name ?: "(no activity)")
            if (dialog != null) append("   [dialog open]")
            dropDown()?.let { append("   [list open: ${it.listView?.adapter?.count} items]") } ?: openPopup()?.let { append("   [menu open]") }
            append('\n')
            texts().forEach { append("   ").append(it).append('\n') }
            // a toast shown since the last screen, with the texts of its view
            ShadowToast.getLatestToast()?.takeIf { ShadowToast.shownToastCount() != toastsSeen }?.let { toast ->
                toastsSeen = ShadowToast.shownToastCount()
                append("   (toast) ").append(toast.view?.let { walk(it) }?.filterIsInstance<TextView>()?.joinToString(" ") { it.text } ?: "").append('\n')
            }
        }
    }

    private var toastsSeen = 0
}
