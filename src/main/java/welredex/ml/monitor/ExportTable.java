/*
 * Describes one export table by name, optional foreign table name and type, and keeps class-wide
 * SQL type names that every instance shares. initAll must run before getTypeName returns anything
 * but null, because it builds the varchar spellings from the current lengths. setVarcharLengths
 * later rewrites those spellings in place.
 */
package welredex.ml.monitor;

//this class describes one export table and its type, and holds the SQL type names used for the columns
class ExportTable {
    private String _tableName;
    /**
     * Stays null when the two-argument constructor is used.
     */
    private String _foreignTableName;
    private TableType _type;
    /**
     * Read only when initAll or setVarcharLengths builds the type strings; assigning these fields
     * directly after initAll leaves _varchar and _varcharL unchanged.
     */
    public static int _varcharLength = 128;
    public static int _varcharLengthL = 128;
    
    public ExportTable(String name, String foreignName, TableType type) {
        _tableName = name;
        _foreignTableName = foreignName;
        _type = type;
    }
    
    public ExportTable(String name, TableType type) {
    _tableName = name;
    _type = type;
    }
    
    public String getTableName(){
        return _tableName;
    }

    public void setTableName(String name){
        _tableName = name;
    }
    
    public String getForeignTableName(){
        return _foreignTableName;
    }
    
    public void setForeignTableName(String name) {
        _foreignTableName = name;
    }
    
    public TableType getType(){
        return _type;
    }
    
    // SQL type names, set by initAll
    static String _varchar;
    static String _varcharL;
    static String _timeStamp;
    static String _bigInt;
    static String _integer;
    static String _bit;
    
    /**
     * With varcharStr "varchar" and both lengths 128, _varchar and _varcharL each become "varchar(
     * 128 )"; setVarcharLengths searches for the spaces inside the parentheses.
     */
    public static void initAll (String varcharStr, String timeStampStr, String bigIntStr, String intStr, String bitStr){
        StringBuilder temp = new StringBuilder(varcharStr);
        temp.append("( ");
        temp.append(String.valueOf(_varcharLength));
        temp.append(" )");
        _varchar = temp.toString();
        temp = new StringBuilder(varcharStr);
        temp.append("( ");
        temp.append(String.valueOf(_varcharLengthL));
        temp.append(" )");
        _varcharL = temp.toString();
        _timeStamp = timeStampStr;
        _bigInt = bigIntStr;
        _integer = intStr;
        _bit = bitStr;
    }
    
    public static void setVarcharLengths(int newVarcharLength, int newVarcharLengthL) {
        _varcharLength = newVarcharLength;
        _varcharLengthL = newVarcharLengthL;
        // Before initAll only the lengths change, and initAll picks them up later.
        if (_varchar != null) {
            assert(_varcharL != null);
            StringBuilder temp = new StringBuilder(_varchar);
            int startPos = temp.indexOf("( ");
            int endPos = temp.indexOf(" )", startPos + 1);
            assert(startPos >= 0 && endPos > startPos);
            // For "varchar( 128 )" startPos is 7 and endPos 12, so characters 9 to 11 become the
            // new length, giving for example "varchar( 255 )".
            temp.replace(startPos + 2, endPos, String.valueOf(newVarcharLength));
            _varchar = temp.toString();
            // The second replacement edits the already-updated _varchar text, so _varcharL takes
            // its prefix from _varchar, for example "varchar( 4000 )".
            temp.replace(startPos + 2, temp.indexOf(" )", startPos + 1), String.valueOf(newVarcharLengthL));
            _varcharL = temp.toString();
        }
    }
    
    public static String getTypeName(DataType type) {
        switch (type) {
            case VARCHAR:
                return _varchar;
            case VARCHARL:
                return _varcharL;
            case TIMESTAMP:
                return _timeStamp;
            case BIGINT:
                return _bigInt;
            case INTEGER:
                return _integer;
            case BIT:
                return _bit;
            default:
                throw new IllegalArgumentException("Looking for a TokenType that doesn't Exist");
        }
    }
    
}
