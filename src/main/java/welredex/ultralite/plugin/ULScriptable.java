/*
 * Adapts a database object to SQLAnyScriptable: getScript returns the object's script and rewraps
 * any SQLException as a SQLAnyException that carries a localized failure message.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyScriptable;

import welredex.ultralite.DatabaseObject;

import java.sql.SQLException;

//Scriptable wrapper class
class ULScriptable implements SQLAnyScriptable {

    DatabaseObject _databaseObject;

    ULScriptable(DatabaseObject databaseObject) {
        _databaseObject = databaseObject;
    }

    /**
     * @see SQLAnyScriptable#getScript
     */
    public String getScript() throws SQLAnyException {
        try {
            return _databaseObject.getScript();
        } catch (SQLException e) {
            // The original SQLException is kept as the cause.
            throw new SQLAnyException(Support.getString("ERRM_GET_SCRIPT_FAILED"), e);
        }
    }
}
