/*
 * Holds a table's id, name and column list, ordering tables by name with the default-locale
 * Collator.
 */
package welredex.ultralite;

import java.text.Collator;
import java.util.ArrayList;

public class ERDiagramTable implements Comparable<ERDiagramTable> {
	
	private long _id;
	private String _name;
	private ArrayList<ERDiagramColumn> _columns;
	private static final Collator COLLATOR = Collator.getInstance();
	
	public ERDiagramTable(long id, String name, ArrayList<ERDiagramColumn> columns){
		_id = id;
		_name = name;
		// The list is stored as passed, and getColumns hands back this same list.
		_columns = columns;
	}
	public long getId(){
		return _id;
	}
	
	public String getName(){
		return _name;
	}
	public ArrayList<ERDiagramColumn> getColumns(){
		return _columns;
	}

	public int compareTo( final ERDiagramTable cc ) {
        if( cc == this )
            return 0;
        String lhs = cc.getName();
        // Only names decide order: equal names give 0 whatever the ids, and neither name may be
        // null.
        int res = COLLATOR.compare( _name, lhs );
        if( res != 0 ) {
            return res;
        }
        return res;
    }
}
