/*
 * Robolectric tests for WebActivity: the FAQ asset loads in the web view, the dot control finishes
 * the screen, a Letters button starts SymbolActivity, and a Symbols button opens a dialog whose
 * symbol keys type into a text that ends in a | marker.
 */
package com.talnorio.MysteryHack;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest
{
	private WebActivity activity = Robolectric.setupActivity(WebActivity.class);

	// The first view of the given class under root whose text holds the given text.
	private View find(View root, String text, Class<?> type)
	{
		ArrayList<View> found = new ArrayList<View>();
		root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// Compares exact classes, so asking for Button drops Symbol_Key views and the reverse.
		found.removeIf(v -> v.getClass() != type);
		// Throws IndexOutOfBoundsException when nothing matches, failing the test.
		return found.get(0);
	}

	@Test
	public void showsFaq() throws Exception
	{
		assertEquals("file:///android_asset/FAQ.html", shadowOf((WebView)activity.findViewById(R.id.webView1)).getLastLoadedUrl());
		// read() gives -1 on an empty asset, so this needs the asset to exist with a nonzero first
		// byte.
		assertTrue(activity.getAssets().open("FAQ.html").read() > 0);
	}

	@Test
	public void backClosesScreen()
	{
		activity.findViewById(R.id.dot).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lettersStartsSymbolActivity()
	{
		// Robolectric only records the intent; SymbolActivity itself is not started.
		find(activity.getWindow().getDecorView(), "Letters", android.widget.Button.class).performClick();
		assertEquals(SymbolActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void symbolKeysTypeBeforeMarker()
	{
		find(activity.getWindow().getDecorView(), "Symbols", android.widget.Button.class).performClick();
		// The dialog most recently shown, here the one opened by Symbols.
		Dialog dialog = ShadowDialog.getLatestDialog();
		View keys = dialog.findViewById(R.id.symbolKeys);
		TextView text = (TextView)dialog.findViewById(R.id.symbolTranslate);
		TextView keyA = (TextView)find(keys, "A", Symbol_Key.class);
		assertNotNull(keyA.getCompoundDrawables()[1]);
		keyA.performClick();
		find(keys, "B", Symbol_Key.class).performClick();
		// Keys insert just before the trailing |, which stays at the end.
		assertEquals("AB|", text.getText().toString());
		dialog.findViewById(R.id.SpaceBar).performClick();
		assertEquals("AB |", text.getText().toString());
		dialog.findViewById(R.id.BackSpace).performClick();
		assertEquals("AB|", text.getText().toString());
		// With only the marker left, backspace removes nothing, so | is never deleted.
		text.setText("|");
		dialog.findViewById(R.id.BackSpace).performClick();
		assertEquals("|", text.getText().toString());
	}
}
