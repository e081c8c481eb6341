/*
 * Handler bound to the main looper, so work posted to it runs on the UI thread.
 */
package fr.pcsoft.wdjava.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler du thread principal.
 */
public final class UIHandler extends Handler
{
	public UIHandler()
	{
		super(Looper.getMainLooper());
	}
}
