package com.BriveTro.constance_aman.wdgen;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPITrace;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Global procedures that show an interstitial ad, then open a window. The target window, up to
 * three parameters and the opening mode are kept in static globals so the ad callback can open it
 * later.
 */
class GWDCPCOL_PubInterstitielV6 extends WDCollProcAndroid 
{

	static {
		initAttributs();
	}
	public static InterstitialAd interstitial;
	//déclaration des globales : 
	public static WDObjet	vWD_gsFenetre;
	public static WDObjet	vWD_gsParam1;
	public static WDObjet	vWD_gsParam2;
	public static WDObjet	vWD_gsParam3;
	public static WDObjet	vWD_gsType;
	/**
	 * Run from the static initializer. It only marks the globals as unallocated. init() must run
	 * before any procedure here calls setValeur on them.
	 */
	protected static void initAttributs() {
		vWD_gsFenetre	= WDVarNonAllouee.ref;
		vWD_gsParam1	= WDVarNonAllouee.ref;
		vWD_gsParam2	= WDVarNonAllouee.ref;
		vWD_gsParam3	= WDVarNonAllouee.ref;
		vWD_gsType	= WDVarNonAllouee.ref;
	}
	public static void init() {
		vWD_gsFenetre	= new WDChaineU();
		vWD_gsParam1	= new WDChaineU();
		vWD_gsParam2	= new WDChaineU();
		vWD_gsParam3	= new WDChaineU();
		vWD_gsType	= new WDChaineU();
	}
	
	// --- Définition procédure Java JAVA_CHARGE_Pub
	public static void java_CHARGE_Pub(final String Callback, final String idPub) 
	{ 	
		// Definition du listener	
		interstitial = new InterstitialAd(getActiviteEnCours());
		// The new ad is not loaded yet: nothing is ready to show until its "PubCharger".
		GWDPConstance_Aman.vWD_gbResultatChargementPub.setValeur(false);
		interstitial.setAdUnitId(idPub);
		// The load listener reports back through the named WLanguage procedure with "PubCharger"
		// or "PubNonCharger". That procedure records whether an ad is ready to show.
		interstitial.setAdListener(new AdListener() 
		{
	      public void onAdLoaded() 
	      {
	    	WDCollProc.appelProcedureWL(Callback, "PubCharger");
	    	
	      }
	      public void onAdFailedToLoad(int errorCode) 
	      { 	        
	    	  WDCollProc.appelProcedureWL(Callback, "PubNonCharger");
	    	  
	      }
		});
		
		// Chargement en asynchrone de la pub
		AdRequest adRequest = new AdRequest.Builder().build();
		// The load is asynchronous. The result arrives later through the listener, not on return
		// from this call.
		interstitial.loadAd(adRequest);
	}

	// --- Definition procedure WLanguage CallbackEtOuvre
	public static void	fWD_callbackEtOuvre( WDObjet pWD_ParametreGlobal )
	{
		// Every global procedure pairs initExecProcGlobale with finExecProcGlobale in a finally
		// block, so the frame is closed even if opening the window throws.
		initExecProcGlobale( "CallbackEtOuvre" ) ;

		try
		{
			WDObjet vWD_sParametre = pWD_ParametreGlobal ; 
			// Loading callbacks only update the ready flag. "PubFermer" (ad closed) and "Ouvrir"
			// (no ad shown) both open the stored window.
			vWD_sParametre = WDParametre.traiterParametre( vWD_sParametre, 1, false, 0x10 ) ;

			if(vWD_sParametre.opEgal("PubCharger"))
			{
				// la pub est chargée : elle pourra être affichée
				GWDPConstance_Aman.vWD_gbResultatChargementPub.setValeur(true);	
			}
			else if(vWD_sParametre.opEgal("PubNonCharger"))
			{
				// échec du chargement de la pub
				GWDPConstance_Aman.vWD_gbResultatChargementPub.setValeur(false);
			}
			else if(vWD_sParametre.opEgal("PubFermer") || vWD_sParametre.opEgal("Ouvrir"))
			{
				// The parameter count is taken from how many leading globals are non-empty. A
				// non-empty Param2 with an empty Param1 matches no branch, so nothing opens. The
				// non-short-circuit & makes every comparison run.
				if(vWD_gsParam1.opEgal("") & vWD_gsParam2.opEgal("") & vWD_gsParam3.opEgal(""))
				{
					if (vWD_gsType.opEgal("Fille")) WDAPIFenetre.ouvreFille(vWD_gsFenetre);
					// For a sister window, the current window name is saved first and that window
					// is closed after the new one opens. This makes the new window replace the
					// current one.
					if (vWD_gsType.opEgal("Soeur")) {
						WDObjet vWD_fenVue = new WDChaineU();
						vWD_fenVue.setValeur(WDAPIFenetre.fenEnCours());
						WDAPIFenetre.ouvreSoeur(vWD_gsFenetre);
						WDAPIFenetre.ferme(vWD_fenVue);}
					// The "Utilise" mode passes no parameters in any branch.
					if (vWD_gsType.opEgal("Utilise")) WDAPIFenetre.utilise(vWD_gsFenetre);
				}
				if(vWD_gsParam1.opDiff("") & vWD_gsParam2.opEgal("") & vWD_gsParam3.opEgal(""))
				{
					if (vWD_gsType.opEgal("Fille")) WDAPIFenetre.ouvreFille(vWD_gsFenetre,new WDObjet[]{vWD_gsParam1});
					if (vWD_gsType.opEgal("Soeur")){
						WDObjet vWD_fenVue = new WDChaineU();
						vWD_fenVue.setValeur(WDAPIFenetre.fenEnCours());
						WDAPIFenetre.ouvreSoeur(vWD_gsFenetre,new WDObjet[]{vWD_gsParam1});
						WDAPIFenetre.ferme(vWD_fenVue);}
					if (vWD_gsType.opEgal("Utilise")) WDAPIFenetre.utilise(vWD_gsFenetre);
				}
				if(vWD_gsParam1.opDiff("") & vWD_gsParam2.opDiff("") & vWD_gsParam3.opEgal(""))
				{
					if (vWD_gsType.opEgal("Fille")) WDAPIFenetre.ouvreFille(vWD_gsFenetre,new WDObjet[]{vWD_gsParam1,vWD_gsParam2});
					if (vWD_gsType.opEgal("Soeur")) {
						WDObjet vWD_fenVue = new WDChaineU();
						vWD_fenVue.setValeur(WDAPIFenetre.fenEnCours());
						WDAPIFenetre.ouvreSoeur(vWD_gsFenetre,new WDObjet[]{vWD_gsParam1,vWD_gsParam2}); 
						WDAPIFenetre.ferme(vWD_fenVue);}
					if (vWD_gsType.opEgal("Utilise")) WDAPIFenetre.utilise(vWD_gsFenetre);
				}
				if(vWD_gsParam1.opDiff("") & vWD_gsParam2.opDiff("") & vWD_gsParam3.opDiff("")){
					if (vWD_gsType.opEgal("Fille")) WDAPIFenetre.ouvreFille(vWD_gsFenetre,new WDObjet[]{vWD_gsParam1,vWD_gsParam2,vWD_gsParam3}); 
					if (vWD_gsType.opEgal("Soeur")) {
						WDObjet vWD_fenVue = new WDChaineU();
						vWD_fenVue.setValeur(WDAPIFenetre.fenEnCours());
						WDAPIFenetre.ouvreSoeur(vWD_gsFenetre,new WDObjet[]{vWD_gsParam1,vWD_gsParam2,vWD_gsParam3});
						WDAPIFenetre.ferme(vWD_fenVue);}	
					if (vWD_gsType.opEgal("Utilise")) WDAPIFenetre.utilise(vWD_gsFenetre);
				}
			}
		}
		finally
		{
			finExecProcGlobale() ;
		}
	}
	
	// --- Définition procédure Java JAVA_AFFICHE_Pub
	private static void java_AFFICHE_Pub(final String Callback) 
	{
		// This replaces the load listener. From here on, only the ad close is reported, as
		// "PubFermer", and the window opens then.
		interstitial.setAdListener(new AdListener() 
		{
			  public void onAdClosed() 
		      {
		    	WDCollProc.appelProcedureWL(Callback, "PubFermer"); 
		      }
		});
		// interstitial must already exist. It is created by java_CHARGE_Pub, and this is reached
		// only after the ready flag was set by a load.
		interstitial.show();
	}

	// --- Définition procédure WLanguage OuvreSoeurPub
	public static void	fWD_ouvreSoeurPub(WDObjet pWD_gbAffichagePub, WDObjet pWD_gsFenetre, WDObjet pWD_gsParam1, WDObjet pWD_gsParam2, WDObjet pWD_gsParam3)
	{
		// Window opening with an optional ad. If the display flag is true, the ad is shown now. If
		// it is false, the ad is shown only once the click counter reaches the limit.
		initExecProcGlobale( "OuvreSoeurPub" ) ;	

		try
		{
			WDObjet vWD_bAffichage = pWD_gbAffichagePub ; 
			vWD_bAffichage = WDParametre.traiterParametre( vWD_bAffichage, 1, false, 0x1 ) ;
			// Only the window name is stored, because the open happens later, possibly in the
			// ad-close callback.
			vWD_gsFenetre.setValeur(pWD_gsFenetre.getProp(EWDPropriete.PROP_NOM));
			vWD_gsParam1.setValeur(pWD_gsParam1);
			vWD_gsParam2.setValeur(pWD_gsParam2);
			vWD_gsParam3.setValeur(pWD_gsParam3);
			vWD_gsType.setValeur("Soeur");
			
			// In every path the window is opened exactly once: either right away through "Ouvrir",
			// or after the ad closes through "PubFermer".
			if(vWD_bAffichage.opEgal(true))
			{
				//affichage de la pub en callback
		 		if(GWDPConstance_Aman.vWD_gbResultatChargementPub.opEgal(true)) // la pub a été chargée
		 		{
		 			// In the simulator no ad API is called. A trace stands in for the ad and the
		 			// window opens immediately.
		 			if (WDAPIVM.enModeSimulateur().getBoolean()) 
		 			{
		 				WDAPITrace.trace("Pub Interstitiel");
		 				fWD_callbackEtOuvre(new WDChaineU("Ouvrir"));
		 			}	
		 			else
		 			{
		 				java_AFFICHE_Pub("CallbackEtOuvre");		 		
		 			}	
				}
				else // on ouvre sans attendre le chargement de la pub
				{
					fWD_callbackEtOuvre(new WDChaineU("Ouvrir"));
				}
		 		//chargement de la pub Interstitiel pour la prochaine utilisation
		 		if (!WDAPIVM.enModeSimulateur().getBoolean())
		 		{	
		 			// Each shown or skipped ad triggers a new load, so the next call can find an
		 			// ad ready. The new listener overwrites the flag when the load completes.
		 			java_CHARGE_Pub("CallbackEtOuvre", GWDPConstance_Aman.vWD_gsIdPubInterstitiel.getString());
		 		}	
			} 
			else //boolean afficher=false => compteur sur les clics
			{
				GWDPConstance_Aman.vWD_gnCompteurClicPub.opInc();
				// Example: with a limit of 3, the 3rd, 6th, 9th call and so on reach this branch
				// and reset the counter to 0.
				if (GWDPConstance_Aman.vWD_gnCompteurClicPub.opSupEgal(GWDPConstance_Aman.vWD_gnLimiteClicPub))
				{
					GWDPConstance_Aman.vWD_gnCompteurClicPub.setValeur(0);//nbre =0 après avoir afficher une pub
					
					//affichage de la pub en callback
			 		if(GWDPConstance_Aman.vWD_gbResultatChargementPub.opEgal(true)) // la pub a été chargée
			 		{
			 			if (WDAPIVM.enModeSimulateur().getBoolean()) 
			 			{
			 				WDAPITrace.trace("Pub Interstitiel");
			 				fWD_callbackEtOuvre(new WDChaineU("Ouvrir"));
			 			}	
			 			else
			 			{
			 				java_AFFICHE_Pub("CallbackEtOuvre");		 		
			 			}	
					}
					else // on ouvre sans attendre le chargement de la pub
					{
						fWD_callbackEtOuvre(new WDChaineU("Ouvrir"));
					}
			 		//chargement de la pub Interstitiel pour la prochaine utilisation
			 		if (!WDAPIVM.enModeSimulateur().getBoolean())
			 		{	
			 			java_CHARGE_Pub("CallbackEtOuvre", GWDPConstance_Aman.vWD_gsIdPubInterstitiel.getString());
			 		}	
				}
				else
				{
					//annulation de la pub : on lance le code suivant sans attendre le chargement de la pub
					fWD_callbackEtOuvre(new WDChaineU("Ouvrir"));
				}
			}
		}
		finally
		{
			finExecProcGlobale() ;
		}
	}

	// --- Définition procédure WLanguage OuvreSoeurPub
	public static void	fWD_ouvreSoeurPub(WDObjet pWD_gbAffichagePub, WDObjet pWD_gsFenetre)
	{
		// Overloads pad missing parameters with empty strings, which callbackEtOuvre reads as "no
		// parameter".
		fWD_ouvreSoeurPub(pWD_gbAffichagePub,pWD_gsFenetre,new WDChaineU(""),new WDChaineU(""),new WDChaineU("")) ;
	}

	// --- Définition procédure WLanguage OuvreSoeurPub
	public static void	fWD_ouvreSoeurPub(WDObjet pWD_gbAffichagePub, WDObjet pWD_gsFenetre, WDObjet pWD_gsParam1)
	{
		fWD_ouvreSoeurPub(pWD_gbAffichagePub,pWD_gsFenetre,pWD_gsParam1,new WDChaineU(""),new WDChaineU("")) ;
	}

	// --- Définition procédure WLanguage OuvreSoeurPub
	public static void	fWD_ouvreSoeurPub(WDObjet pWD_gbAffichagePub, WDObjet pWD_gsFenetre, WDObjet pWD_gsParam1, WDObjet pWD_gsParam2)
	{
		fWD_ouvreSoeurPub(pWD_gbAffichagePub,pWD_gsFenetre,pWD_gsParam1,pWD_gsParam2,new WDChaineU("")) ;
	}

	// --- Définition procédure WLanguage OuvreFillePub
	public static void	fWD_ouvreFillePub(WDObjet pWD_gbAffichagePub, WDObjet pWD_gsFenetre, WDObjet pWD_gsParam1, WDObjet pWD_gsParam2, WDObjet pWD_gsParam3)
	{
		// Same flow as OuvreSoeurPub, but the window opens as a child and the current window stays
		// open.
		initExecProcGlobale( "OuvreFillePub" ) ;

		try
		{
			WDObjet vWD_bAffichage = pWD_gbAffichagePub ; 
			vWD_bAffichage = WDParametre.traiterParametre( vWD_bAffichage, 1, false, 0x1 ) ;

			vWD_gsFenetre.setValeur(pWD_gsFenetre.getProp(EWDPropriete.PROP_NOM));
			vWD_gsParam1.setValeur(pWD_gsParam1);
			vWD_gsParam2.setValeur(pWD_gsParam2);
			vWD_gsParam3.setValeur(pWD_gsParam3);
			vWD_gsType.setValeur("Fille");
			if(vWD_bAffichage.opEgal(true))
			{
				//affichage de la pub en callback
		 		if(GWDPConstance_Aman.vWD_gbResultatChargementPub.opEgal(true)) // la pub a été chargée
		 		{
		 			if (WDAPIVM.enModeSimulateur().getBoolean()) 
		 			{
		 				WDAPITrace.trace("Pub Interstitiel");
		 				fWD_callbackEtOuvre(new WDChaineU("Ouvrir"));
		 			}	
		 			else
		 			{
		 				java_AFFICHE_Pub("CallbackEtOuvre");		 		
		 			}	
				}
				else // on ouvre sans attendre le chargement de la pub
				{
					fWD_callbackEtOuvre(new WDChaineU("Ouvrir"));
				}
		 		//chargement de la pub Interstitiel pour la prochaine utilisation
		 		if (!WDAPIVM.enModeSimulateur().getBoolean())
		 		{	
		 			java_CHARGE_Pub("CallbackEtOuvre", GWDPConstance_Aman.vWD_gsIdPubInterstitiel.getString());
		 		}	
			}
			else //boolean afficher=false => compteur sur les clics
			{
				GWDPConstance_Aman.vWD_gnCompteurClicPub.opInc();
				if (GWDPConstance_Aman.vWD_gnCompteurClicPub.opSupEgal(GWDPConstance_Aman.vWD_gnLimiteClicPub))
				{
					GWDPConstance_Aman.vWD_gnCompteurClicPub.setValeur(0);//nbre =0 après avoir afficher une pub
					
					//affichage de la pub en callback
			 		if(GWDPConstance_Aman.vWD_gbResultatChargementPub.opEgal(true)) // la pub a été chargée
			 		{
			 			if (WDAPIVM.enModeSimulateur().getBoolean()) 
			 			{
			 				WDAPITrace.trace("Pub Interstitiel");
			 				fWD_callbackEtOuvre(new WDChaineU("Ouvrir"));
			 			}	
			 			else
			 			{
			 				java_AFFICHE_Pub("CallbackEtOuvre");		 		
			 			}	
					}
					else // on ouvre sans attendre le chargement de la pub
					{
						fWD_callbackEtOuvre(new WDChaineU("Ouvrir"));
					}
			 		//chargement de la pub Interstitiel pour la prochaine utilisation
			 		if (!WDAPIVM.enModeSimulateur().getBoolean())
			 		{	
			 			java_CHARGE_Pub("CallbackEtOuvre", GWDPConstance_Aman.vWD_gsIdPubInterstitiel.getString());
			 		}	
				}
				else
				{
					//annulation de la pub : on lance le code suivant sans attendre le chargement de la pub
					fWD_callbackEtOuvre(new WDChaineU("Ouvrir"));
				}
			}
			
        }
		finally
		{
			finExecProcGlobale() ;
		}
	}

	// --- Définition procédure WLanguage OuvreFillePub
	public static void	fWD_ouvreFillePub(WDObjet pWD_gbAffichagePub, WDObjet pWD_gsFenetre)
	{
		fWD_ouvreFillePub(pWD_gbAffichagePub,pWD_gsFenetre,new WDChaineU(""),new WDChaineU(""),new WDChaineU("")) ;
	}

	// --- Définition procédure WLanguage OuvreFillePub
	public static void	fWD_ouvreFillePub(WDObjet pWD_gbAffichagePub, WDObjet pWD_gsFenetre, WDObjet pWD_gsParam1)
	{
		fWD_ouvreFillePub(pWD_gbAffichagePub,pWD_gsFenetre,pWD_gsParam1,new WDChaineU(""),new WDChaineU("")) ;
	}

	// --- Définition procédure WLanguage OuvreFillePub
	public static void	fWD_ouvreFillePub(WDObjet pWD_gbAffichagePub, WDObjet pWD_gsFenetre, WDObjet pWD_gsParam1, WDObjet pWD_gsParam2)
	{
		fWD_ouvreFillePub(pWD_gbAffichagePub,pWD_gsFenetre,pWD_gsParam1,pWD_gsParam2,new WDChaineU("")) ;
	}

	// --- Définition procédure WLanguage UtilisePub
	public static void	fWD_utilisePub(WDObjet pWD_gbAffichagePub, WDObjet pWD_gsFenetre)
	{
		// Same flow with "Utilise". No extra parameters are stored, so any values left from an
		// earlier Soeur or Fille call stay in the globals and decide which branch runs.
		initExecProcGlobale( "UtilisePub" ) ;

		try
		{
			WDObjet vWD_bAffichage = pWD_gbAffichagePub ; 
			vWD_bAffichage = WDParametre.traiterParametre( vWD_bAffichage, 1, false, 0x1 ) ;

			vWD_gsFenetre.setValeur(pWD_gsFenetre.getProp(EWDPropriete.PROP_NOM));
			vWD_gsType.setValeur("Utilise");
			if(vWD_bAffichage.opEgal(true))
			{
				//affichage de la pub en callback
		 		if(GWDPConstance_Aman.vWD_gbResultatChargementPub.opEgal(true)) // la pub a été chargée
		 		{
		 			if (!WDAPIVM.enModeSimulateur().getBoolean()) 
		 			{
		 				java_AFFICHE_Pub("CallbackEtOuvre");
		 			}	
		 			else
		 			{
		 				WDAPITrace.trace("Affichage Pub Interstitiel");
		 				fWD_callbackEtOuvre(new WDChaineU("Ouvrir"));		 		
		 			}	
				}
				else // on ouvre sans attendre le chargement de la pub
				{
					fWD_callbackEtOuvre(new WDChaineU("Ouvrir"));
				}
		 		//chargement de la pub Interstitiel pour la prochaine utilisation
		 		if (!WDAPIVM.enModeSimulateur().getBoolean())
		 		{	
		 			java_CHARGE_Pub("CallbackEtOuvre", GWDPConstance_Aman.vWD_gsIdPubInterstitiel.getString());
		 		}	
			} 
			else //boolean afficher=false => compteur sur les clics
			{
				GWDPConstance_Aman.vWD_gnCompteurClicPub.opInc();
				if (GWDPConstance_Aman.vWD_gnCompteurClicPub.opSupEgal(GWDPConstance_Aman.vWD_gnLimiteClicPub))
				{
					GWDPConstance_Aman.vWD_gnCompteurClicPub.setValeur(0);//nbre =0 après avoir afficher une pub
					
					//affichage de la pub en callback
			 		if(GWDPConstance_Aman.vWD_gbResultatChargementPub.opEgal(true)) // la pub a été chargée
			 		{
			 			if (!WDAPIVM.enModeSimulateur().getBoolean()) 
			 			{
			 				java_AFFICHE_Pub("CallbackEtOuvre");
			 			}	
			 			else
			 			{
			 				WDAPITrace.trace("Affichage Pub Interstitiel");
			 				fWD_callbackEtOuvre(new WDChaineU("Ouvrir"));		 		
			 			}	
					}
					else // on ouvre sans attendre le chargement de la pub
					{
						fWD_callbackEtOuvre(new WDChaineU("Ouvrir"));
					}
			 		//chargement de la pub Interstitiel pour la prochaine utilisation
			 		if (!WDAPIVM.enModeSimulateur().getBoolean())
			 		{	
			 			java_CHARGE_Pub("CallbackEtOuvre", GWDPConstance_Aman.vWD_gsIdPubInterstitiel.getString());
			 		}	
				}
				else
				{
					//annulation de la pub : on lance le code suivant sans attendre le chargement de la pub
					fWD_callbackEtOuvre(new WDChaineU("Ouvrir"));
				}
			}
        }
		finally
		{
			finExecProcGlobale() ;
		}
	}

}
