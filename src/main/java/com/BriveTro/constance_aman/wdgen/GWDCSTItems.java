package com.BriveTro.constance_aman.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;

/**
 * Classe structure
 */
class GWDCSTItems extends WDStructure
{

	public WDObjet mWD_id;
	public WDObjet mWD_snippet;

	/**
	 * Constructeur de la classe 
	 */
	public  GWDCSTItems()
	{
		super();
		mWD_id = WDVarNonAllouee.ref;
		mWD_snippet = WDVarNonAllouee.ref;

		// Instanciation des objets contenus dans la structure
		mWD_id =	new GWDCSTid();
		// The nested structures are allocated at construction, so id and snippet are never left
		// unallocated.
		mWD_snippet =	new GWDCSTSnippet();
	}

	/**
	 * Retourne la description du membre à partir de son nom.
	 */
	protected WDObjet getMembreByName( String sNom )
	{
		// Routage des accès aux membres et aux enregistrement de la structure
		if( sNom.equals("id") )  //si appel de structure.id
		{
			return mWD_id;
		}
		if( sNom.equals("snippet") )
		{
			return mWD_snippet;
		}
		return super.getMembreByName( sNom );
	}

	/**
	 * Retourne la description du membre à partir de son index.
	 */
	protected boolean getMembreByIndex(int _iIndice, WDClasse.Membre _aDescriptionMembre)
	{
		boolean bValide = true ;
		switch( _iIndice )
		{
			case 0 :
				_aDescriptionMembre.m_refMembre = mWD_id ;
				_aDescriptionMembre.m_strNomMembre = "mWD_id";  //"id"
				_aDescriptionMembre.m_bStatique = false;
				_aDescriptionMembre.m_strNomMembreWL = "id";  //"id"
				_aDescriptionMembre.m_bSerialisable = true;
				break;
			case 1 :
				_aDescriptionMembre.m_refMembre = mWD_snippet ;
				_aDescriptionMembre.m_strNomMembre = "mWD_snippet";  //"snippet"
				_aDescriptionMembre.m_bStatique = false;
				_aDescriptionMembre.m_strNomMembreWL = "snippet";  //"snippet"
				_aDescriptionMembre.m_bSerialisable = true;
				break;
			default :
				bValide = super.getMembreByIndex( _iIndice - 2, _aDescriptionMembre) ;
				break ;
		}
		return bValide ;
	}	
}
