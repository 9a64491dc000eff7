/*
 * Turns a held touch into repeated clicks: a press clicks once and posts a Runnable on the touched
 * view, which reposts itself every normalInterval ms and clicks each time, and release or cancel
 * removes it. The view is kept in a field so the Runnable can post to it and pass it on.
 */
package com.talnorio.MysteryHack;

import android.view.MotionEvent;
import android.view.View;

/**
 * Clicks when pressed, again after initialInterval ms, then every normalInterval ms until released.
 */
public class RepeatListener implements View.OnTouchListener
{
	private final int initialInterval, normalInterval;
	private final View.OnClickListener clickListener;
	private View heldView;

	private final Runnable repeat = new Runnable()
	{
		@Override
		public void run()
		{
			// Reposts before clicking, so the chain continues from this tick whatever the click
			// does.
			heldView.postDelayed(this, normalInterval);
			clickListener.onClick(heldView);
		}
	};

	public RepeatListener(int initialInterval, int normalInterval, View.OnClickListener clickListener)
	{
		this.initialInterval = initialInterval;
		this.normalInterval = normalInterval;
		this.clickListener = clickListener;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
				heldView = v;
				// Drops a repeat still queued from an earlier press, so two chains never run at
				// once.
				v.removeCallbacks(repeat);
				v.postDelayed(repeat, initialInterval);
				clickListener.onClick(v);
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				v.removeCallbacks(repeat);
				return true;
		}
		return false;
	}
}
