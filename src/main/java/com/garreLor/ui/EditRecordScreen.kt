/*
 * Shows a finished record's completion time and note and lets the user edit that note. onCreate
 * reads the record, apple and apple type from intent extras before the two set-text helpers run,
 * because both helpers read appleRecord. Applying stores the edited note through DatabaseManager
 * under the record's id. Cancel, apply and back each start CompleteAppleRecords with the same
 * apple and type extras and then finish this screen.
 */
package com.garreLor.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.garreLor.manager.DatabaseManager
import com.garreLor.model.Apple
import com.garreLor.model.AppleRecord
import com.solvaNix.GarreLor.databinding.ActivityEditRecordScreenBinding

import java.text.SimpleDateFormat

class EditRecordScreen : AppCompatActivity() {
    private lateinit var binding: ActivityEditRecordScreenBinding
    private lateinit var appleRecord : AppleRecord
    private lateinit var db : DatabaseManager
    private lateinit var apple: Apple
    private lateinit var appleType : String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditRecordScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        db = DatabaseManager.getInstance(this)
        // The casts throw if an extra is missing or holds another type, so the caller must supply
        // all three.
        appleRecord = intent.getSerializableExtra("appleRecord") as AppleRecord
        apple = intent.getSerializableExtra("apple") as Apple
        // The !! throws if the caller did not put "appleType" into the intent.
        appleType = intent.getStringExtra("appleType")!!
        setCompletedAtText()
        setNoteText()
    }
    private fun setNoteText(){
        binding.enterNoteField.setText(appleRecord.recordNote)
    }
    private fun setCompletedAtText(){
        // hh is the 12-hour clock and a adds the AM/PM marker. The runs of spaces are printed as
        // they are, and month names follow the default locale.
        val dateFormat = SimpleDateFormat("dd MMM    hh:mm a")
        val date = dateFormat.format(appleRecord.finishDate)
        binding.tvDateOfComplete.text = date
    }
    fun onCancelRecordClick(view: View) {
        swipeToCompleteAppleRecordScreen()
    }
    fun onApplyRecordClick(view: View) {
        val note = binding.enterNoteField.text.toString()
        // The note is written even if it is unchanged or empty.
        db.addRecordNote(appleRecord.id,note)
        swipeToCompleteAppleRecordScreen()
    }

    override fun onBackPressed() {
        swipeToCompleteAppleRecordScreen()
        super.onBackPressed()
    }
    private fun swipeToCompleteAppleRecordScreen(){
        val intent = Intent(this,CompleteAppleRecords::class.java)
        intent.putExtra("apple",apple)
        intent.putExtra("appleType", appleType)
        startActivity(intent)
        finish()
    }
}
