/*
 * Builds the titled video list window: a looper filled from the video data file, a menu button and
 * a left sliding menu. creerChamps allocates all three children, and initialiserObjet configures
 * and attaches them in order. Each time init runs, fWD_remplissageZRepetee empties the looper and
 * adds one row per record, using the id, a thumbnail name made from the decrypted id, the title
 * and the duration. Selecting a row decrypts that row's value with the same password literal and
 * passes it, with the project's player window, to GWDCPCOL_PubInterstitielV6.fWD_ouvreFillePub.
 * The menu button toggles sliding menu 0.
 */
package com.BriveTro.constance_aman.wdgen;

import fr.pcsoft.wdjava.api.WDAPICrypt;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/** Video list window: one looper row per stored video; a row opens the player. */
public class GWDFFEN_ListeVideo extends WDFenetre
{
//Déclaration des  champs
	public GWDZR_Video mWD_ZR_Video;
	/**
	 * Like the other child fields, null until creerChamps runs.
	 */
	public GWDBTN_Menu1 mWD_BTN_Menu1;
	public GWDFEN_ListeVideo_LeftSliding mWD_FEN_ListeVideo_LeftSliding;

	/**
	 * Static activity class; it returns the window held in the project's mWD_FEN_ListeVideo field.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPConstance_Aman.ms_Project.mWD_FEN_ListeVideo;
		}
	}

	@Override
	protected void creerChamps()
	{
		// The looper is created first and is also attached first in initialiserObjet.
		this.mWD_ZR_Video = new GWDZR_Video();
		this.mWD_BTN_Menu1 = new GWDBTN_Menu1();
		this.mWD_FEN_ListeVideo_LeftSliding = new GWDFEN_ListeVideo_LeftSliding();
	}

	@Override
	public void initialiserObjet()
	{
		super.setQuid(3151027410000550001L);
		super.setChecksum("1310466173");//$NON-NLS-1$
		super.setNom("FEN_ListeVideo");//$NON-NLS-1$
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("");//$NON-NLS-1$
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 470);
		super.setTitre("Les Vid\u00e9os");//$NON-NLS-1$
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 6, 0, 1);//$NON-NLS-1$
		// The window-level activerEcoute is empty, so nothing is attached here.
		activerEcoute();
		// Each child is initialised before ajouter registers it, so the looper is fully set up
		// when it is added.
		this.mWD_ZR_Video.initialiserObjet();
		super.ajouter("ZR_Video", this.mWD_ZR_Video);//$NON-NLS-1$
		this.mWD_BTN_Menu1.initialiserObjet();
		super.ajouter("BTN_Menu1", this.mWD_BTN_Menu1);//$NON-NLS-1$
		this.mWD_FEN_ListeVideo_LeftSliding.initialiserObjet();
		// Index 0 matches the index the menu button toggles.
		super.ajouterSlidingMenu(this.mWD_FEN_ListeVideo_LeftSliding, 0);

		// Runs last, once every child is attached.
		super.terminerInitialisation();
	}

	@Override
	public String getNomGabarit()
	{
		return "190 Gensteel";//$NON-NLS-1$
	}

	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	public int getModeBarreSysteme()
	{
		return 1;
	}

	public boolean isMaximisee()
	{
		return true;
	}

	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	public int getModeActionBar()
	{
		return 0;
	}

	public boolean isThemeDark()
	{
		return false;
	}

	@Override
	public void activerEcoute()
	{

	}

	/**
	 * super.init runs before the fill, so the looper is filled only after the base initialisation.
	 */
	@Override
	public void init()
	{
		super.init();
		fWD_remplissageZRepetee();
	}

	/**
	 * Rebuilds the looper from scratch. For a record whose decrypted id is "abc", the row gets the
	 * raw id, "abc.jpg", the title and the duration, in that column order.
	 */
	public void fWD_remplissageZRepetee()
	{
		// Paired with finExecProcLocale in the outer finally, so the end call runs even if the
		// fill throws.
		initExecProcLocale("RemplissageZRepet\u00e9e");//$NON-NLS-1$
		try
		{
			// Clears existing rows first, so running init again does not duplicate them.
			mWD_ZR_Video.supprimerTout();
			// Walks every record of the data file "video"; on each pass the current record's
			// fields are read through the same file accessor.
			IWDParcours wdVarParcours0 = WDParcoursFichier.pourTout( WDAPIHF.getFichierSansCasseNiAccent("video"), null, true);
			try {
				// testParcours moves the walk forward and reports whether a record is available,
				// so an empty file adds no rows.
				while (wdVarParcours0.testParcours()) {
					// The second column decrypts the id with the same password literal that
					// selectionLigne uses, so a row's image name and the value sent to the player
					// come from the same decrypted text.
					mWD_ZR_Video.ajouterLigne(new WDChaineU(WDAPIHF.getFichierSansCasseNiAccent("video").getRubriqueSansCasseNiAccent("id").getString()),
							WDAPICrypt.decrypte(WDAPIHF.getFichierSansCasseNiAccent("video").getRubriqueSansCasseNiAccent("id"), "CRYPT_PASSWORD_PLACEHOLDER").getString() + ".jpg",
							WDAPIHF.getFichierSansCasseNiAccent("video").getRubriqueSansCasseNiAccent("titre").getString(),
							WDAPIHF.getFichierSansCasseNiAccent("video").getRubriqueSansCasseNiAccent("duree").getString());
				}
			} finally {
				// Ends the walk even if adding a row throws.
				wdVarParcours0.finParcours();
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Looper that starts at y 45, just below the 40-pixel-high menu button, and is 425 high, so 45
	 * + 425 fills the window's 470. It is 320 wide, the full window width.
	 */
	class GWDZR_Video extends WDZoneRepetee
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;

			super.setFenetre(GWDFFEN_ListeVideo.this.getWDFenetreThis());
			super.setQuid(3151027410000550003L);
			super.setChecksum("1310466405");//$NON-NLS-1$
			super.setNom("ZR_Video");//$NON-NLS-1$
			super.setType(30);
			super.setPositionInitiale(0, 45);
			super.setTailleInitiale(320, 425);
			super.setVisibleInitial(true);
			super.setParamLigne(68, 120, 0);
			super.setImageParDefaut("E:\\MES PROJETS MOBILE\\CONSTANCE AMAN\\VIDEO1.PNG?E5");//$NON-NLS-1$
			activerEcoute();

			super.terminerInitialisation() ;
		}

		/**
		 * Decrypts the selected row's value as returned by getValeurLigne and hands it, with the
		 * project's mWD_FEN_LecteurVideo window and a false flag, to
		 * GWDCPCOL_PubInterstitielV6.fWD_ouvreFillePub.
		 */
		@Override
		protected void selectionLigne(int ligne)
		{
			GWDCPCOL_PubInterstitielV6.fWD_ouvreFillePub(new WDBooleen(false), GWDPConstance_Aman.ms_Project.mWD_FEN_LecteurVideo, WDAPICrypt.decrypte(getValeurLigne(ligne), "CRYPT_PASSWORD_PLACEHOLDER"));
		}

		// Gestionnaires d'événements
		public void activerEcoute()
		{
		}
	}

	/**
	 * Shows FI_MenuGauche as the left panel, linked to the outer window through
	 * GWDFFEN_ListeVideo.this.
	 */
	class GWDFEN_ListeVideo_LeftSliding extends WDSlidingMenu
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;

			super.setFenetre(GWDFFEN_ListeVideo.this.getWDFenetreThis());
			super.setFenetreInterne("FI_MenuGauche");//$NON-NLS-1$
			super.setParamSlidingMenu(95, true, 0);
			super.terminerInitialisation() ;
		}
	}

	/**
	 * A 100 by 40 menu button at the origin, placed above the looper's top edge at y 45.
	 */
	class GWDBTN_Menu1 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;

			super.setFenetre(GWDFFEN_ListeVideo.this.getWDFenetreThis());
			super.setQuid(3151027410000550002L);
			super.setChecksum("1310466289");//$NON-NLS-1$
			super.setNom("BTN_Menu1");//$NON-NLS-1$
			super.setType(4);
			super.setLibelle("Menu");//$NON-NLS-1$
			super.setMenuContextuelSysteme();
			super.setNote("");//$NON-NLS-1$
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 0);
			super.setTailleInitiale(100, 40);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			// Altitude and tab number are 2 for this button.
			super.setAltitude(2);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(2);
			super.setLettreAppel(137);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("E:\\MES PROJETS MOBILE\\CONSTANCE AMAN\\MENU.PNG",0,2);//$NON-NLS-1$
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));//$NON-NLS-1$
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));//$NON-NLS-1$
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));//$NON-NLS-1$
			super.setStyleCadreRepos(2, 12566463, 11842740,3421236, 4, 4);
			super.setStyleCadreSurvol(2, 12566463, 11842740,3421236, 4, 4);
			super.setStyleCadreEnfonce(2, 12566463, 11842740,3421236, 4, 4);
			super.setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},10,10,8,8);
			super.setImageFond("", 1, 0, 1, 6);//$NON-NLS-1$
			activerEcoute();

			super.terminerInitialisation() ;
		}

		/**
		 * Base handling first, then the toggle: if menu 0 reports visible it is hidden, otherwise
		 * it is shown.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// le menu gauche est ouvert ?
			if (  WDAPIFenetre.fenCoulissanteVisible(0).getBoolean() )
			{
				// fermer le menu gauche
				WDAPIFenetre.fenCoulissanteVisible(0, false);
			}
			else
			{
				// ouvrir le menu gauche
				WDAPIFenetre.fenCoulissanteVisible(0, true);
			}
		}

		// Gestionnaires d'événements
		public void activerEcoute()
		{
			// Enables click listening; initialiserObjet calls it before terminerInitialisation.
			super.activerEcouteurClic();
		}
	}
}
