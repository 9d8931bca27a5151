/*
 * Holds a foreign key's name and two table names, the foreign and the primary one. The constructor
 * sets them once, and the getters return them unchanged, null included.
 */
package welredex.ultralite;

public class ERDiagramForeignKey
 {

	private String _name;
	private String _foreignTableName;
	private String _primaryTableName;
	
	public ERDiagramForeignKey( String name, String foreignTableName, String primaryTableName) {
		_name= name;
		_foreignTableName = foreignTableName;
		_primaryTableName = primaryTableName;
	}
	public String getName(){
		return _name;
	}

	public String getForeignTableName(){
		return _foreignTableName;
	}

	public String getPrimaryTableName(){
		return _primaryTableName;
	}
	
	
}
