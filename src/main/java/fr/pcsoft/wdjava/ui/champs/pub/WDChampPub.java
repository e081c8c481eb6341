package fr.pcsoft.wdjava.ui.champs.pub;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.UiControl;

/**
 * Bannière publicitaire, chargée avec l'identifiant du projet à la taille donnée par getTailleBanniere.
 */
public abstract class WDChampPub extends UiControl
{
	/** Taille de la bannière : largeur dans les 16 bits de poids fort, hauteur dans les autres. */
	public int getTailleBanniere()
	{
		return calculerTailleBanniere(largeur, hauteur);
	}

	protected int calculerTailleBanniere(int largeur, int hauteur)
	{
		// Example: 320 × 50 gives 0x01400032. The height must stay below 65536.
		return largeur << 16 | hauteur;
	}

	@Override
	protected View creerVue(Context contexte)
	{
		return new AdView(contexte);
	}

	@Override
	public void terminerInitialisation()
	{
		AdView banniere = (AdView) vue;
		int taille = getTailleBanniere();
		// The unsigned shift keeps the width positive even when bit 31 is set.
		banniere.setAdSize(new AdSize(taille >>> 16, taille & 0xFFFF));
		banniere.setAdUnitId(WDProjet.getInstance().getIdentifiantAdMob());
		banniere.loadAd(new AdRequest.Builder().build());
		super.terminerInitialisation();
	}
}
