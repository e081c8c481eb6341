/*
 * Checked exception that carries only its message text.
 */
package fr.pcsoft.wdjava.telephony;

public class InvalidNumberException extends Exception
{
	public InvalidNumberException(String message)
	{
		super(message);
	}
}
