package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Requêtes HTTP ; le résultat de la dernière requête est propre à chaque thread.
 */
public final class WDAPIHttp
{
	/**
	 * Kept per thread so that concurrent threads never read each other's response.
	 */
	private static final ThreadLocal<byte[]> resultat = new ThreadLocal<byte[]>();

	/** true si une réponse est arrivée (quel que soit son code), false avec une erreur non fatale sinon. */
	public static WDObjet HTTPRequete(String adresse)
	{
		// Reset first, so a failed request leaves an empty result instead of the previous
		// response.
		resultat.set(new byte[0]);
		try {
			HttpURLConnection connexion = (HttpURLConnection) new URL(adresse).openConnection();
			try {
				// Codes 400 and above carry their body in the error stream, which can be null when
				// there is no body.
				InputStream corps = connexion.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST ? connexion.getInputStream() : connexion.getErrorStream();
				resultat.set(corps != null ? corps.readAllBytes() : new byte[0]);
			} finally {
				connexion.disconnect();
			}
			return new WDBooleen(true);
		} catch (IOException e) {
			WDErreurManager.raiseNonFatalError("HTTPRequête " + adresse + " : " + e);
			return new WDBooleen(false);
		}
	}

	public static WDObjet HTTPDonneResultat()
	{
		byte[] octets = resultat.get();
		// Null when no request has been made on this thread.
		return new WDBuffer(octets != null ? octets : new byte[0]);
	}
}
