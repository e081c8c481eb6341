/*
 * Builds the titled "Auteur" window, which holds only a menu button and a left sliding menu.
 * creerChamps allocates both children, and initialiserObjet dereferences them, so creerChamps must
 * come first. initialiserObjet sets the window properties, then initialises and attaches the
 * button and the sliding menu, and closes with terminerInitialisation. Tapping the button reads
 * the visibility of sliding menu 0 and sets it to the opposite value. The activity reaches the
 * window through the project's mWD_FEN_Auteur field.
 */
package com.BriveTro.constance_aman.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;

/** Author window: a menu button and a left sliding menu. */
public class GWDFFEN_Auteur extends WDFenetre
{
//Déclaration des  champs
	public GWDBTN_Menu1 mWD_BTN_Menu1;
	/**
	 * Null until creerChamps assigns it.
	 */
	public GWDFEN_Auteur_LeftSliding mWD_FEN_Auteur_LeftSliding;

	/**
	 * Static nested activity; it has no outer instance and returns the window held in the
	 * project's mWD_FEN_Auteur field.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPConstance_Aman.ms_Project.mWD_FEN_Auteur;
		}
	}

	/**
	 * Allocation only. The inner classes are non-static, so each child is tied to this window
	 * object.
	 */
	@Override
	protected void creerChamps()
	{
		this.mWD_BTN_Menu1 = new GWDBTN_Menu1();
		this.mWD_FEN_Auteur_LeftSliding = new GWDFEN_Auteur_LeftSliding();
	}

	@Override
	public void initialiserObjet()
	{
		super.setQuid(3151027410000440001L);
		super.setChecksum("1310461680");//$NON-NLS-1$
		super.setNom("FEN_Auteur");//$NON-NLS-1$
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("");//$NON-NLS-1$
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		// Designed size 320 by 470; the button occupies the 100 by 40 area at the origin.
		super.setTailleInitiale(320, 470);
		super.setTitre("Auteur");//$NON-NLS-1$
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 6, 0, 1);//$NON-NLS-1$
		// The window's activerEcoute override is empty, so this call attaches nothing.
		activerEcoute();
		// Each child is configured before it is added, so it is complete when the window registers
		// it.
		this.mWD_BTN_Menu1.initialiserObjet();
		super.ajouter("BTN_Menu1", this.mWD_BTN_Menu1);//$NON-NLS-1$
		this.mWD_FEN_Auteur_LeftSliding.initialiserObjet();
		// Index 0 here matches the index the click handler passes to fenCoulissanteVisible.
		super.ajouterSlidingMenu(this.mWD_FEN_Auteur_LeftSliding, 0);

		// Runs only after both children are attached.
		super.terminerInitialisation();
	}

	@Override
	public String getNomGabarit()
	{
		return "190 Gensteel";//$NON-NLS-1$
	}

	/**
	 * Returns true, so this window requests a title bar, unlike the home window.
	 */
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

	/**
	 * Empty: the window listens to nothing itself; the button enables its own click listening.
	 */
	@Override
	public void activerEcoute()
	{

	}

	/**
	 * Shows the internal window FI_MenuGauche as the left panel; it reaches the outer window
	 * through GWDFFEN_Auteur.this.
	 */
	class GWDFEN_Auteur_LeftSliding extends WDSlidingMenu
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;

			super.setFenetre(GWDFFEN_Auteur.this.getWDFenetreThis());
			super.setFenetreInterne("FI_MenuGauche");//$NON-NLS-1$
			super.setParamSlidingMenu(95, true, 0);
			super.terminerInitialisation() ;
		}
	}

	/**
	 * Top-left menu button, 100 by 40, with the same label font and frame style in rest, hover and
	 * pressed states.
	 */
	class GWDBTN_Menu1 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;

			super.setFenetre(GWDFFEN_Auteur.this.getWDFenetreThis());
			super.setQuid(3151027410000440002L);
			super.setChecksum("1310461796");//$NON-NLS-1$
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
			// No upper limit on the button size.
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(1);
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
		 * Calls the base handler first, then flips menu 0. A hidden menu reads false and is shown;
		 * a visible one reads true and is hidden.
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
			// Enables click listening; it is called from initialiserObjet before
			// terminerInitialisation.
			super.activerEcouteurClic();
		}
	}
}
