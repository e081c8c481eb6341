/*
 * Keeps the open activities in order, with the front one last. Every method locks the class, so
 * any thread can read the current activity.
 */
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;

import java.util.LinkedList;

/**
 * Activités des fenêtres ouvertes, celle de devant en dernier.
 */
public final class ActivityHelper
{
	private static final LinkedList<Activity> activites = new LinkedList<Activity>();

	public static synchronized Activity getCurrentActivity()
	{
		return activites.isEmpty() ? null : activites.getLast();
	}

	/** L'activité passe devant. */
	public static synchronized void activiteDevant(Activity activite)
	{
		// Removing first keeps each activity listed once and moves it to the end.
		activites.remove(activite);
		activites.add(activite);
	}

	public static synchronized void activiteFermee(Activity activite)
	{
		activites.remove(activite);
	}
}
