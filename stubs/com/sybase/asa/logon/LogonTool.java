// Stand-in for the maker's com.sybase.asa.logon.LogonTool: an extra tool of the logon dialog. The
// callers pass none, so the stand-in dialog shows none.
package com.sybase.asa.logon;

public class LogonTool
{
}
