package com.BriveTro.constance_aman.wdgen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import fr.pcsoft.wdjava.api.WDAPICrypt;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.thread.BaseWDThread;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import youtube.YouTubeStandIn;

/** The host's part: starts the launcher, creates each activity the app starts, runs the main looper. */
final class Hote
{
	/**
	 * Kept for the whole run and shared by every test; set it to null to have the next call start
	 * a new one.
	 */
	static YouTubeStandIn youtube;

	static YouTubeStandIn youtube() throws Exception
	{
		if (youtube == null) {
			youtube = YouTubeStandIn.start();
		}
		return youtube;
	}

	static void demarrer()
	{
		// setup takes the launcher through create, start and resume.
		Robolectric.buildActivity(GWDPConstance_Aman.WDLanceur.class).setup();
		suivre();
	}

	/** Creates the activities the app asked for, running the main looper. */
	static void suivre()
	{
		Intent intent;
		do {
			// Each round moves the main looper clock on by 100 ms.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			// An intent with REORDER_TO_FRONT brings back an activity that already exists, so it
			// is not built a second time.
			if (intent != null && intent.getComponent() != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) == 0) {
				try {
					Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
			}
		} while (intent != null);
	}

	/**
	 * Runs the host until no app thread but the persistent one is left, in three views of the
	 * threads in a row (one view can miss a thread started by another that has just ended).
	 */
	static void attendre() throws InterruptedException
	{
		// At most 3000 rounds, each one sleeping 10 ms on top of a suivre.
		for (int i = 0, libre = 0; i < 3000; i++) {
			suivre();
			boolean actif = false;
			for (Thread t : Thread.getAllStackTraces().keySet()) {
				// The persistent loop never ends by itself, so it is left out of the count.
				actif |= t instanceof BaseWDThread && t.isAlive() && !t.getName().equals("BouclePersistant");
			}
			libre = actif ? 0 : libre + 1;
			if (libre == 3) {
				return;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("threads still running");
	}

	/** The rows of the file "video": decrypted id to {titre, duree}. */
	static Map<String, String[]> videos()
	{
		Map<String, String[]> lignes = new HashMap<String, String[]>();
		WDFichierHF video = WDAPIHF.getFichierSansCasseNiAccent("video");
		IWDParcours p = WDParcoursFichier.pourTout(video, null, true);
		while (p.testParcours()) {
			// Ids are stored encrypted; with the same id twice, the last row wins in the map.
			String id = WDAPICrypt.decrypte(video.getRubriqueSansCasseNiAccent("id"), "CRYPT_PASSWORD_PLACEHOLDER").getString();
			lignes.put(id, new String[] {video.getRubriqueSansCasseNiAccent("titre").getString(), video.getRubriqueSansCasseNiAccent("duree").getString()});
		}
		return lignes;
	}

	/** Title and message of the latest dialog. */
	static String dialogue()
	{
		android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		// A dialog with no title gives "null" before the bar.
		return shadowOf(d).getTitle() + "|" + shadowOf(d).getMessage();
	}

	static WDFenetre devant()
	{
		return WDAPIFenetre.getFenetreEnCours();
	}

	static void fin()
	{
		// The looper then runs, so the closing work on the main thread takes place before the next
		// test.
		WDAPIVM.finProgramme();
		suivre();
	}
}
