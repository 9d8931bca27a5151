// Stand-in for the maker's com.sybase.central.SCSearchOption: an extra search option of an SCSearch
// (the plug-in offers none).
package com.sybase.central;

public class SCSearchOption {
}
