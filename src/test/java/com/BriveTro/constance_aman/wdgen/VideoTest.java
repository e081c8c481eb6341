/*
 * Starts the app against the catalogue from Hote.youtube and checks what its video job stores.
 * This covers the rows of the file video, one thumbnail per row and the .DateVideo date that
 * limits refreshes to one a day. It also covers the dialogs shown on a connection error or an
 * exception. Each test starts the app itself, and teardown ends the program.
 */
package com.BriveTro.constance_aman.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The video file filled from the YouTube stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest
{
	@After
	public void fin()
	{
		Hote.fin();
	}

	/** Catalogue rows that mention the singer: id to the stored duration form. */
	private static Map<String, String> attendues() throws Exception
	{
		Map<String, String> m = new HashMap<String, String>();
		for (String[] r : Hote.youtube().catalogue()) {
			// A row is expected when its title and description, joined by a space, mention
			// "constance aman" in any case.
			if ((r[1] + " " + r[2]).toLowerCase().contains("constance aman")) {
				// The duration loses its first two characters and is lowercased: "PT4M13S" gives
				// "4m13s".
				m.put(r[0], r[3].substring(2).toLowerCase());
			}
		}
		return m;
	}

	@Test
	public void premierRemplissageEtDurees() throws Exception
	{
		Map<String, String> attendues = attendues();
		Hote.youtube();
		Hote.demarrer();
		Hote.attendre();
		Map<String, String[]> videos = Hote.videos();
		assertEquals(attendues.keySet(), videos.keySet());
		// Exactly 12 catalogue rows must be filtered out.
		assertEquals(attendues.size(), Hote.youtube().catalogue().size() - 12);
		for (Map.Entry<String, String[]> v : videos.entrySet()) {
			assertEquals(attendues.get(v.getKey()), v.getValue()[1]);
			// Each stored id must also have its thumbnail file, id.jpg, in the app's files
			// directory.
			assertTrue(v.getKey(), new File(RuntimeEnvironment.getApplication().getFilesDir(), v.getKey() + ".jpg").exists());
		}
		assertEquals(WDAPIDate.dateSys().getString(), WDAPIFichier.fChargeTexte(".DateVideo").getString());
	}

	@Test
	public void rafraichissementUneFoisParJour() throws Exception
	{
		Hote.youtube();
		Hote.demarrer();
		Hote.attendre();
		Hote.fin();
		// A second start on the same day must send no request; after .DateVideo is set to an old
		// date, the third start must query again and refill the file.
		int requetes = Hote.youtube().requestCount();
		Hote.demarrer();
		Hote.attendre();
		assertEquals(requetes, Hote.youtube().requestCount());
		Hote.fin();
		WDAPIFichier.fSauveTexte(".DateVideo", new WDChaineU("20000101"));
		Hote.demarrer();
		Hote.attendre();
		assertTrue(Hote.youtube().requestCount() > requetes + 2);
		assertEquals(attendues().keySet(), Hote.videos().keySet());
		assertEquals(WDAPIDate.dateSys().getString(), WDAPIFichier.fChargeTexte(".DateVideo").getString());
	}

	@Test
	public void erreurDeConnexion() throws Exception
	{
		// The server is stopped and the field cleared, so the start fails to connect and a later
		// Hote.youtube starts a fresh server.
		Hote.youtube().stop();
		Hote.youtube = null;
		Hote.demarrer();
		Hote.attendre();
		assertEquals("Err:|RecupererLienVideo\nUn erreur s'est produite. Vérifiez votre connexion", Hote.dialogue());
		assertTrue(Hote.videos().isEmpty());
	}

	@Test
	public void exceptionSupprimeLaDate() throws Exception
	{
		Hote.youtube();
		Hote.demarrer();
		Hote.attendre();
		// With "inconnu" as the last argument the procedure reports an exception: the dialog
		// starts with Excep: and .DateVideo is deleted.
		GWDCPCOL_ProceduresGlobales.fWD_recupererLienVideo(new WDEntier(2), new WDEntier(5), new WDBooleen(false), new WDChaineU("inconnu"));
		Hote.suivre();
		assertEquals("Excep:|RecupererLienVideo\nUn erreur s'est produite. Vérifiez votre connexion", Hote.dialogue());
		assertFalse(WDAPIFichier.fFichierExiste(".DateVideo").getBoolean());
	}
}
