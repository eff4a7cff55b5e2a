package com.garreLor.helper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the older activities that host no fragments.
 */
public class App extends AppCompatActivity {
}
