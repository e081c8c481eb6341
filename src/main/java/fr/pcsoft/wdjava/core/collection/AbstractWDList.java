package fr.pcsoft.wdjava.core.collection;

import fr.pcsoft.wdjava.core.TypeUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Collection d'éléments typés, accessibles par indice à partir de 1.
 */
public abstract class AbstractWDList<T extends WDObjet> extends CollectionBase implements Iterable<T>
{
	private static final String[] encodedStrings=new String[]{decryptChars(toCharArrayFixed("")),
		decryptChars(toCharArrayFixed("")),
		decryptChars(toCharArrayFixed(""))};
	/**
	 * Indique si l'on autorise un ajout automatique lors de l'accès hors borne de cette liste.
	 */
	public boolean autoAppend = false;

	public AbstractWDList()
	{
		this.autoAppend=true;
	}

	/**
	 * Ajoute une copie de l'objet donné à la fin de la liste, après vérification de son type.
	 * 
	 * @param objet
	 *           Objet à ajouter à la liste.
	 * @return toujours 0.
	 */
	private int insert(WDObjet objet)
	{ 
		WDObjet position=new WDEntier(getCount()+1);
		WDObjet contenu=(WDObjet)objet.checkType(getElementClass());
		if(contenu!=null)
		{
			if(getItems()==null)
			{
				initItems();
			}
			int index=(int)Math.max(0l,Math.min(position.getInt()-1,getCount()));
			((List)getItems()).add(index,contenu.getClone());
		}else
		{
			WDErreurManager.raiseErrorLines(new String[]{Messages.format(encodedStrings[0],objet.getNomType())});
		}
		return 0;
	}

	private static String decryptChars(char[] encrypted)
	{
		for(int i=0,len=encrypted.length;len>i;i++)
		{
			char decrypted;
			switch(i%5)
			{
				case 0:
					decrypted=90;break;
				case 1:
					decrypted=6;break;
				case 2:
					decrypted=5;break;
				case 3:
					decrypted=13;break;
				default:
					decrypted=40;break;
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
			chars[0]^=40;
		}
		return chars;
	}
	/**
	 * Retourne l'élément de la collection situé à la position donnée.
	 * 
	 * @param position
	 *           Position de l'élément dans la collection (valeur à partir de 0).
	 * 
	 * @return l'élément de la collection.
	 */
	public final T getElementAt(long position)
	{
		return position>=0 && position<getCount()?getItems().get((int)position):null;
	}

	/**
	 * Retourne l'élément de la collection désigné par le nom donné, converti en indice.
	 * 
	 * @param nomElement
	 *           Nom de l'élément à rechercher dans la collection.
	 * @return L'élément de la collection.
	 */
	public final WDObjet getElementByName(String nomElement)
	{
		return get(TypeUtils.toInt(nomElement));
	}
	
	/**
	 * Retourne un curseur parcourant la collection, qui vérifie le type des éléments parcourus.
	 * 
	 * @return un curseur parcourant cette collection
	 */
	public final IWDParcours createCursor(WDObjet startObj, WDObjet counterObj, WDObjet stepObj,boolean iterativeFlag, boolean indexedFlag)
	{
		return new TypedCursor(this, this, startObj, counterObj, stepObj, iterativeFlag,indexedFlag);
	}

	/**
	 * Create the default element of this collection.<br>
	 * <br>
	 * Create an empty element of the type as the element type of this collection.
	 * 
	 * @return the default element of this collection
	 */
	protected abstract T newElement();

	/**
	 * Return the default element of this collection.
	 * 
	 * @return the default element of this collection
	 */
	public final WDObjet getDefaultElement()
	{
		return newElement();
	}

	/**
	 * Return the number of elements in this collection. This number is greater or equal to zero.
	 * 
	 * @return the number of elements in this collection
	 */
	public final long getCount()
	{
		return getItems()!=null?getItems().size():0;
	}

	@Override
	public WDObjet get(int index)
	{
		if(index<1)
		{
			WDErreurManager.raiseErrorLines(new String[]{Messages.get(encodedStrings[2])});
		}
		long size = getCount();
		if (index > size)
		{
			if(index==size+1 && autoAppend)
			{
				insert(newElement());
			}else
			{
				WDErreurManager.raiseErrorLines(new String[]{Messages.format(encodedStrings[1],String.valueOf(index),String.valueOf(size))});
			}
		}

		return getElementAt(index - 1);
	}

	@Override
	public WDObjet getClone()
	{
		AbstractWDList res = (AbstractWDList) super.getClone();
		List<T> items = getItems();
		if (items != null)
		{
			res.initItems();
			for(T item : items )
			{
				res.insert(item.getClone());
			}
		}
		return res;
	}

	@Override
	public void razVariable()
	{
	}
	
	/**
	 * Return the internal list of elements, or null if it has not been created yet.
	 * 
	 * @return the internal list of elements
	 */
	public abstract List<T> getItems();
	
	/**
	 * Create the internal list of elements returned by getItems().
	 */
	public abstract void initItems();
	
	@Override
	public Iterator<T> iterator()
	{
		return getItems()!=null?getItems().iterator():Collections.<T>emptyIterator();
	}


}
