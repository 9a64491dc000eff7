/*
 * Shows the activity_symbol layout, takes the first child of the test_keyboard RelativeLayout as
 * the text field, and builds a SymbolKeyboard over both; every click on the field calls toggle on
 * that keyboard.
 */
package com.talnorio.MysteryHack;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

/**
 * A text field with the letter keyboard below it. Tapping the field shows or hides the keyboard.
 */
public class SymbolActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_symbol);
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.test_keyboard);
		// The cast fails if the EditText is not child 0.
		EditText text = (EditText)layout.getChildAt(0);
		final SymbolKeyboard keyboard = new SymbolKeyboard(this, layout, text);
		text.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				keyboard.toggle();
			}
		});
	}
}
