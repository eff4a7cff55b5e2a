package com.garreLor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.garreLor.manager.DatabaseManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.Calendar

/** Runs screens the way the system does: each started activity is launched from its intent. */
object Screens {
    /**
     * What the system does as the app's process starts: statics start empty (the database
     * singleton outlives a test in Robolectric's class loader) and the manifest's providers run.
     */
    fun startProcess() {
        DatabaseManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The looper clock starts in 1970; the wall clock is set to now, as a device has it.
        SystemClock.setCurrentTimeMillis(Calendar.getInstance().timeInMillis)
        forgetWorkManager()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.solvaNix.GarreLor.androidx-startup")
    }

    /** Starts the launcher activity as a tap on the app's icon does. */
    @Suppress("UNCHECKED_CAST")
    fun startApp(): Activity {
        startProcess()
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Launches the activity that [from] started last; fails when it started none. */
    @Suppress("UNCHECKED_CAST")
    fun follow(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("${from.javaClass.simpleName} started nothing")
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    fun idle(millis: Long = 0) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS)
        ShadowLooper.idleMainLooper()
    }

    /** The texts of the TextViews that show on the screen, in layout order. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        if (view is TextView) return listOf(view.text.toString()).filter { it.isNotBlank() }
        if (view !is ViewGroup) return emptyList()
        return (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    }

    /** Drags row [row] of [list] sideways past half its width with real touch events; the swipe then ends. */
    fun swipeRow(list: RecyclerView, row: Int) {
        val y = list.getChildAt(row).let { it.top + it.height / 2f }
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) =
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).also { list.dispatchTouchEvent(it) }.recycle()
        touch(MotionEvent.ACTION_DOWN, 10f)
        for (step in 1..10) {
            idle(10)
            touch(MotionEvent.ACTION_MOVE, 10f + list.width * step * 0.07f)
        }
        touch(MotionEvent.ACTION_UP, 10f + list.width * 0.7f)
        idle(3000)
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/**
 * The older version's start as its own launcher would open it: a fresh process (its database and
 * preferences singletons start empty), then SplashActivity. Its AsyncTasks run in line; their
 * results still come through the main looper.
 */
fun Screens.startOlderApp(): Activity {
    startProcess()
    listOf(com.garreLor.business.DatabaseManager::class.java, com.garreLor.sql.AppleDatabaseHelper::class.java,
        com.garreLor.business.SharedPreferencesManager::class.java)
        .forEach { it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) }
    org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor { it.run() }
    return launch(com.garreLor.activity.SplashActivity::class.java)
}

/** Hands what [child] set with setResult to [caller], as the system does once the child finishes. */
fun Screens.returnResult(caller: Activity, child: Activity) {
    shadowOf(caller).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    idle()
}

/** The resumed, unfinished activity of [cls]; after recreate() it is the system's new instance. */
fun <T : Activity> Screens.resumed(cls: Class<T>): T =
    androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
        .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).filterIsInstance(cls).single { !it.isFinishing }

/** Clicks the shown view under [root] whose text is [text]. */
fun Screens.click(root: View, text: String) {
    fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.isShown) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    (find(root) ?: throw AssertionError("no \"$text\" shown")).performClick()
    idle()
}

/** WorkManager's and androidx.startup's singletons outlive a test as well; a new process has neither. */
fun Screens.forgetWorkManager() {
    for (name in listOf("sDefaultInstance", "sDelegatedInstance"))
        androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
}

/** What drives [activity] through its lifecycle, as the system does. */
fun Screens.controller(activity: Activity): org.robolectric.android.controller.ActivityController<*> =
    org.robolectric.util.ReflectionHelpers.getField(shadowOf(activity), "controller")

/** Ends [activity] as the system does once it has finished: pause, stop, destroy. */
fun Screens.close(activity: Activity) {
    controller(activity).pause().stop().destroy()
}

/** [Screens.follow], then [close]s [from] if it has finished. */
fun Screens.leave(from: Activity): Activity = follow(from).also { if (from.isFinishing) close(from) }
