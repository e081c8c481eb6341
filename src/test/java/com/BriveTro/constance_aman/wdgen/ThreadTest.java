/*
 * Checks the notification that the app posts at start, the thread state codes and name checks of
 * threadExecute, and MainThreadHelper.callByName, which must block a worker thread until the main
 * looper runs the call. Each test starts from AvecApplication's running app, in which only the
 * BouclePersistant thread is left alive.
 */
package com.BriveTro.constance_aman.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.notification.WDNotification;
import fr.pcsoft.wdjava.thread.BaseWDThread;
import fr.pcsoft.wdjava.thread.MainThreadHelper;
import fr.pcsoft.wdjava.thread.ThreadRegistry;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Threads: the persistent notification, thread states, calls on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class ThreadTest extends AvecApplication
{
	/**
	 * Counts the live threads named BouclePersistant, whatever their class; it is used to show
	 * that repeated starts keep one such thread and that ending the program stops it.
	 */
	private static int boucles()
	{
		int n = 0;
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			n += t.isAlive() && t.getName().equals("BouclePersistant") ? 1 : 0;
		}
		return n;
	}

	@Test
	public void notificationPersistante() throws Exception
	{
		NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
		Notification n = shadowOf(nm).getNotification(525);
		assertEquals("Constance Aman", shadowOf(n).getContentTitle());
		assertEquals("Chantre de l'Eternel", shadowOf(n).getContentText());
		assertEquals("Chantre de l'Eternel", n.tickerText);
		assertNotNull(n.vibrate);
		// Two more calls to the notification procedure must not start a second loop thread.
		GWDCPCOL_ProceduresGlobales.fWD_fonctionNotificationPersistante();
		GWDCPCOL_ProceduresGlobales.fWD_fonctionNotificationPersistante();
		assertEquals(1, boucles());
		// Tapping the notification must bring the home activity to the front with
		// REORDER_TO_FRONT. Hote.suivre skips such intents, so the looper is idled here and the
		// intent is read directly.
		n.contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		Intent devant = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(GWDFFEN_Accueil.WDActiviteFenetre.class.getName(), devant.getComponent().getClassName());
		assertTrue((devant.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
	}

	@Test
	public void etatsEtNoms()
	{
		// State -1 means no thread of that name, and 1 means it is running.
		assertEquals(-1, WDAPIThread.threadEtat("Boucle2").getInt());
		WDAPIThread.threadExecute("Boucle2", 0, new WDChaineU("COL_ProcéduresGlobales.BouclePersistant"));
		assertEquals(1, WDAPIThread.threadEtat("Boucle2").getInt());
		BaseWDThread boucle = ThreadRegistry.findThread("Boucle2");
		// A name that is already running and an unknown procedure must both throw a WDException
		// whose message names the thread or the procedure.
		for (String[] appel : new String[][] {{"Boucle2", "COL_ProcéduresGlobales.BouclePersistant"}, {"Autre", "COL_ProcéduresGlobales.Inconnue"}}) {
			try {
				WDAPIThread.threadExecute(appel[0], 0, new WDChaineU(appel[1]));
				fail(appel[1]);
			} catch (WDException e) {
				assertTrue(e.getMessage(), e.getMessage().contains(appel[0]) || e.getMessage().contains(appel[1]));
			}
		}
		// Ending the program must stop every thread: the name goes back to -1, no loop thread is
		// left, and the old thread reports finished flag 1.
		Hote.fin();
		assertEquals(-1, WDAPIThread.threadEtat("Boucle2").getInt());
		assertEquals(0, boucles());
		assertEquals(1, boucle.getFinishedFlag());
	}

	@Test
	public void appelSurLeThreadPrincipal() throws Exception
	{
		final WDObjet notification = new WDInstance(new WDNotification());
		// supplyAsync runs the call on a pool thread; the 200 ms sleep shows it is still waiting,
		// and the result only comes once suivre drains the main looper.
		CompletableFuture<WDObjet> resultat = CompletableFuture.supplyAsync(() -> MainThreadHelper.callByName("COL_ProcéduresGlobales.GestionNotificationThreadPersistant", notification));
		Thread.sleep(200);
		assertFalse(resultat.isDone());
		Hote.suivre();
		assertFalse(resultat.get(5, TimeUnit.SECONDS).getBoolean());
		assertEquals("WDBooleen", resultat.get().getNomType());
	}
}
