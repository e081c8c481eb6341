/*
 * Holds one process-wide Context; getContext returns null until setContext has run, and only the
 * application context is kept, not the one passed in.
 */
package fr.pcsoft.wdjava.core.application;

import android.content.Context;

/**
 * Contexte de l'application en cours.
 */
public final class WDAppManager
{
	private static Context contexte;

	public static Context getContext()
	{
		return contexte;
	}

	public static void setContext(Context contexteApplication)
	{
		contexte = contexteApplication.getApplicationContext();
	}
}
