/*
 * Pulls videos matching "constance aman" from the YouTube Data API search endpoint into the local
 * "video" data file, then fills in thumbnails and durations in background threads.
 * RecupererLienVideo pages through search results and rewrites the table from page 1. It adds each
 * unseen video keyed by its encrypted id and starts a RecupererImageVideo thread for it. When
 * paging ends, it refreshes FEN_ListeVideo on the main thread and starts RecupererDuree, which
 * completes records that have an empty duration. A separate pair of procedures keeps a thread
 * named BouclePersistant running behind a persistent notification, and each procedure body is
 * bracketed by initExecProcGlobale and finExecProcGlobale.
 */
package com.BriveTro.constance_aman.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICrypt;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPISerialise;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.notification.WDNotification;

class GWDCPCOL_ProceduresGlobales extends WDCollProcAndroid {
	/**
	 * Runs as its own thread for each new video, started from RecupererLienVideo, and saves the
	 * medium-quality thumbnail as <videoId>.jpg; a failed request leaves no file, so a later call
	 * retries it.
	 */
	public static void fWD_recupererImageVideo(final WDObjet vWD_IDVideo)	{
		initExecProcGlobale("RecupererImageVideo");
		try	{
			// download the thumbnail only if it is not cached yet
			if (WDAPIFichier.fFichierExiste(vWD_IDVideo.opPlus(".jpg").getString()).opEgal(false))	{
				// The data is saved only when HTTPRequete reports success, under the same name
				// tested above; for example, id abc123 gives abc123.jpg.
				if (WDAPIHttp.HTTPRequete(new WDChaineU("http://i.ytimg.com/vi/").opPlus(vWD_IDVideo).opPlus("/mqdefault.jpg").getString()).getBoolean())	{
					WDAPIFichier.fSauveBuffer(vWD_IDVideo.opPlus(".jpg").getString(), WDAPIHttp.HTTPDonneResultat());
				}
			}

		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Passes an empty page token, so the first request asks for the first page of results.
	 */
	public static WDObjet fWD_recupererLienVideo(WDObjet ANON_pDebut, WDObjet ANON_pFin, WDObjet pvWD_Notifier)	{
		return fWD_recupererLienVideo(ANON_pDebut, ANON_pFin, pvWD_Notifier, new WDChaineU(""));
	}
	/**
	 * Returns the last next-page token fetched: the working variable is the page token object itself,
	 * so the loop writes each new token into it.
	 */
	public static WDObjet fWD_recupererLienVideo(WDObjet ANON_pDebut, WDObjet ANON_pFin, WDObjet pvWD_Notifier, WDObjet pvWD_PageToken)	{
		initExecProcGlobale("RecupererLienVideo");
		try	{
			// Enables automatic non-fatal error handling for this call context, paired with the
			// WDErreurNonFatale handler at the end of the method.
			WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
			WDObjet vWD_Notifier = WDParametre.traiterParametre(pvWD_Notifier, 3, false, 1);
			WDObjet vWD_PageToken = WDParametre.traiterParametre(pvWD_PageToken, 4, false, 16);
			try	{
				WDObjet vWD_PageTokenCourant = vWD_PageToken;
				// The counter is inclusive: pDebut 1 and pFin 3 fetch at most three pages of up to
				// 50 results each, and fewer if a page comes back without a next token.
				for (WDObjet vWD_i = new WDEntier(ANON_pDebut); vWD_i.opInfEgal(ANON_pFin); vWD_i.opInc()) {
					WDAPIHttp.HTTPRequete((new WDChaineU("https://www.googleapis.com/youtube/v3/search?pageToken=")).opPlus(vWD_PageTokenCourant).opPlus("&relevanceLanguage=fr&type=video&videoEmbeddable=true&part=snippet").opPlus("&maxResults=50&q=\"Constance+Aman\"&relevanceLanguage=Fr&key=YOUTUBE_API_KEY_PLACEHOLDER").getString());
					WDObjet vWD_Page = new GWDCSTPage();
					// Fills a GWDCSTPage from the response body; its items and nextPageToken drive
					// the rest of this iteration.
					WDAPISerialise.deserialise(vWD_Page, WDAPIHttp.HTTPDonneResultat(), 1024);
					// first page: empty the local video table
					if (vWD_i.opEgal(1)) {
						IWDParcours wdVarParcours0 = WDParcoursFichier.pourTout( WDAPIHF.getFichierSansCasseNiAccent("video"), null, true);
						try {
							while (wdVarParcours0.testParcours()) {
								// Deletes the current record of the traversal on each pass, until
								// the traversal reports no more records.
								WDAPIHF.hSupprime( WDAPIHF.getFichierSansCasseNiAccent("video"), 0L);
							}
						} finally {
							wdVarParcours0.finParcours();
						}
					}
					vWD_PageTokenCourant.setValeur(((GWDCSTPage) vWD_Page.getValeur()).mWD_nextPageToken);
					WDObjet wdVarInitExp0 = WDParcoursFactory.creerVariableParcours( ((GWDCSTPage) vWD_Page.getValeur()).mWD_items );
					IWDParcours wdVarParcours0 = WDParcoursFactory.pourTout( ((GWDCSTPage) vWD_Page.getValeur()).mWD_items, wdVarInitExp0, null, null, null, 2);
					try {
						while (wdVarParcours0.testParcours()) {
							// Both contient calls run because | does not short-circuit; an item
							// qualifies if either its title or its description contains the
							// phrase.
							if ( WDAPIChaine.contient((((GWDCSTSnippet) ((GWDCSTItems) wdVarParcours0.getVariableParcours().getValeur()).mWD_snippet.getValeur()).mWD_title), new WDChaineU("constance aman"), 4).getBoolean() | WDAPIChaine.contient((((GWDCSTSnippet) ((GWDCSTItems) wdVarParcours0.getVariableParcours().getValeur()).mWD_snippet.getValeur()).mWD_description), new WDChaineU("constance aman"), 4).getBoolean() ) {

								// Fills the record with the encrypted id and the title, and the
								// lookup below adds it only when that encrypted id is not already
								// stored, so a video returned on two pages is kept once.
								WDAPIHF.getFichierSansCasseNiAccent("video").getRubriqueSansCasseNiAccent("id").setValeur(WDAPICrypt.crypte(((GWDCSTid) ((GWDCSTItems) wdVarParcours0.getVariableParcours().getValeur()).mWD_id.getValeur()).mWD_videoId, "CRYPT_PASSWORD_PLACEHOLDER"));
								WDAPIHF.getFichierSansCasseNiAccent("video").getRubriqueSansCasseNiAccent("titre").setValeur(((GWDCSTSnippet) ((GWDCSTItems) wdVarParcours0.getVariableParcours().getValeur()).mWD_snippet.getValeur()).mWD_title);
								if ( !WDAPIHF.hRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent("video"), WDAPIHF.getRubriqueSansCasseNiAccent("id"), WDAPICrypt.crypte(((GWDCSTid) ((GWDCSTItems) wdVarParcours0.getVariableParcours().getValeur()).mWD_id.getValeur()).mWD_videoId, "CRYPT_PASSWORD_PLACEHOLDER")).getBoolean()) {
									WDAPIHF.hAjoute( WDAPIHF.getFichierSansCasseNiAccent("video"));
									// The thread name joins the current date-time with the video
									// id, so each download thread gets its own name; the plain,
									// unencrypted id is passed as the parameter.
									WDAPIThread.threadExecute((WDAPIDate.dateHeureSys().opPlus(((GWDCSTid) ((GWDCSTItems) wdVarParcours0.getVariableParcours().getValeur()).mWD_id.getValeur()).mWD_videoId).getString()), 0, new WDChaineU("COL_ProcéduresGlobales.RecupererImageVideo"), new WDObjet[] {((GWDCSTid) ((GWDCSTItems) wdVarParcours0.getVariableParcours().getValeur()).mWD_id.getValeur()).mWD_videoId});
								}
							}
							// With Notifier true and the window state equal to 0, the list is
							// refreshed on the main thread after every item, not just once per
							// page.
							if ((vWD_Notifier.getBoolean()) && (WDAPIFenetre.fenEtat(GWDPConstance_Aman.ms_Project.mWD_FEN_ListeVideo).opEgal(0))) {
								WDAPIVM.executeThreadPrincipal(new WDChaineU("FEN_ListeVideo.RemplissageZRepetée"));
							}
						}
					} finally {
						wdVarParcours0.finParcours();
					}
					// stop when there is no next page
					if (!(vWD_PageTokenCourant.opEgal(""))) {
						continue;
					} else {
						break;
					}
				}
				// This final refresh runs regardless of Notifier, once paging stops.
				if ((WDAPIFenetre.fenEtat(GWDPConstance_Aman.ms_Project.mWD_FEN_ListeVideo).opEgal(0))) {
					WDAPIVM.executeThreadPrincipal(new WDChaineU("FEN_ListeVideo.RemplissageZRepetée"));
				}
				// Durations are fetched only after all pages are processed, in a background thread
				// named after the current date-time.
				WDAPIThread.threadExecute(WDAPIDate.dateHeureSys().getString(), 0, new WDChaineU("COL_ProcéduresGlobales.RecupererDuree"));
				// Returns the shared token object, which is empty when the results ran out, or
				// holds the next unread page's token when pFin was reached first.
				return vWD_PageToken;	
			} catch (WDErreurNonFatale e) {
				// A non-fatal error only shows a dialog; the method then falls through and returns
				// a WDVoid instead of the token.
				WDAPIDialogue.info("Err:", new String[] {	"RecupererLienVideo",	"Un erreur s'est produite. Vérifiez votre connexion" });
			} catch (WDException e) {
				WDAPIDialogue.info("Excep:", new String[]	{	"RecupererLienVideo",	"Un erreur s'est produite. Vérifiez votre connexion" });
				// An exception also deletes the .DateVideo file.
				WDAPIFichier.fSupprime(".DateVideo");
			}
		} finally {
			finExecProcGlobale();
		}
		return new WDVoid("fWD_recupererLienVideo");
	}

	/**
	 * Started as the BouclePersistant thread, it loops forever yielding through multitache, so
	 * finExecProcGlobale is reached only if an exception escapes.
	 */
	public static void fWD_bouclePersistant()	{
		initExecProcGlobale("BouclePersistant");
		try	{
			// keeps the persistent thread alive
			while (true) {
				WDAPIVM.multitache(-1);
			}
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Builds the notification shown while the thread is persistent; a click on it runs
	 * GestionNotificationThreadPersistant.
	 */
	public static void fWD_fonctionNotificationPersistante()	{
		initExecProcGlobale("FonctionNotificationPersistante");
		try	{
			WDObjet notification_VAR	= new WDInstance(new WDNotification() );
			notification_VAR.setProp(EWDPropriete.PROP_TITRE, "Constance Aman");
			notification_VAR.setProp(EWDPropriete.PROP_TEXTEDEROULANT, "Chantre de l'Eternel");
			notification_VAR.setProp(EWDPropriete.PROP_MESSAGE, "Chantre de l'Eternel");
			notification_VAR.setProp(EWDPropriete.PROP_ACTIONCLIC, new WDChaineU("COL_ProcéduresGlobales.GestionNotificationThreadPersistant"));
			notification_VAR.setProp(EWDPropriete.PROP_VIBRATION, true);
			notification_VAR.setProp(EWDPropriete.PROP_ACTIVEAPPLICATION, true);

			// When threadEtat for BouclePersistant equals -1, the thread is started first; in
			// either case it is then made persistent with this notification, so a call while the
			// thread exists only re-applies the notification.
			if (WDAPIThread.threadEtat("BouclePersistant").opEgal(-1)) {
				WDAPIThread.threadExecute("BouclePersistant", 2, new WDChaineU("COL_ProcéduresGlobales.BouclePersistant"));
				WDAPIThread.threadPersistant("BouclePersistant", notification_VAR);
			} else {
				WDAPIThread.threadPersistant("BouclePersistant", notification_VAR);
			}
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Checks that the argument is a WDNotification and always returns false.
	 */
	public static WDObjet fWD_gestionNotificationThreadPersistant(WDObjet notification)	{
		initExecProcGlobale("GestionNotificationThreadPersistant");
		try	{
		WDParametre.traiterParametreClasse(notification, 1, false, WDNotification.class, 111);
		return new WDBooleen( false );
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Background pass over every video record, sending one request per record whose duree is
	 * empty, so records already filled are skipped on later runs.
	 */
	public static void fWD_recupererDuree()	{
		initExecProcGlobale("RecupererDuree");
		try	{
			WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
			try
			{
				IWDParcours wdVarParcours0 = WDParcoursFichier.pourTout( WDAPIHF.getFichierSansCasseNiAccent("video"), null, true);
				try {
					while (wdVarParcours0.testParcours()) {
						// fetch the duration only for videos that do not have one yet
						if ( WDAPIHF.getFichierSansCasseNiAccent("video").getRubriqueSansCasseNiAccent("duree").opEgal("") ) {
							WDObjet vWD_VideoId = new WDChaineU();
							// The stored id is encrypted, so it is decrypted with the same key
							// RecupererLienVideo used before the request URL is built.
							vWD_VideoId.setValeur(WDAPICrypt.decrypte(WDAPIHF.getFichierSansCasseNiAccent("video").getRubriqueSansCasseNiAccent("id"), "CRYPT_PASSWORD_PLACEHOLDER"));

							WDAPIHttp.HTTPRequete((new WDChaineU("https://www.googleapis.com/youtube/v3/videos?part=contentDetails&id=")).opPlus(vWD_VideoId).opPlus("&key=YOUTUBE_API_KEY_PLACEHOLDER").getString());
							WDObjet vWD_Video = new GWDCSTVideo();
							WDAPISerialise.deserialise(vWD_Video, WDAPIHttp.HTTPDonneResultat(), 1024);
							// Reads the first item of the response, keeps the duration from its
							// third character on (drops "PT"), and stores it in lowercase.
							WDAPIHF.getFichierSansCasseNiAccent("video").getRubriqueSansCasseNiAccent("duree").setValeur(WDAPIChaine.minuscule(((GWDCSTContentDetailsVideo) ((GWDCSTItemsVideo) ((GWDCSTVideo) vWD_Video.getValeur()).mWD_items.get(1).getValeur()).mWD_contentDetails.getValeur()).mWD_duration.extraireFinChaine(3)));
							// Writes the duration back to the current record; for example, PT4M13S
							// becomes 4m13s.
							WDAPIHF.hModifie( WDAPIHF.getFichierSansCasseNiAccent("video"), 0L);
						}
					}

				} finally {
					wdVarParcours0.finParcours();
				}
				// The list is refreshed once after the whole pass, and only if the window state
				// equals 0.
				if ((WDAPIFenetre.fenEtat(GWDPConstance_Aman.ms_Project.mWD_FEN_ListeVideo).opEgal(0))) {
					WDAPIVM.executeThreadPrincipal(new WDChaineU("FEN_ListeVideo.RemplissageZRepetée"));
				}

			} catch (WDErreurNonFatale e) {
				// Unlike RecupererLienVideo, neither handler here deletes .DateVideo, and records
				// updated before the error keep their durations.
				WDAPIDialogue.info("Err:", new String[] {	"RecupererDuree",	"Un erreur s'est produite. Vérifiez votre connexion" });
			} catch (WDException e) {
				WDAPIDialogue.info("Excep:", new String[]	{	"RecupererDuree",	"Un erreur s'est produite. Vérifiez votre connexion" });
			}
		} finally {
			finExecProcGlobale();
		}
	}
}
