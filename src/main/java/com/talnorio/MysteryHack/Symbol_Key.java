/*
 * A Button subclass with just the constructor used when inflating from XML, so layouts can declare
 * it as a tag.
 */
package com.talnorio.MysteryHack;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A key of the symbol keyboard dialog: its text is a letter, with the letter's symbol above it.
 */
public class Symbol_Key extends Button
{
	public Symbol_Key(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
