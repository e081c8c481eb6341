/*
 * Builds a left-side menu panel as an internal window: a header button at the top, a WDChampPub
 * banner, and six buttons stacked below it. creerChamps creates one instance of each inner control
 * class. initialiserObjet then sets the panel's own properties, initializes each control,
 * registers it under its name, and ends with terminerInitialisation. Each inner class sets its own
 * position, size, label, image and styles, then enables its click listener if it has one. The
 * click handlers either call fenCoulissanteVisible, open a project window through
 * fWD_ouvreFillePub, or end the program after a yes/no question.
 */
package com.BriveTro.constance_aman.wdgen;

public  class GWDFIFI_MenuGauche extends fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne
 {
	/**
	 * Declares no globals of its own and only hands the array on to the parent implementation.
	 */
	@Override
	public void declarerGlobale(final fr.pcsoft.wdjava.core.WDObjet[] tabWDObjet) 
	{
		super.declarerGlobale(tabWDObjet);
	}

	/**
	 * Left empty, so the panel registers no listener of its own, although initialiserObjet still
	 * calls this hook between setting properties and adding controls.
	 */
	@Override
	public void activerEcoute()
	{
	}

	/**
	 * Assigns all eight control fields. initialiserObjet dereferences every one of them, so it
	 * depends on these assignments having been made first; any field still null there would throw
	 * a NullPointerException.
	 */
	@Override
	protected void creerChamps() 
	{
		mWD_BTN_MenuFI = new GWDBTN_MenuFI();
		mWD_BTN_Quitter = new GWDBTN_Quitter();
		mWD_BTN_Actualisation = new GWDBTN_Actualisation();
		mWD_BTN_Auteur1 = new GWDBTN_Auteur1();
		mWD_BTN_Actualisation1 = new GWDBTN_Actualisation1();
		mWD_PUB_SansNom10 = new GWDPUB_SansNom10();
		mWD_BTN_Actualisation2 = new GWDBTN_Actualisation2();
		mWD_BTN_Actualisation3 = new GWDBTN_Actualisation3();
	}

	/**
	 * Follows a fixed order: parent initialization, the panel's own properties, listeners, then
	 * each control, and finally terminerInitialisation once every control has been added.
	 */
	@Override
	public void initialiserObjet() 
	{
		/* Appel de la méthode parente */
		super.initialiserObjet();
	
		/* Propriétés */
		super.setQuid(2791345850506561204l);
		super.setChecksum("795957751");
		super.setNom("FI_MenuGauche");
		super.setMenuContextuelSysteme();
		super.setNote("");
		// Design size is 319 by 478. The lowest control, the quit button at y 406 with a height of
		// 48, ends at 454, inside this height.
		super.setTailleInitiale(319,478);
		super.setTailleMin(0,0);
		// A minimum of 0,0 and a maximum of Integer.MAX_VALUE on both axes leave the panel's size
		// unbounded in either direction.
		super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
		super.setCouleurFond(16777215);
		/* Ecouteurs */
		activerEcoute();
		/* Initialisation et ajout des champs */
		mWD_BTN_MenuFI.initialiserObjet();
		super.ajouter("BTN_MenuFI", mWD_BTN_MenuFI);
		mWD_BTN_Quitter.initialiserObjet();
		super.ajouter("BTN_Quitter", mWD_BTN_Quitter);
		mWD_BTN_Actualisation.initialiserObjet();
		super.ajouter("BTN_Actualisation", mWD_BTN_Actualisation);
		mWD_BTN_Auteur1.initialiserObjet();
		super.ajouter("BTN_Auteur1", mWD_BTN_Auteur1);
		mWD_BTN_Actualisation1.initialiserObjet();
		super.ajouter("BTN_Actualisation1", mWD_BTN_Actualisation1);
		mWD_PUB_SansNom10.initialiserObjet();
		super.ajouter("PUB_SansNom10", mWD_PUB_SansNom10);
		mWD_BTN_Actualisation2.initialiserObjet();
		super.ajouter("BTN_Actualisation2", mWD_BTN_Actualisation2);
		mWD_BTN_Actualisation3.initialiserObjet();
		super.ajouter("BTN_Actualisation3", mWD_BTN_Actualisation3);
		/* Fin de l'initialisation */
		super.terminerInitialisation();
	}

	 /**
	  * Header button spanning the panel's full width. Besides handling its own click, it is the
	  * target of executeTraitement calls from the quit and author buttons, which reach it through
	  * the enclosing instance's field.
	  */
	 class GWDBTN_MenuFI  extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	 {
		// Méthodes
		// Méthodes d'initialisation
		@Override
		public void initialiserObjet() 
		{
			/* Appel de la méthode parente */
			super.initialiserObjet();
		
			/* Propriétés */
			super.setFenetreInterne(GWDFIFI_MenuGauche.this.getWDFenetreInterneThis());
			super.setQuid(2791345850506692276l);
			super.setChecksum("796076055");
			super.setNom("BTN_MenuFI");
			super.setType(4);
			super.setLibelle("   Menu");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Placed at the origin with a size of 319 by 48, the panel's full width. The banner
			// starts just below it at y 49.
			super.setPositionInitiale(0,0);
			super.setTailleInitiale(319,48);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(1);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(8,1000,1000,500,1000);
			// Tab number 1 puts it first in keyboard order. The other buttons take tab numbers 2
			// to 7 in the same top-to-bottom order as their y positions.
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(6);
			super.setPresenceLibelle(true);
			super.setImage("E:\\Mes Projets Mobile\\Projet Artiste\\Image.png?E5",0,2);
			// Rest, hover and pressed states all use the same color and the same font with last
			// argument 2, so the label does not change between states. The other buttons use 2 at
			// rest and 6 for hover and pressed.
			super.setStyleLibelleRepos(16777215, creerPolice("Roboto Thin", -16.0,2));
			super.setStyleLibelleSurvol(16777215, creerPolice("Roboto Thin", -16.0,2));
			super.setStyleLibelleEnfonce(16777215, creerPolice("Roboto Thin", -16.0,2));
			super.setStyleCadreRepos(1,11292400,-201326592,0,4,4);
			super.setStyleCadreSurvol(1,11292400,-201326592,0,4,4);
			super.setStyleCadreEnfonce(1,11292400,-201326592,0,4,4);
			super.setImageFond9Images(new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1},7,15,8,8);
			super.setImageFond("",1,0,2,1);
			/* Ecouteurs du champ */
			activerEcoute();
			/* Fin de l'initialisation du champ */
			super.terminerInitialisation();
		}
	
		// Méthodes d'activation des écouteurs
		@Override
		public void activerEcoute() 
		{
			/* Activation de l'écouteur du clic */
			super.activerEcouteurClic();
		}
	
		/**
		 * Runs the parent handler first, then calls fenCoulissanteVisible with 0 and false.
		 */
		@Override
		public void clicSurBoutonGauche() 
		{
			/* Appel de la méthode parente */
			super.clicSurBoutonGauche();
		
			/* Actions à réaliser */
			fr.pcsoft.wdjava.api.WDAPIFenetre.fenCoulissanteVisible(0 ,false);
		}
	}
	/**
	 * Read by the quit and author click handlers, which pass it to executeTraitement. It stays
	 * null until creerChamps assigns it.
	 */
	public GWDBTN_MenuFI mWD_BTN_MenuFI;

	 /**
	  * Bottom button labelled "Quitter". It runs a process on the header button, then ends the
	  * program only if the user answers yes.
	  */
	 class GWDBTN_Quitter  extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	 {
		// Méthodes
		// Méthodes d'initialisation
		@Override
		public void initialiserObjet() 
		{
			/* Appel de la méthode parente */
			super.initialiserObjet();
		
			/* Propriétés */
			super.setFenetreInterne(GWDFIFI_MenuGauche.this.getWDFenetreInterneThis());
			super.setQuid(2791345850506823348l);
			super.setChecksum("796207127");
			super.setNom("BTN_Quitter");
			super.setType(4);
			super.setLibelle("  Quitter");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// At y 406. The buttons from Accueil downward sit 61 apart: 101, 162, 223, 284, 345,
			// 406.
			super.setPositionInitiale(0,406);
			super.setTailleInitiale(186,48);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(1);
			super.setTailleMin(0,0);
			// The maximum size here is 134217727 on each axis, rather than the Integer.MAX_VALUE
			// used by the header button, the banner and the panel.
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(7);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(6);
			super.setPresenceLibelle(true);
			super.setImage("E:\\Mes Projets Mobile\\Projet Artiste\\fermer.png?E5",0,2);
			super.setStyleLibelleRepos(11292400, creerPolice("Roboto Light", -13.0,2));
			super.setStyleLibelleSurvol(11292400, creerPolice("Roboto Light", -13.0,6));
			super.setStyleLibelleEnfonce(11292400, creerPolice("Roboto Light", -13.0,6));
			super.setStyleCadreRepos(1,-1,-234881024,-218103808,4,4);
			super.setStyleCadreSurvol(1,-1,-234881024,-218103808,4,4);
			super.setStyleCadreEnfonce(1,-1,-234881024,-218103808,4,4);
			super.setImageFondTroisImage();
			super.setImageFond("",1,0,2,1);
			/* Ecouteurs du champ */
			activerEcoute();
			/* Fin de l'initialisation du champ */
			super.terminerInitialisation();
		}
	
		// Méthodes d'activation des écouteurs
		@Override
		public void activerEcoute() 
		{
			/* Activation de l'écouteur du clic */
			super.activerEcouteurClic();
		}
	
		/**
		 * The parent handler runs before the confirmation logic, as in every button of this panel.
		 */
		@Override
		public void clicSurBoutonGauche() 
		{
			/* Appel de la méthode parente */
			super.clicSurBoutonGauche();
		
			/* Actions à réaliser */
			fr.pcsoft.wdjava.api.WDAPIVM.executeTraitement(GWDFIFI_MenuGauche.this.mWD_BTN_MenuFI, 18);
			// The result of ouiNon is compared with true. On any other answer the if body is
			// skipped, the handler returns, and the application keeps running.
			if (fr.pcsoft.wdjava.api.WDAPIDialogue.ouiNon("Voulez-vous quitter l'application ?").opEgal(true))
			{
				// Reached only when the yes/no answer compares equal to true.
				fr.pcsoft.wdjava.api.WDAPIVM.finProgramme();
			}
		}
	}
	/**
	 * Assigned by creerChamps and added under the name BTN_Quitter.
	 */
	public GWDBTN_Quitter mWD_BTN_Quitter;

	 /**
	  * Although named like a refresh button, its label is "Les Vidéos" and its click passes
	  * FEN_ListeVideo to fWD_ouvreFillePub.
	  */
	 class GWDBTN_Actualisation  extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	 {
		// Méthodes
		// Méthodes d'initialisation
		@Override
		public void initialiserObjet() 
		{
			/* Appel de la méthode parente */
			super.initialiserObjet();
		
			/* Propriétés */
			super.setFenetreInterne(GWDFIFI_MenuGauche.this.getWDFenetreInterneThis());
			super.setQuid(2791345850506888884l);
			super.setChecksum("796272663");
			super.setNom("BTN_Actualisation");
			super.setType(4);
			super.setLibelle("  Les Vid\u00e9os");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(0,223);
			super.setTailleInitiale(189,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(4);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(6);
			super.setPresenceLibelle(true);
			super.setImage("E:\\Mes Projets Mobile\\Projet Artiste\\video.png",0,2);
			super.setStyleLibelleRepos(11292400, creerPolice("Roboto Light", -13.0,2));
			super.setStyleLibelleSurvol(11292400, creerPolice("Roboto Light", -13.0,6));
			super.setStyleLibelleEnfonce(11292400, creerPolice("Roboto Light", -13.0,6));
			super.setStyleCadreRepos(1,-1,-234881024,-218103808,4,4);
			super.setStyleCadreSurvol(1,-1,-234881024,-218103808,4,4);
			super.setStyleCadreEnfonce(1,-1,-234881024,-218103808,4,4);
			super.setImageFondTroisImage();
			super.setImageFond("",1,0,2,1);
			/* Ecouteurs du champ */
			activerEcoute();
			/* Fin de l'initialisation du champ */
			super.terminerInitialisation();
		}
	
		// Méthodes d'activation des écouteurs
		@Override
		public void activerEcoute() 
		{
			/* Activation de l'écouteur du clic */
			super.activerEcouteurClic();
		}
	
		/**
		 * Passes a new WDBooleen(false) and the FEN_ListeVideo window, read from the static
		 * ms_Project instance, to fWD_ouvreFillePub. Unlike the author button, it does not run the
		 * header button's process first.
		 */
		@Override
		public void clicSurBoutonGauche() 
		{
			/* Appel de la méthode parente */
			super.clicSurBoutonGauche();
		
			/* Actions à réaliser */
			GWDCPCOL_PubInterstitielV6.fWD_ouvreFillePub(new fr.pcsoft.wdjava.core.types.WDBooleen(false) ,GWDPConstance_Aman.ms_Project.mWD_FEN_ListeVideo);
		}
	}
	/**
	 * Assigned by creerChamps and added under the name BTN_Actualisation.
	 */
	public GWDBTN_Actualisation mWD_BTN_Actualisation;

	 /**
	  * Button labelled "Auteur". Its click combines the quit button's first step with the
	  * navigation pattern used by the other buttons.
	  */
	 class GWDBTN_Auteur1  extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	 {
		// Méthodes
		// Méthodes d'initialisation
		@Override
		public void initialiserObjet() 
		{
			/* Appel de la méthode parente */
			super.initialiserObjet();
		
			/* Propriétés */
			super.setFenetreInterne(GWDFIFI_MenuGauche.this.getWDFenetreInterneThis());
			super.setQuid(2791345850507019956l);
			super.setChecksum("796403735");
			super.setNom("BTN_Auteur1");
			super.setType(4);
			super.setLibelle("  Auteur");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// At y 345, one 61-unit step above the quit button and one step below the "Site web"
			// button.
			super.setPositionInitiale(0,345);
			super.setTailleInitiale(186,48);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(1);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(6);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(6);
			super.setPresenceLibelle(true);
			super.setImage("E:\\Mes Projets Mobile\\Projet Artiste\\autor.png?E5",0,2);
			super.setStyleLibelleRepos(11292400, creerPolice("Roboto Light", -13.0,2));
			super.setStyleLibelleSurvol(11292400, creerPolice("Roboto Light", -13.0,6));
			super.setStyleLibelleEnfonce(11292400, creerPolice("Roboto Light", -13.0,6));
			super.setStyleCadreRepos(1,-1,-234881024,-218103808,4,4);
			super.setStyleCadreSurvol(1,-1,-234881024,-218103808,4,4);
			super.setStyleCadreEnfonce(1,-1,-234881024,-218103808,4,4);
			super.setImageFondTroisImage();
			super.setImageFond("",1,0,2,1);
			/* Ecouteurs du champ */
			activerEcoute();
			/* Fin de l'initialisation du champ */
			super.terminerInitialisation();
		}
	
		// Méthodes d'activation des écouteurs
		@Override
		public void activerEcoute() 
		{
			/* Activation de l'écouteur du clic */
			super.activerEcouteurClic();
		}
	
		/**
		 * Calls executeTraitement with the header button and 18, exactly as the quit button does.
		 * Only after that does it pass false and FEN_Auteur to fWD_ouvreFillePub.
		 */
		@Override
		public void clicSurBoutonGauche() 
		{
			/* Appel de la méthode parente */
			super.clicSurBoutonGauche();
		
			/* Actions à réaliser */
			fr.pcsoft.wdjava.api.WDAPIVM.executeTraitement(GWDFIFI_MenuGauche.this.mWD_BTN_MenuFI, 18);
			GWDCPCOL_PubInterstitielV6.fWD_ouvreFillePub(new fr.pcsoft.wdjava.core.types.WDBooleen(false) ,GWDPConstance_Aman.ms_Project.mWD_FEN_Auteur);
		}
	}
	/**
	 * Assigned by creerChamps and added under the name BTN_Auteur1.
	 */
	public GWDBTN_Auteur1 mWD_BTN_Auteur1;

	 /**
	  * Labelled "Biographie" despite its name. Its click hands FEN_Biographie to
	  * fWD_ouvreFillePub.
	  */
	 class GWDBTN_Actualisation1  extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	 {
		// Méthodes
		// Méthodes d'initialisation
		@Override
		public void initialiserObjet() 
		{
			/* Appel de la méthode parente */
			super.initialiserObjet();
		
			/* Propriétés */
			super.setFenetreInterne(GWDFIFI_MenuGauche.this.getWDFenetreInterneThis());
			super.setQuid(2804608460514666104l);
			super.setChecksum("905192993");
			super.setNom("BTN_Actualisation1");
			super.setType(4);
			super.setLibelle("  Biographie");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// At y 162, the second button below the banner, between Accueil at 101 and Les Vidéos
			// at 223.
			super.setPositionInitiale(0,162);
			super.setTailleInitiale(194,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(6);
			super.setPresenceLibelle(true);
			super.setImage("E:\\Mes Projets Mobile\\Projet Artiste\\Exe\\Google\\Logo Menu 36.jpg",0,2);
			super.setStyleLibelleRepos(11292400, creerPolice("Roboto Light", -13.0,2));
			super.setStyleLibelleSurvol(11292400, creerPolice("Roboto Light", -13.0,6));
			super.setStyleLibelleEnfonce(11292400, creerPolice("Roboto Light", -13.0,6));
			super.setStyleCadreRepos(1,-1,-234881024,-218103808,4,4);
			super.setStyleCadreSurvol(1,-1,-234881024,-218103808,4,4);
			super.setStyleCadreEnfonce(1,-1,-234881024,-218103808,4,4);
			super.setImageFondTroisImage();
			super.setImageFond("",1,0,2,1);
			/* Ecouteurs du champ */
			activerEcoute();
			/* Fin de l'initialisation du champ */
			super.terminerInitialisation();
		}
	
		// Méthodes d'activation des écouteurs
		@Override
		public void activerEcoute() 
		{
			/* Activation de l'écouteur du clic */
			super.activerEcouteurClic();
		}
	
		/**
		 * Same pattern as the other navigation buttons: the parent handler runs, then
		 * fWD_ouvreFillePub receives false and the target window from ms_Project.
		 */
		@Override
		public void clicSurBoutonGauche() 
		{
			/* Appel de la méthode parente */
			super.clicSurBoutonGauche();
		
			/* Actions à réaliser */
			GWDCPCOL_PubInterstitielV6.fWD_ouvreFillePub(new fr.pcsoft.wdjava.core.types.WDBooleen(false) ,GWDPConstance_Aman.ms_Project.mWD_FEN_Biographie);
		}
	}
	/**
	 * Assigned by creerChamps and added under the name BTN_Actualisation1.
	 */
	public GWDBTN_Actualisation1 mWD_BTN_Actualisation1;

	 /**
	  * WDChampPub banner placed between the header button and the navigation buttons. It enables
	  * no listeners and overrides only the banner size.
	  */
	 class GWDPUB_SansNom10  extends fr.pcsoft.wdjava.ui.champs.pub.WDChampPub
	 {
		// Méthodes
		// Méthodes d'initialisation
		@Override
		public void initialiserObjet() 
		{
			/* Appel de la méthode parente */
			super.initialiserObjet();
		
			/* Propriétés */
			super.setFenetreInterne(GWDFIFI_MenuGauche.this.getWDFenetreInterneThis());
			super.setQuid(2804674388078911133l);
			super.setChecksum("721500356");
			super.setNom("PUB_SansNom10");
			super.setType(93);
			super.setNote("");
			super.setEtatInitial(0);
			// At y 49, one unit below the 48-high header button. With a height of 50 it ends at
			// 99, two units above the Accueil button at 101.
			super.setPositionInitiale(0,49);
			super.setTailleInitiale(320,50);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setPlan(0);
			super.setAltitude(6);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setCadreExterieur(1,15269887,-251658240,-218103808,4,4);
			/* Ecouteurs du champ */
			activerEcoute();
			/* Fin de l'initialisation du champ */
			super.terminerInitialisation();
		}
	
		// Méthodes d'activation des écouteurs
		@Override
		public void activerEcoute() 
		{
		}
	
		/**
		 * Passes to calculerTailleBanniere the same 320 by 50 used for the control's initial size,
		 * so the size computed for the banner matches the space laid out for it.
		 */
		@Override
		public int getTailleBanniere() 
		{
			return calculerTailleBanniere(320, 50);
		}
	
	}
	/**
	 * Assigned by creerChamps and added under the name PUB_SansNom10.
	 */
	public GWDPUB_SansNom10 mWD_PUB_SansNom10;

	 /**
	  * Labelled "Accueil". It is the topmost navigation button at y 101 with tab number 2, and its
	  * click hands FEN_Accueil to fWD_ouvreFillePub.
	  */
	 class GWDBTN_Actualisation2  extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	 {
		// Méthodes
		// Méthodes d'initialisation
		@Override
		public void initialiserObjet() 
		{
			/* Appel de la méthode parente */
			super.initialiserObjet();
		
			/* Propriétés */
			super.setFenetreInterne(GWDFIFI_MenuGauche.this.getWDFenetreInterneThis());
			super.setQuid(2804690090485360402l);
			super.setChecksum("727478521");
			super.setNom("BTN_Actualisation2");
			super.setType(4);
			// Two leading spaces, like every button label here except the header's, which has
			// three.
			super.setLibelle("  Accueil");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(0,101);
			super.setTailleInitiale(194,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(6);
			super.setPresenceLibelle(true);
			super.setImage("E:\\Mes Projets Mobile\\Projet Artiste\\home.png",0,2);
			super.setStyleLibelleRepos(11292400, creerPolice("Roboto Light", -13.0,2));
			super.setStyleLibelleSurvol(11292400, creerPolice("Roboto Light", -13.0,6));
			super.setStyleLibelleEnfonce(11292400, creerPolice("Roboto Light", -13.0,6));
			super.setStyleCadreRepos(1,-1,-234881024,-218103808,4,4);
			super.setStyleCadreSurvol(1,-1,-234881024,-218103808,4,4);
			super.setStyleCadreEnfonce(1,-1,-234881024,-218103808,4,4);
			super.setImageFondTroisImage();
			super.setImageFond("",1,0,2,1);
			/* Ecouteurs du champ */
			activerEcoute();
			/* Fin de l'initialisation du champ */
			super.terminerInitialisation();
		}
	
		// Méthodes d'activation des écouteurs
		@Override
		public void activerEcoute() 
		{
			/* Activation de l'écouteur du clic */
			super.activerEcouteurClic();
		}
	
		/**
		 * Opens FEN_Accueil without first running the header button's process, unlike the author
		 * and quit buttons.
		 */
		@Override
		public void clicSurBoutonGauche() 
		{
			/* Appel de la méthode parente */
			super.clicSurBoutonGauche();
		
			/* Actions à réaliser */
			GWDCPCOL_PubInterstitielV6.fWD_ouvreFillePub(new fr.pcsoft.wdjava.core.types.WDBooleen(false) ,GWDPConstance_Aman.ms_Project.mWD_FEN_Accueil);
		}
	}
	/**
	 * Assigned by creerChamps and added under the name BTN_Actualisation2.
	 */
	public GWDBTN_Actualisation2 mWD_BTN_Actualisation2;

	 /**
	  * Labelled "Site web". It sits at y 284 with tab number 5, between Les Vidéos and Auteur, and
	  * its click hands FEN_SiteWeb to fWD_ouvreFillePub.
	  */
	 class GWDBTN_Actualisation3  extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	 {
		// Méthodes
		// Méthodes d'initialisation
		@Override
		public void initialiserObjet() 
		{
			/* Appel de la méthode parente */
			super.initialiserObjet();
		
			/* Propriétés */
			super.setFenetreInterne(GWDFIFI_MenuGauche.this.getWDFenetreInterneThis());
			super.setQuid(2816988282604467941l);
			super.setChecksum("673952240");
			super.setNom("BTN_Actualisation3");
			super.setType(4);
			super.setLibelle("  Site web");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(0,284);
			super.setTailleInitiale(194,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(5);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(6);
			super.setPresenceLibelle(true);
			super.setImage("E:\\Mes Projets Mobile\\Projet Artiste\\internet1.png",0,2);
			super.setStyleLibelleRepos(11292400, creerPolice("Roboto Light", -13.0,2));
			super.setStyleLibelleSurvol(11292400, creerPolice("Roboto Light", -13.0,6));
			super.setStyleLibelleEnfonce(11292400, creerPolice("Roboto Light", -13.0,6));
			super.setStyleCadreRepos(1,-1,-234881024,-218103808,4,4);
			super.setStyleCadreSurvol(1,-1,-234881024,-218103808,4,4);
			super.setStyleCadreEnfonce(1,-1,-234881024,-218103808,4,4);
			super.setImageFondTroisImage();
			super.setImageFond("",1,0,2,1);
			/* Ecouteurs du champ */
			activerEcoute();
			/* Fin de l'initialisation du champ */
			super.terminerInitialisation();
		}
	
		// Méthodes d'activation des écouteurs
		@Override
		public void activerEcoute() 
		{
			/* Activation de l'écouteur du clic */
			super.activerEcouteurClic();
		}
	
		/**
		 * The parent handler runs, then fWD_ouvreFillePub receives false and FEN_SiteWeb from the
		 * static ms_Project instance.
		 */
		@Override
		public void clicSurBoutonGauche() 
		{
			/* Appel de la méthode parente */
			super.clicSurBoutonGauche();
		
			/* Actions à réaliser */
			GWDCPCOL_PubInterstitielV6.fWD_ouvreFillePub(new fr.pcsoft.wdjava.core.types.WDBooleen(false) ,GWDPConstance_Aman.ms_Project.mWD_FEN_SiteWeb);
		}
	}
	/**
	 * The last control field. Like the others, it has no initializer and stays null until
	 * creerChamps runs.
	 */
	public GWDBTN_Actualisation3 mWD_BTN_Actualisation3;

}
