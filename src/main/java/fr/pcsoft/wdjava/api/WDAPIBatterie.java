package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.view.WindowManager;

import fr.pcsoft.wdjava.ui.activite.ActivityHelper;

public final class WDAPIBatterie
{
	/** Mise en veille de l'écran (mode 1) ou de l'appareil (mode 2) : 0 l'empêche tant que la fenêtre est affichée. */
	public static void sysMiseEnVeille(int mode, int valeur)
	{
		Activity activite = ActivityHelper.getCurrentActivity();
		// Without a current activity nothing changes.
		if (activite != null) {
			// Only 0 keeps the screen on; any other value clears that flag on the current
			// activity's window.
			if (valeur == 0) {
				activite.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			} else {
				activite.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
		}
	}
}
