package com.garreLor.externalFonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {
	
	Typeface tf;

	/**
	 * Each constructor loads fonts/GOTHIC.TTF from the app assets into tf, so every instance
	 * creates its own Typeface.
	 */
	public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/GOTHIC.TTF");
	}

	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/GOTHIC.TTF");
	}

	public CustomTextView(Context context) {
		super(context);
		tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/GOTHIC.TTF");
	}

	/**
	 * Applies the custom font in the requested style. TextView's constructor calls this before tf
	 * is set, so the font is loaded here then.
	 */
	@Override
	public void setTypeface(Typeface typeface, int style) {
		if (tf == null) {
			tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/GOTHIC.TTF");
		}
		super.setTypeface(tf, style);
	}
	

}
