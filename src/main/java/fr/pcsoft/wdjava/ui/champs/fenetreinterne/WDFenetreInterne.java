/*
 * Frame container of controls. construire creates a FrameLayout, stores the parameters, lets the
 * subclass create its controls through ajouter, then initialises itself. Controls are kept by name
 * in insertion order.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.UiControl;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;

import java.util.LinkedHashMap;

/**
 * Fenêtre interne : conteneur de champs placés à leur position.
 */
public abstract class WDFenetreInterne extends UiControl
{
	protected final LinkedHashMap<String, UiControl> champs = new LinkedHashMap<String, UiControl>();
	protected WDObjet[] parametres;

	protected abstract void creerChamps();

	@Override
	protected View creerVue(Context contexte)
	{
		return new FrameLayout(contexte);
	}

	/** Crée la vue, reçoit les paramètres, crée puis initialise les champs. */
	public void construire(WDObjet[] parametres)
	{
		// Earlier controls are forgotten, and a fresh view replaces the old one.
		champs.clear();
		vue = creerVue(ActivityHelper.getCurrentActivity());
		declarerGlobale(parametres);
		// This must follow the view's creation, because ajouter adds views into it.
		creerChamps();
		initialiserObjet();
	}

	public void declarerGlobale(WDObjet[] parametres)
	{
		this.parametres = parametres;
	}

	public void ajouter(String nom, UiControl champ)
	{
		// The control's view must already exist; it is placed using its own layout parameters.
		champs.put(nom, champ);
		((FrameLayout) vue).addView(champ.getVue(), champ.getParametresPlacement());
	}

	public UiControl getChamp(String nom)
	{
		return champs.get(nom);
	}

	public Iterable<UiControl> getChamps()
	{
		return champs.values();
	}

	public WDFenetreInterne getWDFenetreInterneThis()
	{
		return this;
	}
}
