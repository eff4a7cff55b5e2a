/*
 * Runs the home activity, which shows future apples with running timers and late apples in two
 * lists that do not scroll. onCreate asks for notification permission, opens the database, and
 * moves overdue future apples to the late list. It then builds the adapters and the presenter and
 * attaches swipe handlers. Swiping a row records a completion and moves apples between the lists.
 * The future adapter reports finished timers back through onFutureAppleTimerFinished. db must be
 * assigned before any method that reads it, and both adapters must exist before setOnAppleSwipe
 * runs.
 */
package com.garreLor.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.garreLor.adapter.FutureAppleAdapter
import com.garreLor.adapter.LateAppleAdapter
import com.garreLor.listener.OnAppleStateClickListener
import com.garreLor.listener.OnFutureAppleTimerFinished
import com.garreLor.manager.CompleteAppleSwipeManager
import com.garreLor.manager.DatabaseManager
import com.garreLor.manager.LanguageManager
import com.garreLor.manager.SharedPreferencesManager
import com.garreLor.model.Apple
import com.garreLor.presenter.HomeScreenPresenter
import com.garreLor.presenter.IHomeScreenView
import com.solvaNix.GarreLor.databinding.ActivityHomeScreenBinding
import java.util.ArrayList

class HomeScreen : AppCompatActivity(), IHomeScreenView, OnAppleStateClickListener,
    OnFutureAppleTimerFinished {

    lateinit var db : DatabaseManager
    private lateinit var sharedPreferencesManager : SharedPreferencesManager
    lateinit var binding: ActivityHomeScreenBinding
    lateinit var lateAppleAdapter: LateAppleAdapter
    lateinit var futureAppleAdapter: FutureAppleAdapter
    private lateinit var presenter : HomeScreenPresenter
    /**
     * Starts false, takes the current permission check, and is later updated by the launcher
     * callback.
     */
    private var isNotificationGranted = false
    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        LanguageManager.setScreenLanguage(this)

        // This is called from onCreate because registerForActivityResult must run before the
        // activity reaches the started state.
        requestNotificationPermission()

        db = DatabaseManager.getInstance(this)
        sharedPreferencesManager= SharedPreferencesManager(this)

        // This runs after db is assigned and before checkEmptyAppleLists, so the visibility checks
        // see the apples that were moved.
        manageFinishedApplesWhileAppNotRunning()

        // The layout managers are replaced here, before the adapters are attached, so neither list
        // scrolls vertically.
        disableRecyclerViewsScrolling(binding.rvLateApples)
        disableRecyclerViewsScrolling(binding.rvFutureApples)
        checkEmptyAppleLists()

        lateAppleAdapter= LateAppleAdapter(this)
        binding.rvLateApples.adapter = lateAppleAdapter

        futureAppleAdapter= FutureAppleAdapter(this)
        binding.rvFutureApples.adapter = futureAppleAdapter

        // The presenter gets this activity as its view. Its results arrive through the two
        // IHomeScreenView callbacks below, which only toggle the quick-add image.
        presenter = HomeScreenPresenter(this,this)
        presenter.onCheckDataFromDatabase()

        lateAppleAdapter.setOnAppleStateClick(this)
        futureAppleAdapter.setOnAppleStateClick(this)
        futureAppleAdapter.setOnFutureAppleTimerFinish(this)
        setOnAppleSwipe()
    }

    fun onSettingsClick(view:View){
        swipeToSettingScreen()
    }

    fun onAddAppleClick(view: View){
        swipeToAddAppleScreen()
    }

    // Moves future apples whose end date passed while the app was closed to the late list
    private fun manageFinishedApplesWhileAppNotRunning() {
        for (futureApple in db.listOfFutureApples()) {

            // The check uses <=, so an apple whose endDate equals the current time counts as
            // finished.
            if (futureApple.endDate <= System.currentTimeMillis()) {

                // The title is the key for deletion here and the WorkManager tag below, so titles
                // act as identifiers.
                db.deleteFutureAppleByTitle(futureApple.title)
                db.addLateApple(futureApple)

                WorkManager.getInstance(this).cancelAllWorkByTag(futureApple.title)
            }

        }
    }

    /**
     * Visibility follows the title counts: the quick-add image shows only with zero future titles,
     * and the no-late text only with zero late titles.
     */
    private fun checkEmptyAppleLists(){
        if(db.listOfFutureAppleTitles().size > 0)
            binding.ivQuickAddApple.visibility=View.GONE
        else
            binding.ivQuickAddApple.visibility=View.VISIBLE

        if(db.listOfLateAppleTitles().size > 0)
            binding.tvNoLateApples.visibility=View.GONE
        else
            binding.tvNoLateApples.visibility=View.VISIBLE
    }

    override fun onDataRetrieveSuccess(list : ArrayList<Apple>) {
        binding.ivQuickAddApple.visibility=View.GONE
    }

    override fun onEmptyDatabase(emptyList:ArrayList<Apple>) {
        binding.ivQuickAddApple.visibility=View.VISIBLE
    }

    override fun onAppleStateClick(apple : Apple, appleType:String) {
        swipeToCompleteAppleRecordScreen(apple, appleType)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setOnAppleSwipe(){
        val swipeToCompleteFutureApple : CompleteAppleSwipeManager =
            object : CompleteAppleSwipeManager(this) {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    futureAppleAdapter.stopAllNotifications()
                    vibrate()
                    val position = viewHolder.bindingAdapterPosition
                    // Swiping row 2 reads the third stored future apple.
                    var apple = db.listOfFutureApples()[position]
                    db.updateFutureAppleEndDate(apple)
                    db.addFutureAppleRepeat(apple)
                    // The record is tagged "futureApple" here and "lateApple" in the late handler.
                    db.addAppleRecord(apple,"futureApple")
                    // The list is replaced and the timers are stopped before the full refresh
                    // redraws every row.
                    futureAppleAdapter.futureAppleList = db.listOfFutureApples()
                    futureAppleAdapter.stopAllTimers()
                    futureAppleAdapter.notifyDataSetChanged()
                }
            }

        val swipeToCompleteLateApple : CompleteAppleSwipeManager =
            object : CompleteAppleSwipeManager(this) {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    futureAppleAdapter.stopAllTimers()
                    lateAppleAdapter.stopAllTimers()
                    futureAppleAdapter.stopAllNotifications()
                    vibrate()
                    val position = viewHolder.bindingAdapterPosition
                    val apple = db.listOfLateApples()[position]
                    binding.ivQuickAddApple.visibility = View.GONE
                    // The late apple is added to the future list, given a new end date and repeat,
                    // and recorded. Only after that is it deleted from the late table by title.
                    db.addFutureApple(apple)
                    db.updateFutureAppleEndDate(apple)
                    db.addFutureAppleRepeat(apple)
                    db.addAppleRecord(apple,"lateApple")
                    db.deleteLateAppleByTitle(apple.title)
                    lateAppleAdapter.lateAppleList = db.listOfLateApples()
                    futureAppleAdapter.futureAppleList = db.listOfFutureApples()
                    lateAppleAdapter.notifyDataSetChanged()
                    futureAppleAdapter.notifyDataSetChanged()
                    // The no-late text comes back only when this swipe empties the late list.
                    if(lateAppleAdapter.itemCount == 0)
                        binding.tvNoLateApples.visibility= View.VISIBLE
                }
            }

        val touchHelperFutureApple= ItemTouchHelper(swipeToCompleteFutureApple)
        touchHelperFutureApple.attachToRecyclerView(binding.rvFutureApples)

        val touchHelperLateApple= ItemTouchHelper(swipeToCompleteLateApple)
        touchHelperLateApple.attachToRecyclerView(binding.rvLateApples)
    }

    /**
     * An anonymous LinearLayoutManager returns false from canScrollVertically, so the list never
     * scrolls vertically.
     */
    private fun disableRecyclerViewsScrolling(recyclerView: RecyclerView){
        recyclerView.layoutManager = object : LinearLayoutManager(this@HomeScreen) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }

    fun vibrate() {
        // Vibrates for 500 ms. API 26 and later use VibrationEffect, and older versions use the
        // long overload.
        val vibrator=getSystemService(VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O)
            vibrator.vibrate(
                VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        else vibrator.vibrate(500)
    }

    private fun swipeToSettingScreen(){
        // Each navigation method starts its screen and then finishes this one, so HomeScreen is
        // not left on the back stack.
        val intent= Intent(this,SettingScreen::class.java)
        startActivity(intent)
        finish()

    }

    private fun swipeToAddAppleScreen(){
        val intent= Intent(this,AddAppleScreen::class.java)
        startActivity(intent)
        finish()
    }

    private fun swipeToCompleteAppleRecordScreen(apple:Apple, appleType:String){
        val intent= Intent(this,CompleteAppleRecords::class.java)
        // putExtra with an Apple compiles only if Apple is Parcelable or Serializable.
        intent.putExtra("apple",apple)
        intent.putExtra("appleType",appleType)
        startActivity(intent)
        finish()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onFutureAppleTimerFinished(removedApple: Apple) {
        // The adapter count is read as it stands when the callback runs, and the quick-add image
        // shows when it is zero.
        if(futureAppleAdapter.itemCount == 0)
            binding.ivQuickAddApple.visibility=View.VISIBLE

        // The late list is about to gain an apple, so its empty text is hidden without checking.
        binding.tvNoLateApples.visibility=View.GONE

        db.addLateApple(removedApple)
        lateAppleAdapter.lateAppleList = db.listOfLateApples()
        // The adapter is set again before the full refresh with the list reloaded from the
        // database.
        binding.rvLateApples.adapter = lateAppleAdapter
        lateAppleAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // Both adapters' timers are stopped before the activity is destroyed.
        futureAppleAdapter.stopAllTimers()
        lateAppleAdapter.stopAllTimers()
        super.onDestroy()
    }

    private fun requestNotificationPermission() {
        // The launcher is registered on every onCreate. A null result keeps the previous granted
        // value through the elvis operator.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            isNotificationGranted = granted ?: isNotificationGranted
        }
        val isPermissionGranted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
        isNotificationGranted=isPermissionGranted
        // permission stays blank unless the check failed, so the system dialog launches only when
        // the permission is missing.
        var permission=""
        if(!isPermissionGranted)
            permission=Manifest.permission.POST_NOTIFICATIONS

        if (permission.isNotBlank()) {
            permissionLauncher.launch(permission)
        }

    }
}
