/*
 * Holds one page of results: a next-page token string, a region code string and an array of
 * GWDCSTItems elements. The runtime reaches these three fields by lowercase name through
 * getMembreByName or by position through getMembreByIndex. Both lookups hand anything they do not
 * own to the WDStructure superclass, so a field added here must be added to both.
 */
package com.BriveTro.constance_aman.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.tableau.WDTableauSimple;

class GWDCSTPage extends WDStructure
{
	/*Membres de la struct. WL : nextPageToken = nextPageToken*/
	public WDObjet mWD_nextPageToken = new WDChaineU();
	/*Membres de la struct. WL : regionCode = regionCode*/
	public WDObjet mWD_regionCode = new WDChaineU();
	/*Membres de la struct. WL : items = items*/
	public WDObjet mWD_items =new WDTableauSimple(new int[]{0},new IWDAllocateur(){
      // The array is created with one dimension of size 0, and this allocator returns a new
      // GWDCSTItems for each element the array creates.
      public WDObjet creerInstance() { return new GWDCSTItems(); }
      public Class getClasseWD() { return GWDCSTItems.class; }
      public int getTypeWL() { return 36; }
      public boolean isDynamique() { return false; }
    });
	
	public GWDCSTPage()
	{
	}
	
	/**
	 * The equals test is case-sensitive against lowercase literals, so "nextPageToken" passed as
	 * written would miss and fall through to the superclass.
	 */
	protected WDObjet getMembreByName(String nomMembre)
	{
		WDObjet membreTrouve;
		if(nomMembre.equals("nextpagetoken"))//$NON-NLS-1$
		{
			membreTrouve=mWD_nextPageToken;
		}
		else if(nomMembre.equals("regioncode"))//$NON-NLS-1$
		{
			membreTrouve=mWD_regionCode;
		}
		else if(nomMembre.equals("items"))//$NON-NLS-1$
		{
			membreTrouve=mWD_items;
		}
		else
		{
			membreTrouve=super.getMembreByName(nomMembre);
		}
		return membreTrouve;
	}
	
	/**
	 * Fills rMembre for positions 0 to 2. A larger index is shifted down by 3 before the
	 * superclass sees it, so index 4 becomes superclass position 1.
	 */
	protected boolean getMembreByIndex(int index,WDClasse.Membre rMembre)
	{
		switch(index)
		{
			case 0 :
				rMembre.m_refMembre=mWD_nextPageToken;
				rMembre.m_strNomMembre="mWD_nextPageToken";
				rMembre.m_bStatique=false;
				rMembre.m_strNomMembreWL="nextPageToken";
				rMembre.m_bSerialisable=true;
				return true;
			case 1 :
				rMembre.m_refMembre=mWD_regionCode;
				rMembre.m_strNomMembre="mWD_regionCode";
				rMembre.m_bStatique=false;
				rMembre.m_strNomMembreWL="regionCode";
				rMembre.m_bSerialisable=true;
				return true;
			case 2 :
				rMembre.m_refMembre=mWD_items;
				rMembre.m_strNomMembre="mWD_items";
				rMembre.m_bStatique=false;
				rMembre.m_strNomMembreWL="items";
				rMembre.m_bSerialisable=true;
				return true;
			default:
			return super.getMembreByIndex(index-3,rMembre);
		}
	}
}
