/*
 * Runs the app as the other tests do, by starting the catalogue server, the launcher and then
 * waiting for the app's threads. It then prints the window in front and one line for each of its
 * controls, and renders that window's decor view to target/screen.png. A sliding menu prints its
 * inner window's name and whether it is open. Any other control prints its name, its parent
 * class's simple name and its string value.
 */
package com.BriveTro.constance_aman.wdgen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import fr.pcsoft.wdjava.ui.UiControl;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start command (README): runs the app from its launcher, prints the window in front, saves target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Demarrage
{
	@Test
	public void demarrer() throws Exception
	{
		Hote.youtube();
		Hote.demarrer();
		Hote.attendre();
		WDFenetre f = Hote.devant();
		System.out.println("Window in front: " + f.getNom() + " \"" + f.getTitre() + "\"");
		for (UiControl c : f.getChamps()) {
			if (c instanceof WDSlidingMenu) {
				System.out.println("  left menu " + ((WDSlidingMenu) c).getFenetreInterne().getNom() + (((WDSlidingMenu) c).isOuvert() ? ": open" : ": closed"));
			} else {
				System.out.println("  " + c.getNom() + " (" + c.getClass().getSuperclass().getSimpleName() + ") = \"" + c.getString() + "\"");
			}
		}
		View racine = f.getActivite().getWindow().getDecorView();
		// The view must be measured and laid out before it is drawn, or it keeps a zero size and
		// draws nothing; the bitmap uses the same 320 by 470 size so the drawing fills it.
		racine.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
		racine.layout(0, 0, 320, 470);
		Bitmap image = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
		racine.draw(new Canvas(image));
		// The target directory must already exist, or FileOutputStream throws and the test fails.
		try (FileOutputStream sortie = new FileOutputStream("target/screen.png")) {
			image.compress(Bitmap.CompressFormat.PNG, 100, sortie);
		}
		System.out.println("Picture: target/screen.png");
	}
}
