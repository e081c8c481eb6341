/*
 * Shows an Android toast from any thread by posting it to the main thread.
 */
package fr.pcsoft.wdjava.api;

import android.widget.Toast;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.thread.MainThreadHelper;

public final class WDAPIToast
{
	/** Affiche un message bref (durée 0) ou long. */
	public static void toastAffiche(final String message, final int duree, int cadrageH, int cadrageV)
	{
		MainThreadHelper.runOnMainThread(new Runnable() {
			@Override
			public void run()
			{
				// A duree of 0 gives LENGTH_SHORT; every other value, including negatives, gives
				// LENGTH_LONG.
				Toast.makeText(WDAppManager.getContext(), message, duree == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
			}
		});
	}
}
