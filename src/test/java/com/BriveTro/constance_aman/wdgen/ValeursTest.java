/*
 * Checks, without opening any window, the library rules that the video-fetching code relies on.
 * These are: deserialising search and video responses, comparisons between value types, arrays
 * indexed from 1, case-insensitive contains, an encryption round trip, and loading text from a
 * missing file. Setup gives the app a context and checks the analysis name that HFTest's file
 * lookup depends on.
 */
package com.BriveTro.constance_aman.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICrypt;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPISerialise;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.collection.AbstractWDList;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The value rules the video jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ValeursTest
{
	@Before
	public void debut()
	{
		WDAppManager.setContext(RuntimeEnvironment.getApplication());
		assertEquals("basededonnee", GWDPConstance_Aman.ms_Project.getNomAnalyse());
	}

	@Test
	public void deserialisationDesReponses() throws Exception
	{
		// Fields 0 to 3 of a catalogue row are compared below with the id, the title, the
		// description and the duration.
		String[] premiere = Hote.youtube().catalogue().get(0);
		assertTrue(WDAPIHttp.HTTPRequete("https://www.googleapis.com/youtube/v3/search?type=video&part=snippet&maxResults=50&q=\"Constance+Aman\"").getBoolean());
		GWDCSTPage page = new GWDCSTPage();
		WDAPISerialise.deserialise(page, WDAPIHttp.HTTPDonneResultat(), 1024);
		assertFalse(page.mWD_nextPageToken.opEgal(""));
		assertEquals("FR", page.mWD_regionCode.getString());
		// Arrays start at 1, so item 1 is the first search result.
		GWDCSTItems item = (GWDCSTItems) page.mWD_items.get(1);
		assertEquals(premiere[0], ((GWDCSTid) item.mWD_id).mWD_videoId.getString());
		assertEquals("youtube#video", ((GWDCSTid) item.mWD_id).mWD_kind.getString());
		GWDCSTSnippet s = (GWDCSTSnippet) item.mWD_snippet;
		for (Object m : new Object[] {s.mWD_PublishedAt, s.mWD_channelId, s.mWD_channelTitle}) {
			assertFalse(((WDChaineU) m).opEgal(""));
		}
		assertEquals(premiere[1], s.mWD_title.getString());
		assertEquals(premiere[2], s.mWD_description.getString());
		WDAPIHttp.HTTPRequete("https://www.googleapis.com/youtube/v3/videos?part=contentDetails&id=" + premiere[0]);
		GWDCSTVideo video = new GWDCSTVideo();
		WDAPISerialise.deserialise(video, WDAPIHttp.HTTPDonneResultat(), 1024);
		GWDCSTItemsVideo iv = (GWDCSTItemsVideo) video.mWD_items.get(1);
		GWDCSTContentDetailsVideo details = (GWDCSTContentDetailsVideo) iv.mWD_contentDetails;
		assertEquals(premiere[0], iv.mWD_id.getString());
		assertEquals(premiere[3], details.mWD_duration.getString());
		assertEquals("hd", details.mWD_definition.getString());
		assertEquals("false", details.mWD_caption.getString());
		// Worked example: "PT4M13S" becomes "4m13s", the same stored form that VideoTest builds
		// with substring(2) and toLowerCase.
		assertEquals("4m13s", WDAPIChaine.minuscule(new WDChaineU("PT4M13S").extraireFinChaine(3)).getString());
		try {
			// A body that cannot be deserialised must throw a WDException whose message starts
			// with Désérialise.
			WDAPISerialise.deserialise(new GWDCSTPage(), new WDChaineU("invalid pageToken"), 1024);
			fail();
		} catch (WDException e) {
			assertTrue(e.getMessage().startsWith("Désérialise"));
		}
	}

	@Test
	public void comparaisonsEntreTypes()
	{
		// An integer equals a string holding its digits, and a date equals its own string form.
		assertTrue(new WDEntier(1).opEgal("1"));
		assertTrue(new WDEntier(0).opEgal(new WDChaineU("0")));
		assertTrue(new WDBooleen(false).opEgal(false));
		assertTrue(new WDChaineU("").opDiff(new WDChaineU("a")));
		assertTrue(WDAPIDate.dateSys().opEgal(new WDChaineU(WDAPIDate.dateSys().getString())));
		assertTrue(new WDEntier(-1).opEgal(-1));
		assertTrue(new WDEntier(4).opSupEgal(new WDEntier(4)));
		assertTrue(new WDEntier(9).opInfEgal(new WDEntier(10)));
		// Two strings compare character by character: "9" against "10" compares '9' with '1', so
		// "9" is not less or equal, unlike 9 against 10 as integers.
		assertFalse(new WDChaineU("9").opInfEgal("10"));
	}

	@Test
	public void tableauxDepuisUn()
	{
		// Per these asserts, get(n) creates element n when n is one past the count: get(1) and
		// get(2) grow the list to 2, get(4) then throws, and get(3) grows it to 3.
		GWDCSTVideo video = new GWDCSTVideo();
		assertEquals(GWDCSTItemsVideo.class, video.mWD_items.get(1).getClass());
		assertEquals(GWDCSTItemsVideo.class, video.mWD_items.get(2).getClass());
		try {
			video.mWD_items.get(4);
			fail();
		} catch (WDException e) {
			assertEquals(GWDCSTItemsVideo.class, video.mWD_items.get(3).getClass());
		}
		// The clone holds 3 distinct element objects, and the original keeps its count.
		AbstractWDList copie = (AbstractWDList) video.mWD_items.getClone();
		assertEquals(3, copie.getCount());
		assertEquals(3, ((AbstractWDList) video.mWD_items).getCount());
		assertNotSame(video.mWD_items.get(1), copie.get(1));
		// A fresh object's list is empty, so this loop body must never run.
		for (Object element : (AbstractWDList) new GWDCSTVideo().mWD_items) {
			fail();
		}
	}

	@Test
	public void contientSansCasse()
	{
		// Option 4 makes contient ignore case, while option 0 does not; "Aman seul" lacks the
		// whole phrase and so never matches.
		assertTrue(WDAPIChaine.contient(new WDChaineU("Louange - CONSTANCE Aman"), new WDChaineU("constance aman"), 4).getBoolean());
		assertFalse(WDAPIChaine.contient(new WDChaineU("Louange - CONSTANCE Aman"), new WDChaineU("constance aman"), 0).getBoolean());
		assertFalse(WDAPIChaine.contient(new WDChaineU("Aman seul"), new WDChaineU("constance aman"), 4).getBoolean());
	}

	@Test
	public void crypteEtDecrypte()
	{
		WDChaineU id = new WDChaineU("dQw4w9WgXcQ");
		// Encryption must give the same output for the same input and key, use only URL-safe
		// characters, differ under another key and decrypt back to the id.
		String c = WDAPICrypt.crypte(id, "mot").getString();
		assertEquals(c, WDAPICrypt.crypte(id, "mot").getString());
		assertTrue(c.matches("[A-Za-z0-9_=-]+"));
		assertNotEquals(c, WDAPICrypt.crypte(id, "autre").getString());
		assertEquals("dQw4w9WgXcQ", WDAPICrypt.decrypte(new WDChaineU(c), "mot").getString());
	}

	@Test
	public void texteDeFichierAbsent()
	{
		// A missing file must load as an empty string instead of failing; a saved text must read
		// back, then be deleted.
		assertEquals("", WDAPIFichier.fChargeTexte(".Absent").getString());
		WDAPIFichier.fSauveTexte(".Present", new WDChaineU("20261212"));
		assertEquals("20261212", WDAPIFichier.fChargeTexte(".Present").getString());
		assertTrue(WDAPIFichier.fSupprime(".Present").getBoolean());
		assertFalse(WDAPIFichier.fFichierExiste(".Present").getBoolean());
	}
}
