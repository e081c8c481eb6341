/*
 * Defines the Android application's project object, built once as a static instance in the static
 * block below. The constructor registers the windows by name, the static block applies project
 * settings, and the nested launcher finishes initialization before opening the home window.
 * initProjet creates the globals shared by all windows and decides whether video data is fetched
 * synchronously, refreshed in a background thread, or left as is. The ".DateVideo" text file holds
 * the last fetch date, so the background refresh runs at most once per system date.
 */
package com.BriveTro.constance_aman.wdgen;

import com.BriveTro.constance_aman.R;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

public class GWDPConstance_Aman extends WDProjet
{

	// Variables partagees par toutes les fenetres
	public static WDObjet vWD_gsIdPubInterstitiel = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnLimiteClicPub = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbResultatChargementPub = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnCompteurClicPub = WDVarNonAllouee.ref;
	/**
	 * Only allocated and registered on the first-read-false branch of initProjet; on the other
	 * branch it stays the unallocated reference.
	 */
	public static WDObjet vWD_gsTokenPageSuivante = WDVarNonAllouee.ref;
	// Fenetres du projet
	public GWDFFEN_Auteur mWD_FEN_Auteur = new GWDFFEN_Auteur();
	public GWDFFEN_LecteurVideo mWD_FEN_LecteurVideo = new GWDFFEN_LecteurVideo();
	public GWDFFEN_ListeVideo mWD_FEN_ListeVideo = new GWDFFEN_ListeVideo();
	public GWDFFEN_Accueil mWD_FEN_Accueil = new GWDFFEN_Accueil();
	public GWDFFEN_Biographie mWD_FEN_Biographie = new GWDFFEN_Biographie();
	public GWDFFEN_SiteWeb mWD_FEN_SiteWeb = new GWDFFEN_SiteWeb();

	// Fenetres internes du projet
	public GWDFIFI_MenuGauche mWD_FI_MenuGauche = new GWDFIFI_MenuGauche();

	/**
	 * Instance du projet.
	 */
	public static GWDPConstance_Aman ms_Project;

	// Constructeur de la classe de base Projet
	public GWDPConstance_Aman()
	{		
		// Window names registered here are the keys used to open windows, for example
		// "FEN_Accueil" in WDLanceur.run, so renaming one requires updating every caller.
		ajouterFenetre("FEN_Auteur", mWD_FEN_Auteur);
		ajouterFenetre("FEN_LecteurVideo", mWD_FEN_LecteurVideo);
		ajouterFenetre("FEN_ListeVideo", mWD_FEN_ListeVideo);
		ajouterFenetre("FEN_Accueil", mWD_FEN_Accueil);
		ajouterFenetre("FEN_Biographie", mWD_FEN_Biographie);
		ajouterFenetre("FEN_SiteWeb", mWD_FEN_SiteWeb);		
		// The internal window is registered by name only; its instance field above is not passed.
		ajouterFenetreInterne("FI_MenuGauche");
	}

	public void initProjet()
	{		
		vWD_gsIdPubInterstitiel = new WDChaineU();
		// Same literal as getIdentifiantAdMob returns; the two are separate, so changing one does
		// not change the other.
		vWD_gsIdPubInterstitiel.setValeur("ca-app-pub-0000000000000000/0000000000");
		super.ajouterVariableGlobale("gsIdPubInterstitiel", vWD_gsIdPubInterstitiel);
		vWD_gnLimiteClicPub = new WDEntier();
		vWD_gnLimiteClicPub.setValeur(4);
		super.ajouterVariableGlobale("gnLimiteClicPub", vWD_gnLimiteClicPub);
		vWD_gbResultatChargementPub = new WDBooleen();
		super.ajouterVariableGlobale("gbResultatChargementPub", vWD_gbResultatChargementPub);
		// The ad-load flag is forced to true only in the simulator; on a device it keeps the
		// WDBooleen default until other code sets it.
		if (WDAPIVM.enModeSimulateur().getBoolean())
		{
			vWD_gbResultatChargementPub.setValeur(true);
		}
		vWD_gnCompteurClicPub = new WDEntier();
		super.ajouterVariableGlobale("gnCompteurClicPub", vWD_gnCompteurClicPub);
		
		// Runs before any video fetch, so it happens on both branches below.
		GWDCPCOL_ProceduresGlobales.fWD_fonctionNotificationPersistante();
		// When reading the first record of the "video" file by "id" returns false, page data is
		// fetched synchronously; otherwise only a daily background refresh may run.
		if (WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("video"), WDAPIHF.getRubriqueSansCasseNiAccent("id")).opEgal(false))
		{
			vWD_gsTokenPageSuivante = new WDChaineU();
			// This call blocks initProjet, and its returned string becomes the global, which must
			// exist before the thread below receives it as its fourth argument.
			vWD_gsTokenPageSuivante.setValeur(GWDCPCOL_ProceduresGlobales.fWD_recupererLienVideo(new WDEntier(1),
					new WDEntier(1),
					new WDBooleen(true)));
			super.ajouterVariableGlobale("gsTokenPageSuivante", vWD_gsTokenPageSuivante);
			// Starts a background thread named "Video" on the same collection procedure with
			// arguments 2, 5, true and the value just stored, so the remaining fetch does not
			// delay startup.
			WDAPIThread.threadExecute("Video",2,new WDChaineU("COL_ProcéduresGlobales.RecupererLienVideo"),new WDObjet[] {new WDEntier(2),new WDEntier(5),new WDBooleen(true),vWD_gsTokenPageSuivante});
			// Saving the system date here makes the else branch skip the refresh for the rest of
			// that date.
			WDAPIFichier.fSauveTexte(".DateVideo",WDAPIDate.dateSys());
		}	
		else
		{
			// The text loaded from ".DateVideo" is compared to the current system date; any
			// difference, including a different earlier date, triggers one refresh and rewrites
			// the file.
			if (WDAPIFichier.fChargeTexte(".DateVideo").opDiff(WDAPIDate.dateSys()))
			{
				// Unlike the first-run thread, this one gets three arguments and no token.
				WDAPIThread.threadExecute("Video",2,new WDChaineU("COL_ProcéduresGlobales.RecupererLienVideo"),new WDObjet[] {new WDEntier(1),new WDEntier(5),new WDBooleen(false)});
				WDAPIFichier.fSauveTexte(".DateVideo",WDAPIDate.dateSys());			
			}
		}
		
	}

	public String getVersionApplication()
	{
		return "1.0.6.0";
	}

	public String getNomAPK()
	{
		return "Constance Aman";
	}

	public int getIdNomApplication()
	{
		return R.string.app_name;
	}

	public boolean isModeAnsi()
	{
		// False means strings are Unicode, matching the WDChaineU globals.
		return false;
	}

	public boolean isAffectationTableauParCopie()
	{
		// True makes array assignment copy contents instead of sharing a reference.
		return true;
	}

	@Override public String getPackageRacine()
		{
			return "com.BriveTro.constance_aman";
		}

	public int getIdIconeApplication()
	{
		return R.drawable.i_c_o_n_e________1;
	}

	@Override public String getIdentifiantAdMob()
		{
			return "ca-app-pub-0000000000000000/0000000000";
		}

	public boolean isActiveThemeMaterialDesign()
	{
		return false;
	}

	protected void declarerRessources()
	{
		// Each source image path is mapped to a generated drawable id; entries whose path carries
		// a query suffix map to selector drawables.
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\CONSTANCE AMAN\\ACTUALI_PETIT.PNG", R.drawable.actuali_petit_22, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\CONSTANCE AMAN\\SON.PNG", R.drawable.son_21, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\CONSTANCE AMAN\\TWITTER.JPG", R.drawable.twitter_20, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\CONSTANCE AMAN\\MAIL.PNG", R.drawable.mail_19, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\CONSTANCE AMAN\\GPLUS.PNG", R.drawable.gplus_18, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\CONSTANCE AMAN\\FACEBOOK-LOGO.JPG", R.drawable.facebook_logo_17, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\CONSTANCE AMAN\\ESHOP_BTN_STD.PNG?E5_A6_3NP_8_8_10_10", R.drawable.eshop_btn_std_16_np3_8_8_10_10_selector_anim, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\CONSTANCE AMAN\\ESHOP_BTN_STD.PNG?E5_A6_3NP_8_8_31_24", R.drawable.eshop_btn_std_16_np3_8_8_31_24_selector_anim, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\CONSTANCE AMAN\\ANDROID.PNG?E5", R.drawable.android_15_selector, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\CONSTANCE AMAN\\VIDEO1.PNG?E5", R.drawable.video1_14_selector, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\CONSTANCE AMAN\\PERSONNE.PNG?E5", R.drawable.personne_13_selector, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\CONSTANCE AMAN\\MENU.PNG", R.drawable.menu_12, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\CONSTANCE AMAN\\INTERNET.PNG?E5", R.drawable.internet_11_selector, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\CONSTANCE AMAN\\EXE\\IMAGEACCUEIL.JPG", R.drawable.imageaccueil_10, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\CONSTANCE AMAN\\VIDEO.PNG", R.drawable.video_9, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\CONSTANCE AMAN\\INTERNET1.PNG", R.drawable.internet1_8, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\CONSTANCE AMAN\\IMAGE.PNG?E5", R.drawable.image_7_selector, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\CONSTANCE AMAN\\HOME.PNG", R.drawable.home_6, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\CONSTANCE AMAN\\FERMER.PNG?E5", R.drawable.fermer_5_selector, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\CONSTANCE AMAN\\EXE\\GOOGLE\\LOGO MENU 36.JPG", R.drawable.logo_menu_36_4, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\CONSTANCE AMAN\\AUTOR.PNG?E5", R.drawable.autor_3_selector, "");
	}

	// Classe de lancement du projet.
	public static class WDLanceur extends WDAbstractLanceur
	{
		@Override public void init()
		{
			// Runs the project-level initialization, which relies on ms_Project already created by
			// the static block during class loading.
			GWDPConstance_Aman_InitProjet();
		}

		@Override public void run()
		{
			// Opens the home window by the name registered in the constructor.
			ms_Project.lancerProjet("FEN_Accueil");
		}

	}

	/**
	 * Executes when the class loads, so ms_Project exists before the launcher's init or run touch
	 * it.
	 */
	static
	{
		// Initialisations projet
		ms_Project = new GWDPConstance_Aman();
		ms_Project.setLangueProjet(new int[] {1},
				new int[] {0},
				1);
		ms_Project.setNomAnalyseProjet("basededonnee");
		ms_Project.setModeGestionFichier(true);
		ms_Project.setCreationAutomatiqueFichierDonnees(true);
		// Declares the three procedure collections; only the interstitial collection gets an
		// explicit init call, in GWDPConstance_Aman_InitProjet.
		ms_Project.setNomCollectionProcedure(new String[] {"GWDCPCOL_ProceduresGlobales","GWDCPCOL_Java","GWDCPCOL_PubInterstitielV6"});
	}

	static void GWDPConstance_Aman_InitProjet()
	{
		ms_Project.initialiserProjet("Constance Aman",
				"Application Android",
				null);
		// Called after initialiserProjet so the collection starts on an initialized project.
		GWDCPCOL_PubInterstitielV6.init();
	}
}
