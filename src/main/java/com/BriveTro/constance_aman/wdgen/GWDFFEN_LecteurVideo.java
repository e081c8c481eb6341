/*
 * Defines a maximised window that shows a video in an HTML control, with a Cancel button, a Menu
 * button and a left sliding menu. It takes one parameter, IdVideo, which declarerGlobale stores.
 * creerChamps builds the control objects, and initialiserObjet then configures the window and each
 * control before adding it. init turns the stored id into the HTML control's value. Both buttons
 * act on sliding panel 0, the panel registered through ajouterSlidingMenu: Menu toggles it, and
 * Cancel closes it or, when it is already closed, closes the window.
 */
package com.BriveTro.constance_aman.wdgen;

import fr.pcsoft.wdjava.api.WDAPIBatterie;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.html.WDChampHTML;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;

public class GWDFFEN_LecteurVideo extends WDFenetre
{
//Déclaration des  champs
	public GWDHTM_Video mWD_HTM_Video;
	public GWDBTN_Annuler mWD_BTN_Annuler;
	public GWDBTN_Menu1 mWD_BTN_Menu1;
	public GWDFEN_LecteurVideo_LeftSliding mWD_FEN_LecteurVideo_LeftSliding;
	
	/**
	 * Activity tied to this window. It returns whatever window the project's static ms_Project
	 * holds in mWD_FEN_LecteurVideo rather than building one itself.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPConstance_Aman.ms_Project.mWD_FEN_LecteurVideo;
		}
	}

	/**
	 * Starts as the shared unallocated marker. declarerGlobale replaces it with the first
	 * parameter, or with null when no parameter is passed.
	 */
	public WDObjet vWD_IdVideo = WDVarNonAllouee.ref ;

	/**
	 * Only tabGlobales[0] is read, so any extra arguments are not used here. With a null or empty
	 * array nbArgs is 0, the variable is set to null and the parameter error is raised with 0
	 * passed against 1 expected. IdVideo is registered under that name in both cases.
	 */
	@Override
	public void declarerGlobale(WDObjet [] tabGlobales)
	{
		super.declarerGlobale(tabGlobales) ;
		int nbArgs = tabGlobales != null ? tabGlobales.length : 0 ;
		if (nbArgs > 0) {
			vWD_IdVideo = tabGlobales[0] ;
		}
		else {
			vWD_IdVideo = null ;
			erreurPassageParametreFenetre(nbArgs, 1) ;
		}
		super.ajouterVariableGlobale("IdVideo", vWD_IdVideo);//$NON-NLS-1$
	}
	
	/**
	 * Only instantiates the four controls. initialiserObjet dereferences these fields, so this
	 * must run before it or it would fail with a NullPointerException.
	 */
	@Override
	protected void creerChamps()
	{
		this.mWD_HTM_Video = new GWDHTM_Video();
		this.mWD_BTN_Annuler = new GWDBTN_Annuler();
		this.mWD_BTN_Menu1 = new GWDBTN_Menu1();
		this.mWD_FEN_LecteurVideo_LeftSliding = new GWDFEN_LecteurVideo_LeftSliding();

	}

	/**
	 * Sets the window properties, then for each control calls its initialiserObjet before adding
	 * it under its name, so a control is fully configured when the window takes it. The sliding
	 * menu goes through ajouterSlidingMenu at position 0, the same number the buttons pass to
	 * fenCoulissanteVisible. terminerInitialisation comes last, after every control is attached.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(2804609877857349887L);
		super.setChecksum("911937611");//$NON-NLS-1$
		super.setNom("FEN_LecteurVideo");//$NON-NLS-1$
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("");//$NON-NLS-1$
		super.setCouleur(0);
		super.setCouleurFond(0);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 295);
		super.setTitre("Mira Solen");//$NON-NLS-1$
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 6, 0, 1);//$NON-NLS-1$
		activerEcoute();
		this.mWD_HTM_Video.initialiserObjet();
		super.ajouter("HTM_Video", this.mWD_HTM_Video);//$NON-NLS-1$
		this.mWD_BTN_Annuler.initialiserObjet();
		super.ajouter("BTN_Annuler", this.mWD_BTN_Annuler);//$NON-NLS-1$
		this.mWD_BTN_Menu1.initialiserObjet();
		super.ajouter("BTN_Menu1", this.mWD_BTN_Menu1);//$NON-NLS-1$
		this.mWD_FEN_LecteurVideo_LeftSliding.initialiserObjet();
		super.ajouterSlidingMenu(this.mWD_FEN_LecteurVideo_LeftSliding, 0);

		super.terminerInitialisation();
	}
	
	@Override
	public String getNomGabarit()
	{
		return "190 Gensteel";//$NON-NLS-1$
	}

	public boolean isAvecBarreDeTitre()
	{
		return false;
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
	 * Left empty: the window registers no listeners of its own, although initialiserObjet calls
	 * this method.
	 */
	@Override
	public void activerEcoute()
	{
	
	}
	
	/**
	 * Calls the base init first. It then changes the sleep settings only when not in the Android
	 * simulator, shows the waiting toast and loads the video address into the HTML control.
	 */
	@Override
	public void init()
	{
		super.init();

        // si on n'est pas dans le simulateur : régler la mise en veille
        if (! WDAPIVM.enModeSimulateurAndroid().getBoolean())
        {
        	WDAPIBatterie.sysMiseEnVeille(1, 0);
        	WDAPIBatterie.sysMiseEnVeille(2, 0);
        }
        
		// la vidéo met un peu de temps à se charger, donc on prévient
		WDAPIToast.toastAffiche("Patientez pendant le chargement de la vid\u00e9o", 0, 1, 1);
			
        // The embed prefix is wrapped in a WDChaineU so that opPlus can append IdVideo. For an id
        // abc123 the control receives the prefix followed directly by abc123, with no separator or
        // escaping added here.
        this.mWD_HTM_Video.setValeur( new WDChaineU("https://www.youtube.com/embed/").opPlus(this.vWD_IdVideo));		
	}

	/**
	 * Sliding menu whose content is the internal window FI_MenuGauche. It is bound to the
	 * enclosing window instance through getWDFenetreThis.
	 */
	class GWDFEN_LecteurVideo_LeftSliding extends WDSlidingMenu
	{		


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
		
			super.setFenetre(GWDFFEN_LecteurVideo.this.getWDFenetreThis());
			super.setFenetreInterne("FI_MenuGauche");//$NON-NLS-1$
			super.setParamSlidingMenu(95, true, 0);
			super.terminerInitialisation() ;
		}
		
		
		
	}	
			
	/**
	 * HTML control that displays the video page. Its initial value is empty and is replaced in the
	 * window's init.
	 */
	class GWDHTM_Video extends WDChampHTML
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
		
			super.setFenetre(GWDFFEN_LecteurVideo.this.getWDFenetreThis());
			super.setQuid(2804609877857415423L);
			super.setChecksum("908743626");//$NON-NLS-1$
			super.setNom("HTM_Video");//$NON-NLS-1$
			super.setType(23);
			super.setLibelle("HTML");//$NON-NLS-1$
			super.setMenuContextuelSysteme();
			super.setNote("");//$NON-NLS-1$
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(-1, -1);
			super.setTailleInitiale(322, 297);
			super.setValeurInitiale("");//$NON-NLS-1$
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10,1000,1000,1000,1000);
			super.setSecuriteHTML(false);
			super.setParamZoom(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0, 0), -1);//$NON-NLS-1$
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();

			super.terminerInitialisation() ;
		}
		
		// Gestionnaires d'événements
		public void activerEcoute()
		{
		}
	}	
	
	/**
	 * Cancel button. While the left menu is open a click only closes the menu, so leaving the
	 * window with the menu showing takes two clicks.
	 */
	class GWDBTN_Annuler extends WDBouton
	{		


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
		
			super.setFenetre(GWDFFEN_LecteurVideo.this.getWDFenetreThis());
			super.setQuid(2804609877857480959L);
			super.setChecksum("908800498");//$NON-NLS-1$
			super.setNom("BTN_Annuler");//$NON-NLS-1$
			super.setType(4);
			super.setLibelle("Annuler");//$NON-NLS-1$
			super.setMenuContextuelSysteme();
			super.setNote("");//$NON-NLS-1$
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(177, -78);
			super.setTailleInitiale(106, 34);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(1);
			super.setLettreAppel(8);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);//$NON-NLS-1$
			super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));//$NON-NLS-1$
			super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));//$NON-NLS-1$
			super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));//$NON-NLS-1$
			super.setStyleCadreRepos(2, 12566463, 11842740,3421236, 4, 4);
			super.setStyleCadreSurvol(2, 12566463, 11842740,3421236, 4, 4);
			super.setStyleCadreEnfonce(2, 12566463, 11842740,3421236, 4, 4);
			super.setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},10,10,8,8);
			super.setImageFond("", 1, 0, 2, 1);//$NON-NLS-1$
			activerEcoute();

			super.terminerInitialisation() ;
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			// The base click handling runs before the sliding-menu check.
			super.clicSurBoutonGauche();
			
			// le menu gauche est ouvert ?
	        if (  WDAPIFenetre.fenCoulissanteVisible(0).getBoolean() )
	        {
		        // fermer le menu gauche
	        	WDAPIFenetre.fenCoulissanteVisible(0, false);
	        }
	        else 
	        {
				// Fermer la fenêtre
				WDAPIFenetre.ferme();
	        }
		}
		
		// Gestionnaires d'événements
		public void activerEcoute()
		{
			// Unlike the window's empty activerEcoute, this one turns on click listening for the
			// button. It is called from initialiserObjet before terminerInitialisation.
			super.activerEcouteurClic();
		}
	}	
	
	/**
	 * Menu button: each click reads the visibility of sliding panel 0 and sets it to the opposite
	 * value.
	 */
	class GWDBTN_Menu1 extends WDBouton
	{		


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
		
			super.setFenetre(GWDFFEN_LecteurVideo.this.getWDFenetreThis());
			super.setQuid(2804609877857546495L);
			super.setChecksum("908866034");//$NON-NLS-1$
			super.setNom("BTN_Menu1");//$NON-NLS-1$
			super.setType(4);
			super.setLibelle("Menu");//$NON-NLS-1$
			super.setMenuContextuelSysteme();
			super.setNote("");//$NON-NLS-1$
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(20, -77);
			super.setTailleInitiale(109, 31);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(2);
			super.setLettreAppel(137);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);//$NON-NLS-1$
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
			// Turns on click listening for this button during its initialiserObjet.
			super.activerEcouteurClic();
		}
	}	
	
	
}
