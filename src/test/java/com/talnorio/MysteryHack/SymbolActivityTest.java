/*
 * Robolectric tests for SymbolActivity: they drive keys by click, or by raw press and release
 * events on the backspace key, then check the field's text and cursor, advancing the main looper
 * by hand to time the backspace repeats.
 */
package com.talnorio.MysteryHack;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SymbolActivityTest
{
	/**
	 * JUnit makes a new instance for each test, so every test starts with a fresh activity and an
	 * empty field.
	 */
	private SymbolActivity activity = Robolectric.setupActivity(SymbolActivity.class);
	private EditText text = (EditText)((ViewGroup)activity.findViewById(R.id.test_keyboard)).getChildAt(0);

	private void click(int id)
	{
		activity.findViewById(id).performClick();
	}

	private void touch(int action)
	{
		// A raw event, because backspace acts on press and release rather than on clicks.
		activity.findViewById(R.id.syBk).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	private void typed(String expected, int cursor)
	{
		assertEquals(expected, text.getText().toString());
		assertEquals(cursor, text.getSelectionStart());
	}

	private void wait(int ms)
	{
		// Runs main-looper tasks that fall due within ms of simulated time; no real time passes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void tapShowsKeyboardAndDoneHidesIt()
	{
		assertFalse(activity.findViewById(R.id.done).isShown());
		text.performClick();
		assertTrue(activity.findViewById(R.id.done).isShown());
		click(R.id.done);
		assertFalse(activity.findViewById(R.id.done).isShown());
	}

	@Test
	public void keysShowLettersAndSymbols()
	{
		TextView a = (TextView)activity.findViewById(R.id.alpha11);
		assertEquals("A", a.getText().toString());
		// Key A's top drawable is bounded at 40 by 40, and key 17 uses the none drawable.
		assertEquals(new Rect(0, 0, 40, 40), a.getCompoundDrawables()[1].getBounds());
		TextView j = (TextView)activity.findViewById(R.id.alpha17);
		assertEquals(R.drawable.none, shadowOf(j.getCompoundDrawables()[1]).getCreatedFromResId());
	}

	@Test
	public void keysAndSpaceInsertAtCursor()
	{
		click(R.id.alpha01);
		click(R.id.alpha11);
		typed("QA", 2);
		text.setSelection(1);
		click(R.id.alpha03);
		click(R.id.sySpace);
		// Typing E at cursor 1 of "QA" gives "QEA", then the space gives "QE A" with the cursor at
		// 3.
		typed("QE A", 3);
	}

	@Test
	public void backspaceDeletesBeforeCursorAndRepeatsWhileHeld()
	{
		text.setText("abcdef");
		touch(MotionEvent.ACTION_DOWN);
		touch(MotionEvent.ACTION_UP);
		// setText leaves the cursor at 0, so the press has nothing to delete.
		typed("abcdef", 0);
		text.setSelection(6);
		touch(MotionEvent.ACTION_DOWN);
		typed("abcde", 5);
		// The first repeat is due 400 ms after the press: nothing at 399, one deletion at 400,
		// then one every 100 ms.
		wait(399);
		typed("abcde", 5);
		wait(1);
		typed("abcd", 4);
		wait(100);
		typed("abc", 3);
		touch(MotionEvent.ACTION_UP);
		// Release removed the pending repeat, so waiting longer deletes nothing.
		wait(500);
		typed("abc", 3);
	}
}
