/*
 * Shows a bundled FAQ page from the app assets in a transparent WebView with a custom-font back
 * button, and offers View-taking handlers that finish the activity, open SymbolActivity, or pop up
 * a symbol keyboard dialog. In that dialog the EditText holds the typed symbols followed by a "|"
 * marker, which every key handler rewrites.
 */
package com.talnorio.MysteryHack;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

public class WebActivity extends Activity
{
	public WebView webview;
	public Button back;
	public Intent myIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		webview = (WebView)findViewById(R.id.webView1);
		webview.getSettings();
		webview.setBackgroundColor(Color.TRANSPARENT);
		back = (Button)findViewById(R.id.dot);
		Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/mvboli.ttf");
		back.setTypeface(myFont);
		webview.loadUrl("file:///android_asset/FAQ.html");
	}
	
	public void clickBack(View v)
	{
		finish();
	}
	
	public void newKeyboard(View v)
	{
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.symbol_keyboard);
		dialog.setTitle("Symbol Keyboard");
		final Button backSp = (Button)dialog.findViewById(R.id.BackSpace);
		final EditText myTrans = (EditText)dialog.findViewById(R.id.symbolTranslate);
		// Darkens the button's left compound drawable by multiplying it with a translucent black.
		backSp.getCompoundDrawables()[0].setColorFilter(0x30000000, PorterDuff.Mode.MULTIPLY);
		backSp.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Drops the last two characters and re-adds the marker, so "AB|" becomes "A|"; a
				// lone "|" is left untouched.
				if (myTrans.getText().toString().length() > 1)
				{
					myTrans.setText(myTrans.getText().toString().substring(0, myTrans.getText().toString().length() - 2) + "|");
				}
			}
			
		});
		
		final Button spcBr = (Button)dialog.findViewById(R.id.SpaceBar);
		spcBr.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Removes every marker, then appends a space and a new marker: "AB|" becomes "AB
				// |".
				myTrans.setText(myTrans.getText().toString().replace("|", "")+" |");
			}
			
		});
		
		ViewGroup myView = (ViewGroup)dialog.findViewById(R.id.symbolKeys);
		for (int n = 0; n < myView.getChildCount(); n++)
		{
			// Searches only one level into children that are not exactly EditText or Button,
			// treating them as view groups; class checks are exact, so subclasses do not match.
			if (myView.getChildAt(n).getClass() != EditText.class && myView.getChildAt(n).getClass() != Button.class)
			{
				ViewGroup subMyView = (ViewGroup)myView.getChildAt(n);
				for (int i=0; i < subMyView.getChildCount(); i++)
				{
					View childView = subMyView.getChildAt(i);
					if (childView.getClass() == Symbol_Key.class)
					{
						Symbol_Key mySymbol = (Symbol_Key)childView;
						mySymbol.setOnClickListener(new View.OnClickListener()
						{

							@Override
							public void onClick(View v)
							{
								// Replaces the marker with the key's text and appends a new one:
								// "A|" plus key "B" gives "AB|".
								myTrans.setText(myTrans.getText().toString().replace("|", ((Symbol_Key)v).getText().toString())+"|");
							}
							
						});
					}
				}
			}
		}
		
		dialog.show();
	}
	
	public void newClick(View v)
	{
		startActivity(new Intent(this, SymbolActivity.class));
	}
}
