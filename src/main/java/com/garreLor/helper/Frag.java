package com.garreLor.helper;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the older activities that show fragments (pager pages, picker dialogs).
 */
public class Frag extends FragmentActivity {
}
