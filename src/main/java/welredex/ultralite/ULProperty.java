/*
 * Plain holder for a named property with a description and a value. The shorter constructors
 * default the value to null and mark the property read-only.
 */
package welredex.ultralite;

public class ULProperty
{
	public String name;
	public String descr;
	public String value;
	public boolean isReadOnly;

	public ULProperty(String pName, String pDescr)
	{
		this(pName, pDescr, null);
	}

	public ULProperty(String pName, String pDescr, String pValue)
	{
		this(pName, pDescr, pValue, true);
	}

	public ULProperty(String pName, String pDescr, String pValue, boolean pReadOnly)
	{
		name = pName;
		descr = pDescr;
		value = pValue;
		isReadOnly = pReadOnly;

	}
}
