package fr.pcsoft.wdjava.core.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.notification.NotificationCallback;
import fr.pcsoft.wdjava.platform.compat.ApiCompat;
import fr.pcsoft.wdjava.thread.BaseWDThread;

import java.util.ArrayList;
import java.util.List;

/**
 * Service local du projet : il porte les threads lancés hors fenêtre et, pour un thread persistant,
 * sa notification au premier plan.
 */
public class LocalService extends Service
{
	/**
	 * Fixed id, so each foreground call replaces the same notification.
	 */
	public static final int ID_NOTIFICATION = 525;
	private static LocalService instance = null;

	private final List<BaseWDThread> threads = new ArrayList<BaseWDThread>();
	private NotificationCallback notification;
	private BroadcastReceiver receveurClic;

	/** Le service du projet, créé sur le contexte de l'application si besoin et demandé. */
	public static synchronized LocalService getInstance(boolean creer)
	{
		// Built here on the application context, not started by the system. Without creer the
		// result stays null until one exists.
		if (instance == null && creer) {
			instance = new LocalService();
			instance.attachBaseContext(WDAppManager.getContext());
			instance.onCreate();
		}
		return instance;
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		// Binding is not offered.
		return null;
	}

	public synchronized void addThread(BaseWDThread thread)
	{
		// Finished threads are pruned on every add. Walking backwards keeps removals from shifting
		// indexes not yet visited.
		for (int i = threads.size() - 1; i >= 0; i--) {
			if (!threads.get(i).isAlive()) {
				threads.remove(i);
			}
		}
		threads.add(thread);
		// Listed before launch, so terminer sees it even if it ends at once.
		thread.launch();
	}

	/** Met le service au premier plan avec la notification, dont les clics lui reviennent. */
	public synchronized void addNotification(NotificationCallback nouvelle)
	{
		notification = nouvelle;
		String action = getPackageName() + ".NOTIFICATION_CLIC";
		// Registered only once. Later calls only swap the notification the receiver forwards to.
		if (receveurClic == null) {
			receveurClic = new BroadcastReceiver() {
				@Override
				public void onReceive(Context contexte, Intent intent)
				{
					notification.clic(contexte);
				}
			};
			IntentFilter filtre = new IntentFilter(action);
			// From API 33 the export mode must be given; not exported limits the click action to
			// this app.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				registerReceiver(receveurClic, filtre, Context.RECEIVER_NOT_EXPORTED);
			} else {
				registerReceiver(receveurClic, filtre);
			}
		}
		ApiCompat.getInstance().setServiceForeground(this, ID_NOTIFICATION, nouvelle.creerNotification(this, action));
	}

	/** Attend la fin des threads (dont l'arrêt a été demandé) puis arrête le service. */
	public void terminer(int duree)
	{
		BaseWDThread[] liste;
		synchronized (this) {
			// Copied under the lock and joined outside it, so addThread is not blocked during the
			// wait.
			liste = threads.toArray(new BaseWDThread[0]);
		}
		for (BaseWDThread thread : liste) {
			try {
				thread.join(duree);
			} catch (InterruptedException e) {
				// Restores the interrupt flag and moves on to the next thread.
				Thread.currentThread().interrupt();
			}
		}
		stop();
	}

	public synchronized void stop()
	{
		synchronized (LocalService.class) {
			// Cleared under the class lock that getInstance holds.
			instance = null;
		}
		ApiCompat.getInstance().stopServiceForeground(this);
		if (receveurClic != null) {
			unregisterReceiver(receveurClic);
			receveurClic = null;
		}
	}
}
