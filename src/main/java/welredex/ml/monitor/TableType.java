/*
 * Defines a plain enum with three constants: SYNC, TABLE and DIAGS.
 */
package welredex.ml.monitor;

enum TableType { SYNC, TABLE, DIAGS }
