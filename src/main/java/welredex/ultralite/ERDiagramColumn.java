/*
 * Holds one column's id, name, display type text and primary-key flag. The constructor sets them
 * once and the getters only read them back.
 */
package welredex.ultralite;

public class ERDiagramColumn {
	
	private long _id;
	private String _name;
	private String _displayDataType;
	private boolean _isInPrimaryKey;
	
	public ERDiagramColumn(long id, String name, String displayDataType, boolean isInPrimaryKey){
		_id = id;
		_name = name;
		_displayDataType = displayDataType;
		_isInPrimaryKey = isInPrimaryKey;
	}
	public long getId(){
		return _id;
	}
	
	public String getName(){
		return _name;
	}
	public String getDisplayDataType(){
		return _displayDataType;
	}
	public boolean isInPrimaryKey(){
		return _isInPrimaryKey;
	}

}
