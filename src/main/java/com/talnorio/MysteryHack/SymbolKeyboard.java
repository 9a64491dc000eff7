/*
 * Builds an on-screen letter keyboard from an inflated layout, adds it along the bottom of a given
 * RelativeLayout and edits a target EditText at its cursor. The constructor wires every key:
 * letter keys insert their letter, space inserts a blank, backspace deletes the character before
 * the cursor, and done hides the panel. The panel is added hidden, so callers must use show or
 * toggle to display it. LetterSymbols maps letters to the drawable ids drawn above each letter
 * key.
 */
package com.talnorio.MysteryHack;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

public class SymbolKeyboard
{
	private View keyboardView;
	/**
	 * Order matters: entry i is shown on the key whose id ends in i + 1, and the click handler
	 * maps that id number back into this array.
	 */
	private final String[] keyLayout = {
		"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", 
		"A", "S", "D", "F", "G", "H", "J", "K", "L", 
		"Z", "X", "C", "V", "B", "N", "M"};
	private Activity mainActivity;
	private Button[] alphaKeys;
	private Button space, btnDone;
	private ImageButton backSpace;
	
	public SymbolKeyboard(Context myContext, RelativeLayout mainView, EditText targetText)
	{
		final EditText myEditText = targetText;
		LayoutInflater myInflater = (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.test_keyboard);
		// Inflated without a parent. Its layout params are supplied when it is added to mainView below.
		keyboardView = myInflater.inflate(R.layout.just_symbol_keyboard, null);
		
		space = (Button)keyboardView.findViewById(R.id.sySpace);
		backSpace = (ImageButton)keyboardView.findViewById(R.id.syBk);
		btnDone = (Button)keyboardView.findViewById(R.id.done);

		alphaKeys = new Button[keyLayout.length];
		for (int i = 0; i < alphaKeys.length; i++)
		{
			// Ids are zero-padded to two digits: i = 0 gives "alpha01", i = 9 gives "alpha10", i =
			// 25 gives "alpha26".
			String buttonID = "alpha";
			if (i < 9)
			{
				buttonID += "0";
			}
			buttonID += (i + 1);
			int resID = myContext.getResources().getIdentifier(buttonID, "id", "com.talnorio.MysteryHack");
			alphaKeys[i] = (Button)keyboardView.findViewById(resID);
			alphaKeys[i].setText(keyLayout[i]);
			// Letters absent from LetterSymbols, such as Q, J, X and Z, get its none drawable.
			LetterSymbols mySymbols = new LetterSymbols(myContext);
			Drawable letter = myContext.getResources().getDrawable(mySymbols.getDrawable(alphaKeys[i].getText().toString()));
			ScaleDrawable sd = new ScaleDrawable(letter, 0, alphaKeys[i].getWidth(), alphaKeys[i].getHeight());
			// setCompoundDrawables draws with the bounds already set, so the icon appears at half
			// its intrinsic size; sd.getDrawable hands back this same letter drawable.
			letter.setBounds(0, 0, (int)(letter.getIntrinsicWidth() * .5), (int)(letter.getIntrinsicHeight()*.5));
			alphaKeys[i].setCompoundDrawables(null, sd.getDrawable(), null, null);
			
			alphaKeys[i].setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					int curPos = myEditText.getSelectionStart();
					String str = myEditText.getText().toString();
					String buttonID  = v.getResources().getResourceName(v.getId());
					// Strip the "package:id/alpha" prefix, leaving the two-digit key number
					buttonID = buttonID.substring(33, buttonID.length());
					// The key number is 1-based, so "alpha03" inserts keyLayout[2], "E", at the
					// cursor, and the cursor then moves past it.
					str = new StringBuilder(str).insert(curPos, keyLayout[Integer.parseInt(buttonID) - 1]).toString();
					myEditText.setText(str);
					myEditText.setSelection(curPos + 1);
				}

			});
		}
		
		backSpace.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				int curPos = myEditText.getSelectionStart();
				String str = myEditText.getText().toString();
				// At cursor 0 or on empty text nothing happens; for "ABC" with the cursor at 2 the
				// result is "AC" with the cursor at 1.
				if (str.length() > 0 && curPos > 0)
				{
					str = str.substring(0, curPos - 1) + str.substring(curPos, str.length());
					myEditText.setText(str);
					myEditText.setSelection(curPos - 1);
				}
			}

		}));
		
		space.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				int curPos = myEditText.getSelectionStart();
				String str = myEditText.getText().toString();
				str = new StringBuilder(str).insert(curPos, " ").toString();
				myEditText.setText(str);
				myEditText.setSelection(curPos + 1);
			}

		});

		btnDone.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				hide();
			}

		});

		mainView.addView(keyboardView, p);
		// Added to the layout once here and only shown or hidden afterwards, so the panel starts
		// invisible and takes no space.
		keyboardView.setVisibility(View.GONE);
	}

	public void show()
	{
		keyboardView.setVisibility(View.VISIBLE);
	}
	
	public void hide()
	{
		keyboardView.setVisibility(View.GONE);
	}
	
	public void toggle()
	{
		// Any state other than GONE, including INVISIBLE, counts as shown and is hidden.
		if (keyboardView.getVisibility() == View.GONE)
		{
			show();
		}
		else
		{
			hide();
		}
	}
	
	public boolean isVisible()
	{
		if (keyboardView.getVisibility() == View.VISIBLE)
		{
			return true;
		}
		return false;
	}

	/**
	 * Holds parallel arrays: letters[i] is drawn with drawables[i].
	 */
	public class LetterSymbols
	{
		public String[] letters;
		public Context context;
		public int[] drawables;
		public int none;

		public LetterSymbols(Context context)
		{
			this.context = context;
			letters = new String[] 
			{ 
				"A", "B", "C", "D", "E", "F", "G", "H", "I", "K", "L", "M", "N", "O", "P", "R", "S", "T", "U", "V", "W", "Y" 
			};
			drawables = new int[]
			{ 
				R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.d, R.drawable.e, R.drawable.f, R.drawable.g, R.drawable.h, R.drawable.i, R.drawable.k, R.drawable.l, R.drawable.m, R.drawable.n, R.drawable.o, R.drawable.p, R.drawable.r, R.drawable.s, R.drawable.t, R.drawable.u, R.drawable.v, R.drawable.w, R.drawable.y 
			};
			none = R.drawable.none;
		}

		public int getDrawable(String letter)
		{
			// The loop runs over drawables.length, so letters must be at least as long as
			// drawables.
			for (int i = 0; i < drawables.length; i++)
			{
				if (letters[i].equals(letter))
				{
					return drawables[i];
				}
			}
			return none;
		}
		
		public boolean isLetter(String letter)
		{
			Boolean myReturn = false;
			// Scans every entry without stopping early; the result is true if any entry matches.
			for (int i = 0; i < letters.length; i++)
			{
				if (letters[i].equals(letter))
				{
					myReturn = true;
				}
			}
			return myReturn;
		}
	}
}
