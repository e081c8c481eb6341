/*
 * Frame that holds an internal window, created by reflection from the class name the project gives
 * for it. setParamSlidingMenu marks the menu hidden and sets its width as a share of the screen
 * width. setOuvert and isOuvert then show, hide and test it through the view's visibility.
 */
package fr.pcsoft.wdjava.ui.champs.slidingmenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.UiControl;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

/**
 * Menu coulissant : une fenêtre interne qui glisse depuis le bord de la fenêtre, masquée au départ.
 */
public abstract class WDSlidingMenu extends UiControl
{
	private WDFenetreInterne fenetreInterne;
	private int pourcentageLargeur = 100;

	@Override
	protected View creerVue(Context contexte)
	{
		return new FrameLayout(contexte);
	}

	@Override
	public void activerEcoute()
	{
		vue.setClickable(true);
	}

	/** Crée la fenêtre interne déclarée sous ce nom dans le projet. */
	public void setFenetreInterne(String nom)
	{
		String classe = WDProjet.getInstance().getClasseFenetreInterne(nom);
		if (classe == null) {
			WDErreurManager.raiseError("Fenêtre interne " + nom + " inconnue");
		}
		try {
			// Needs a no-argument constructor; setAccessible allows one that is not public.
			java.lang.reflect.Constructor c = Class.forName(classe).getDeclaredConstructor();
			c.setAccessible(true);
			fenetreInterne = (WDFenetreInterne) c.newInstance();
		} catch (ReflectiveOperationException e) {
			// Reflection failures come out as an unchecked IllegalStateException.
			throw new IllegalStateException(e);
		}
		// The internal window is built with no parameters, on the current front activity.
		fenetreInterne.construire(null);
		((FrameLayout) vue).addView(fenetreInterne.getVue(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public WDFenetreInterne getFenetreInterne()
	{
		return fenetreInterne;
	}

	/** Largeur en pourcentage de la fenêtre ; le menu est masqué au départ. */
	public void setParamSlidingMenu(int largeur, boolean ombre, int options)
	{
		pourcentageLargeur = largeur;
		// Applied when terminerInitialisation sets visibility, so the menu starts hidden.
		visible = false;
		// The shadow is an 8-point elevation, converted with px.
		vue.setElevation(ombre ? px(8) : 0);
	}

	@Override
	public FrameLayout.LayoutParams getParametresPlacement()
	{
		// The width is a share of the screen: 80 percent of 1080 pixels gives 864. The height
		// fills the parent, and x and y are not used.
		return new FrameLayout.LayoutParams(vue.getResources().getDisplayMetrics().widthPixels * pourcentageLargeur / 100, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	public boolean isOuvert()
	{
		return vue.getVisibility() == View.VISIBLE;
	}

	public void setOuvert(boolean ouvert)
	{
		vue.setVisibility(ouvert ? View.VISIBLE : View.GONE);
	}
}
