/*
 * Wraps a single array field whose elements are GWDCSTItemsVideo. The runtime reaches it as
 * "items" by name or as position 0, and every other name or position is left to the WDStructure
 * superclass.
 */
package com.BriveTro.constance_aman.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.tableau.WDTableauSimple;

class GWDCSTVideo extends WDStructure
{
	/*Membres de la struct. WL : items = items*/
	public WDObjet mWD_items =new WDTableauSimple(new int[]{0},new IWDAllocateur(){
      // The array starts with one dimension of size 0, and this allocator supplies a fresh
      // GWDCSTItemsVideo for each element the array creates.
      public WDObjet creerInstance() { return new GWDCSTItemsVideo(); }
      public Class getClasseWD() { return GWDCSTItemsVideo.class; }
      public int getTypeWL() { return 36; }
      public boolean isDynamique() { return false; }
    });
	
	public GWDCSTVideo()
	{
	}
	
	protected WDObjet getMembreByName(String nomMembre)
	{
		WDObjet membreTrouve;
		if(nomMembre.equals("items"))//$NON-NLS-1$
		{
			membreTrouve=mWD_items;
		}
		else
		{
			membreTrouve=super.getMembreByName(nomMembre);
		}
		return membreTrouve;
	}
	
	protected boolean getMembreByIndex(int index,WDClasse.Membre rMembre)
	{
		switch(index)
		{
			case 0 :
				rMembre.m_refMembre=mWD_items;
				rMembre.m_strNomMembre="mWD_items";
				rMembre.m_bStatique=false;
				rMembre.m_strNomMembreWL="items";
				rMembre.m_bSerialisable=true;
				return true;
			default:
			// Subtracting 1 skips the single local member, so superclass positions begin at index
			// 1 here: index 3 reaches superclass position 2.
			return super.getMembreByIndex(index-1,rMembre);
		}
	}
}
