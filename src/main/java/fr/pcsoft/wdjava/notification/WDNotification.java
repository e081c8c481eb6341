/*
 * Holds a WLanguage notification's properties in a map and turns them into an Android notification
 * when the local service calls creerNotification, then handles the tap when that service calls
 * clic. Values set are unwrapped from their WLanguage wrappers. getProp rewraps them as a
 * WLanguage boolean or a string, so a property never set reads as an empty string. The tap sends a
 * broadcast limited to the app's package, using the action the service passes in.
 */
package fr.pcsoft.wdjava.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.core.CallbackFunction;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;

import java.util.EnumMap;

/**
 * Notification WLanguage : titre, message, texte déroulant, vibration, procédure appelée au clic.
 */
public class WDNotification extends WDObjet implements NotificationCallback
{
	private static final String CANAL = "wdnotification";
	private final EnumMap<EWDPropriete, Object> proprietes = new EnumMap<EWDPropriete, Object>(EWDPropriete.class);

	@Override
	public void setProp(EWDPropriete propriete, Object valeur)
	{
		// Stores the wrapped value itself, so getProp can test for a plain Boolean.
		proprietes.put(propriete, valeur instanceof WDObjet ? ((WDObjet) valeur).getValeur() : valeur);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		Object valeur = proprietes.get(propriete);
		// Only a Boolean comes back as a WDBooleen. Every other value, numbers included, is turned
		// into its string form, and an unset property becomes an empty string.
		return valeur instanceof Boolean ? new WDBooleen((Boolean) valeur) : new WDChaineU(valeur == null ? "" : valeur.toString());
	}

	@Override
	public String getString()
	{
		return getProp(EWDPropriete.PROP_TITRE).getString();
	}

	@Override
	public Notification creerNotification(Context contexte, String actionClic)
	{
		boolean vibration = getProp(EWDPropriete.PROP_VIBRATION).getBoolean();
		// The channel is created on every call and named with the application label. Its vibration
		// flag follows the current PROP_VIBRATION.
		NotificationChannel canal = new NotificationChannel(CANAL, contexte.getApplicationInfo().loadLabel(contexte.getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT);
		canal.enableVibration(vibration);
		contexte.getSystemService(NotificationManager.class).createNotificationChannel(canal);
		// Setting the package keeps the tap broadcast inside the application.
		Intent clic = new Intent(actionClic).setPackage(contexte.getPackageName());
		// The pattern {0, 300} vibrates at once for 300 ms, and null sets no pattern. Request code
		// 0 with FLAG_UPDATE_CURRENT makes notifications with the same action share one
		// PendingIntent whose content is refreshed. FLAG_IMMUTABLE stops the receiver from
		// changing the intent.
		return new Notification.Builder(contexte, CANAL)
				.setSmallIcon(contexte.getApplicationInfo().icon)
				.setContentTitle(getProp(EWDPropriete.PROP_TITRE).getString())
				.setContentText(getProp(EWDPropriete.PROP_MESSAGE).getString())
				.setTicker(getProp(EWDPropriete.PROP_TEXTEDEROULANT).getString())
				.setVibrate(vibration ? new long[] {0, 300} : null)
				.setContentIntent(PendingIntent.getBroadcast(contexte, 0, clic, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
				.build();
	}

	/** Appelle la procédure du clic avec la notification, puis ramène l'application devant si demandé. */
	@Override
	public void clic(Context contexte)
	{
		// An empty name means no procedure is called. Otherwise the procedure gets this
		// notification wrapped as a WLanguage instance.
		String procedure = getProp(EWDPropriete.PROP_ACTIONCLIC).getString();
		if (!procedure.isEmpty()) {
			CallbackFunction.callFunction(procedure, new WDInstance(this));
		}
		if (getProp(EWDPropriete.PROP_ACTIVEAPPLICATION).getBoolean()) {
			Activity devant = ActivityHelper.getCurrentActivity();
			// If a window is in front, its activity class is reordered to the front instead of
			// being created again. If none is, the application starts again from its launcher
			// entry.
			Intent intent = devant != null ? new Intent(contexte, devant.getClass()).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
					: contexte.getPackageManager().getLaunchIntentForPackage(contexte.getPackageName());
			// FLAG_ACTIVITY_NEW_TASK is needed because the context here need not be an activity;
			// it can be the service.
			contexte.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}
}
