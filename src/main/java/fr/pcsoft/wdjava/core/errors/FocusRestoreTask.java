package fr.pcsoft.wdjava.core.errors;

import fr.pcsoft.wdjava.ui.UiControl;

/**
 * Rend le focus au champ une fois ses traitements finis.
 */
final class FocusRestoreTask implements Runnable
{
	private final FocusRestoreError erreur;
	private final UiControl champ;

	FocusRestoreTask(FocusRestoreError erreur, UiControl champ)
	{
		this.erreur = erreur;
		this.champ = champ;
	}

	@Override
	public void run()
	{
		// Focus is given back before clearFocus runs on the error.
		champ.prendreFocus();
		erreur.clearFocus();
	}
}
