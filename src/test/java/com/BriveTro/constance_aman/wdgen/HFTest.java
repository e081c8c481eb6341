/*
 * Works on the HF file holding the videos without starting the app or its windows. Setup gives the
 * app a context, checks that the file is empty and adds three rows with ids c, a, b, in that
 * order; teardown closes the project. The tests cover reads in key order, search and modify,
 * deletion during a full traversal, and two threads traversing the file together.
 */
package com.BriveTro.constance_aman.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CyclicBarrier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The HF file "video" on SQLite. */
@RunWith(RobolectricTestRunner.class)
public class HFTest
{
	private WDFichierHF video;

	@Before
	public void debut()
	{
		WDAppManager.setContext(RuntimeEnvironment.getApplication());
		// The name is empty when the project has no analysis name, and "Vidéo" otherwise; the
		// lookup ignores case and accents.
		video = WDAPIHF.getFichierSansCasseNiAccent(GWDPConstance_Aman.ms_Project.getNomAnalyse().isEmpty() ? "" : "Vidéo");
		// hLitPremier returns false on an empty file, so each test starts with exactly the three
		// rows added below.
		assertFalse(WDAPIHF.hLitPremier(video, WDAPIHF.getRubriqueSansCasseNiAccent("id")).getBoolean());
		for (String id : new String[] {"c", "a", "b"}) {
			video.getRubriqueSansCasseNiAccent("id").setValeur(id);
			video.getRubriqueSansCasseNiAccent("titre").setValeur("titre " + id);
			WDAPIHF.hAjoute(video);
		}
	}

	@After
	public void fin()
	{
		GWDPConstance_Aman.ms_Project.fermerProjet();
	}

	@Test
	public void ajoutRechercheEtModification()
	{
		// The first read by id gives "a" although "c" was added first, so this read follows key
		// order, not insertion order.
		assertTrue(WDAPIHF.hLitPremier(video, WDAPIHF.getRubriqueSansCasseNiAccent("id")).getBoolean());
		assertEquals("a", video.getRubriqueSansCasseNiAccent("id").getString());
		assertTrue(WDAPIHF.hRecherchePremier(video, WDAPIHF.getRubriqueSansCasseNiAccent("id"), new WDChaineU("b")).getBoolean());
		assertEquals("titre b", video.getRubriqueSansCasseNiAccent("titre").getString());
		video.getRubriqueSansCasseNiAccent("duree").setValeur("4m13s");
		// The modification applies to the current row, which is "b" after the search above.
		WDAPIHF.hModifie(video, 0L);
		video.getRubriqueSansCasseNiAccent("id").setValeur("x' OR 1=1 --");
		video.getRubriqueSansCasseNiAccent("titre").setValeur("saisi");
		// The search uses the item's own buffer, holding a quote and a comment marker; the value
		// must be matched as plain text and find no row. After that failed search the buffer must
		// still hold what was typed.
		assertFalse(WDAPIHF.hRecherchePremier(video, WDAPIHF.getRubriqueSansCasseNiAccent("id"), video.getRubriqueSansCasseNiAccent("id")).getBoolean());
		assertEquals("x' OR 1=1 --", video.getRubriqueSansCasseNiAccent("id").getString());
		assertEquals("saisi", video.getRubriqueSansCasseNiAccent("titre").getString());
		// Finding "b" again proves that the modified duration was written to the file.
		WDAPIHF.hRecherchePremier(video, WDAPIHF.getRubriqueSansCasseNiAccent("id"), new WDChaineU("b"));
		assertEquals("4m13s", video.getRubriqueSansCasseNiAccent("duree").getString());
	}

	@Test
	public void suppressionPendantLeParcours()
	{
		// A full traversal with no key; deleting the current row on each pass must still visit all
		// 3 rows and leave the file empty.
		IWDParcours p = WDParcoursFichier.pourTout(video, null, true);
		int vus = 0;
		while (p.testParcours()) {
			WDAPIHF.hSupprime(video, 0L);
			vus++;
		}
		p.finParcours();
		assertEquals(3, vus);
		assertFalse(WDAPIHF.hLitPremier(video, WDAPIHF.getRubriqueSansCasseNiAccent("id")).getBoolean());
	}

	@Test
	public void deuxThreadsParcourentEnMemeTemps() throws Exception
	{
		// The barrier makes each thread wait for the other before reading each row, so the two
		// traversals interleave. Each must still see c, a, b, the insertion order, unlike the key
		// order of hLitPremier.
		final CyclicBarrier ensemble = new CyclicBarrier(2);
		final List<String> vus = new ArrayList<String>();
		Thread[] threads = new Thread[2];
		for (int i = 0; i < 2; i++) {
			threads[i] = new fr.pcsoft.wdjava.thread.BaseWDThread("Parcours" + i) {
				@Override
				protected void doWork()
				{
					IWDParcours p = WDParcoursFichier.pourTout(video, null, true);
					StringBuilder ids = new StringBuilder();
					while (p.testParcours()) {
						try {
							ensemble.await();
						} catch (Exception e) {
							throw new IllegalStateException(e);
						}
						ids.append(video.getRubriqueSansCasseNiAccent("id").getString());
					}
					synchronized (vus) {
						vus.add(ids.toString());
					}
				}
			};
			threads[i].start();
		}
		for (Thread t : threads) {
			// The 5 second limit keeps a thread stuck at the barrier from hanging the test; the
			// list assertion then fails instead.
			t.join(5000);
		}
		assertEquals(List.of("cab", "cab"), vus);
	}
}
