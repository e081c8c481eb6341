package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;

/**
 * Activité de lancement : initialise le projet puis ouvre sa première fenêtre.
 */
public abstract class WDAbstractLanceur extends Activity
{
	public abstract void init();

	public abstract void run();

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		// Set before init so the project can already use WDAppManager.getContext.
		WDAppManager.setContext(this);
		// le code WLanguage peut faire ses requêtes HTTP sur le thread principal
		StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
		init();
		run();
		// The launcher closes itself once the first window has been started.
		finish();
	}
}
