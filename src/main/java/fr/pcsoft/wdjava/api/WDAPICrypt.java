package fr.pcsoft.wdjava.api;

import android.util.Base64;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Chiffrement AES d'un texte par un mot de passe, rendu en base 64 : le même texte et le même mot
 * de passe donnent toujours le même résultat.
 */
public final class WDAPICrypt
{
	private static byte[] appliquer(int mode, byte[] donnees, String motDePasse) throws GeneralSecurityException
	{
		// The key is the first 16 bytes of the SHA-256 of the UTF-8 password, so AES runs with a
		// 128-bit key.
		byte[] cle = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(motDePasse.getBytes(StandardCharsets.UTF_8)), 16);
		Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
		aes.init(mode, new SecretKeySpec(cle, "AES"));
		return aes.doFinal(donnees);
	}

	public static WDObjet crypte(WDObjet texte, String motDePasse)
	{
		try {
			byte[] resultat = appliquer(Cipher.ENCRYPT_MODE, texte.getString().getBytes(StandardCharsets.UTF_8), motDePasse);
			// URL-safe, unwrapped base 64, and decrypte decodes with the same flags. A 5-byte text
			// pads to one 16-byte block, which gives 24 characters.
			return new WDChaineU(Base64.encodeToString(resultat, Base64.NO_WRAP | Base64.URL_SAFE));
		} catch (GeneralSecurityException e) {
			WDErreurManager.raiseError("Crypte : " + e.getMessage());
			// On failure this returns null after raiseError, unlike decrypte, which returns "".
			return null;
		}
	}

	/** Texte d'origine ; "" avec une erreur non fatale si le mot de passe ne convient pas. */
	public static WDObjet decrypte(WDObjet texte, String motDePasse)
	{
		try {
			byte[] resultat = appliquer(Cipher.DECRYPT_MODE, Base64.decode(texte.getString(), Base64.NO_WRAP | Base64.URL_SAFE), motDePasse);
			return new WDChaineU(new String(resultat, StandardCharsets.UTF_8));
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			WDErreurManager.raiseNonFatalError("Décrypte : " + e.getMessage());
			return new WDChaineU("");
		}
	}
}
