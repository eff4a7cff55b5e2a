/*
 * Fades the splash image in over one second and then hands over to TutorialScreen, which decides
 * whether the tutorial is shown.
 */
package com.garreLor.ui

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.solvaNix.GarreLor.R

class SplashScreen : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        val imageView = findViewById<ImageView>(R.id.splash_screen_image)
        // The image starts fully transparent so the animation to alpha 1 shows as a fade-in.
        imageView.alpha = 0f
        imageView.animate().setDuration(1000).alpha(1f).withEndAction {
                val intent = Intent(this, TutorialScreen::class.java)
                startActivity(intent)
                finish()
        }
    }
}
