// Stand-in for the maker's com.sybase.sqlanywhere.db.DBArticle: an article of a DBPublication.
package com.sybase.sqlanywhere.db;

public interface DBArticle
{
    String getTableName();

    String getWhereClause();
}
