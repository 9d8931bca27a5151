// Stand-in for the maker's com.sybase.sqlanywhere.db.DBPublication: a publication as another
// plug-in puts it on the clipboard.
package com.sybase.sqlanywhere.db;

public interface DBPublication
{
    String getName();

    DBArticle[] getArticles();
}
