/*
 * Column value types; each trailing comment gives the constant's ordinal.
 */
package welredex.ml.monitor;

enum DataType {

    VARCHAR,            // 0
    VARCHARL,         // 1
    TIMESTAMP,         // 2
    BIGINT,   // 3
    INTEGER,         // 4
    BIT                // 5
}
