/*
 * Drives the app's windows through real view clicks. AvecApplication leaves each test at
 * FEN_Accueil with the app's threads finished. clic and menu click a control's view and then call
 * Hote.suivre, which drains the main looper and creates any activity the click started, so the
 * asserts see the new window in front. menuOuvert reads the state of sliding menu 0 of the window
 * in front. repondre must be called before the click that shows the question, because it only
 * queues the answer on the main looper.
 */
package com.BriveTro.constance_aman.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.webkit.WebView;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.thread.ThreadRegistry;
import fr.pcsoft.wdjava.ui.UiControl;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Windows, left menu, quit, video list and player. */
@RunWith(RobolectricTestRunner.class)
public class FenetreTest extends AvecApplication
{
	static void clic(fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne f, String champ)
	{
		// performClick runs the view's click listener at once; the window change it asks for only
		// happens during the following suivre.
		f.getChamp(champ).getVue().performClick();
		Hote.suivre();
	}

	/** Clicks an entry of the left menu of the window in front. */
	static void menu(String champ)
	{
		clic(Hote.devant(), "BTN_Menu1");
		// The entry is looked up in the inner window of sliding menu 0 after BTN_Menu1 has opened
		// that menu.
		Hote.devant().getSlidingMenu(0).getFenetreInterne().getChamp(champ).getVue().performClick();
		Hote.suivre();
	}

	static boolean menuOuvert()
	{
		return WDAPIFenetre.fenCoulissanteVisible(0).getBoolean();
	}

	/** Answers the next Yes/No question with the given button. */
	static void repondre(final int bouton)
	{
		// The dialog does not exist yet when this is posted: the next click shows it, and the
		// posted task runs during that click's suivre, picking the latest dialog then.
		new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(bouton).performClick());
	}

	@Test
	public void demarrage()
	{
		assertEquals("FEN_Accueil", Hote.devant().getNom());
		assertTrue(Hote.devant().getVue().getBackground() != null);
	}

	@Test
	public void menuGauche()
	{
		// BTN_Menu1 toggles the menu, so three clicks leave it open; BTN_MenuFI inside the menu's
		// inner window must close it.
		clic(Hote.devant(), "BTN_Menu1");
		assertTrue(menuOuvert());
		clic(Hote.devant(), "BTN_Menu1");
		assertFalse(menuOuvert());
		clic(Hote.devant(), "BTN_Menu1");
		clic(Hote.devant().getSlidingMenu(0).getFenetreInterne(), "BTN_MenuFI");
		assertFalse(menuOuvert());
	}

	@Test
	public void autresFenetres()
	{
		// Each row holds the menu entry, the expected window name and the expected activity title;
		// the last row brings the app back to FEN_Accueil.
		String[][] entrees = {{"BTN_Actualisation1", "FEN_Biographie", "Biographie"}, {"BTN_Actualisation3", "FEN_SiteWeb", "Site web"},
				{"BTN_Auteur1", "FEN_Auteur", "Auteur"}, {"BTN_Actualisation2", "FEN_Accueil", "Accueil"}};
		for (String[] e : entrees) {
			menu(e[0]);
			assertEquals(e[1], Hote.devant().getNom());
			assertEquals(e[2], Hote.devant().getActivite().getTitle().toString());
			// The state is read first, so the check holds whether or not the new window shows its
			// menu open.
			boolean ouvert = menuOuvert();
			clic(Hote.devant(), "BTN_Menu1");
			assertEquals(!ouvert, menuOuvert());
		}
	}

	@Test
	public void quitterNon()
	{
		clic(Hote.devant(), "BTN_Menu1");
		// No is answered, so the question is shown but the app keeps the home window, closes the
		// menu and leaves BouclePersistant in state 1, the running state.
		repondre(DialogInterface.BUTTON_NEGATIVE);
		clic(Hote.devant().getSlidingMenu(0).getFenetreInterne(), "BTN_Quitter");
		assertEquals("Voulez-vous quitter l'application ?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals("FEN_Accueil", Hote.devant().getNom());
		assertFalse(menuOuvert());
		assertEquals(1, WDAPIThread.threadEtat("BouclePersistant").getInt());
	}

	@Test
	public void quitterOui() throws Exception
	{
		// Another window is opened first, so Yes must close more than the home window: no window
		// may be in front, no project window may stay open, and the persistent thread must be gone
		// from the registry.
		menu("BTN_Actualisation1");
		clic(Hote.devant(), "BTN_Menu1");
		repondre(DialogInterface.BUTTON_POSITIVE);
		clic(Hote.devant().getSlidingMenu(0).getFenetreInterne(), "BTN_Quitter");
		assertNull(Hote.devant());
		for (WDFenetre f : GWDPConstance_Aman.ms_Project.getFenetres()) {
			assertFalse(f.getNom(), f.isOuverte());
		}
		assertNull(ThreadRegistry.findThread("BouclePersistant"));
	}

	@Test
	public void listeDesVideos() throws Exception
	{
		// BTN_Actualisation opens FEN_ListeVideo, whose repeated zone must show one row for each
		// row of the file video.
		menu("BTN_Actualisation");
		WDZoneRepetee zr = (WDZoneRepetee) Hote.devant().getChamp("ZR_Video");
		assertEquals("FEN_ListeVideo", Hote.devant().getNom());
		assertEquals(Hote.videos().size(), zr.getNbLignes());
		int toutes = zr.getNbLignes();
		// Runs the fetch procedure with these arguments in the thread Page1, then waits until it
		// ends; the list must still match the file and end with fewer rows than before.
		WDAPIThread.threadExecute("Page1", 0, new WDChaineU("COL_ProcéduresGlobales.RecupererLienVideo"), new WDObjet[] {new WDEntier(1), new WDEntier(1), new WDBooleen(true)});
		Hote.attendre();
		assertEquals(Hote.videos().size(), zr.getNbLignes());
		assertTrue(zr.getNbLignes() < toutes);
		// The first row's layout is child 0 of child 0 of the repeated zone's view; its child 1
		// holds the title and then the duration text views.
		android.widget.LinearLayout ligne = (android.widget.LinearLayout) ((android.view.ViewGroup) ((android.view.ViewGroup) zr.getVue()).getChildAt(0)).getChildAt(0);
		android.widget.LinearLayout textes = (android.widget.LinearLayout) ligne.getChildAt(1);
		// Row value 1 is the encrypted id, and decrypting it with the same key as Hote.videos
		// gives that row's key in the map.
		String id = fr.pcsoft.wdjava.api.WDAPICrypt.decrypte(zr.getValeurLigne(1), "CRYPT_PASSWORD_PLACEHOLDER").getString();
		assertEquals(Hote.videos().get(id)[0], ((android.widget.TextView) textes.getChildAt(0)).getText().toString());
		assertEquals(Hote.videos().get(id)[1], ((android.widget.TextView) textes.getChildAt(1)).getText().toString());
		// Clicking the row must open the player on the embed URL of that id.
		ligne.performClick();
		Hote.suivre();
		assertEquals("FEN_LecteurVideo", Hote.devant().getNom());
		assertEquals("https://www.youtube.com/embed/" + id, shadowOf((WebView) Hote.devant().getChamp("HTM_Video").getVue()).getLastLoadedUrl());
	}

	@Test
	public void lecteur()
	{
		WDAPIFenetre.ouvreFille(GWDPConstance_Aman.ms_Project.mWD_FEN_LecteurVideo, new WDObjet[] {new WDChaineU("abcdefghijk")});
		Hote.suivre();
		WDFenetre f = Hote.devant();
		assertEquals("FEN_LecteurVideo", f.getNom());
		assertEquals("https://www.youtube.com/embed/abcdefghijk", shadowOf((WebView) f.getChamp("HTM_Video").getVue()).getLastLoadedUrl());
		assertEquals("Patientez pendant le chargement de la vidéo", ShadowToast.getTextOfLatestToast());
		// Besides the URL and the waiting toast, the player window must keep the screen on.
		assertTrue((f.getActivite().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		clic(f, "BTN_Menu1");
		assertTrue(menuOuvert());
		clic(f, "BTN_Menu1");
		assertFalse(menuOuvert());
		clic(f, "BTN_Menu1");
		// With the menu open, the first BTN_Annuler only closes the menu; the second closes the
		// player and returns to FEN_Accueil.
		clic(f, "BTN_Annuler");
		assertFalse(menuOuvert());
		assertTrue(f.isOuverte());
		clic(f, "BTN_Annuler");
		assertFalse(f.isOuverte());
		assertEquals("FEN_Accueil", Hote.devant().getNom());
	}

	@Test
	public void lecteurSansParametre()
	{
		// Opened without its one parameter, the player shows an error dialog (title and message
		// joined by a bar) and does not open.
		WDAPIFenetre.ouvreFille(GWDPConstance_Aman.ms_Project.mWD_FEN_LecteurVideo);
		Hote.suivre();
		assertEquals("Erreur|La fenêtre FEN_LecteurVideo attend 1 paramètre(s), 0 reçu(s)", Hote.dialogue());
		assertFalse(GWDPConstance_Aman.ms_Project.mWD_FEN_LecteurVideo.isOuverte());
		assertEquals("FEN_Accueil", Hote.devant().getNom());
	}
}
