/*
 * Checks the interstitial ad logic that runs when windows are opened from the left menu, using the
 * project's click counter, its ad-loaded flag and the interstitial object. The test also covers
 * opening a window while the next ad is still loading, opening a sister window with a parameter,
 * and the banner inside the menu's inner window.
 */
package com.BriveTro.constance_aman.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;

import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Interstitial ads on the window openings, and the banner of the menu. */
@RunWith(RobolectricTestRunner.class)
public class PubTest extends AvecApplication
{
	@Test
	public void interstitielToutesLesQuatreOuvertures()
	{
		// The same four menu entries as in FenetreTest, run twice through (i - 1) % 4.
		String[][] entrees = {{"BTN_Actualisation1", "FEN_Biographie"}, {"BTN_Actualisation3", "FEN_SiteWeb"}, {"BTN_Auteur1", "FEN_Auteur"}, {"BTN_Actualisation2", "FEN_Accueil"}};
		Object avant = GWDCPCOL_PubInterstitielV6.interstitial;
		for (int i = 1; i <= 8; i++) {
			String[] e = entrees[(i - 1) % 4];
			// By the eighth opening an ad is loaded. The click must not start an activity at once;
			// the window only opens once suivre runs the main looper.
			if (i == 8) {
				assertTrue(GWDCPCOL_PubInterstitielV6.interstitial.isLoaded());
				FenetreTest.clic(Hote.devant(), "BTN_Menu1");
				Hote.devant().getSlidingMenu(0).getFenetreInterne().getChamp(e[0]).getVue().performClick();
				assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
				Hote.suivre();
			} else {
				FenetreTest.menu(e[0]);
			}
			assertEquals(e[1], Hote.devant().getNom());
			// The counter goes 1, 2, 3, 0, 1, 2, 3, 0. At i = 4 the loaded flag becomes true and
			// the interstitial is replaced; it stays the same object for i from 1 to 3.
			assertEquals(i % 4, GWDPConstance_Aman.vWD_gnCompteurClicPub.getInt());
			assertEquals(i >= 4, GWDPConstance_Aman.vWD_gbResultatChargementPub.getBoolean());
			assertEquals(i < 4, GWDCPCOL_PubInterstitielV6.interstitial == avant);
		}
		assertEquals("ca-app-pub-0000000000000000/0000000000", GWDCPCOL_PubInterstitielV6.interstitial.getAdUnitId());
	}

	@Test
	public void affichageAvantLeChargementSuivant()
	{
		GWDPConstance_Aman p = GWDPConstance_Aman.ms_Project;
		// The first opening uses a loaded ad. The second comes while the next ad is still loading,
		// and runOneTask runs only the first task queued on the main looper before the third
		// opening. Both later windows must still open.
		GWDCPCOL_PubInterstitielV6.fWD_ouvreFillePub(new WDBooleen(true), p.mWD_FEN_Biographie);
		Hote.suivre();
		GWDCPCOL_PubInterstitielV6.fWD_ouvreFillePub(new WDBooleen(true), p.mWD_FEN_Auteur);
		// the ad is closed, the next one is still loading
		shadowOf(Looper.getMainLooper()).runOneTask();
		GWDCPCOL_PubInterstitielV6.fWD_ouvreFillePub(new WDBooleen(true), p.mWD_FEN_SiteWeb);
		Hote.suivre();
		assertTrue(p.mWD_FEN_Auteur.isOuverte());
		assertTrue(p.mWD_FEN_SiteWeb.isOuverte());
	}

	@Test
	public void ouvertureSoeurAvecUnParametre()
	{
		// With false and one parameter, the player opens as a sister window: it gets the id, and
		// FEN_Accueil is closed.
		GWDCPCOL_PubInterstitielV6.fWD_ouvreSoeurPub(new WDBooleen(false), GWDPConstance_Aman.ms_Project.mWD_FEN_LecteurVideo, new WDChaineU("abcdefghijk"));
		Hote.suivre();
		assertEquals("FEN_LecteurVideo", Hote.devant().getNom());
		assertEquals("https://www.youtube.com/embed/abcdefghijk", shadowOf((WebView) Hote.devant().getChamp("HTM_Video").getVue()).getLastLoadedUrl());
		assertFalse(GWDPConstance_Aman.ms_Project.mWD_FEN_Accueil.isOuverte());
	}

	@Test
	public void banniere()
	{
		AdView banniere = (AdView) Hote.devant().getSlidingMenu(0).getFenetreInterne().getChamp("PUB_SansNom10").getVue();
		// The menu banner must be 320 by 50, use the project's ad unit id and show the text
		// Publicité.
		assertEquals(320, banniere.getAdSize().getWidth());
		assertEquals(50, banniere.getAdSize().getHeight());
		assertEquals(GWDPConstance_Aman.ms_Project.getIdentifiantAdMob(), banniere.getAdUnitId());
		assertEquals("Publicité", banniere.getText().toString());
	}
}
