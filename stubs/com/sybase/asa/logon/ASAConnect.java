// Stand-in for the maker's com.sybase.asa.logon.ASAConnect: the maker loaded its native DBLIB
// connect library unless told not to; the stand-in connects through JDBC only and loads nothing.
package com.sybase.asa.logon;

public class ASAConnect
{
    public static void disableDBLIBLoading() {}
}
