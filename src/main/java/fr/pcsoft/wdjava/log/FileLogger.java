/*
 * Logs each message to the debug trace and, when file output is on, appends it to an open
 * random-access file. All of this runs through synchronized static methods that share the writer
 * and the flag fields. The static initializer registers a ProjectCloseListener, so closing the
 * project calls closeLog.
 */
package fr.pcsoft.wdjava.log;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.utils.SystemUtils;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileLogger
{
	private static final String[] encodedStrings = {
		decrypt(prepareChars("")), //0
		decrypt(prepareChars("")), //1
		decrypt(prepareChars("")), //2
		decrypt(prepareChars(""))}; //3

	private static RandomAccessFile writer = null;
	private static boolean echoToDebug = true;
	private static boolean fileEnabled = false;
	private static boolean closed = false;

	static
	{
		WDProjet.getInstance().ajouterEcouteurProjet(new ProjectCloseListener());
	}

	/**
	 * Flags are reset before the writer is touched, so later writeLine calls only trace, even if
	 * close fails. The writer is cleared whether close threw or not.
	 */
	public static synchronized void closeLog()
	{
		fileEnabled = false;
		echoToDebug = true;
		if (writer == null)
		{
			return;
		}
		try
		{
			writer.close();
		}
		catch (IOException e)
		{
		}
		writer = null;
	}

	/**
	 * Returns at once once closed is set. Otherwise the message goes to the trace when echoing is
	 * on, and to the file with a property-derived suffix. RandomAccessFile.writeBytes keeps only
	 * the low eight bits of each char. IOException and NullPointerException are swallowed, so
	 * logging never throws to the caller.
	 */
	public static synchronized void writeLine(String message)
	{
		if (closed)
		{
			return;
		}

		try
		{
			if (echoToDebug)
			{
				SystemUtils.traceDebug(message);
			}

			if (fileEnabled
					&& writer != null)
			{
				try
				{
					writer.writeBytes(message + System.getProperty(encodedStrings[0]));
				}
				catch (IOException e)
				{
				}
			}
		}
		catch (NullPointerException e)
		{
		}
	}

	// XOR with a key that repeats every five characters.
	private static final String decrypt(char[] str)
	{
		final int[] keys = {0x77, 0x46, 0x27, 0x5a, 0x37};
		int size = str.length;
		for (int i = 0; size > i; i++)
		{
			str[i] ^= keys[i % keys.length];
		}
		return new String(str).intern();
	}

	/**
	 * A one-character input gets an extra XOR with 0x37 before decrypt applies its key. Empty or
	 * longer inputs pass through unchanged.
	 */
	private static final char[] prepareChars(String str)
	{
		char[] result = str.toCharArray();
		if (result.length == 1)
		{
			result[0] ^= 0x37;
		}
		return result;
	}
}
