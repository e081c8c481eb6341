/*
 * Reads, writes, tests and deletes files, resolving each relative name against the application's
 * files directory through fichier. Write and read failures raise a non-fatal error and return
 * false or an empty string. fSupprime and fFichierExiste only report the boolean from
 * java.io.File.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Fichiers externes ; un nom relatif désigne un fichier du répertoire de l'application.
 */
public final class WDAPIFichier
{
	private static File fichier(String nom)
	{
		File f = new File(nom);
		// For example "notes.txt" becomes filesDir/notes.txt, while "/sdcard/x.txt" is used as is.
		return f.isAbsolute() ? f : new File(WDAppManager.getContext().getFilesDir(), nom);
	}

	public static WDObjet fFichierExiste(String nom)
	{
		return new WDBooleen(fichier(nom).exists());
	}

	private static WDObjet ecrire(String nom, byte[] contenu)
	{
		try {
			// Files.write with no options creates the file or truncates an existing one, so the
			// whole content is replaced.
			Files.write(fichier(nom).toPath(), contenu);
			return new WDBooleen(true);
		} catch (IOException e) {
			WDErreurManager.raiseNonFatalError("Ecriture de " + nom + " impossible : " + e.getMessage());
			return new WDBooleen(false);
		}
	}

	public static WDObjet fSauveTexte(String nom, WDObjet texte)
	{
		return ecrire(nom, texte.getString().getBytes(StandardCharsets.UTF_8));
	}

	public static WDObjet fSauveBuffer(String nom, WDObjet buffer)
	{
		WDObjet valeur = buffer.getValeur();
		// A WDBuffer is written as raw bytes; any other value is written as its text in UTF-8.
		return ecrire(nom, valeur instanceof WDBuffer ? ((WDBuffer) valeur).getBytes() : valeur.getString().getBytes(StandardCharsets.UTF_8));
	}

	/** Contenu du fichier, "" s'il n'existe pas. */
	public static WDObjet fChargeTexte(String nom)
	{
		try {
			return new WDChaineU(new String(Files.readAllBytes(fichier(nom).toPath()), StandardCharsets.UTF_8));
		} catch (IOException e) {
			WDErreurManager.raiseNonFatalError("Lecture de " + nom + " impossible : " + e.getMessage());
			return new WDChaineU("");
		}
	}

	public static WDObjet fSupprime(String nom)
	{
		return new WDBooleen(fichier(nom).delete());
	}
}
