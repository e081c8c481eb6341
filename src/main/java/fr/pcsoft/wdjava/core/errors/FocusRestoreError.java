/*
 * An Error that carries the UI control which should get focus back. Its message and printed stack
 * trace are replaced by fixed strings, and most printStackTrace forms print nothing. restoreFocus
 * gives focus straight back to the control, or posts a FocusRestoreTask to the UI scheduler.
 * Calling clearFocus first turns restoreFocus into a no-op.
 */
package fr.pcsoft.wdjava.core.errors;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.ui.UiControl;
import fr.pcsoft.wdjava.ui.utils.UiScheduler;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class FocusRestoreError extends Error
{
	private static final String[] encodedStrings=new String[]{decryptChars(toCharArrayFixed("")),
		decryptChars(toCharArrayFixed(""))};
	/**
	 * Control to refocus; null means there is nothing to restore, either because none was given or
	 * because clearFocus ran.
	 */
	private UiControl focusedControl = null;

	public FocusRestoreError(UiControl champ)
	{
		focusedControl = champ;
	}

	private static String decryptChars(char[] encrypted)
	{
		for(int i=0,len=encrypted.length;len>i;i++)
		{
			char decrypted;
			switch(i%5)
			{
				case 0:
					decrypted=79;break;
				case 1:
					decrypted=93;break;
				case 2:
					decrypted=59;break;
				case 3:
					decrypted=16;break;
				default:
					decrypted=2;break;
			}
			encrypted[i]^=decrypted;
		}
		return new String(encrypted).intern();
	}

	private static char[] toCharArrayFixed(String string)
	{
		char[] chars=string.toCharArray();
		if(chars.length==1)
		{
			chars[0]^=2;
		}
		return chars;
	}

	public final void restoreFocus()
	{
		// If the context reports an event with code 16 running on the control, focus is not taken
		// at once. A FocusRestoreTask is posted to UiScheduler so it runs later.
		if(focusedControl != null)
		{
			if(! WDAppelContexte.getContexte().isEventRunning(16, focusedControl)
					&& ! WDAppelContexte.getContexte().isEventRunning(16, focusedControl))
			{
				focusedControl.prendreFocus();
			} else
			{
				UiScheduler.post(new FocusRestoreTask(this, focusedControl));
			}
		}
	}

	public final void clearFocus()
	{
		focusedControl = null;
	}

	@Override
	public final String getMessage()
	{
		return encodedStrings[1];
	}

	@Override
	public final void printStackTrace()
	{
	}

	/**
	 * Only this overload writes anything: one fixed line to the given stream in place of frames.
	 */
	@Override
	public final void printStackTrace(PrintStream printstream)
	{
		printstream.println(encodedStrings[0]);
	}

	@Override
	public final void printStackTrace(PrintWriter printwriter)
	{
	}

}
