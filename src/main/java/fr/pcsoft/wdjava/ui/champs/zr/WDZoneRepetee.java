package fr.pcsoft.wdjava.ui.champs.zr;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.UiControl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Zone répétée : une ligne par ajout, avec une image, des textes et une valeur cachée.
 */
public abstract class WDZoneRepetee extends UiControl
{
	private final List<WDObjet> valeurs = new ArrayList<WDObjet>();
	private String imageParDefaut = "";
	/**
	 * Heights and widths are in points; the colour is BVR.
	 */
	private int hauteurLigne = 40, largeurImage = 60, couleurTexte = 0;

	@Override
	protected View creerVue(Context contexte)
	{
		ScrollView defilement = new ScrollView(contexte);
		LinearLayout lignes = new LinearLayout(contexte);
		lignes.setOrientation(LinearLayout.VERTICAL);
		defilement.addView(lignes);
		return defilement;
	}

	private LinearLayout getLignes()
	{
		return (LinearLayout) ((ScrollView) vue).getChildAt(0);
	}

	/** Hauteur des lignes, largeur de leur image et couleur de leurs textes. */
	public void setParamLigne(int hauteur, int largeurImage, int couleurTexte)
	{
		hauteurLigne = hauteur;
		this.largeurImage = largeurImage;
		this.couleurTexte = couleurTexte;
	}

	/** Image affichée tant que celle d'une ligne n'existe pas. */
	public void setImageParDefaut(String image)
	{
		imageParDefaut = image;
	}

	public void supprimerTout()
	{
		valeurs.clear();
		getLignes().removeAllViews();
	}

	public int getNbLignes()
	{
		return valeurs.size();
	}

	/** Valeur cachée de la ligne (1 pour la première). */
	public WDObjet getValeurLigne(int ligne)
	{
		// Rows start at 1; 0 or a row above the count throws IndexOutOfBoundsException.
		return valeurs.get(ligne - 1);
	}

	/**
	 * Ajoute une ligne : image (fichier du répertoire de l'application, sinon l'image par défaut) et
	 * textes les uns sous les autres.
	 */
	public void ajouterLigne(WDObjet valeur, String image, String... textes)
	{
		valeurs.add(valeur);
		// The 1-based row number is captured for the click. It restarts at 1 after supprimerTout.
		final int numero = valeurs.size();
		Context contexte = vue.getContext();
		LinearLayout ligne = new LinearLayout(contexte);
		ImageView vignette = new ImageView(contexte);
		vignette.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The name is relative to the application's files directory.
		File fichier = new File(WDAppManager.getContext().getFilesDir(), image);
		// A missing file falls back to the default image. An existing file that cannot be decoded
		// gives an empty image instead.
		try (FileInputStream flux = new FileInputStream(fichier)) {
			vignette.setImageBitmap(BitmapFactory.decodeStream(flux));
		} catch (IOException e) {
			vignette.setImageResource(WDProjet.getInstance().getIdRessource(imageParDefaut));
		}
		ligne.addView(vignette, new LinearLayout.LayoutParams(px(largeurImage), px(hauteurLigne)));
		LinearLayout colonne = new LinearLayout(contexte);
		colonne.setOrientation(LinearLayout.VERTICAL);
		colonne.setGravity(Gravity.CENTER_VERTICAL);
		// A 6-point gap separates the texts from the image.
		colonne.setPadding(px(6), 0, 0, 0);
		for (String texte : textes) {
			TextView t = new TextView(contexte);
			t.setText(texte);
			t.setTextColor(couleur(couleurTexte));
			colonne.addView(t);
		}
		// Width 0 with weight 1 fills the remaining width beside the image.
		ligne.addView(colonne, new LinearLayout.LayoutParams(0, px(hauteurLigne), 1));
		ligne.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				selectionLigne(numero);
			}
		});
		getLignes().addView(ligne);
	}

	/** Clic sur une ligne. */
	protected abstract void selectionLigne(int ligne);
}
