/*
 * Gives Android procedure collections access to the current activity through ActivityHelper.
 */
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;

import fr.pcsoft.wdjava.ui.activite.ActivityHelper;

/**
 * Base des collections de procédures Android.
 */
public abstract class WDCollProcAndroid extends WDCollProc
{
	public static Activity getActiviteEnCours()
	{
		return ActivityHelper.getCurrentActivity();
	}
}
