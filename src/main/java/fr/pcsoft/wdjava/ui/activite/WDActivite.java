/*
 * Activity that shows a window. onCreate registers it as the front activity before building the
 * window, onResume registers it again, and onDestroy closes the window if it is still bound here.
 */
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.os.Bundle;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Activité qui affiche une fenêtre.
 */
public abstract class WDActivite extends Activity
{
	protected abstract WDFenetre getFenetre();

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		WDAppManager.setContext(this);
		// This must come before afficher, because construction creates views on ActivityHelper's
		// current activity.
		ActivityHelper.activiteDevant(this);
		try {
			getFenetre().afficher(this);
		} catch (WDException e) {
			getFenetre().fermer();
			WDErreurManager.handleException(e);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// A window reopened in a newer activity is no longer bound here, so this activity does not
		// move to the front.
		if (getFenetre().getActivite() == this) {
			ActivityHelper.activiteDevant(this);
		}
	}

	@Override
	protected void onDestroy()
	{
		if (getFenetre().getActivite() == this) {
			getFenetre().fermer();
		}
		ActivityHelper.activiteFermee(this);
		super.onDestroy();
	}
}
