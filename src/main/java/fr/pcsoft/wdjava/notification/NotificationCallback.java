package fr.pcsoft.wdjava.notification;

import android.app.Notification;
import android.content.Context;

/**
 * Notification confiée au service local : il l'affiche et lui transmet les clics.
 */
public interface NotificationCallback
{
	/**
	 * actionClic is the broadcast action sent back when the notification is tapped.
	 */
	public Notification creerNotification(Context contexte, String actionClic);

	public void clic(Context contexte);
}
