/*
 * Thin data-file functions: each casts its file argument to WDFichierHF, so any other object ends
 * in a ClassCastException, and wraps the result in a WDBooleen.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.util.StringHelper;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;

/**
 * Fonctions d'accès aux fichiers de données.
 */
public final class WDAPIHF
{
	public static WDFichierHF getFichierSansCasseNiAccent(String nomFichier)
	{
		return WDFichierHF.getFichier(nomFichier);
	}

	/**
	 * @return la désignation d'une rubrique clé seule.
	 */
	public static WDObjet getRubriqueSansCasseNiAccent(String nomRubrique)
	{
		// Builds the same key form as project names: normalized, then lowercased.
		return new WDChaineU(StringHelper.normalize(nomRubrique).toLowerCase());
	}

	public static WDBooleen hLitPremier(WDObjet fichier, WDObjet rubrique)
	{
		return new WDBooleen(((WDFichierHF) fichier).lirePremier(rubrique));
	}

	public static WDBooleen hRecherchePremier(WDObjet fichier, WDObjet rubrique, WDObjet valeur)
	{
		// The searched value is passed as text, so a number 12 is searched as "12".
		return new WDBooleen(((WDFichierHF) fichier).rechercherPremier(rubrique, valeur.getString()));
	}

	public static WDBooleen hAjoute(WDObjet fichier)
	{
		((WDFichierHF) fichier).ajouter();
		return new WDBooleen(true);
	}

	public static WDBooleen hModifie(WDObjet fichier, long options)
	{
		((WDFichierHF) fichier).modifier();
		return new WDBooleen(true);
	}

	public static WDBooleen hSupprime(WDObjet fichier, long options)
	{
		((WDFichierHF) fichier).supprimer();
		return new WDBooleen(true);
	}
}
