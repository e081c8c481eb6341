/*
 * Fills an existing WLanguage variable from JSON text. deserialise parses the text and requires a
 * top-level object. remplir then walks the JSON recursively, matching object keys to class members
 * and array items to list elements, and assigning scalars as text. Any JSON or cast error becomes
 * a single fatal error.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.collection.AbstractWDList;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.WDClasse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

/**
 * Désérialisation JSON : chaque clé remplit le membre de même nom (casse ignorée) ; les clés sans
 * membre sont ignorées, les tableaux s'agrandissent par leur allocateur.
 */
public final class WDAPISerialise
{
	public static void deserialise(WDObjet variable, WDObjet buffer, int format)
	{
		try {
			Object json = new JSONTokener(buffer.getString()).nextValue();
			if (!(json instanceof JSONObject)) {
				// A top-level array or scalar such as "[1,2]" is rejected here.
				throw new JSONException("objet attendu");
			}
			remplir(variable, json);
		} catch (JSONException | ClassCastException e) {
			WDErreurManager.raiseError("Désérialise : contenu JSON invalide (" + e.getMessage() + ")");
		}
	}

	private static void remplir(WDObjet cible, Object json) throws JSONException
	{
		WDObjet valeur = cible.getValeur();
		if (json instanceof JSONObject) {
			JSONObject objet = (JSONObject) json;
			for (Iterator<String> cles = objet.keys(); cles.hasNext();) {
				String cle = cles.next();
				WDObjet membre = ((WDClasse) valeur).getMembre(cle);
				if (membre != null) {
					remplir(membre, objet.get(cle));
				}
			}
		} else if (json instanceof JSONArray) {
			JSONArray tableau = (JSONArray) json;
			for (int i = 0; i < tableau.length(); i++) {
				// Elements are read with 1-based indices, so JSON item 0 goes to element 1.
				remplir(((AbstractWDList) valeur).get(i + 1), tableau.get(i));
			}
		} else {
			// A scalar is assigned as text, e.g. 42 becomes "42" and true becomes "true".
			valeur.setValeur(String.valueOf(json));
		}
	}
}
