/*
 * Holds string constants used as named keys, together with the strings "1" and "0" that stand for
 * true and false. The interface declares no methods.
 */
package welredex.ultralite.plugin;

public interface ToolsConstants {

  // values for booleans
  static final String UT_TRUE = "1";
  /**
   * Boolean values are carried as these strings, so compare them with equals rather than parsing
   * them.
   */
  static final String UT_FALSE = "0";
    
  /**
   * Each constant below is a lowercase key. Its string value, not the constant's name, is what
   * other code sees, so changing a value changes the key.
   */
  static final String UT_DB_ID = "database_id";
  static final String UT_CREATE_PARMS = "create_parms";
  static final String UT_TRUSTED_ROOT = "trusted_root_file";
  static final String UT_OVERWRITE = "overwrite_file";
  static final String UT_COLLATION = "collation";
  static final String UT_RESPECT = "case";
  static final String UT_CERT_FNAME = "cert_fname";
  static final String UT_IDENT_FNAME = "identity_fname";
  static final String UT_IDENT_PWD = "identity_pwd";
  static final String UT_DATE_FMT = "date_format";
  static final String UT_DATE_ORDER = "date_order";
  static final String UT_NEAR_CENT = "nearest_century";
  static final String UT_PREC = "precision";
  static final String UT_SCALE = "scale";
  static final String UT_TIME_FMT = "time_format";
  static final String UT_TIMESTMP_FMT = "timestamp_format";
  static final String UT_TIMESTMP_TZ_FMT = "timestamp_with_time_zone_format";
  static final String UT_TIMESTMP_INC = "timestamp_increment";

  static final String UT_XML_FILE = "xml_file";
  static final String UT_FILE_DIRECTORY = "directory";
  static final String UT_MODE = "mode";
  
  static final String UT_EXISTING_DB = "existing_db";
  static final String UT_INS_FOR_UPLOAD = "insert_for_upload";
  static final String UT_BLOB_SIZE = "blob_size";
  static final String UT_BLOB_DIR = "blob_directory";
  static final String UT_TABLES = "tables";

  static final String UT_RELOAD_FILE = "reload_file";
  
  static final String UT_PROFILE = "profile";
  static final String UT_SYNC_PARMS = "sync_parms";
  
  static final String UT_ASA_CON_STR = "asa_connection";
  static final String UT_PUB_LIST = "schema_pubs";
  static final String UT_SYNC_LIST = "sync_pubs";
  static final String UT_EXCLUDE_LIST = "excluded_tables";
}
