/*
 * Maps each data file of the analysis to a SQLite table with one TEXT column per field. The
 * database and the file map are statics guarded by verrou, opened on first use from a JSON schema
 * asset and closed by a project listener. Field values live in a per-thread buffer from
 * DataAccessSession. Reads fill the calling thread's buffer and set its current rowid; modifier
 * and supprimer act on that rowid, and ajouter makes the new row current.
 */
package fr.pcsoft.wdjava.database.hf;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ProjectListener;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.util.StringHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * Fichier de données de l'analyse : une table SQLite.
 */
public class WDFichierHF extends WDObjet
{
	/**
	 * Lock for base and fichiers, which are opened and reset together.
	 */
	private static final Object verrou = new Object();
	private static SQLiteDatabase base = null;
	private static HashMap<String, WDFichierHF> fichiers = null;
	/**
	 * Registered with the project once, even when the database is reopened later.
	 */
	private static Fermeture fermeture = null;
	private final String nom;
	private final String[] rubriques;

	private WDFichierHF(String nom, String[] rubriques)
	{
		this.nom = nom;
		this.rubriques = rubriques;
	}

	/**
	 * @return le fichier de l'analyse, casse et accents ignorés.
	 */
	public static WDFichierHF getFichier(String nomFichier)
	{
		WDFichierHF fichier;
		synchronized (verrou) {
			// Opens the database first so the file map is filled before the lookup.
			base();
			fichier = fichiers.get(normaliser(nomFichier));
		}
		if (fichier == null) {
			// raiseError throws, so null is never returned.
			WDErreurManager.raiseError("Fichier de données inconnu : " + nomFichier);
		}
		return fichier;
	}

	private static SQLiteDatabase base()
	{
		// Java monitors are reentrant, so getFichier can call this while already holding the lock.
		synchronized (verrou) {
			if (base == null) {
				ouvrir();
			}
			return base;
		}
	}

	/**
	 * Ouvre la base de l'analyse et crée les tables manquantes.
	 */
	private static void ouvrir()
	{
		Context context = WDAppManager.getContext();
		String analyse = WDProjet.getInstance().getNomAnalyse();
		File chemin = context.getDatabasePath(analyse + ".db");
		// The databases folder may not exist yet.
		chemin.getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(chemin, null);
		fichiers = new HashMap<String, WDFichierHF>();
		try (InputStream in = context.getAssets().open(analyse + ".json")) {
			// Reads the whole asset as one string and expects a "fichiers" array whose entries
			// carry "nom", "cle" and "rubriques".
			JSONArray schema = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("fichiers");
			for (int i = 0; i < schema.length(); i++) {
				JSONObject f = schema.getJSONObject(i);
				JSONArray r = f.getJSONArray("rubriques");
				String nom = normaliser(f.getString("nom"));
				String cle = normaliser(f.getString("cle"));
				String[] rubriques = new String[r.length()];
				StringBuilder colonnes = new StringBuilder();
				for (int j = 0; j < rubriques.length; j++) {
					rubriques[j] = normaliser(r.getString(j));
					// For fields Nom and Ville this builds "nom TEXT DEFAULT '',ville TEXT DEFAULT
					// ''".
					colonnes.append(j == 0 ? "" : ",").append(rubriques[j]).append(" TEXT DEFAULT ''");
				}
				// Tables and key indexes are created only when the project allows automatic
				// creation; otherwise they must already exist.
				if (WDProjet.getInstance().isCreationAutomatiqueFichierDonnees()) {
					db.execSQL("CREATE TABLE IF NOT EXISTS " + nom + " (" + colonnes + ")");
					db.execSQL("CREATE INDEX IF NOT EXISTS " + nom + "_" + cle + " ON " + nom + " (" + cle + ")");
				}
				fichiers.put(nom, new WDFichierHF(nom, rubriques));
			}
		} catch (Exception e) {
			// On an unreadable schema the database is closed and the error thrown, leaving base
			// null so the next access tries again.
			db.close();
			WDErreurManager.raiseError("Analyse " + analyse + " illisible : " + e.getMessage());
		}
		if (fermeture == null) {
			fermeture = new Fermeture();
			WDProjet.getInstance().ajouterEcouteurProjet(fermeture);
		}
		// base is set last, so the database counts as open only once the schema has been read.
		base = db;
	}

	private static String normaliser(String nom)
	{
		// Accents are removed before lowercasing, so "Clé" becomes "cle".
		return StringHelper.normalize(nom).toLowerCase();
	}

	@Override
	public String getString()
	{
		return nom;
	}

	/**
	 * @return la rubrique du buffer du thread courant.
	 */
	public WDObjet getRubriqueSansCasseNiAccent(String nomRubrique)
	{
		// An unknown field name raises an error in rubrique before the lookup.
		return getBuffer().get(rubrique(nomRubrique));
	}

	/**
	 * Lit le premier enregistrement dans l'ordre de la rubrique.
	 */
	public boolean lirePremier(WDObjet rubrique)
	{
		// rowid breaks ties between equal values; an empty table clears the position.
		return lire(" ORDER BY " + rubrique(rubrique.getString()) + ",rowid LIMIT 1");
	}

	/**
	 * Lit le premier enregistrement dont la rubrique vaut la valeur.
	 */
	public boolean rechercherPremier(WDObjet rubrique, String valeur)
	{
		// The value is bound as a query parameter, while the field name is checked against the
		// buffer first.
		return lire(" WHERE " + rubrique(rubrique.getString()) + "=? ORDER BY rowid LIMIT 1", valeur);
	}

	/**
	 * Lit l'enregistrement de ce rowid s'il existe encore.
	 */
	public boolean charger(long rowid)
	{
		// Returns false for a deleted row, leaving the buffer unchanged and the position null.
		return lire(" WHERE rowid=?", String.valueOf(rowid));
	}

	/**
	 * Ajoute le buffer, qui devient l'enregistrement en cours.
	 */
	public void ajouter()
	{
		// insertOrThrow returns the new rowid, which becomes the current position; every buffer
		// field is written.
		DataAccessSession.getCurrent().setPosition(nom, base().insertOrThrow(nom, null, valeurs()));
	}

	public void modifier()
	{
		// Needs a current record; otherwise position raises an error.
		base().update(nom, valeurs(), "rowid=?", new String[] {position()});
	}

	public void supprimer()
	{
		base().delete(nom, "rowid=?", new String[] {position()});
		// Afterwards there is no current record, though the buffer still holds the deleted values.
		DataAccessSession.getCurrent().setPosition(nom, null);
	}

	/**
	 * @return les rowids de tous les enregistrements, dans l'ordre.
	 */
	public long[] getRowids()
	{
		try (Cursor c = base().rawQuery("SELECT rowid FROM " + nom + " ORDER BY rowid", null)) {
			// The array is sized from the cursor count and filled by cursor position, in rowid
			// order.
			long[] rowids = new long[c.getCount()];
			while (c.moveToNext()) {
				rowids[c.getPosition()] = c.getLong(0);
			}
			return rowids;
		}
	}

	/**
	 * Sortie du fichier : buffer vide, aucune position.
	 */
	public void horsFichier()
	{
		for (WDChaineU valeur : getBuffer().values()) {
			valeur.setValeur("");
		}
		DataAccessSession.getCurrent().setPosition(nom, null);
	}

	/**
	 * Column 0 is the rowid, so field i is read from column i+1.
	 */
	private boolean lire(String suite, String... parametres)
	{
		try (Cursor c = base().rawQuery("SELECT rowid," + String.join(",", rubriques) + " FROM " + nom + suite, parametres)) {
			boolean trouve = c.moveToFirst();
			// When nothing matches, the buffer keeps its previous values.
			if (trouve) {
				Map<String, WDChaineU> buffer = getBuffer();
				for (int i = 0; i < rubriques.length; i++) {
					buffer.get(rubriques[i]).setValeur(c.getString(i + 1));
				}
			}
			DataAccessSession.getCurrent().setPosition(nom, trouve ? c.getLong(0) : null);
			return trouve;
		}
	}

	private HashMap<String, WDChaineU> getBuffer()
	{
		// Each thread gets its own buffer, created on first use with an empty value per field.
		return DataAccessSession.getCurrent().getBuffer(nom, rubriques);
	}

	private String rubrique(String nomRubrique)
	{
		String rubrique = normaliser(nomRubrique);
		// Names are normalized like the schema, so "Clé" and "cle" match the same field.
		if (!getBuffer().containsKey(rubrique)) {
			WDErreurManager.raiseError("Rubrique " + nomRubrique + " inconnue dans " + nom);
		}
		return rubrique;
	}

	private String position()
	{
		// Each thread's session has its own position.
		Long rowid = DataAccessSession.getCurrent().getPosition(nom);
		if (rowid == null) {
			WDErreurManager.raiseError("Aucun enregistrement en cours dans " + nom);
		}
		return String.valueOf(rowid);
	}

	private ContentValues valeurs()
	{
		ContentValues valeurs = new ContentValues();
		// Keys are the normalized field names, which are also the column names.
		for (Map.Entry<String, WDChaineU> e : getBuffer().entrySet()) {
			valeurs.put(e.getKey(), e.getValue().getString());
		}
		return valeurs;
	}

	/**
	 * Ferme la base à la fermeture du projet.
	 */
	private static final class Fermeture implements ProjectListener
	{
		/**
		 * Closes and drops the database under the lock, so the next access reopens it and rereads
		 * the schema.
		 */
		@Override
		public final void onFermetureProjet()
		{
			synchronized (verrou) {
				if (base != null) {
					base.close();
				}
				base = null;
				fichiers = null;
			}
			// Replaces the ThreadLocal, so threads not implementing IWDThread start new sessions;
			// IWDThread threads keep the session stored on them.
			DataAccessSession.oublier();
		}

		/**
		 * Nothing is released on low memory.
		 */
		@Override
		public final void onLowMemory()
		{
		}
	}
}
