package fr.pcsoft.wdjava.telephony;

import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * <p>
 * Cette classe permet de lancer directement la composition d'un numéro
 * de téléphone.
 * </p>
 */
public final class Dialer
{
	private static final String[] encodedStrings = {
		decrypt(prepareChars("")), //0
		decrypt(prepareChars("")), //1
		decrypt(prepareChars("")), //2
		decrypt(prepareChars("")), //3
		decrypt(prepareChars("")), //4
		decrypt(prepareChars("")), //5
		decrypt(prepareChars(""))}; //6

	/**
	 * <p>
	 * Lance la composition d'un numéro.
	 * </p>
	 * 
	 * @param number
	 *            numéro de téléphone espèré. Ce numéro doit être au format
	 *            standard.
	 * @throws InvalidNumberException
	 *             si le numéro n'est pas au format valide.
	 */
	public static void dial(String number)
			throws InvalidNumberException
	{
		Intent dial = new Intent(encodedStrings[6]);

		if (!number.equals(""))
		{
			int nbChar = number.length();
			for (int index = 0; index < nbChar; index++)
			{
				if (!PhoneNumberUtils.isDialable(number.charAt(index)))
				{
					throw new InvalidNumberException(Messages.getMessage(encodedStrings[0], number));
				}
			}
			try
			{
				number = URLEncoder.encode(number, encodedStrings[4]);
			}
			catch (UnsupportedEncodingException e)
			{
				DebugLog.logError(encodedStrings[3], e);
			}
			dial.setData(Uri.parse((number.toLowerCase().startsWith(encodedStrings[5]) ? number : encodedStrings[5] + number)));
		}

		ActivityHelper.getCurrentActivity().startActivity(dial);
	}

	// XOR with a key that repeats every five characters.
	private static final String decrypt(char[] str)
	{
		final int[] keys = {0x18, 0x7e, 0x2a, 0x72, 0x66};
		int size = str.length;
		for (int i = 0; size > i; i++)
		{
			str[i] ^= keys[i % keys.length];
		}
		return new String(str).intern();
	}

	private static final char[] prepareChars(String str)
	{
		char[] result = str.toCharArray();
		if (result.length == 1)
		{
			result[0] ^= 0x66;
		}
		return result;
	}
}
