/*
 * Supplies a fixed table of Simplified Chinese user-interface strings, each looked up by a String
 * key, through the standard java.util.ListResourceBundle mechanism. The static contents array
 * holds the key/value pairs, and getContents hands that array to ListResourceBundle, which reads
 * it when a lookup first needs it and answers later getString or getObject calls from what it
 * read. The class name ends in _zh_CN, which is the ResourceBundle naming pattern, so
 * ResourceBundle.getBundle can choose this class for that locale from a base name without the
 * suffix. No state changes after class initialisation, and no call order matters beyond the
 * superclass's own lazy loading.
 */
package welredex.ultralite.plugin.lang;

import java.util.ListResourceBundle;

/**
 * UltraLite plugin resource bundle - Simplified Chinese for PRC 
 */
public class ULResourceBundle2_zh_CN extends ListResourceBundle implements ULResourceConstants
{
    /**
     * Each inner array is one pair: the key String first, then the value String, so every row must
     * have exactly two elements. ListResourceBundle throws NullPointerException while building its
     * lookup if a key or value is null. If a key appears twice, the later row replaces the earlier
     * one. Keys are grouped by prefix, such as DATABASE_WIZ_, UNLOAD_WIZ_ or SYNCPROF_DESC_. Some
     * values hold {0} or {1} placeholders, \n line breaks or \" quotes. The bundle returns each
     * value exactly as written and fills in no placeholders. A key missing from this table is
     * looked up in the parent bundle, if one is set. If no bundle has it, getString throws
     * MissingResourceException.
     */
    static final Object[][] contents = 
  {
    { "UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN",
      "\u4ee5\u540e\u4e0d\u518d\u663e\u793a\u6b64\u9875(&I)"
    },
    
    { "UTILITY_MESSAGES_DLG_LBCM_MESSAGES",
      "\u6d88\u606f(&M):"
    },
    
    { "UTILITY_MESSAGES_DLG_CHKB_CLOSE_WHEN_COMPLETED",
      "\u64cd\u4f5c\u5b8c\u6210\u540e\u5173\u95ed\u6b64\u7a97\u53e3(&C)"
    },
    
    { "UTILITY_MESSAGES_DLG_SENE_WORKING",
      "\u6b63\u5728\u5904\u7406..."
    },
    
    { "UTILITY_MESSAGES_DLG_SENT_COMPLETED",
      "\u5df2\u5b8c\u6210\u3002"
    },
    
    { "UTILITY_MESSAGES_DLG_SENT_FAILED",
      "\u5931\u8d25\u3002"
    },
    
    { "UTILITY_MESSAGES_DLG_SENT_COMMAND_LINE",
      "\u547d\u4ee4\u884c:"
    },
    
    { "COMMON_WIZ_RADB_SELECTED_DATABASE",
      "\u4f7f\u7528\u5df2\u7ecf\u8fde\u63a5\u7684\u6570\u636e\u5e93(&C)"
    },
    
    { "COMMON_WIZ_SNCM_CONNECTED_DATABASE",
      "\u6570\u636e\u5e93\u540d(&A):"
    },
    
    { "COMMON_WIZ_RADB_EXISTING_DATABASE",
      "\u4f7f\u7528\u60a8\u672a\u8fde\u63a5\u5230\u7684\u73b0\u6709\u6570\u636e\u5e93(&E)"
    },
    
    { "COMMON_WIZ_RADB_NEW_DATABASE",
      "\u65b0\u6570\u636e\u5e93(&D)"
    },
    
    { "COMMON_WIZ_BTTN_EXIST_DB_INFO",
      "\u6570\u636e\u5e93(&S)..."
    },
    
    { "DATABASE_WIZ_WINT",
      "\u521b\u5efa\u6570\u636e\u5e93\u5411\u5bfc"
    },
    
    { "DATABASE_WIZ_TITLE_WELCOME",
      "\u6b22\u8fce"
    },
    
    { "DATABASE_WIZ_DESCR_WELCOME",
      "\u5229\u7528\u6b64\u5411\u5bfc\u53ef\u65b0\u5efa SQL Anywhere UltraLite \u6570\u636e\u5e93\u3002"
    },
    
    { "DATABASE_WIZ_SENT_WELCOME",
      "\u521b\u5efa\u65b0\u6570\u636e\u5e93\u65f6\uff0c\u53ef\u6307\u5b9a\u8bb8\u591a\u6570\u636e\u5e93\u5c5e\u6027\uff0c\u4f8b\u5982\uff0c\u6570\u636e\u5e93\u662f\u5426\u533a\u5206\u5927\u5c0f\u5199\u6216\u52a0\u5bc6\u3001\u65e5\u671f\u548c\u65f6\u95f4\u683c\u5f0f\u4ee5\u53ca\u6570\u5b57\u8ba1\u7b97\u7684\u7cbe\u5ea6\u3002"
    },
    
    { "DATABASE_WIZ_SENT_INTRO",
      "\u8981\u521b\u5efa\u65b0\u6570\u636e\u5e93\uff0c\u5fc5\u987b\u6307\u5b9a\u5b58\u50a8\u6570\u636e\u5e93\u7684\u64cd\u4f5c\u7cfb\u7edf\u6587\u4ef6\u3002"
    },
    
    { "DATABASE_WIZ_TITLE_DATABASE_FILE",
      "\u65b0\u6570\u636e\u5e93\u6587\u4ef6\u540d"
    },
    
    { "DATABASE_WIZ_DESCR_DATABASE_FILE",
      "\u6307\u5b9a\u8981\u4fdd\u5b58\u4e0e\u6b64\u8ba1\u7b97\u673a\u76f8\u5173\u7684\u6570\u636e\u5e93\u6587\u4ef6\u7684\u76ee\u5f55\u548c\u6587\u4ef6\u540d\u3002"
    },
    
    { "DATABASE_WIZ_SENT_DATABASE_FILE",
      "\u672c\u5411\u5bfc\u5c06\u5728\u4e0e\u6b64\u8ba1\u7b97\u673a\u76f8\u5173\u7684\u6587\u4ef6\u5939\u4e2d\u521b\u5efa\u6570\u636e\u5e93\u3002\u5982\u679c\u60a8\u8fde\u63a5\u5230 Microsoft Windows Mobile \u8bbe\u5907\uff0c\u5219\u53ef\u901a\u8fc7\u7ed9\u6587\u4ef6\u540d\u52a0\u524d\u7f00 {0} \u76f4\u63a5\u5728\u8bbe\u5907\u4e0a\u521b\u5efa\u6587\u4ef6\uff0c\uff08\u4f8b\u5982 \"{1}\\Temp\\mydb.udb\"\uff09\u3002"
    },
    
    { "DATABASE_WIZ_SNCM_DATABASE_FILE",
      "\u6570\u636e\u5e93\u6587\u4ef6\u540d(&D):"
    },
    
    { "DATABASE_WIZ_BTTE_BROWSE_DATABASE_FILE",
      "\u6d4f\u89c8(&R)..."
    },
    
    { "DATABASE_WIZ_TITLE_SETTINGS",
      "\u65b0\u6570\u636e\u5e93\u5b58\u50a8\u8bbe\u7f6e"
    },
    
    { "DATABASE_WIZ_DESCR_SETTINGS",
      "\u6307\u5b9a\u521b\u5efa\u65b0\u6570\u636e\u5e93 '{0}' \u8981\u4f7f\u7528\u7684\u5b58\u50a8\u8bbe\u7f6e\u3002"
    },
    
    { "DATABASE_WIZ_CHKB_ENCRYPT",
      "\u52a0\u5bc6\u6570\u636e\u5e93(&E)"
    },
    
    { "DATABASE_WIZ_RADB_USE_SIMPLE_ENCRYPTION",
      "\u4f7f\u7528\u7b80\u5355\u52a0\u5bc6\uff08\u6df7\u6dc6\uff09(&S)"
    },
    
    { "DATABASE_WIZ_RADB_USE_STRONG_ENCRYPTION",
      "\u4f7f\u7528\u9ad8\u5ea6\u52a0\u5bc6(&T)"
    },
    
    { "DATABASE_WIZ_RADB_AES",
      "AES(&A)"
    },
    
    { "DATABASE_WIZ_RADB_AES_FIPS",
      "\u7ecf AES FIPS \u8ba4\u8bc1(&P)"
    },
    
    { "DATABASE_WIZ_LBCM_ENCRYPTION_KEY",
      "\u52a0\u5bc6\u5bc6\u94a5(&K):"
    },
    
    { "DATABASE_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY",
      "\u786e\u8ba4\u52a0\u5bc6\u5bc6\u94a5(&Y):"
    },
    
    { "DATABASE_WIZ_BTTN_UL_DEFAULTS",
      "UltraLite \u7f3a\u7701\u503c(&U)"
    },
    
    { "DATABASE_WIZ_QUES_PAGE_SIZE",
      "\u60a8\u5e0c\u671b\u6570\u636e\u5e93\u4f7f\u7528\u54ea\u79cd\u9875\u9762\u5927\u5c0f\uff1f"
    },
    
    { "DATABASE_WIZ_RADB_1024_BYTES",
      "1024 \u5b57\u8282(&1)"
    },
    
    { "DATABASE_WIZ_RADB_2048_BYTES",
      "2048 \u5b57\u8282(&2)"
    },
    
    { "DATABASE_WIZ_RADB_4096_BYTES",
      "4096 \u5b57\u8282(&4)"
    },
    
    { "DATABASE_WIZ_RADB_8192_BYTES",
      "8192 \u5b57\u8282(&8)"
    },
    
    { "DATABASE_WIZ_RADB_16384_BYTES",
      "16384 \u5b57\u8282(&6)"
    },
    
    { "DATABASE_WIZ_LBCM_MAX_HASH_SIZE",
      "\u7d22\u5f15\u7684\u7f3a\u7701\u6700\u5927\u6563\u5217\u5927\u5c0f(&D):"
    },
    
    { "DATABASE_WIZ_LBCM_CHECKSUM_LEVEL",
      "\u6570\u636e\u5e93\u9875\u7684\u6821\u9a8c\u548c\u7ea7\u522b(&C):"
    },
    
    { "DATABASE_WIZ_TITLE_COLLATION",
      "\u65b0\u6570\u636e\u5e93\u5f52\u7c7b\u548c\u5b57\u7b26\u96c6"
    },
    
    { "DATABASE_WIZ_DESCR_COLLATION",
      "\u6307\u5b9a\u65b0\u6570\u636e\u5e93 '{0}' \u5982\u4f55\u5b58\u50a8\u548c\u6bd4\u8f83\u5b57\u7b26\u4e32\u3002"
    },
    
    { "DATABASE_WIZ_QUES_COLLATION",
      "\u60a8\u5e0c\u671b\u6570\u636e\u5e93\u4f7f\u7528\u54ea\u79cd\u5f52\u7c7b\u5e8f\u5217\uff1f"
    },
    
    { "DATABASE_WIZ_RADC_DEFAULT_COLLATION",
      "\u4f7f\u7528\u7f3a\u7701\u5f52\u7c7b(&D):"
    },
    
    { "DATABASE_WIZ_RADC_SUPPLIED_COLLATION",
      "\u4f7f\u7528\u4ee5\u4e0b\u5f52\u7c7b(&C):"
    },
    
    { "DATABASE_WIZ_CHKB_CASE_SENSITIVE_VALUES",
      "\u4f7f\u7528\u533a\u5206\u5927\u5c0f\u5199\u5b57\u7b26\u4e32\u6bd4\u8f83(&S)"
    },
    
    { "DATABASE_WIZ_QUES_CHAR_SET",
      "UltraLite \u8981\u6c42\u6570\u636e\u5e93\u7684\u5b57\u7b26\u96c6\u4e0e\u76ee\u6807\u5e73\u53f0\u7684\u5b57\u7b26\u96c6\u76f8\u5339\u914d\u3002\u5982\u679c\u76ee\u6807\u5e73\u53f0\u4f7f\u7528 Unicode \u6216 UTF-8 \u7f16\u7801\uff0c\u6216\u8005\u8981\u5b58\u50a8\u5f52\u7c7b\u5b57\u7b26\u96c6\u4e2d\u4e0d\u5305\u542b\u7684\u5b57\u7b26\uff0c\u5219\u5e94\u5bf9\u6570\u636e\u5e93\u4f7f\u7528 UTF-8 \u7f16\u7801\u3002"
    },
    
    { "DATABASE_WIZ_RADB_DEFAULT_CHAR_SET",
      "\u5bf9\u6570\u636e\u5e93\u4e2d\u7684\u5b57\u7b26\u4e0d\u4f7f\u7528 UTF-8 \u7f16\u7801(&O)\u3002"
    },
    
    { "DATABASE_WIZ_RADB_UTF8_CHAR_SET",
      "\u5bf9\u6570\u636e\u5e93\u4e2d\u7684\u5b57\u7b26\u4f7f\u7528 UTF-8 \u7f16\u7801(&U)\u3002"
    },
    
    { "DATABASE_WIZ_TITLE_OPTIONS",
      "\u65b0\u6570\u636e\u5e93\u521b\u5efa\u53c2\u6570"
    },
    
    { "DATABASE_WIZ_DESCR_OPTIONS",
      "\u6307\u5b9a\u7528\u6765\u521d\u59cb\u5316\u65b0\u6570\u636e\u5e93 '{0}' \u7684\u521b\u5efa\u53c2\u6570\u8bbe\u7f6e\u3002"
    },
    
    { "DATABASE_WIZ_LBCM_DATE_FORMAT",
      "\u65e5\u671f\u683c\u5f0f(&D):"
    },
    
    { "DATABASE_WIZ_LBCM_DATE_ORDER",
      "\u65e5\u671f\u987a\u5e8f(&O):"
    },
    
    { "DATABASE_WIZ_LBCM_NEAREST_CENTURY",
      "\u6700\u63a5\u8fd1\u7684\u4e16\u7eaa\u503c(&C):"
    },
    
    { "DATABASE_WIZ_LBCM_PRECISION",
      "\u7cbe\u5ea6(&P):"
    },
    
    { "DATABASE_WIZ_LBCM_SCALE",
      "\u5c0f\u6570\u4f4d\u6570(&S):"
    },
    
    { "DATABASE_WIZ_LBCM_TIME_FORMAT",
      "\u65f6\u95f4\u683c\u5f0f(&T):"
    },
    
    { "DATABASE_WIZ_LBCM_TIMESTAMP_FORMAT",
      "\u65f6\u95f4\u6233\u683c\u5f0f(&M):"
    },
    
    { "DATABASE_WIZ_LBCM_TIMESTAMPZ_FORMAT",
      "\u5e26\u65f6\u533a\u7684\u65f6\u95f4\u6233\u683c\u5f0f(&Z):"
    },
    
    { "DATABASE_WIZ_LBCM_TIMESTAMP_INCREMENT",
      "\u65f6\u95f4\u6233\u589e\u91cf(&I):"
    },
    
    { "DATABASE_WIZ_CHKB_DATABASE_ID",
      "\u6307\u5b9a\u521d\u59cb\u6570\u636e\u5e93 ID(&A)"
    },
    
    { "DATABASE_WIZ_LBCM_DATABASE_ID",
      "\u6570\u636e\u5e93 ID(&E):"
    },
    
    { "DATABASE_WIZ_TITLE_CERTIFICATES",
      "\u65b0\u6570\u636e\u5e93\u5b89\u5168\u540c\u6b65\u8bbe\u7f6e"
    },
    
    { "DATABASE_WIZ_DESCR_CERTIFICATES",
      "\u5982\u679c\u6b64\u6570\u636e\u5e93\u9700\u8981\u5b89\u5168\u540c\u6b65\uff0c\u8bf7\u6307\u5b9a\u53d7\u4fe1\u4efb\u7684\u6839\u8bc1\u4e66\u6587\u4ef6\u3002\u53d7\u4fe1\u4efb\u7684\u6839\u8bc1\u4e66\u7528\u4e8e\u670d\u52a1\u5668\u9a8c\u8bc1\u3002"
    },
    
    { "DATABASE_WIZ_TITLE2_CERTIFICATES",
      "\u66ff\u6362\u5b89\u5168\u540c\u6b65\u8bbe\u7f6e"
    },
    
    { "DATABASE_WIZ_DESCR2_CERTIFICATES",
      "\u8981\u66ff\u6362\u6b63\u5728\u5378\u8f7d\u7684\u6570\u636e\u5e93\u4e2d\u7684\u5b89\u5168\u540c\u6b65\u9009\u9879\uff0c\u8bf7\u6307\u5b9a\u53d7\u4fe1\u4efb\u7684\u6839\u8bc1\u4e66\u6587\u4ef6\u3002\u53d7\u4fe1\u4efb\u7684\u6839\u8bc1\u4e66\u7528\u4e8e\u670d\u52a1\u5668\u9a8c\u8bc1\u3002"
    },
    
    { "DATABASE_WIZ_SNCM_CERTIFICATE_FILE",
      "\u4ece\u4ee5\u4e0b\u6587\u4ef6\u4e2d\u88c5\u8f7d\u53d7\u4fe1\u4efb\u7684\u6839\u8bc1\u4e66(&T):"
    },
    
    { "DATABASE_WIZ_BTTE_BROWSE_CERTIFICATE_FILE",
      "\u6d4f\u89c8(&R)..."
    },
    
    { "DATABASE_WIZ_SNCM_IDENTITY_FILE",
      "\u4ece\u4ee5\u4e0b\u6587\u4ef6\u88c5\u8f7d SSL \u6807\u8bc6(&I):"
    },
    
    { "DATABASE_WIZ_BTTE_BROWSE_IDENTITY_FILE",
      "\u6d4f\u89c8(&E)..."
    },
    
    { "DATABASE_WIZ_LBCM_IDENTITY_PASSWORD",
      "\u8f93\u5165 SSL \u6807\u8bc6\u53e3\u4ee4(&P):"
    },
    
    { "DATABASE_WIZ_TITLE_CONNECT",
      "\u8fde\u63a5\u5230\u65b0\u6570\u636e\u5e93"
    },
    
    { "DATABASE_WIZ_DESCR_CONNECT",
      "\u9009\u4e2d\u6b64\u590d\u9009\u6846\uff0c\u4ee5\u4fbf\u65b0\u6570\u636e\u5e93\u4e00\u7ecf\u521b\u5efa\u5373\u4f1a\u4e0e\u4e4b\u76f8\u8fde\u3002"
    },
    
    { "DATABASE_WIZ_CHKB_CONNECT",
      "\u8fde\u63a5\u5230\u65b0\u6570\u636e\u5e93(&C)"
    },
    
    { "DATABASE_WIZ_LBCM_DATABASE_NAME",
      "\u6570\u636e\u5e93\u540d(&D):"
    },
    
    { "DATABASE_WIZ_SENT_FINISH",
      "\u5355\u51fb\u201c\u5b8c\u6210\u201d\u521b\u5efa\u6570\u636e\u5e93\u3002"
    },
    
    { "DATABASE_MESSAGES_DLG_WINT",
      "\u521b\u5efa\u6570\u636e\u5e93"
    },
    
    { "DATABASE_MESSAGES_DLG_ERRM_CREATE_FAILED",
      "\u65e0\u6cd5\u521b\u5efa\u6570\u636e\u5e93\u6587\u4ef6 '{0}'\u3002"
    },
    
    { "BACKUP_WIZ_CHKB_BACKUP",
      "\u521b\u5efa\u76ee\u6807\u6570\u636e\u5e93\u7684\u5907\u4efd(&C)"
    },
    
    { "BACKUP_WIZ_BTTE_BROWSE_BACKUP_FILE",
      "\u6d4f\u89c8(&R)..."
    },
    
    { "BACKUP_WIZ_SNCM_BACKUP_FILE",
      "\u5907\u4efd\u6587\u4ef6(&K):"
    },
    
    { "LOAD_DATABASE_WIZ_WINT",
      "\u88c5\u8f7d\u6570\u636e\u5e93\u5411\u5bfc"
    },
    
    { "LOAD_DATABASE_WIZ_SENT_INTRO",
      "\u53ef\u521b\u5efa\u5e26\u6709 XML \u6570\u636e\u7684\u65b0\u6570\u636e\u5e93\uff0c\u6216\u8005\u5c06 XML \u6570\u636e\u88c5\u8f7d\u5230\u73b0\u6709\u6570\u636e\u5e93\u4e2d\u3002\u5982\u679c\u8981\u66f4\u6539\u5f52\u7c7b\u3001\u9009\u9879\u6216\u6dfb\u52a0 SSL \u8bc1\u4e66\uff0c\u8bf7\u9000\u51fa\u672c\u5411\u5bfc\u5e76\u521b\u5efa\u5e26\u6709\u6240\u9700\u5f52\u7c7b\u548c\u9009\u9879\u7684\u65b0\u6570\u636e\u5e93\uff0c\u7136\u540e\u5c06 XML \u6570\u636e\u88c5\u8f7d\u5230\u65b0\u521b\u5efa\u7684\u6570\u636e\u5e93\u4e2d\u3002\n\n\u88c5\u8f7d\u6570\u636e\u5e93\u65f6\uff0c\u60a8\u5fc5\u987b\u6307\u5b9a\u6570\u636e\u5e93\u548c Sybase Central \u8981\u4ece\u4e2d\u88c5\u8f7d\u7684 XML\u3002"},
    { "LOAD_DATABASE_WIZ_TITLE_INTRO",
      "\u6b22\u8fce"
    },
    
    { "LOAD_DATABASE_WIZ_DESCR_INTRO",
      "\u5229\u7528\u6b64\u5411\u5bfc\u53ef\u5c06\u6570\u636e\u4ece XML \u6587\u4ef6\u88c5\u8f7d\u5230 UltraLite \u6570\u636e\u5e93\u4e2d\u3002"
    },
    
    { "LOAD_DATABASE_WIZ_BTTE_BROWSE_XML_FILE",
      "\u6d4f\u89c8(&R)..."
    },
    
    { "LOAD_DATABASE_WIZ_SNCM_XML_FILE",
      "\u542b\u6709 XML \u6570\u636e\u7684\u6587\u4ef6\u7684\u540d\u79f0\u662f\u4ec0\u4e48(&W)\uff1f"
    },
    
    { "LOAD_DATABASE_WIZ_TITLE_XML",
      "XML \u6587\u4ef6"
    },
    
    { "LOAD_DATABASE_WIZ_DESCR_XML",
      "\u53ef\u4ee5 XML \u683c\u5f0f\u5b58\u50a8 UltraLite \u6570\u636e\u5e93\u3002\u6307\u5b9a\u8981\u88c5\u8f7d\u7684 XML \u6587\u4ef6\u7684\u4f4d\u7f6e\u3002"
    },
    
    { "LOAD_DATABASE_WIZ_TITLE_DBF",
      "\u76ee\u6807\u6570\u636e\u5e93"
    },
    
    { "LOAD_DATABASE_WIZ_DESCR_DBF",
      "\u9009\u62e9 {0} \u4e2d\u6570\u636e\u7684\u76ee\u6807\u3002\u60a8\u53ef\u4ee5\u88c5\u8f7d\u5230\u65b0\u6570\u636e\u5e93\u4e2d\uff0c\u6216\u8005\u88c5\u8f7d\u5230\u73b0\u6709\u6570\u636e\u5e93\u4e2d\u3002"
    },
    
    { "LOAD_DATABASE_WIZ_QUEM_DATABASE",
      "\u6307\u5b9a\u8981\u88c5\u8f7d\u5230\u7684\u6570\u636e\u5e93:"
    },
    
    { "LOAD_DATABASE_WIZ_EXIST_DB_INFO_WINT",
      "\u88c5\u8f7d\u6570\u636e\u5e93"
    },
    
    { "LOAD_DATABASE_WIZ_TITLE_OPTIONS",
      "XML \u9009\u9879"
    },
    
    { "LOAD_DATABASE_WIZ_DESCR_OPTIONS",
      "\u6307\u5b9a\u7528\u6765\u63a7\u5236\u5982\u4f55\u5c06 XML \u6587\u4ef6\u88c5\u8f7d\u5230\u76ee\u6807\u6570\u636e\u5e93\u4e2d\u7684\u9009\u9879\u3002"
    },
    
    { "LOAD_DATABASE_WIZ_SNCM_DIRECTORY",
      "\u6307\u5b9a\u5b58\u50a8\u5728\u5916\u90e8\u6587\u4ef6\u4e2d\u7684\u6570\u636e\u7684\u76ee\u5f55(&T)\u3002"
    },
    
    { "LOAD_DATABASE_WIZ_SENT_LOAD_MODE",
      "\u60a8\u5e0c\u671b\u4ece XML \u6587\u4ef6\u5c06\u54ea\u79cd\u7c7b\u578b\u7684\u4fe1\u606f\u88c5\u8f7d\u5230\u6570\u636e\u5e93\u4e2d\u3002"
    },
    
    { "LOAD_DATABASE_WIZ_RADB_LOAD_DATA",
      "\u4ec5\u6570\u636e(&D)"
    },
    
    { "LOAD_DATABASE_WIZ_RADB_LOAD_SCHEMA",
      "\u4ec5\u6a21\u5f0f(&S)"
    },
    
    { "LOAD_DATABASE_WIZ_RADB_LOAD_BOTH",
      "\u6570\u636e\u548c\u6a21\u5f0f(&O)"
    },
    
    { "LOAD_DATABASE_WIZ_CHKB_INSERT_FOR_UPLOAD",
      "\u5728\u4e0b\u4e00\u6b21\u4e0a\u8f7d\u540c\u6b65\u4e2d\u5305\u62ec\u5df2\u63d2\u5165\u884c(&I)\u3002"
    },
    
    { "LOAD_DATABASE_WIZ_SENT_CONNECT",
      "\u662f\u5426\u5e0c\u671b\u6570\u636e\u5e93\u88c5\u8f7d\u540e\u5373\u4e0e\u4e4b\u76f8\u8fde\uff1f"
    },
    
    { "LOAD_DATABASE_WIZ_CHKB_CONNECT",
      "\u8fde\u63a5\u5230\u6570\u636e\u5e93(&C)"
    },
    
    { "LOAD_DATABASE_WIZ_SENT_FINISH",
      "\u5355\u51fb\u201c\u5b8c\u6210\u201d\u88c5\u8f7d\u6570\u636e\u5e93\u3002"
    },
    
    { "LOAD_DATABASE_MESSAGES_DLG_WINT",
      "\u6b63\u5728\u88c5\u8f7d\u6570\u636e\u5e93"
    },
    
    { "LOAD_DATABASE_MESSAGES_DLG_ERRM_LOAD_FAILED",
      "\u65e0\u6cd5\u88c5\u8f7d\u6570\u636e\u5e93\u6587\u4ef6 '{0}'\u3002"
    },
    
    { "LOAD_DATABASE_WIZ_TITLE_CONNECT",
      "\u8fde\u63a5\u5230\u5df2\u88c5\u8f7d\u6570\u636e\u5e93"
    },
    
    { "LOAD_DATABASE_WIZ_DESCR_CONNECT",
      "\u4e00\u65e6\u88c5\u8f7d\u4e86\u6570\u636e\u5e93\uff0c\u60a8\u5c31\u53ef\u4ee5\u9009\u62e9\u8fde\u63a5\u5230\u8be5\u6570\u636e\u5e93\u3002"
    },
    
    { "SYNC_DATABASE_WIZ_WINT",
      "\u540c\u6b65\u6570\u636e\u5e93\u5411\u5bfc"
    },
    
    { "SYNC_DATABASE_WIZ_TITLE_INTRO",
      "\u6b22\u8fce"
    },
    
    { "SYNC_DATABASE_WIZ_DESCR_INTRO",
      "\u5229\u7528\u6b64\u5411\u5bfc\u53ef\u4f7f UltraLite \u6570\u636e\u5e93\u4e0e\u7edf\u4e00\u6570\u636e\u5e93\u540c\u6b65\u3002"
    },
    
    { "SYNC_DATABASE_WIZ_SENT_INTRO",
      "\u540c\u6b65\u8981\u6c42\u60a8\u786e\u5b9a\u5fc5\u987b\u540c\u6b65\u54ea\u4e9b\u6570\u636e\uff08\u5168\u90e8\u6216\u90e8\u5206\u6570\u636e\u5e93\uff09\u4ee5\u53ca\u8981\u6210\u529f\u8054\u7cfb MobiLink \u670d\u52a1\u5668\u9700\u8981\u4f55\u79cd\u7f51\u7edc\u534f\u8bae\u548c\u6d41\u4fe1\u606f\u3002"
    },
    
    { "SYNC_DATABASE_MESSAGES_DLG_WINT",
      "\u6b63\u5728\u540c\u6b65\u6570\u636e\u5e93"
    },
    
    { "SYNC_DATABASE_MESSAGES_DLG_ERRM_SYNC_FAILED",
      "\u65e0\u6cd5\u540c\u6b65\u6570\u636e\u5e93 '{0}'\u3002"
    },
    
    { "SYNC_DATABASE_WIZ_TITLE_DATABASE",
      "\u8981\u540c\u6b65\u7684\u6570\u636e\u5e93"
    },
    
    { "SYNC_DATABASE_WIZ_DESCR_DATABASE",
      "\u6307\u5b9a\u8981\u540c\u6b65\u7684 UltraLite \u6570\u636e\u5e93\u3002"
    },
    
    { "SYNC_DATABASE_WIZ_QUEM_DATABASE",
      "\u60a8\u8981\u540c\u6b65\u54ea\u4e2a\u6570\u636e\u5e93\uff1f"
    },
    
    { "SYNC_DATABASE_WIZ_BTTN_EXIST_DB_INFO",
      "\u6570\u636e\u5e93(&S)"
    },
    
    { "SYNC_DATABASE_WIZ_EXIST_DB_INFO_WINT",
      "\u540c\u6b65\u6570\u636e\u5e93"
    },
    
    { "SYNC_DATABASE_WIZ_TITLE_PROFILE",
      "\u540c\u6b65\u914d\u7f6e\u6587\u4ef6"
    },
    
    { "SYNC_DATABASE_WIZ_DESCR_PROFILE",
      "\u60a8\u53ef\u4ee5\u9009\u62e9\u9884\u914d\u7f6e\u7684\u540c\u6b65\u914d\u7f6e\u6587\u4ef6\u3002\u540e\u7eed\u5411\u5bfc\u9875\u5141\u8bb8\u60a8\u6dfb\u52a0\u6216\u66f4\u65b0\u9009\u5b9a\u914d\u7f6e\u6587\u4ef6\u7684\u5b57\u6bb5\u3002"
    },
    
    { "SYNC_DATABASE_WIZ_RADB_PROFILE",
      "\u4f7f\u7528\u6765\u81ea\u4e0b\u5217\u540c\u6b65\u914d\u7f6e\u6587\u4ef6\u7684\u53c2\u6570(&U):"
    },
    
    { "SYNC_DATABASE_WIZ_RADB_NO_PROFILE",
      "\u4e0d\u4f7f\u7528\u540c\u6b65\u914d\u7f6e\u6587\u4ef6(&D)"
    },
    
    { "SYNC_DATABASE_WIZ_TITLE_OPTIONS1",
      "\u6570\u636e\u540c\u6b65\u53c2\u6570"
    },
    
    { "SYNC_DATABASE_WIZ_DESCR_OPTIONS1",
      "\u4e0b\u9762\u5217\u51fa\u7684\u9009\u9879\u63a7\u5236\u540c\u6b65\u4ec0\u4e48\u6570\u636e\u4ee5\u53ca\u5982\u4f55\u8fdb\u884c\u540c\u6b65\u3002\u5982\u679c\u9009\u62e9\u4e86\u540c\u6b65\u914d\u7f6e\u6587\u4ef6\uff0c\u5219\u5728\u6b64\u8bbe\u7f6e\u7684\u9009\u9879\u5c06\u8986\u76d6\u548c\u8865\u5145\u914d\u7f6e\u6587\u4ef6\u4e2d\u7684\u9009\u9879\u3002"
    },
    
    { "SYNC_DATABASE_WIZ_TITLE_CONNECT",
      "\u8fde\u63a5\u5230\u540c\u6b65\u6570\u636e\u5e93"
    },
    
    { "SYNC_DATABASE_WIZ_DESCR_CONNECT",
      "\u4e00\u65e6\u540c\u6b65\u4e86\u6570\u636e\u5e93\uff0c\u60a8\u5c31\u53ef\u4ee5\u9009\u62e9\u8fde\u63a5\u5230\u8be5\u6570\u636e\u5e93\u3002"
    },
    
    { "SYNC_DATABASE_WIZ_CHKB_CONNECT",
      "\u8fde\u63a5\u5230\u6570\u636e\u5e93(&C)"
    },
    
    { "SYNC_DATABASE_WIZ_SENT_FINISH",
      "\u5355\u51fb\u201c\u5b8c\u6210\u201d\u540c\u6b65\u6570\u636e\u5e93\u3002"
    },
    
    { "ERASE_DATABASE_WIZ_WINT",
      "\u6d88\u9664\u6570\u636e\u5e93\u5411\u5bfc"
    },
    
    { "ERASE_DATABASE_WIZ_SENT_INTRO",
      "\u6d88\u9664\u6570\u636e\u5e93\u65f6\uff0c\u60a8\u5fc5\u987b\u6307\u5b9a\u8be5\u6570\u636e\u5e93\u7684\u6570\u636e\u5e93\u4fe1\u606f\u3002\u60a8\u65e0\u6cd5\u6d88\u9664\u6b63\u5728\u4f7f\u7528\u4e2d\u7684\u6570\u636e\u5e93\u3002"
    },
    
    { "ERASE_DATABASE_WIZ_TITLE_INTRO",
      "\u6b22\u8fce"
    },
    
    { "ERASE_DATABASE_WIZ_DESCR_INTRO",
      "\u5229\u7528\u6b64\u5411\u5bfc\u53ef\u6d88\u9664 UltraLite \u6570\u636e\u5e93\u6587\u4ef6\u3002"
    },
    
    { "ERASE_DATABASE_WIZ_TITLE_FILE",
      "\u6570\u636e\u5e93\u6587\u4ef6"
    },
    
    { "ERASE_DATABASE_WIZ_DESCR_FILE",
      "\u6307\u5b9a\u8981\u6d88\u9664\u7684 UltraLite \u6570\u636e\u5e93\u6587\u4ef6\u3002\u7136\u540e\uff0c\u8be5\u5411\u5bfc\u5c06\u6d88\u9664\u4e0e\u6b64\u6587\u4ef6\u76f8\u5173\u8054\u7684\u6240\u6709\u6587\u4ef6\u3002"
    },
    
    { "ERASE_DATABASE_WIZ_QUEM_FILE",
      "\u60a8\u8981\u6d88\u9664\u54ea\u4e2a\u6570\u636e\u5e93\uff1f"
    },
    
    { "ERASE_DATABASE_WIZ_SENT_FINISH",
      "\u5355\u51fb\u201c\u5b8c\u6210\u201d\u6d88\u9664\u6570\u636e\u5e93\u6587\u4ef6\u3002"
    },
    
    { "ERASE_DATABASE_WIZ_EXIST_DB_INFO_WINT",
      "\u6d88\u9664\u6570\u636e\u5e93"
    },
    
    { "ERASE_DATABASE_WIZ_BTTE_BROWSE",
      "\u6d4f\u89c8(&R)..."
    },
    
    { "ERASE_MESSAGES_DLG_ERRM_DROP_FAILED",
      "\u65e0\u6cd5\u6d88\u9664\u6570\u636e\u5e93\u6587\u4ef6 '{0}': {1}"
    },
    
    { "UNLOAD_WIZ_WINT",
      "\u5378\u8f7d\u6570\u636e\u5e93\u5411\u5bfc"
    },
    
    { "UNLOAD_WIZ_TITLE_INTRO",
      "\u6b22\u8fce"
    },
    
    { "UNLOAD_WIZ_DESCR_INTRO",
      "\u5229\u7528\u6b64\u5411\u5bfc\u53ef\u5378\u8f7d\u6570\u636e\u5e93\u7684\u5185\u5bb9\u3002"
    },
    
    { "UNLOAD_WIZ_SENT_INTRO",
      "\u5378\u8f7d\u6570\u636e\u5e93\u4f1a\u521b\u5efa\u4e00\u4e2a\u79f0\u4e3a\u91cd\u88c5\u6587\u4ef6\u7684 XML \u6587\u4ef6\uff0c\u8be5\u6587\u4ef6\u4e2d\u5305\u542b\u91cd\u5efa\u6570\u636e\u5e93\u6a21\u5f0f\u548c\u91cd\u88c5\u5176\u6570\u636e\u6240\u5fc5\u9700\u7684\u4fe1\u606f\u3002\u6b64\u5916\uff0c\u8fd8\u4f1a\u521b\u5efa\u4e00\u7cfb\u5217 BLOB \u6587\u4ef6\uff0c\u6bcf\u4e2a\u6587\u4ef6\u4e2d\u90fd\u5305\u542b\u8d85\u51fa\u6700\u5927 BLOB \u5927\u5c0f\u7684\u5217\u7684\u5185\u5bb9\u3002\n\n\u6216\u8005\uff0c\u60a8\u53ef\u4ee5\u4f7f\u7528\u8be5\u5411\u5bfc\u5378\u8f7d\u5230 SQL \u547d\u4ee4\u6587\u4ef6\u6216\u76f4\u63a5\u5c06\u6570\u636e\u5e93\u5378\u8f7d\u548c\u91cd\u88c5\u5230\u53e6\u4e00\u4e2a\u6570\u636e\u5e93\u4e2d\uff0c\u800c\u4e0d\u521b\u5efa\u4efb\u4f55\u91cd\u88c5\u6216 BLOB \u6587\u4ef6\u3002"
    },
    
    { "UNLOAD_WIZ_TITLE_FROM_ULDB",
      "\u8981\u5378\u8f7d\u7684\u6570\u636e\u5e93"
    },
    
    { "UNLOAD_WIZ_DESCR_FROM_ULDB",
      "\u6307\u5b9a\u8981\u5378\u8f7d\u54ea\u4e2a UltraLite \u6570\u636e\u5e93\u3002"
    },
    
    { "UNLOAD_WIZ_SENT_SELECT_FROM_DB",
      "\u60a8\u8981\u5378\u8f7d\u54ea\u4e2a\u6570\u636e\u5e93\uff1f"
    },
    
    { "UNLOAD_WIZ_EXIST_DB_INFO_WINT",
      "\u5378\u8f7d\u6570\u636e\u5e93"
    },
    
    { "UNLOAD_WIZ_TITLE_TYPE",
      "\u5378\u8f7d\u7c7b\u578b"
    },
    
    { "UNLOAD_WIZ_DESCR_TYPE",
      "\u6307\u5b9a\u662f\u5c06\u6570\u636e\u5e93\u5378\u8f7d\u5230\u91cd\u88c5\u6587\u4ef6\u3001SQL \u547d\u4ee4\u6587\u4ef6\u8fd8\u662f\u53e6\u4e00\u4e2a\u6570\u636e\u5e93\u3002"
    },
    
    { "UNLOAD_WIZ_SENT_RELOAD_TYPE",
      "\u60a8\u8981\u5378\u8f7d\u5230\u4f55\u5904\uff1f"
    },
    
    { "UNLOAD_WIZ_RADB_RELOAD_FILE",
      "\u5378\u8f7d\u5230 XML \u91cd\u88c5\u6587\u4ef6(&X)"
    },
    
    { "UNLOAD_WIZ_SENT_RELOAD_FILE",
      "\u8fd9\u4f1a\u521b\u5efa\u4e00\u4e2a XML \u6587\u4ef6\uff0c\u53ef\u7528\u6765\u91cd\u5efa\u6570\u636e\u5e93\u548c\u91cd\u88c5\u5176\u6570\u636e\u3002"
    },
    
    { "UNLOAD_WIZ_RADB_RELOAD_SQL",
      "\u5378\u8f7d\u5230 SQL \u547d\u4ee4\u6587\u4ef6(&S)"
    },
    
    { "UNLOAD_WIZ_SENT_RELOAD_SQL",
      "\u5c06\u4f1a\u521b\u5efa\u4e00\u4e2a SQL \u6587\u4ef6\uff0c\u53ef\u7528\u6765\u91cd\u5efa\u6570\u636e\u5e93\u548c\u91cd\u88c5\u5176\u6570\u636e\u3002\u5c06\u4e0d\u8bb0\u5f55\u6570\u636e\u5e93\u9009\u9879\u3001\u5f52\u7c7b\u5e8f\u5217\u548c\u5b57\u7b26\u96c6\u3002"
    },
    
    { "UNLOAD_WIZ_RADB_NEW_DATABASE",
      "\u5378\u8f7d\u5e76\u91cd\u88c5\u5230\u65b0\u6570\u636e\u5e93(&W)"
    },
    
    { "UNLOAD_WIZ_SENT_NEW_DATABASE",
      "\u8fd9\u4f1a\u5728\u672c\u5730\u8ba1\u7b97\u673a\u4e0a\u521b\u5efa\u4e00\u4e2a\u6570\u636e\u5e93\uff0c\u7136\u540e\u76f4\u63a5\u5c06\u8be5\u6570\u636e\u5e93\u91cd\u88c5\u5230\u65b0\u6570\u636e\u5e93\u4e2d\u3002"
    },
    
    { "UNLOAD_WIZ_RADB_EXISTING_DATABASE",
      "\u5378\u8f7d\u5e76\u91cd\u88c5\u5230\u73b0\u6709\u6570\u636e\u5e93(&E)"
    },
    
    { "UNLOAD_WIZ_SENT_EXISTING_DATABASE",
      "\u8fd9\u4f1a\u76f4\u63a5\u5c06\u6570\u636e\u5e93\u91cd\u88c5\u5230\u53e6\u4e00\u4e2a\u6570\u636e\u5e93\u4e2d\u3002"
    },
    
    { "UNLOAD_WIZ_TITLE_TOPTIONS",
      "\u5378\u8f7d\u8868\u9009\u9879"
    },
    
    { "UNLOAD_WIZ_DESCR_TOPTIONS",
      "\u9009\u62e9\u8981\u5378\u8f7d\u7684\u9009\u9879\u3002\n\n\u6ce8\u610f:\u4e0d\u53ef\u4ee5\u5c06\u201c\u4ec5\u6570\u636e\u201d\u5378\u8f7d\u5230\u6ca1\u6709\u76f8\u540c\u6570\u636e\u5e93\u6a21\u5f0f\u7684\u73b0\u6709\u6570\u636e\u5e93\u3002"
    },
    
    { "UNLOAD_WIZ_QUES_STRUCTURE_OR_DATA",
      "\u60a8\u8981\u5378\u8f7d\u6570\u636e\u5e93\u7684\u6a21\u5f0f\u3001\u6570\u636e\uff0c\u8fd8\u662f\u4e24\u8005\u90fd\u5378\u8f7d\uff1f"
    },
    
    { "UNLOAD_WIZ_RADB_STRUCTURE_AND_DATA",
      "\u6570\u636e\u548c\u6a21\u5f0f(&O)"
    },
    
    { "UNLOAD_WIZ_RADB_STRUCTURE_ONLY",
      "\u4ec5\u6a21\u5f0f(&S)"
    },
    
    { "UNLOAD_WIZ_RADB_DATA_ONLY",
      "\u4ec5\u6570\u636e(&D)"
    },
    
    { "UNLOAD_WIZ_QUES_TABLES",
      "\u8981\u5378\u8f7d\u6240\u6709\u6570\u636e\u5e93\u8868\u7684\u884c\u6570\u636e\uff0c\u8fd8\u662f\u4ec5\u5378\u8f7d\u8868\u5b50\u96c6\u7684\u884c\u6570\u636e\uff1f"
    },
    
    { "UNLOAD_WIZ_RADB_UNLOAD_ALL_OBJECTS",
      "\u5378\u8f7d\u6240\u6709\u6570\u636e\u5e93\u8868(&U)"
    },
    
    { "UNLOAD_WIZ_RADC_UNLOAD_SELECTED_TABLES",
      "\u53ea\u5378\u8f7d\u6240\u9009\u8868(&T):"
    },
    
    { "UNLOAD_WIZ_SNCM_AVAILABLE_TABLES",
      "\u53ef\u7528\u8868(&V):"
    },
    
    { "UNLOAD_WIZ_BTTN_ADD_ARROWS",
      "\u6dfb\u52a0(&A) \u003e\u003e"
    },
    
    { "UNLOAD_WIZ_BTTN_ADD_ALL_ARROWS",
      "\u5168\u90e8\u6dfb\u52a0(&L) \u003e\u003e"
    },
    
    { "UNLOAD_WIZ_BTTN_REMOVE_ARROWS",
      "\u003c\u003c \u5220\u9664(&R)"
    },
    
    { "UNLOAD_WIZ_BTTN_REMOVE_ALL_ARROWS",
      "\u003c\u003c \u5168\u90e8\u5220\u9664(&M)"
    },
    
    { "UNLOAD_WIZ_SNCM_SELECTED_TABLES",
      "\u6240\u9009\u8868(&E):"
    },
    
    { "UNLOAD_WIZ_TITLE_XMLFILE",
      "\u8f93\u51fa\u6587\u4ef6"
    },
    
    { "UNLOAD_WIZ_DESCR_XMLFILE",
      "\u6307\u5b9a\u4fdd\u5b58\u91cd\u88c5 XML \u6587\u4ef6\u7684\u4f4d\u7f6e\u3002"
    },
    
    { "UNLOAD_WIZ_DESCR_SQLFILE",
      "\u6307\u5b9a\u4fdd\u5b58 SQL \u547d\u4ee4\u6587\u4ef6\u7684\u4f4d\u7f6e\u3002"
    },
    
    { "UNLOAD_WIZ_SENT_RELOAD_FILE_NAME",
      "\u5fc5\u987b\u6307\u5b9a\u8981\u4fdd\u5b58\u6587\u4ef6\u7684\u76ee\u5f55\u548c\u6587\u4ef6\u540d\u3002"
    },
    
    { "UNLOAD_WIZ_SNCM_RELOAD_FILE_NAME",
      "\u5c06\u6570\u636e\u5378\u8f7d\u5230\u4ee5\u4e0b\u6587\u4ef6(&U):"
    },
    
    { "UNLOAD_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME",
      "\u6d4f\u89c8(&R)..."
    },
    
    { "UNLOAD_WIZ_TITLE_BOPTIONS",
      "\u5378\u8f7d\u5230 XML \u9009\u9879"
    },
    
    { "UNLOAD_WIZ_DESCR_BOPTIONS",
      "\u6307\u5b9a\u5185\u7f6e\u5230\u91cd\u88c5\u6587\u4ef6 '{0}' \u4e2d\u7684\u5b57\u7b26\u4e32\u548c\u4e8c\u8fdb\u5236\u7684\u6700\u5927\u5927\u5c0f\uff0c\u5e76\u4e3a\u8fc7\u5927\u7684\u6570\u636e\u6307\u5b9a\u76ee\u5f55\u3002"
    },
    
    { "UNLOAD_MESSAGES_DLG_ERRM_BLOB_SIZE",
      "\u65e0\u6548\u7684 blob \u5927\u5c0f\u3002"
    },
    
    { "UNLOAD_WIZ_QUES_BLOB_SIZE",
      "\u5b58\u50a8\u5728 XML \u91cd\u88c5\u6587\u4ef6\u5185\u7684\u6570\u636e\u7684\u6700\u5927\u5927\u5c0f\uff08\u4ee5\u5b57\u8282\u4e3a\u5355\u4f4d\uff09(&M):"
    },
    
    { "UNLOAD_WIZ_QUES_BLOB_DIR",
      "\u8fc7\u5927\u6570\u636e\u7684\u76ee\u5f55(&D):"
    },
    
    { "UNLOAD_WIZ_SENT_FINISH",
      "\u5355\u51fb\u201c\u5b8c\u6210\u201d\u5378\u8f7d\u6570\u636e\u5e93"
    },
    
    { "UNLOAD_WIZ_TITLE_EXISTDBF",
      "\u73b0\u6709\u91cd\u88c5\u6570\u636e\u5e93\u6587\u4ef6"
    },
    
    { "UNLOAD_WIZ_DESCR_EXISTDBF",
      "\u6307\u5b9a\u8981\u5c06\u6570\u636e\u91cd\u88c5\u5230\u5176\u4e2d\u7684\u73b0\u6709\u6570\u636e\u5e93\u3002"
    },
    
    { "UNLOAD_WIZ_QUEM_EXISTING_DATABASE",
      "\u60a8\u8981\u5c06\u6570\u636e\u91cd\u88c5\u5230\u54ea\u4e2a\u6570\u636e\u5e93\uff1f"
    },
    
    { "UNLOAD_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE",
      "\u4e0d\u80fd\u5378\u8f7d\u5e76\u91cd\u88c5\u5230\u540c\u4e00\u4e2a\u6570\u636e\u5e93\u3002\u8bf7\u9009\u62e9\u53e6\u4e00\u4e2a\u6570\u636e\u5e93\u3002"
    },
    
    { "UNLOAD_WIZ_TITLE_BACKUPDB",
      "\u5907\u4efd\u73b0\u6709\u6570\u636e\u5e93"
    },
    
    { "UNLOAD_WIZ_DESCR_BACKUPDB",
      "\u5982\u679c\u8981\u5378\u8f7d\u7684\u6570\u636e\u5e93\u4e0d\u4e3a\u7a7a\uff0c\u5f3a\u70c8\u5efa\u8bae\u60a8\u5907\u4efd\u8be5\u6570\u636e\u5e93\u3002"
    },
    
    { "UNLOAD_WIZ_SENT_BACKUP_DATABASE",
      "\u5982\u679c\u91cd\u88c5\u5931\u8d25\uff0c\u76ee\u6807\u6570\u636e\u5e93\u53ef\u80fd\u4f1a\u65e0\u6548\uff0c\u60a8\u5c06\u9700\u8981\u4ece\u6b64\u6587\u4ef6\u6062\u590d\u6570\u636e\u5e93\u3002\u5982\u679c\u60a8\u5f53\u524d\u6ca1\u6709\u76ee\u6807\u6570\u636e\u5e93\u5907\u4efd\uff0c\u8be5\u5411\u5bfc\u53ef\u4e3a\u60a8\u521b\u5efa\u4e00\u4e2a\u5907\u4efd\u3002"
    },
    
    { "UNLOAD_WIZ_TITLE_CONNECT",
      "\u8fde\u63a5\u5230\u5df2\u91cd\u88c5\u7684\u6570\u636e\u5e93"
    },
    
    { "UNLOAD_WIZ_DESCR_CONNECT",
      "\u9009\u4e2d\u6b64\u590d\u9009\u6846\uff0c\u4ee5\u4fbf\u64cd\u4f5c\u5b8c\u6210\u540e\u5373\u8fde\u63a5\u5230\u91cd\u88c5\u6570\u636e\u5e93\u3002"
    },
    
    { "UNLOAD_WIZ_CHKB_CONNECT",
      "\u8fde\u63a5\u5230\u91cd\u88c5\u6570\u636e\u548c/\u6216\u6a21\u5f0f\u7684\u6570\u636e\u5e93(&C)\u3002"
    },
    
    { "UNLOAD_MESSAGES_DLG_WINT",
      "\u5378\u8f7d\u6570\u636e\u5e93"
    },
    
    { "UNLOAD_MESSAGES_DLG_ERRM_WORKDIR_FAILED",
      "\u5378\u8f7d\u5931\u8d25: \u65e0\u6cd5\u521b\u5efa\u4e34\u65f6\u5de5\u4f5c\u76ee\u5f55 '{0}'\u3002"
    },
    
    { "UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_FAILED",
      "\u65e0\u6cd5\u5378\u8f7d\u6570\u636e\u5e93\u6587\u4ef6 '{0}'\u3002"
    },
    
    { "BACKUP_MESSAGES_DLG_DOING_BACKUP",
      "\u6b63\u5728\u5c06\u6570\u636e\u5e93\u6587\u4ef6 '{0}'\uff0c\u5907\u4efd\u5230\u6587\u4ef6 '{1}'\u3002"
    },
    
    { "EXTRACT_DATABASE_WIZ_WINT",
      "\u62bd\u53d6\u6570\u636e\u5e93\u5411\u5bfc"
    },
    
    { "EXTRACT_DATABASE_WIZ_TITLE_INTRO",
      "\u6b22\u8fce"
    },
    
    { "EXTRACT_DATABASE_WIZ_DESCR_INTRO",
      "\u6b64\u5411\u5bfc\u5141\u8bb8\u60a8\u521b\u5efa\u4e00\u4e2a UltraLite \u6570\u636e\u5e93\uff0c\u5176\u521d\u59cb\u6a21\u5f0f\u57fa\u4e8e\u73b0\u6709\u7684 SQL Anywhere \u6570\u636e\u5e93\u3002"
    },
    
    { "EXTRACT_DATABASE_WIZ_SENT_INTRO",
      "\u6b64\u5411\u5bfc\u5c06\u8fde\u63a5\u5230 SQL Anywhere \u6570\u636e\u5e93\uff0c\u5e76\u5141\u8bb8\u60a8\u57fa\u4e8e\u5b83\u521b\u5efa UltraLite \u6570\u636e\u5e93\u3002\u5b9e\u7528\u7a0b\u5e8f\u4f1a\u590d\u5236\u8868\u3001\u7d22\u5f15\u548c\u53d1\u5e03\u5b9a\u4e49\uff08\u5b83\u4eec\u4e0e UltraLite \u517c\u5bb9\uff09\u3002\n\n\u5b83\u8fd8\u8ba9\u60a8\u8bbe\u7f6e UltraLite \u6570\u636e\u5e93\u521b\u5efa\u53c2\u6570\u3002"
    },
    
    { "EXTRACT_DATABASE_WIZ_TITLE_REFERENCE",
      "\u53c2\u8003 SQL Anywhere \u6570\u636e\u5e93"
    },
    
    { "EXTRACT_DATABASE_WIZ_DESCR_REFERENCE",
      "\u8fde\u63a5\u5230\u5305\u542b\u60a8\u60f3\u5728\u65b0 UltraLite \u6570\u636e\u5e93\u4e2d\u521b\u5efa\u7684\u6a21\u5f0f\u7684 SQL Anywhere \u6570\u636e\u5e93\u3002"
    },
    
    { "EXTRACT_DATABASE_WIZ_TITLE_PUBLICATION",
      "\u65b0\u6570\u636e\u5e93\u6a21\u5f0f"
    },
    
    { "EXTRACT_DATABASE_WIZ_DESCR_PUBLICATION",
      "\u6307\u5b9a\u8981\u4e3a UltraLite \u6570\u636e\u5e93\u62bd\u53d6\u7684\u8868\u3002\u53ef\u4f7f\u7528\u53d1\u5e03\u6765\u9009\u62e9\u8868\u548c\u5217\u7684\u5b50\u96c6\uff0c\u4e5f\u53ef\u62bd\u53d6\u6240\u6709\u8868\u3002"
    },
    
    { "EXTRACT_DATABASE_WIZ_QUES_TABLES",
      "\u60a8\u8981\u62bd\u53d6\u54ea\u4e9b\u8868\uff1f"
    },
    
    { "EXTRACT_DATABASE_WIZ_RADC_ALL_TABLES",
      "\u6240\u6709\u8868(&A)"
    },
    
    { "EXTRACT_DATABASE_WIZ_RADC_FROM_PUBS",
      "\u4ee5\u4e0b\u53d1\u5e03\u4e2d\u7684\u8868(&T):"
    },
    
    { "EXTRACT_DATABASE_WIZ_QUEM_PUBLICATION",
      "\u53d1\u5e03"
    },
    
    { "EXTRACT_DATABASE_WIZ_QUEM_TABLES",
      "\u8868"
    },
    
    { "EXTRACT_DATABASE_WIZ_QUEM_EXTRACT",
      "\u62bd\u53d6"
    },
    
    { "EXTRACT_DATABASE_WIZ_SNCM_AVAILABLE_PUBS",
      "\u53ef\u7528\u53d1\u5e03(&V):"
    },
    
    { "EXTRACT_DATABASE_WIZ_BTTN_SELECT_ALL",
      "\u9009\u62e9\u6240\u6709\u53d1\u5e03(&S)"
    },
    
    { "EXTRACT_DATABASE_WIZ_NOT_CONN_DB",
      "\u672a\u8fde\u63a5\u5230\u6570\u636e\u5e93\uff01"
    },
    
    { "EXTRACT_DATABASE_WIZ_REF_TITLE",
      "SQL Anywhere \u53c2\u8003\u6570\u636e\u5e93"
    },
    
    { "EXTRACT_DATABASE_WIZ_TITLE_SYNC",
      "\u53d1\u5e03"
    },
    
    { "EXTRACT_DATABASE_WIZ_DESCR_SYNC",
      "\u60a8\u53ef\u4ee5\u4ece SQL Anywhere \u6570\u636e\u5e93\u4e2d\u590d\u5236\u53d1\u5e03\u5b9a\u4e49\u3002\u53ef\u5728 UltraLite \u4e2d\u5c06\u5176\u7528\u4e8e\u914d\u7f6e\u4e0e MobiLink \u7684\u540c\u6b65\u3002"
    },
    
    { "EXTRACT_DATABASE_WIZ_QUEM_SYNCHRONIZE",
      "\u540c\u6b65"
    },
    
    { "EXTRACT_DATABASE_WIZ_INVALID_PUBS",
      "\u8b66\u544a: \u5ffd\u7565\u6ca1\u6709\u552f\u4e00\u540d\u79f0\u7684 {0} \u4e2a\u53d1\u5e03\u3002"
    },
    
    { "EXTRACT_DATABASE_WIZ_TITLE_TABLES",
      "\u6307\u5b9a\u8868"
    },
    
    { "EXTRACT_DATABASE_WIZ_DESCR_TABLES",
      "\u60a8\u5728\u524d\u4e00\u9875\u4e2d\u8fdb\u884c\u7684\u9009\u62e9\u5305\u62ec\u4ee5\u4e0b\u8868\u3002\u5728\u6b64\uff0c\u60a8\u53ef\u4ee5\u6392\u9664\u5217\u8868\u4e2d\u7684\u67d0\u4e9b\u8868\u3002"
    },
    
    { "EXTRACT_DATABASE_WIZ_INFO_TABLES",
      "SQL Anywhere \u5141\u8bb8\u590d\u5236\u901a\u8fc7\u6240\u6709\u8005\u533a\u5206\u7684\u8868\u540d\u79f0\u3002UltraLite \u65e0\u6cd5\u62bd\u53d6\u8fd9\u4e9b\u8868\uff0c\u56e0\u6b64\u5b83\u4eec\u5c06\u5728\u5217\u8868\u4e2d\u663e\u793a\u4e3a\u4e0d\u53ef\u9009\u62e9\u3002\n\n\u8bf7\u6ce8\u610f\uff0c\u62bd\u53d6\u67d0\u4e2a\u8868\u65f6\uff0c\u5fc5\u987b\u786e\u4fdd\u5b83\u6240\u5f15\u7528\u7684\u4efb\u4f55\u8868\u4e5f\u5728\u5217\u8868\u4e2d\u3002"
    },
    
    { "EXTRACT_DATABASE_WIZ_SNCM_SELECTED_TABLES",
      "\u9009\u62e9\u8981\u62bd\u53d6\u7684\u8868(&T):"
    },
    
    { "EXTRACT_DATABASE_WIZ_QUEM_INCLUDE",
      "\u5305\u62ec"
    },
    
    { "EXTRACT_DATABASE_WIZ_QUEM_TABLE",
      "\u8868"
    },
    
    { "EXTRACT_DATABASE_MESSAGES_DLG_WINT",
      "\u6b63\u5728\u62bd\u53d6\u6570\u636e\u5e93"
    },
    
    { "EXTRACT_DATABASE_MESSAGES_DLG_ERRM_EXTRACT_FAILED",
      "\u65e0\u6cd5\u62bd\u53d6\u6570\u636e\u5e93\u6587\u4ef6 '{0}'\u3002"
    },
    
    { "TABLE_WIZ_WINT_TABLE",
      "\u521b\u5efa\u8868\u5411\u5bfc"
    },
    
    { "TABLE_WIZ_SENT_INTRO_TABLE",
      "\u8868\u7528\u4e8e\u4fdd\u5b58\u6301\u4e45\u6570\u636e\u3002\u5728\u60a8\u663e\u5f0f\u5220\u9664\u6570\u636e\u6216\u5220\u9664\u8868\u4e4b\u524d\uff0c\u8be5\u8868\u53ca\u5176\u6570\u636e\u4e00\u76f4\u5b58\u5728\u3002"
    },
    
    { "TABLE_WIZ_QUEM_NAME",
      "\u60a8\u8981\u7ed9\u65b0\u8868\u6307\u5b9a\u4ec0\u4e48\u540d\u79f0(&W)\uff1f"
    },
    
    { "TABLE_WIZ_TITLE_NAME",
      "\u6b22\u8fce"
    },
    
    { "TABLE_WIZ_DESCR_NAME",
      "\u6b64\u5411\u5bfc\u5c06\u5e2e\u52a9\u60a8\u521b\u5efa\u65b0\u8868\u3002UltraLite \u4f7f\u7528\u8868\u5728\u6570\u636e\u5e93\u4e2d\u5b58\u50a8\u6570\u636e\u3002"
    },
    
    { "PKEY_WIZ_WINT",
      "\u8bbe\u7f6e\u4e3b\u952e\u5411\u5bfc"
    },
    
    { "PKEY_WIZ_TITLE_COLUMNS",
      "\u6b22\u8fce"
    },
    
    { "PKEY_WIZ_DESCR_COLUMNS",
      "\u6b64\u5411\u5bfc\u5c06\u5e2e\u52a9\u60a8\u4e3a UltraLite \u8868\u8bbe\u7f6e\u4e3b\u952e\u3002\n\n\u6307\u5b9a\u5217\u53ca\u5176\u7d22\u5f15\u65b9\u5411\u3002\u53ea\u6709\u4e0d\u5141\u8bb8\u4e3a\u7a7a\u503c\u4e14\u4e0d\u5c5e\u4e8e long varchar \u6216 long binary \u7c7b\u578b\u7684\u5217\u624d\u80fd\u6210\u4e3a\u4e3b\u952e\u7684\u90e8\u5206\u3002"
    },
    
    { "PKEY_WIZ_QUEM_COLUMNS",
      "\u5e0c\u671b\u54ea\u4e9b\u5217\u5c5e\u4e8e\u8be5\u552f\u4e00\u7ea6\u675f(&W)\uff1f"
    },
    
    { "PKEY_WIZ_TITLE_MAX_HASH_SIZE",
      "\u4e3b\u952e\u7684\u6700\u5927\u6563\u5217\u5927\u5c0f"
    },
    
    { "PKEY_WIZ_DESCR_MAX_HASH_SIZE",
      "\u6563\u5217\u662f\u5c06\u7d22\u5f15\u6761\u76ee\u8f6c\u6362\u5230\u952e\u4e2d\u7684\u7d22\u5f15\u4f18\u5316\u3002\u4f46\u662f\uff0c\u6563\u5217\u5927\u5c0f\u8d8a\u5927\uff0c\u6240\u9700\u7684\u7d22\u5f15\u9875\u6570\u5c31\u8d8a\u5927\u3002\u5728\u4e00\u4e9b\u8bbe\u5907\u4e0a\uff0c\u5927\u91cf\u7684\u7d22\u5f15\u9875\u6570\u4f1a\u5bf9\u6570\u636e\u5e93\u6027\u80fd\u6709\u6d88\u6781\u7684\u5f71\u54cd\uff0c\u800c\u4e14\u4f7f\u5728\u5176\u5b83\u65b9\u9762\u83b7\u5f97\u7684\u4f18\u5316\u90fd\u65e0\u6548\u3002"
    },
    
    { "PKEY_WIZ_LBCM_MAX_HASH_SIZE",
      "\u4e3b\u952e\u7684\u6700\u5927\u6563\u5217\u5927\u5c0f(&H):"
    },
    
    { "PKEY_WIZ_SENT_FINISH",
      "\u5355\u51fb\u201c\u5b8c\u6210\u201d\u521b\u5efa\u4e3b\u952e\u3002"
    },
    
    { "FKEY_WIZ_WINT",
      "\u521b\u5efa\u5916\u952e\u5411\u5bfc"
    },
    
    { "FKEY_WIZ_TITLE_NAME",
      "\u6b22\u8fce"
    },
    
    { "FKEY_WIZ_DESCR_NAME",
      "\u6b64\u5411\u5bfc\u5c06\u5e2e\u52a9\u60a8\u521b\u5efa\u65b0\u5916\u952e\u3002UltraLite \u4f7f\u7528\u5916\u952e\u6765\u5efa\u7acb\u8868\u4e0e\u8868\u4e4b\u95f4\u7684\u5173\u7cfb\u3002"
    },
    
    { "FKEY_WIZ_SENT_INTRO",
      "\u5916\u952e\u662f\u5bf9\u4e00\u5217\u6216\u8005\u5217\u96c6\u7684\u9650\u5236\uff0c\u5b83\u6307\u5b9a\u4e00\u4e2a\u8868\u4e2d\u7684\u6570\u636e\u4e0e\u53e6\u4e00\u8868\u6216\u540c\u4e00\u8868\u4e2d\u7684\u6570\u636e\u5982\u4f55\u76f8\u5173\u3002\u5c06\u5916\u952e\u7ea6\u675f\u5f3a\u52a0\u5230\u5217\u96c6\u4e0a\u5373\u53ef\u4f7f\u8fd9\u4e9b\u5217\u6210\u4e3a\u5916\u952e\u3002"
    },
    
    { "FKEY_WIZ_QUEM_TABLE",
      "\u5e0c\u671b\u6b64\u5916\u952e\u5f15\u7528\u54ea\u4e2a\u8868(&T)\uff1f"
    },
    
    { "FKEY_WIZ_QUEM_NAME",
      "\u60a8\u8981\u7ed9\u65b0\u5916\u952e\u6307\u5b9a\u4ec0\u4e48\u540d\u79f0(&H)\uff1f"
    },
    
    { "FKEY_WIZ_TITLE_REFERENCE",
      "\u6b63\u5728\u5f15\u7528\u7ea6\u675f\u548c\u5217"
    },
    
    { "FKEY_WIZ_DESCR_REFERENCE",
      "\u5c3d\u7ba1\u60a8\u53ef\u4ee5\u521b\u5efa\u5f15\u7528\u552f\u4e00\u7ea6\u675f\u7684\u5916\u952e\uff0c\u4f46\u662f\u591a\u6570\u60c5\u51b5\u4e0b\uff0c\u5916\u952e\u5c06\u5f15\u7528\u4e3b\u952e\u3002"
    },
    
    { "FKEY_WIZ_QUES_REFERENCES",
      "\u60a8\u5e0c\u671b\u6b64\u5916\u952e\u5f15\u7528\u4e3b\u952e\u8fd8\u662f\u5f15\u7528\u552f\u4e00\u7ea6\u675f\uff1f"
    },
    
    { "FKEY_WIZ_RADB_PRIMARY_KEY",
      "\u4e3b\u952e(&P)"
    },
    
    { "FKEY_WIZ_RADC_UNIQUE_CONSTRAINT",
      "\u552f\u4e00\u7ea6\u675f(&U):"
    },
    
    { "FKEY_WIZ_SENT_COLUMNS",
      "\u60a8\u5fc5\u987b\u9009\u62e9\u6b64\u8868\u4e2d\u7684\u54ea\u4e9b\u5217\uff08\u5916\u5217\uff09\u5f15\u7528\u53d7\u88ab\u5f15\u7528\u8868\u7ea6\u675f\u7684\u5217\uff08\u4e3b\u5217\uff09\u3002\u5355\u51fb\u4ee5\u4e0b\u7684\u5217\u540d\u79f0\u6216\u987a\u5e8f\u66f4\u6539\u503c\u3002\u5982\u679c\u672a\u5217\u51fa\u5916\u5217\uff0c\u5219\u6ca1\u6709\u4e0e\u4e3b\u5217\u7c7b\u578b\u5339\u914d\u7684\u5217\u5e76\u4e14\u65e0\u6cd5\u4e3a\u8be5\u7ea6\u675f\u521b\u5efa\u5916\u952e\u3002"
    },
    
    { "FKEY_WIZ_TITLE_OPTIONS",
      "\u5916\u952e\u9009\u9879"
    },
    
    { "FKEY_WIZ_DESCR_OPTIONS",
      "\u6307\u5b9a\u65b0\u5916\u952e\u7684\u9009\u9879"
    },
    
    { "FKEY_WIZ_SENT_ALLOWS_NULL",
      "\u60a8\u53ef\u4ee5\u9009\u62e9\u5728\u5916\u952e\u5217\u4e2d\u4e0d\u5141\u8bb8\u7a7a\u503c\u3002\u5916\u952e\u4e2d\u7684\u7a7a\u503c\u610f\u5473\u7740\u5728\u4e3b\u8868\u4e2d\u6ca1\u6709\u4efb\u4f55\u884c\u4e0e\u5916\u8868\u4e2d\u7684\u6b64\u884c\u76f8\u5bf9\u5e94\u3002"
    },
    
    { "FKEY_WIZ_QUES_ALLOWS_NULL",
      "\u662f\u5426\u5141\u8bb8\u4efb\u610f\u6216\u5168\u90e8\u5916\u952e\u5217\u5305\u542b\u7a7a\u503c\uff1f"
    },
    
    { "FKEY_WIZ_CHKB_ALLOWS_NULL",
      "\u5141\u8bb8\u7a7a\u503c(&A)"
    },
    
    { "FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_TRUE",
      "\u6ce8\u610f: \u5916\u952e\u5fc5\u987b\u5141\u8bb8\u7a7a\u503c\uff0c\u56e0\u4e3a\u60a8\u5df2\u9009\u62e9\u5411\u975e\u7a7a\u8868\u4e2d\u6dfb\u52a0\u4e00\u5217\u6216\u591a\u5217\u3002"
    },
    
    { "FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_FALSE",
      "\u6ce8\u610f: \u5916\u952e\u5fc5\u987b\u7981\u6b62\u7a7a\u503c\uff0c\u56e0\u4e3a\u6240\u6709\u9009\u4e2d\u7684\u5916\u5217\u5747\u7981\u6b62\u7a7a\u503c\u3002"
    },
    
    { "FKEY_WIZ_SENT_CHECK_ON_COMMIT",
      "\u60a8\u4e0d\u7528\u5728\u66f4\u65b0\u5916\u952e\u4e2d\u7684\u5217\u4e4b\u540e\u7acb\u5373\u68c0\u67e5\uff0c\u53ef\u4ee5\u5c06\u6b64\u5916\u952e\u7684\u5b8c\u6574\u6027\u68c0\u67e5\u63a8\u8fdf\u5230\u63d0\u4ea4\u6570\u636e\u5e93\u64cd\u4f5c\u4e4b\u65f6\u3002"
    },
    
    { "FKEY_WIZ_CHKB_CHECK_ON_COMMIT",
      "\u53ea\u5728\u63d0\u4ea4\u65f6\u68c0\u67e5(&C)"
    },
    
    { "FKEY_WIZ_SENT_FINISH",
      "\u5355\u51fb\u201c\u5b8c\u6210\u201d\u521b\u5efa\u5916\u952e\u3002"
    },
    
    { "UNIQUE_WIZ_WINT",
      "\u521b\u5efa\u552f\u4e00\u7ea6\u675f\u5411\u5bfc"
    },
    
    { "UNIQUE_WIZ_TITLE_INTRO",
      "\u6b22\u8fce"
    },
    
    { "UNIQUE_WIZ_DESCR_INTRO",
      "\u6b64\u5411\u5bfc\u5c06\u5e2e\u52a9\u60a8\u5728\u8868\u4e0a\u521b\u5efa\u65b0\u552f\u4e00\u7ea6\u675f\u3002UltraLite \u4f7f\u7528\u552f\u4e00\u7ea6\u675f\u6765\u907f\u514d\u8868\u4e2d\u7684\u4e24\u884c\u6216\u591a\u884c\u7684\u4e00\u5217\u6216\u4e00\u7ec4\u5217\u7684\u503c\u76f8\u540c\u3002"
    },
    
    { "UNIQUE_WIZ_SENT_INTRO",
      "\u552f\u4e00\u7ea6\u675f\u4e0e\u4e3b\u952e\u76f8\u4f3c\uff0c\u5b83\u662f\u5728\u4e00\u5217\u6216\u4e00\u7ec4\u5217\u4e0a\u7684\u4e00\u4e2a\u9650\u5236\uff0c\u8981\u6c42\u6240\u6709\u503c\u4e0d\u80fd\u76f8\u540c\u4e14\u4e0d\u4e3a\u7a7a\u3002\u4f46\u662f\uff0c\u4e00\u4e2a\u8868\u53ef\u4ee5\u5177\u6709\u591a\u4e2a\u552f\u4e00\u7ea6\u675f\u3002"
    },
    
    { "UNIQUE_WIZ_SNCM_NAME",
      "\u60a8\u8981\u7ed9\u65b0\u552f\u4e00\u7ea6\u675f\u6307\u5b9a\u4ec0\u4e48\u540d\u79f0(&W)\uff1f"
    },
    
    { "UNIQUE_WIZ_TITLE_COLUMNS",
      "\u552f\u4e00\u7ea6\u675f\u5217"
    },
    
    { "UNIQUE_WIZ_DESCR_COLUMNS",
      "\u6307\u5b9a\u5217\u53ca\u5176\u7d22\u5f15\u65b9\u5411\u3002\u53ea\u6709\u4e0d\u5141\u8bb8\u4e3a\u7a7a\u503c\u4e14\u4e0d\u5c5e\u4e8e long varchar \u6216 long binary \u7c7b\u578b\u7684\u5217\u624d\u80fd\u6210\u4e3a\u552f\u4e00\u7ea6\u675f\u7684\u90e8\u5206\u3002"
    },
    
    { "UNIQUE_WIZ_QUEM_COLUMNS",
      "\u5e0c\u671b\u54ea\u4e9b\u5217\u5c5e\u4e8e\u8be5\u552f\u4e00\u7ea6\u675f\uff1f"
    },
    
    { "UNIQUE_WIZ_TITLE_MAX_HASH_SIZE",
      "\u552f\u4e00\u7ea6\u675f\u7684\u6700\u5927\u6563\u5217\u5927\u5c0f"
    },
    
    { "UNIQUE_WIZ_DESCR_MAX_HASH_SIZE",
      "\u6563\u5217\u662f\u5c06\u7d22\u5f15\u6761\u76ee\u8f6c\u6362\u5230\u952e\u4e2d\u7684\u7d22\u5f15\u4f18\u5316\u3002\u4f46\u662f\uff0c\u6563\u5217\u5927\u5c0f\u8d8a\u5927\uff0c\u6240\u9700\u7684\u7d22\u5f15\u9875\u6570\u5c31\u8d8a\u5927\u3002\u5728\u4e00\u4e9b\u8bbe\u5907\u4e0a\uff0c\u5927\u91cf\u7684\u7d22\u5f15\u9875\u6570\u4f1a\u5bf9\u6570\u636e\u5e93\u6027\u80fd\u6709\u6d88\u6781\u7684\u5f71\u54cd\uff0c\u800c\u4e14\u4f7f\u5728\u5176\u5b83\u65b9\u9762\u83b7\u5f97\u7684\u4f18\u5316\u90fd\u65e0\u6548\u3002"
    },
    
    { "UNIQUE_WIZ_LBCM_MAX_HASH_SIZE",
      "\u552f\u4e00\u7ea6\u675f\u7684\u6700\u5927\u6563\u5217\u5927\u5c0f(&H):"
    },
    
    { "UNIQUE_WIZ_SENT_FINISH",
      "\u5355\u51fb\u201c\u5b8c\u6210\u201d\u521b\u5efa\u552f\u4e00\u7ea6\u675f\u3002"
    },
    
    { "INDEX_WIZ_WINT",
      "\u521b\u5efa\u7d22\u5f15\u5411\u5bfc"
    },
    
    { "INDEX_WIZ_TITLE_NAME",
      "\u6b22\u8fce"
    },
    
    { "INDEX_WIZ_DESCR_NAME",
      "\u6b64\u5411\u5bfc\u5c06\u5e2e\u52a9\u60a8\u5728\u8868\u4e0a\u521b\u5efa\u65b0\u7d22\u5f15\u3002UltraLite \u4f7f\u7528\u7d22\u5f15\u6765\u6539\u8fdb\u641c\u7d22\u6027\u80fd\u3002"
    },
    
    { "INDEX_WIZ_SENT_INTRO",
      "\u7d22\u5f15\u53ef\u4ee5\u5927\u5927\u63d0\u9ad8\u5728\u7d22\u5f15\u5217\u6216\u5217\u96c6\u4e0a\u7684\u641c\u7d22\u6027\u80fd\u3002\u4f46\u662f\uff0c\u7d22\u5f15\u4f1a\u5360\u7528\u6570\u636e\u5e93\u7684\u7a7a\u95f4\u5e76\u964d\u4f4e\u63d2\u5165\u3001\u66f4\u65b0\u548c\u5220\u9664\u64cd\u4f5c\u7684\u901f\u5ea6\u3002"
    },
    
    { "INDEX_WIZ_QUEM_NAME",
      "\u60a8\u8981\u7ed9\u65b0\u7d22\u5f15\u6307\u5b9a\u4ec0\u4e48\u540d\u79f0(&W)\uff1f"
    },
    
    { "INDEX_WIZ_QUEM_TABLE",
      "\u60a8\u8981\u4e3a\u54ea\u4e2a\u8868\u521b\u5efa\u7d22\u5f15(&T)\uff1f"
    },
    
    { "INDEX_WIZ_QUES_COLUMNS",
      "\u5e0c\u671b\u54ea\u4e9b\u5217\u5c5e\u4e8e\u8be5\u7d22\u5f15\uff1f"
    },
    
    { "INDEX_WIZ_SNCM_AVAILABLE_COLUMNS",
      "\u53ef\u7528\u5217(&V):"
    },
    
    { "INDEX_WIZ_BTTN_DETAILS",
      "\u8be6\u7ec6\u4fe1\u606f(&L)"
    },
    
    { "INDEX_WIZ_BTTN_ADD_ASC_ARROWS",
      "\u6309\u5347\u5e8f\u6dfb\u52a0(&A) \u003e\u003e"
    },
    
    { "INDEX_WIZ_BTTN_ADD_DESC_ARROWS",
      "\u6309\u964d\u5e8f\u6dfb\u52a0(&D) \u003e\u003e"
    },
    
    { "INDEX_WIZ_BTTN_REMOVE_ARROWS",
      "\u003c\u003c \u5220\u9664(&R)"
    },
    
    { "INDEX_WIZ_TTIP_MOVE_UP",
      "\u4e0a\u79fb"
    },
    
    { "INDEX_WIZ_TTIP_MOVE_DOWN",
      "\u4e0b\u79fb"
    },
    
    { "INDEX_WIZ_TITLE_COLUMNS",
      "\u7d22\u5f15\u5217"
    },
    
    { "INDEX_WIZ_DESCR_COLUMNS",
      "\u4e3a\u7d22\u5f15\u9009\u62e9\u5217\u53ca\u5176\u6392\u5e8f\u65b9\u5411\u3002\u53ea\u6709\u4e0d\u5c5e\u4e8e long varchar \u6216 long binary \u7c7b\u578b\u7684\u5217\u624d\u80fd\u6210\u4e3a\u7d22\u5f15\u7684\u90e8\u5206\u3002"
    },
    
    { "INDEX_WIZ_SNCM_SELECTED_COLUMNS",
      "\u6240\u9009\u5217(&M):"
    },
    
    { "INDEX_WIZ_TITLE_UNIQUE",
      "\u7d22\u5f15\u552f\u4e00\u6027"
    },
    
    { "INDEX_WIZ_DESCR_UNIQUE",
      "\u521b\u5efa\u552f\u4e00\u7d22\u5f15\u53ef\u786e\u4fdd\u5728\u8868\u4e2d\u6ca1\u6709\u4e24\u884c\u5728\u7d22\u5f15\u4e2d\u7684\u6240\u6709\u5217\u4e2d\u5177\u6709\u76f8\u540c\u7684\u503c\u3002"
    },
    
    { "INDEX_WIZ_SENT_UNIQUE",
      "\u662f\u5426\u521b\u5efa\u552f\u4e00\u7d22\u5f15\uff1f"
    },
    
    { "INDEX_WIZ_CHKB_UNIQUE",
      "\u521b\u5efa\u552f\u4e00\u7d22\u5f15(&C)"
    },
    
    { "INDEX_WIZ_TITLE_MAX_HASH_SIZE",
      "\u7d22\u5f15\u7684\u6700\u5927\u6563\u5217\u5927\u5c0f"
    },
    
    { "INDEX_WIZ_DESCR_MAX_HASH_SIZE",
      "\u6563\u5217\u662f\u5c06\u7d22\u5f15\u6761\u76ee\u8f6c\u6362\u5230\u952e\u4e2d\u7684\u7d22\u5f15\u4f18\u5316\u3002\u4f46\u662f\uff0c\u6563\u5217\u5927\u5c0f\u8d8a\u5927\uff0c\u6240\u9700\u7684\u7d22\u5f15\u9875\u6570\u5c31\u8d8a\u5927\u3002\u5728\u4e00\u4e9b\u8bbe\u5907\u4e0a\uff0c\u5927\u91cf\u7684\u7d22\u5f15\u9875\u6570\u4f1a\u5bf9\u6570\u636e\u5e93\u6027\u80fd\u6709\u6d88\u6781\u7684\u5f71\u54cd\uff0c\u800c\u4e14\u4f7f\u5728\u5176\u5b83\u65b9\u9762\u83b7\u5f97\u7684\u4f18\u5316\u90fd\u65e0\u6548\u3002"
    },
    
    { "INDEX_WIZ_LBCM_MAX_HASH_SIZE",
      "\u7d22\u5f15\u7684\u6700\u5927\u6563\u5217\u5927\u5c0f(&H):"
    },
    
    { "INDEX_WIZ_SENT_FINISH",
      "\u5355\u51fb\u201c\u5b8c\u6210\u201d\u521b\u5efa\u7d22\u5f15\u3002"
    },
    
    { "USER_WIZ_WINT_USER",
      "\u521b\u5efa\u7528\u6237\u5411\u5bfc"
    },
    
    { "USER_WIZ_TITLE_NAME",
      "\u6b22\u8fce"
    },
    
    { "USER_WIZ_DESCR_NAME",
      "\u6b64\u5411\u5bfc\u5c06\u5e2e\u52a9\u60a8\u521b\u5efa\u65b0\u6570\u636e\u5e93\u7528\u6237\u3002UltraLite \u4f7f\u7528\u6570\u636e\u5e93\u7528\u6237\u6765\u9a8c\u8bc1\u8fde\u63a5\u3002"
    },
    
    { "USER_WIZ_SENT_INTRO_USER",
      "\u5f53\u8fde\u63a5\u5230 UltraLite \u6570\u636e\u5e93\u65f6\uff0c\u60a8\u5fc5\u987b\u59cb\u7ec8\u63d0\u4f9b\u4e00\u4e2a\u7528\u6237\u3002\u7528\u6237\u540d\u59cb\u7ec8\u4e0d\u533a\u5206\u5927\u5c0f\u5199\u3002"
    },
    
    { "USER_WIZ_QUEM_NAME_USER",
      "\u60a8\u8981\u7ed9\u65b0\u7528\u6237\u6307\u5b9a\u4ec0\u4e48\u540d\u79f0(&W)\uff1f"
    },
    
    { "USER_WIZ_TITLE_PASSWORD",
      "\u7528\u6237\u53e3\u4ee4"
    },
    
    { "USER_WIZ_DESCR_PASSWORD",
      "\u5f53\u8fde\u63a5\u5230 UltraLite \u6570\u636e\u5e93\u65f6\uff0c\u60a8\u5fc5\u987b\u59cb\u7ec8\u63d0\u4f9b\u4e00\u4e2a\u53e3\u4ee4\u3002\u53e3\u4ee4\u59cb\u7ec8\u533a\u5206\u5927\u5c0f\u5199\u3002"
    },
    
    { "USER_WIZ_LBCM_PASSWORD",
      "\u53e3\u4ee4(&P):"
    },
    
    { "USER_WIZ_LBCM_CONFIRM_PASSWORD",
      "\u786e\u8ba4\u53e3\u4ee4(&C):"
    },
    
    { "PUB_WIZ_WINT",
      "\u521b\u5efa\u53d1\u5e03\u5411\u5bfc"
    },
    
    { "PUB_WIZ_SENT_INTRO",
      "\u5f53\u5728\u6570\u636e\u5e93\u4e4b\u95f4\u540c\u6b65\u6570\u636e\u65f6\uff0cUltraLite \u5c06\u4f7f\u7528\u53d1\u5e03\u3002"
    },
    
    { "PUB_WIZ_QUEM_NAME",
      "\u60a8\u8981\u7ed9\u65b0\u53d1\u5e03\u6307\u5b9a\u4ec0\u4e48\u540d\u79f0(&W)\uff1f"
    },
    
    { "PUB_WIZ_TITLE_NAME",
      "\u6b22\u8fce"
    },
    
    { "PUB_WIZ_DESCR_NAME",
      "\u6b64\u5411\u5bfc\u5c06\u5e2e\u52a9\u60a8\u521b\u5efa\u65b0\u53d1\u5e03\u3002\u5f53\u4e0e\u7edf\u4e00\u6570\u636e\u5e93\u8fdb\u884c\u540c\u6b65\u65f6\uff0cUltraLite \u4f1a\u4f7f\u7528\u53d1\u5e03\u3002"
    },
    
    { "PUB_WIZ_QUES_ARTICLES",
      "\u6b64\u53d1\u5e03\u4e2d\u8981\u5305\u62ec\u54ea\u4e9b\u8868\uff08\u9879\u76ee\uff09\uff1f"
    },
    
    { "PUB_WIZ_SENT_FINISH",
      "\u5355\u51fb\u201c\u5b8c\u6210\u201d\u521b\u5efa\u53d1\u5e03\u3002"
    },
    
    { "PUB_WIZ_TITLE_ARTICLE",
      "\u9879\u76ee"
    },
    
    { "PUB_WIZ_DESCR_ARTICLE",
      "\u4e3a\u53d1\u5e03\u4e2d\u7684\u6bcf\u4e2a\u8868\u521b\u5efa\u53ef\u9009\u9879\u76ee\u3002\u53ef\u4f7f\u7528\u9879\u76ee\u6765\u8868\u793a\u8868\u7684\u5b50\u96c6\u3002"
    },
    
    { "ARTICLE_WIZ_WINT",
      "\u521b\u5efa\u9879\u76ee\u5411\u5bfc"
    },
    
    { "ARTICLE_WIZ_SENT_INTRO",
      "UltraLite \u4f7f\u7528\u9879\u76ee\u6765\u8868\u793a\u53d1\u5e03\u4e2d\u7684\u6574\u5f20\u8868\u6216\u8868\u4e2d\u884c\u7684\u5b50\u96c6\u3002"
    },
    
    { "ARTICLE_WIZ_QUEM_TABLE",
      "\u60a8\u8981\u5c06\u54ea\u5f20\u8868\u7528\u4e8e\u6b64\u9879\u76ee(&W)\uff1f"
    },
    
    { "ARTICLE_WIZ_TITLE_TABLE",
      "\u6b22\u8fce"
    },
    
    { "ARTICLE_WIZ_DESCR_TABLE",
      "\u6b64\u5411\u5bfc\u5c06\u5e2e\u52a9\u60a8\u4e3a\u53d1\u5e03\u521b\u5efa\u65b0\u9879\u76ee\u3002"
    },
    
    { "ARTICLE_WIZ_SNTM_WHERE_CLAUSE",
      "\u60a8\u53ef\u4ee5\u4e3a\u6b64\u9879\u76ee\u6307\u5b9a WHERE \u5b50\u53e5(&Y)\u3002"
    },
    
    { "ARTICLE_WIZ_TITLE_WHERE",
      "\u9879\u76ee"
    },
    
    { "ARTICLE_WIZ_DESCR_WHERE",
      "\u4e3a\u6240\u9009\u8868\u521b\u5efa\u9879\u76ee\u3002\u53ef\u4f7f\u7528\u9879\u76ee\u6765\u8868\u793a\u8868\u7684\u5b50\u96c6\u3002"
    },
    
    { "ARTICLE_WIZ_SENT_FINISH",
      "\u5355\u51fb\u201c\u5b8c\u6210\u201d\u521b\u5efa\u9879\u76ee\u3002"
    },
    
    { "VALIDATE_DATABASE_WIZ_WINT",
      "\u6821\u9a8c\u6570\u636e\u5e93\u5411\u5bfc"
    },
    
    { "VALIDATE_DATABASE_WIZ_TITLE_INTRO",
      "\u6b22\u8fce"
    },
    
    { "VALIDATE_DATABASE_WIZ_DESCR_INTRO",
      "\u4f7f\u7528\u6b64\u5411\u5bfc\u53ef\u6821\u9a8c\u6570\u636e\u5e93\u7684\u5185\u5bb9\u3002"
    },
    
    { "VALIDATE_DATABASE_WIZ_INTRO",
      "\u6821\u9a8c\u6570\u636e\u5e93\u4f1a\u68c0\u67e5\u6570\u636e\u5e93\u6587\u4ef6\u7684\u5185\u5bb9\u3002\u6821\u9a8c\u53ef\u7528\u4e8e\u786e\u4fdd\u60a8\u7684\u6570\u636e\u5e93\u4e2d\u672a\u53d1\u751f\u635f\u574f\u3002"
    },
    
    { "VALIDATE_DATABASE_WIZ_TITLE_DATABASE",
      "\u8981\u6821\u9a8c\u7684\u6570\u636e\u5e93"
    },
    
    { "VALIDATE_DATABASE_WIZ_DESCR_DATABASE",
      "\u6307\u5b9a\u8981\u6821\u9a8c\u7684 UltraLite \u6570\u636e\u5e93\u3002"
    },
    
    { "VALIDATE_DATABASE_WIZ_QUEM_DATABASE",
      "\u60a8\u8981\u6821\u9a8c\u54ea\u4e2a\u6570\u636e\u5e93\uff1f"
    },
    
    { "VALIDATE_DATABASE_WIZ_EXIST_DB_INFO_WINT",
      "\u6821\u9a8c\u6570\u636e\u5e93"
    },
    
    { "VALIDATE_DATABASE_MESSAGES_DLG_WINT",
      "\u6b63\u5728\u6821\u9a8c\u6570\u636e\u5e93"
    },
    
    { "VALIDATE_DATABASE_MESSAGES_DLG_ERRM_FAILED",
      "\u6821\u9a8c\u5931\u8d25\u3002"
    },
    
    { "SYNCPROF_WIZ_WINT",
      "\u521b\u5efa\u540c\u6b65\u914d\u7f6e\u6587\u4ef6\u5411\u5bfc"
    },
    
    { "SYNCPROF_WIZ_TITLE_NAME",
      "\u6b22\u8fce"
    },
    
    { "SYNCPROF_WIZ_DESCR_NAME",
      "\u6b64\u5411\u5bfc\u5c06\u5e2e\u52a9\u60a8\u5728\u6570\u636e\u5e93\u4e2d\u521b\u5efa\u65b0\u7684\u540c\u6b65\u914d\u7f6e\u6587\u4ef6\u3002\u540c\u6b65\u914d\u7f6e\u6587\u4ef6\u5305\u542b\u6709\u5173 UltraLite \u5e94\u5982\u4f55\u4e0e MobiLink \u540c\u6b65\u6570\u636e\u7684\u4fe1\u606f\u3002"
    },
    
    { "SYNCPROF_WIZ_SENT_INTRO",
      "\u540c\u6b65\u914d\u7f6e\u6587\u4ef6\u5305\u542b\u6709\u5173 UltraLite \u5e94\u5982\u4f55\u4e0e MobiLink \u540c\u6b65\u7684\u8bf4\u660e\u6216\u90e8\u5206\u8bf4\u660e\u3002\u6b64\u4fe1\u606f\u53ef\u7531 SQL SYNCHRONIZE \u547d\u4ee4\u5f15\u7528\u4ee5\u542f\u52a8\u540c\u6b65\u3002\u53ef\u5bf9\u540c\u6b65\u914d\u7f6e\u6587\u4ef6\u4e2d\u7684\u4fe1\u606f\u8868\u793a\u8d5e\u540c\uff0c\u6216\u4f7f\u7528 SYNCHRONIZE \u8bed\u53e5\u4e2d\u7684\u4fe1\u606f\u8fdb\u884c\u66ff\u6362\u3002"
    },
    
    { "SYNCPROF_WIZ_QUEM_NAME",
      "\u60a8\u8981\u7ed9\u65b0\u540c\u6b65\u914d\u7f6e\u6587\u4ef6\u6307\u5b9a\u4ec0\u4e48\u540d\u79f0(&W)\uff1f"
    },
    
    { "SYNCPROF_WIZ_TITLE_OPTIONS1",
      "\u540c\u6b65\u9009\u9879"
    },
    
    { "SYNCPROF_WIZ_DESCR_OPTIONS1",
      "\u4e0b\u9762\u5217\u51fa\u7684\u9009\u9879\u63a7\u5236\u540c\u6b65\u4ec0\u4e48\u6570\u636e\u4ee5\u53ca\u5982\u4f55\u8fdb\u884c\u540c\u6b65\u3002\u8f93\u5165\u6b64\u914d\u7f6e\u6587\u4ef6\u6240\u6709\u7528\u6237\u5171\u7528\u7684\u4efb\u4f55\u9009\u9879\u3002"
    },
    
    { "SYNCPROF_WIZ_TITLE_OPTIONS2",
      "\u534f\u8bae\u9009\u9879"
    },
    
    { "SYNCPROF_WIZ_DESCR_OPTIONS2",
      "\u4e0b\u9762\u5217\u51fa\u7684\u9009\u9879\u63a7\u5236\u5e94\u7528\u7a0b\u5e8f\u5c06\u5982\u4f55\u8fde\u63a5\u5230 MobiLink\u3002\u8f93\u5165\u6b64\u914d\u7f6e\u6587\u4ef6\u6240\u6709\u7528\u6237\u5171\u7528\u7684\u4efb\u4f55\u9009\u9879\u3002"
    },
    
    { "PLUGINPREF_PROP_WINT",
      "UltraLite \u63d2\u4ef6\u9996\u9009\u9879"
    },
    
    { "PLUGINPREF_PROP_LBCM_SETTINGS",
      "\u8bbe\u7f6e(&S):"
    },
    
    { "PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS",
      "\u6062\u590d\u7f3a\u7701\u503c(&R)"
    },
    
    { "PLUGINPREF_PROP_TBLC_CONFIRM_DELETE_ROW",
      "\u7f16\u8f91\u8868\u6570\u636e\u65f6\u786e\u8ba4\u5220\u9664"
    },
    
    { "PLUGINPREF_PROP_TBLC_CONFIRM_UPDATE_ROW",
      "\u7f16\u8f91\u8868\u6570\u636e\u65f6\u786e\u8ba4\u66f4\u65b0"
    },
    
    { "PLUGINPREF_PROP_TBLC_CONFIRM_IMPLICIT_UPDATE_ROW",
      "\u7f16\u8f91\u8868\u6570\u636e\u65f6\u786e\u8ba4\u9690\u5f0f\u66f4\u65b0"
    },
    
    { "PLUGINPREF_PROP_TBLC_CONFIRM_CANCEL_ROW",
      "\u7f16\u8f91\u8868\u6570\u636e\u65f6\u786e\u8ba4\u53d6\u6d88"
    },
    
    { "PLUGINPREF_PROP_TBLC_SHOW_DATABASE_WIZ_INTRO",
      "\u663e\u793a\u201c\u521b\u5efa\u6570\u636e\u5e93\u201d\u5411\u5bfc\u4ecb\u7ecd\u9875"
    },
    
    { "PLUGINPREF_PROP_TBLC_SHOW_LOAD_WIZ_INTRO",
      "\u663e\u793a\u201c\u88c5\u8f7d\u6570\u636e\u5e93\u201d\u5411\u5bfc\u4ecb\u7ecd\u9875"
    },
    
    { "PLUGINPREF_PROP_TBLC_SHOW_UNLOAD_WIZ_INTRO",
      "\u663e\u793a\u201c\u5378\u8f7d\u6570\u636e\u5e93\u201d\u5411\u5bfc\u4ecb\u7ecd\u9875"
    },
    
    { "PLUGINPREF_PROP_TBLC_SHOW_EXTRACT_WIZ_INTRO",
      "\u663e\u793a\u201c\u62bd\u53d6\u6570\u636e\u5e93\u201d\u5411\u5bfc\u4ecb\u7ecd\u9875"
    },
    
    { "PLUGINPREF_PROP_TBLC_SHOW_ERASE_WIZ_INTRO",
      "\u663e\u793a\u201c\u6d88\u9664\u6570\u636e\u5e93\u201d\u5411\u5bfc\u4ecb\u7ecd\u9875"
    },
    
    { "PLUGINPREF_PROP_TBLC_SHOW_SYNC_WIZ_INTRO",
      "\u663e\u793a\u201c\u540c\u6b65\u6570\u636e\u5e93\u201d\u5411\u5bfc\u4ecb\u7ecd\u9875"
    },
    
    { "PLUGINPREF_PROP_TBLC_SHOW_VALIDATE_WIZ_INTRO",
      "\u663e\u793a\u201c\u6821\u9a8c\u6570\u636e\u5e93\u201d\u5411\u5bfc\u4ecb\u7ecd\u9875"
    },
    
    { "PLUGINPREF_PROP_TBLC_CLOSE_WIZ_MESSAGES_WINDOW",
      "\u5b8c\u6210\u65f6\u5173\u95ed\u5411\u5bfc\u6d88\u606f\u7a97\u53e3"
    },
    
    { "PLUGINPREF_PROP_DATA_WHICH_FONT",
      "\u60a8\u8981\u4f7f\u7528\u54ea\u79cd\u5b57\u4f53\u663e\u793a\u8868\u6570\u636e\uff1f"
    },
    
    { "PLUGINPREF_PROP_DATA_SYSTEM_FONT",
      "\u7cfb\u7edf(&S)"
    },
    
    { "PLUGINPREF_PROP_DATA_EDITOR_FONT",
      "\u7f16\u8f91\u5668(&E)"
    },
    
    { "PLUGINPREF_PROP_DATA_CUSTOM_FONT",
      "\u81ea\u5b9a\u4e49(&C)"
    },
    
    { "PLUGINPREF_PROP_DATA_BROWSE_FONT",
      "\u6d4f\u89c8(&B)..."
    },
    
    { "DATABASE_PROP_WINT",
      "{0} \u6570\u636e\u5e93\u5c5e\u6027"
    },
    
    { "DATABASE_PROP_LABL_BYTES",
      "{0} \u5b57\u8282"
    },
    
    { "DATABASE_PROP_SYNC_INFO_LABEL",
      "\u540c\u6b65\u4fe1\u606f"
    },
    
    { "DATABASE_PROP_SYNC_INFO_LABEL_DESCR",
      "\u8fd9\u662f\u6700\u65b0\u7684\u540c\u6b65\u4fe1\u606f:"
    },
    
    { "DATABASE_PROP_SYNC_STATUS",
      "\u4e0a\u4e2a\u9519\u8bef\u4ee3\u7801"
    },
    
    { "DATABASE_PROP_SYNC_STATUS_DESC",
      "\u4ece\u4e0a\u6b21\u540c\u6b65\u8fd4\u56de\u7684 Sqlcode\u3002\u96f6\u8868\u793a\u65e0\u9519\u8bef\u3002"
    },
    
    { "DATABASE_PROP_LAST_SYNC",
      "\u4e0a\u6b21\u540c\u6b65"
    },
    
    { "DATABASE_PROP_LAST_SYNC_DESC",
      "\u4e0a\u6b21\u540c\u6b65\u7684\u65f6\u95f4\u548c\u65e5\u671f\u3002"
    },
    
    { "DATABASE_PROP_IGNORED",
      "\u5ffd\u7565\u7684\u884c"
    },
    
    { "DATABASE_PROP_IGNORED_DESC",
      "\u8868\u793a\u4e0a\u6b21\u540c\u6b65\u671f\u95f4\u670d\u52a1\u5668\u4e0a\u662f\u5426\u5ffd\u7565\u4e86\u4efb\u4f55\u4e0a\u8f7d\u7684\u884c\u3002\u5982\u679c\u6ca1\u6709\u7f16\u5199\u4efb\u4f55\u5904\u7406\u5b83\u4eec\u7684\u811a\u672c\uff0cMobiLink \u4f1a\u5ffd\u7565\u5b83\u4eec\u3002"
    },
    
    { "DATABASE_PROP_AUTH_STATUS",
      "\u9a8c\u8bc1"
    },
    
    { "DATABASE_PROP_AUTH_STATUS_DESC",
      "\u6b64\u6570\u636e\u5e93\u4e0a\u6b21\u4e0e MobiLink \u670d\u52a1\u5668\u9a8c\u8bc1\u7684\u7ed3\u679c\u3002"
    },
    
    { "DATABASE_PROP_AUTH_VALUE",
      "\u9a8c\u8bc1\u503c"
    },
    
    { "DATABASE_PROP_AUTH_VALUE_DESC",
      "MobiLink \u670d\u52a1\u5668\u7528\u4e8e\u786e\u5b9a\u9a8c\u8bc1\u72b6\u6001\u7ed3\u679c\u7684\u503c\u3002"
    },
    
    { "DATABASE_PROP_PARTIAL",
      "\u4fdd\u7559\u90e8\u5206\u4e0b\u8f7d"
    },
    
    { "DATABASE_PROP_PARTIAL_DESC",
      "\u53ef\u4ee5\u914d\u7f6e\u540c\u6b65\u4ee5\u5728\u7f51\u7edc\u4e2d\u65ad\u65f6\u4fdd\u7559\u90e8\u5206\u4e0b\u8f7d\u3002\u5982\u679c\u6b64\u503c\u4e3a\u771f\uff0c\u5219\u4f1a\u4fdd\u7559\u90e8\u5206\u4e0b\u8f7d\u5e76\u4e14\u4e0b\u6b21\u540c\u6b65\u5c06\u7ee7\u7eed\u8be5\u4e0b\u8f7d\u3002"
    },
    
    { "DATABASE_PROP_SENT_BYTES",
      "\u53d1\u9001\u7684\u5b57\u8282\u6570"
    },
    
    { "DATABASE_PROP_SENT_BYTES_DESC",
      "\u4e0a\u6b21\u540c\u6b65\u4e2d\u4ece\u5ba2\u6237\u7aef\u53d1\u9001\u7ed9 MobiLink \u670d\u52a1\u5668\u7684\u5b57\u8282\u6570\u3002"
    },
    
    { "DATABASE_PROP_SENT_INS",
      "\u53d1\u9001\u7684\u63d2\u5165\u6570"
    },
    
    { "DATABASE_PROP_SENT_INS_DESC",
      "\u4e0a\u6b21\u540c\u6b65\u4e2d\u53d1\u9001\u7ed9 MobiLink \u7684\u6240\u63d2\u5165\u884c\u6570\u3002"
    },
    
    { "DATABASE_PROP_SENT_UPD",
      "\u53d1\u9001\u7684\u66f4\u65b0\u6570"
    },
    
    { "DATABASE_PROP_SENT_UPD_DESC",
      "\u4e0a\u6b21\u540c\u6b65\u4e2d\u53d1\u9001\u7ed9 MobiLink \u7684\u6240\u66f4\u65b0\u884c\u6570\u3002"
    },
    
    { "DATABASE_PROP_SENT_DEL",
      "\u53d1\u9001\u7684\u5220\u9664\u6570"
    },
    
    { "DATABASE_PROP_SENT_DEL_DESC",
      "\u4e0a\u6b21\u540c\u6b65\u4e2d\u53d1\u9001\u7ed9 MobiLink \u7684\u6240\u5220\u9664\u884c\u6570\u3002"
    },
    
    { "DATABASE_PROP_RECV_BYTES",
      "\u63a5\u6536\u5230\u7684\u5b57\u8282\u6570"
    },
    
    { "DATABASE_PROP_RECV_BYTES_DESC",
      "\u4e0a\u6b21\u540c\u6b65\u4e2d\u5ba2\u6237\u7aef\u4ece MobiLink \u63a5\u6536\u7684\u5b57\u8282\u6570\u3002"
    },
    
    { "DATABASE_PROP_RECV_INS",
      "\u63a5\u6536\u7684\u63d2\u5165\u6570"
    },
    
    { "DATABASE_PROP_RECV_INS_DESC",
      "\u4e0a\u6b21\u540c\u6b65\u4e2d\u5ba2\u6237\u7aef\u63a5\u6536\u7684\u6240\u63d2\u5165\u884c\u6570\u3002"
    },
    
    { "DATABASE_PROP_RECV_UPD",
      "\u63a5\u6536\u7684\u66f4\u65b0\u6570"
    },
    
    { "DATABASE_PROP_RECV_UPD_DESC",
      "\u4e0a\u6b21\u540c\u6b65\u4e2d\u5ba2\u6237\u7aef\u63a5\u6536\u7684\u6240\u66f4\u65b0\u884c\u6570\u3002"
    },
    
    { "DATABASE_PROP_RECV_DEL",
      "\u63a5\u6536\u7684\u5220\u9664\u6570"
    },
    
    { "DATABASE_PROP_RECV_DEL_DESC",
      "\u4e0a\u6b21\u540c\u6b65\u4e2d\u5ba2\u6237\u7aef\u63a5\u6536\u7684\u6240\u5220\u9664\u884c\u6570\u3002"
    },
    
    { "DATABASE_PROP_ALL_SYNC",
      "\u6240\u6709\u540c\u6b65\u8868"
    },
    
    { "DATABASE_PROP_ALL_SYNC_DESC",
      "\u6570\u636e\u59cb\u7ec8\u540c\u6b65\uff08\u5373\u4f7f\u884c\u6ca1\u6709\u66f4\u6539\uff09\u7684\u6570\u636e\u5e93\u4e2d\u7684\u8868\u6570\u3002"
    },
    
    { "DATABASE_PROP_NO_SYNC",
      "\u65e0\u540c\u6b65\u8868"
    },
    
    { "DATABASE_PROP_NO_SYNC_DESC",
      "\u59cb\u7ec8\u4e0d\u8fdb\u884c\u540c\u6b65\uff08\u5373\u4f7f\u884c\u5df2\u66f4\u6539\uff09\u7684\u6570\u636e\u5e93\u4e2d\u7684\u8868\u6570\u3002"
    },
    
    { "DATABASE_PROP_AUTH_STATUS_VALID",
      "\u6709\u6548"
    },
    
    { "DATABASE_PROP_AUTH_STATUS_UNKNOWN",
      "\u672a\u77e5"
    },
    
    { "DATABASE_PROP_AUTH_STATUS_VALID_EXPIRES_SOON",
      "\u6709\u6548\uff0c\u4f46\u5373\u5c06\u5230\u671f"
    },
    
    { "DATABASE_PROP_AUTH_STATUS_EXPIRED",
      "\u5931\u8d25: \u7528\u6237 ID \u6216\u53e3\u4ee4\u5df2\u8fc7\u671f"
    },
    
    { "DATABASE_PROP_AUTH_STATUS_INVALID",
      "\u5931\u8d25: \u7528\u6237 ID \u6216\u53e3\u4ee4\u65e0\u6548"
    },
    
    { "DATABASE_PROP_AUTH_STATUS_IN_USE",
      "\u5931\u8d25: \u7528\u6237 ID \u5df2\u5728\u4f7f\u7528\u4e2d"
    },
    
    { "TABLE_PROP_WINT_TABLE",
      "{0} \u8868\u5c5e\u6027"
    },
    
    { "TABLE_PROP_BTTE_SET_PRIMARY_KEY_NOW",
      "\u7acb\u5373\u8bbe\u7f6e\u4e3b\u952e(&P)..."
    },
    
    { "TABLE_PROP_SNCM_COLUMNS",
      "\u6b64\u8868\u5305\u542b\u4ee5\u4e0b\u5217(&T):"
    },
    
    { "TABLE_PROP_BTTN_DETAILS",
      "\u8be6\u7ec6\u4fe1\u606f(&D)"
    },
    
    { "TABLE_PROP_SYNC_TYPE_TITLE",
      "\u540c\u6b65\u7c7b\u578b"
    },
    
    { "TABLE_PROP_SYNC_TYPE_NORMAL",
      "\u6b63\u5e38(&N)"
    },
    
    { "TABLE_PROP_SYNC_TYPE_ALWAYS",
      "\u59cb\u7ec8(&L)"
    },
    
    { "TABLE_PROP_SYNC_TYPE_DOWNLOAD_ONLY",
      "\u4ec5\u4e0b\u8f7d(&W)"
    },
    
    { "TABLE_PROP_SYNC_TYPE_NEVER",
      "\u4ece\u4e0d(&V)"
    },
    
    { "COLUMN_PROP_WINT",
      "{0} \u5217\u5c5e\u6027"
    },
    
    { "COLUMN_PROP_WINT_UNNAMED",
      "\u5217\u5c5e\u6027"
    },
    
    { "COLUMN_PROP_RADC_BUILTIN_TYPE",
      "\u5185\u90e8\u7c7b\u578b(&B):"
    },
    
    { "COLUMN_PROP_LBCM_SIZE",
      "\u5927\u5c0f(&S):"
    },
    
    { "COLUMN_PROP_LBCM_SCALE",
      "\u5c0f\u6570\u4f4d\u6570(&C):"
    },
    
    { "COLUMN_PROP_RADB_NO_DEFAULT",
      "\u65e0\u7f3a\u7701\u503c(&N)"
    },
    
    { "COLUMN_PROP_RADC_DEFAULT_VALUE",
      "\u7f3a\u7701\u503c(&D):"
    },
    
    { "COLUMN_PROP_RADC_USER_DEFINED",
      "\u7528\u6237\u5b9a\u4e49\u7684(&U):"
    },
    
    { "COLUMN_PROP_CHKB_LITERAL_STRING",
      "\u5b57\u7b26\u4e32(&L)"
    },
    
    { "COLUMN_PROP_RADC_SYSTEM_DEFINED",
      "\u7cfb\u7edf\u5b9a\u4e49\u7684(&S):"
    },
    
    { "COLUMN_PROP_LBCM_PARTITION_SIZE",
      "\u5206\u533a\u5927\u5c0f(&P):"
    },
    
    { "FKEY_PROP_WINT",
      "{0} \u5916\u952e\u5c5e\u6027"
    },
    
    { "FKEY_PROP_SNCM_COLUMNS",
      "\u6b64\u5916\u952e\u5305\u542b\u4ee5\u4e0b\u5217(&T):"
    },
    
    { "FKEY_PROP_BTTN_DETAILS",
      "\u8be6\u7ec6\u4fe1\u606f(&D)"
    },
    
    { "PKEY_PROP_WINT",
      "{0} \u4e3b\u952e\u5c5e\u6027"
    },
    
    { "PKEY_PROP_SNCM_COLUMNS",
      "\u6b64\u4e3b\u952e\u5305\u542b\u4ee5\u4e0b\u5217(&T):"
    },
    
    { "UNIQUE_PROP_WINT",
      "{0} \u552f\u4e00\u7ea6\u675f\u5c5e\u6027"
    },
    
    { "UNIQUE_PROP_SNCM_COLUMNS",
      "\u6b64\u552f\u4e00\u7ea6\u675f\u5305\u542b\u4ee5\u4e0b\u5217(&T):"
    },
    
    { "INDEX_PROP_WINT",
      "{0} \u7d22\u5f15\u5c5e\u6027"
    },
    
    { "INDEX_PROP_SNCM_COLUMNS",
      "\u6b64\u7d22\u5f15\u5305\u542b\u4ee5\u4e0b\u5217(&T):"
    },
    
    { "INDEX_PROP_BTTN_DETAILS",
      "\u8be6\u7ec6\u4fe1\u606f(&D)"
    },
    
    { "USER_PROP_WINT_USER",
      "{0} \u7528\u6237\u5c5e\u6027"
    },
    
    { "USER_PROP_SENT_PASSWORD",
      "\u8bf7\u4e3a\u6b64\u7528\u6237\u8f93\u5165\u65b0\u53e3\u4ee4\u3002\u53e3\u4ee4\u59cb\u7ec8\u533a\u5206\u5927\u5c0f\u5199\u3002"
    },
    
    { "USER_PROP_LBCM_PASSWORD",
      "\u53e3\u4ee4(&P):"
    },
    
    { "USER_PROP_LBCM_CONFIRM_PASSWORD",
      "\u786e\u8ba4\u53e3\u4ee4(&C):"
    },
    
    { "USER_PROP_ERRM_DELETING_CURRENT_UID",
      "\u4e0d\u80fd\u5220\u9664\u5f53\u524d\u6b63\u4f7f\u7528\u5176\u8fdb\u884c\u8fde\u63a5\u7684\u7528\u6237\u3002\u8981\u5220\u9664\u6b64\u7528\u6237\uff0c\u8bf7\u65ad\u5f00\u8fde\u63a5\u5e76\u4f7f\u7528\u53e6\u4e00\u7528\u6237\u91cd\u65b0\u8fde\u63a5\u3002"
    },
    
    { "PUB_PROP_WINT",
      "{0} \u53d1\u5e03\u5c5e\u6027"
    },
    
    { "PUB_PROP_SENC_ARTICLES",
      "\u6b64\u53d1\u5e03\u5305\u542b\u4ee5\u4e0b\u9879\u76ee:"
    },
    
    { "ARTICLE_PROP_WINT",
      "{0} \u9879\u76ee\u5c5e\u6027"
    },
    
    { "ARTICLE_PROP_SNCM_WHERE_CLAUSE",
      "\u6b64\u9879\u76ee\u5177\u6709\u4ee5\u4e0b WHERE \u5b50\u53e5(&T):"
    },
    
    { "SYNCPROF_PROP_WINT",
      "{0} \u540c\u6b65\u914d\u7f6e\u6587\u4ef6\u5c5e\u6027"
    },
    
    { "SYNCPROF_DESC_UID",
      "MobiLink \u670d\u52a1\u5668\u7528\u4e8e\u6807\u8bc6\u552f\u4e00\u7684 MobiLink \u7528\u6237\u7684\u5b57\u7b26\u4e32\u3002"
    },
    
    { "SYNCPROF_DESC_PWD",
      "\u6307\u5b9a\u4e0e\u7528\u6237\u540d\u5173\u8054\u7684\u73b0\u6709 MobiLink \u53e3\u4ee4\u7684\u5b57\u7b26\u4e32\u3002"
    },
    
    { "SYNCPROF_DESC_VER",
      "MobiLink \u811a\u672c\u7248\u672c\u3002\u811a\u672c\u7248\u672c\u786e\u5b9a\u540c\u6b65\u671f\u95f4\u5728\u7edf\u4e00\u6570\u636e\u5e93\u4e0a\u901a\u8fc7 MobiLink \u8fd0\u884c\u54ea\u4e9b\u811a\u672c\u3002\u5982\u679c\u672a\u6307\u5b9a\uff0c\u5219\u4f7f\u7528\u201c\u7f3a\u7701\u201d\u3002"
    },
    
    { "SYNCPROF_DESC_PUBLICATIONS",
      "\u7531\u9017\u53f7\u5206\u9694\u7684\u53d1\u5e03\u5217\u8868\u3002\u53d1\u5e03\u786e\u5b9a\u540c\u6b65\u6240\u6d89\u53ca\u7684\u8fdc\u7a0b\u8868\u3002\u5982\u679c\u6b64\u53c2\u6570\u4e3a\u7a7a\uff08\u7f3a\u7701\uff09\uff0c\u5219\u540c\u6b65\u6240\u6709\u8868\u3002\u5982\u679c\u6b64\u53c2\u6570\u4e3a\u661f\u53f7 (*)\uff0c\u5219\u540c\u6b65\u6240\u6709\u53d1\u5e03\u3002"
    },
    
    { "SYNCPROF_DESC_SEND_ACK",
      "\u4e3a MobiLink \u670d\u52a1\u5668\u6307\u793a\u5ba2\u6237\u7aef\u662f\u5426\u5c06\u63d0\u4f9b\u4e0b\u8f7d\u786e\u8ba4\u3002\u7f3a\u7701\u60c5\u51b5\u4e0b\uff0c\u4e0d\u4e88\u63d0\u4f9b\u3002"
    },
    
    { "SYNCPROF_DESC_PING",
      "\u786e\u8ba4 UltraLite \u5ba2\u6237\u7aef\u548c MobiLink \u670d\u52a1\u5668\u4e4b\u95f4\u7684\u901a\u4fe1\u3002\u5f53\u6b64\u53c2\u6570\u4e3a \"yes\" \u65f6\uff0c\u4e0d\u53d1\u751f\u4efb\u4f55\u6570\u636e\u540c\u6b65\u3002"
    },
    
    { "SYNCPROF_DESC_DONLY",
      "\u5728\u6b64\u540c\u6b65\u671f\u95f4\u4e0d\u4ece UltraLite \u6570\u636e\u5e93\u4e0a\u8f7d\u4efb\u4f55\u66f4\u6539\u3002"
    },
    
    { "SYNCPROF_DESC_UONLY",
      "\u5728\u6b64\u540c\u6b65\u671f\u95f4\u4e0d\u4ece\u7edf\u4e00\u6570\u636e\u5e93\u4e0b\u8f7d\u4efb\u4f55\u66f4\u6539\u3002"
    },
    
    { "SYNCPROF_DESC_SEND_COL_NAMES",
      "\u5728\u540c\u6b65\u65f6\uff0c\u5c06\u4f5c\u4e3a\u4e0a\u8f7d\u4e00\u90e8\u5206\u800c\u540c\u6b65\u7684\u5217\u540d\u79f0\u53d1\u9001\u5230 MobiLink \u670d\u52a1\u5668\u3002\u7f3a\u7701\u60c5\u51b5\u4e0b\uff0c\u4e0d\u53d1\u9001\u5217\u540d\u79f0\u3002"
    },
    
    { "SYNCPROF_DESC_NEW_PWD",
      "\u6b64 MobiLink \u7528\u6237\u7684\u65b0\u53e3\u4ee4\u3002\u5728\u8981\u66f4\u6539\u73b0\u6709\u53e3\u4ee4\u65f6\u4f7f\u7528\u6b64\u9009\u9879\u3002"
    },
    
    { "SYNCPROF_DESC_AUTH_PARMS",
      "\u8981\u53d1\u9001\u5230 MobiLink \u670d\u52a1\u5668\u7684\u7531\u9017\u53f7\u5206\u9694\u7684\u9a8c\u8bc1\u53c2\u6570\u5217\u8868\u3002\u9a8c\u8bc1\u53c2\u6570\u53ef\u7528\u4e8e\u5728 MobiLink \u811a\u672c\u4e2d\u6267\u884c\u81ea\u5b9a\u4e49\u9a8c\u8bc1\u3002"
    },
    
    { "SYNCPROF_DESC_KEEP_DOWNLOAD",
      "\u5982\u679c\u9047\u5230\u901a\u4fe1\u9519\u8bef\uff0c\u5219\u4fdd\u7559\u90e8\u5206\u4e0b\u8f7d\u3002\u7f3a\u7701\u60c5\u51b5\u4e0b\uff0cUltraLite \u5c06\u56de\u9000\u90e8\u5206\u4e0b\u8f7d\u7684\u66f4\u6539\u3002"
    },
    
    { "SYNCPROF_DESC_CONT_DOWNLOAD",
      "\u91cd\u65b0\u5f00\u59cb\u4ee5\u524d\u5931\u8d25\u7684\u4e0b\u8f7d\u3002\u7ee7\u7eed\u4e0b\u8f7d\u65f6\uff0c\u4e0d\u4e0a\u8f7d\u4efb\u4f55\u66f4\u6539\uff1b\u4ec5\u63a5\u6536\u968f\u5931\u8d25\u7684\u540c\u6b65\u4e00\u8d77\u4e0b\u8f7d\u7684\u66f4\u6539\u3002\u7f3a\u7701\u60c5\u51b5\u4e0b\uff0cUltraLite \u4e0d\u7ee7\u7eed\u8fdb\u884c\u4e0b\u8f7d\u3002"
    },
    
    { "SYNCPROF_TABP_CONNECTION",
      "\u8fde\u63a5"
    },
    
    { "SYNCPROF_DESC_HOST",
      "MobiLink \u670d\u52a1\u5668\u6b63\u5728\u5176\u4e0a\u8fd0\u884c\u7684\u8ba1\u7b97\u673a\u7684\u4e3b\u673a\u540d\u6216 IP \u5730\u5740\u3002\u5bf9\u4e8e Windows Mobile\uff0c\u7f3a\u7701\u503c\u662f\u4e0e\u8be5\u8bbe\u5907\u914d\u5bf9\u7684\u8ba1\u7b97\u673a\u7684 IP \u5730\u5740\u3002\u5728\u6240\u6709\u5176\u5b83\u8bbe\u5907\u4e0a\uff0c\u5176\u4e3a\u672c\u5730\u4e3b\u673a\u3002"
    },
    
    { "SYNCPROF_DESC_PORT",
      "MobiLink \u670d\u52a1\u5668\u7684\u5957\u63a5\u5b57\u7aef\u53e3\u53f7\u3002\u7f3a\u7701\u503c\u4e3a 2439\uff08\u7528\u4e8e TCP/IP\uff09\u300180\uff08\u7528\u4e8e HTTP\uff09\u548c 443\uff08\u7528\u4e8e HTTPS\uff09\u3002"
    },
    
    { "SYNCPROF_DESC_NETWORK_LEAVE_OPEN",
      "\u5982\u679c\u8bbe\u7f6e\u4e3a\"\u5f00\"\uff0c\u5219\u5728\u540c\u6b65\u5b8c\u6210\u4e4b\u540e\u7f51\u7edc\u8fde\u63a5\u5c06\u4fdd\u6301\u6253\u5f00\u72b6\u6001\u3002\u7f3a\u7701\u4e3a\"\u5173\"\u3002"
    },
    
    { "SYNCPROF_DESC_CERTIFICATE_COMPANY",
      "\u5982\u679c\u5df2\u6307\u5b9a\uff0c\u5219\u4ec5\u5f53\u8bc1\u4e66\u4e0a\u7684\u201c\u7ec4\u7ec7\u201d\u5b57\u6bb5\u4e0e\u6b64\u503c\u76f8\u5339\u914d\u65f6\uff0c\u5e94\u7528\u7a0b\u5e8f\u624d\u63a5\u53d7\u670d\u52a1\u5668\u8bc1\u4e66\u3002"
    },
    
    { "SYNCPROF_OTHER",
      "\uff08\u5176\u5b83\uff09"
    },
    
    { "SYNCPROF_DESC_OTHER",
      "\u5728\u5217\u8868\u4e2d\u672a\u627e\u5230\u9644\u52a0\u53c2\u6570\u3002\u4ee5\u53c2\u6570\u540d\u79f0=\u53c2\u6570\u503c\u7684\u5f62\u5f0f\u8f93\u5165\u9644\u52a0\u53c2\u6570\u4f5c\u4e3a\u5206\u53f7\u5206\u9694\u5217\u8868\u3002"
    },
    
    { "SYNCPROF_DESC_PROXY_HOST",
      "\u4ee3\u7406\u670d\u52a1\u5668\u7684\u4e3b\u673a\u540d\u6216 IP \u5730\u5740\u3002"
    },
    
    { "SYNCPROF_DESC_PROXY_PORT",
      "\u4ee3\u7406\u670d\u52a1\u5668\u7684\u7aef\u53e3\u53f7\u3002"
    },
    
    { "SYNCPROF_DESC_BUFFER_SIZE",
      "\u5728\u5199\u5165\u5230\u7f51\u7edc\u4e4b\u524d\u8981\u7f13\u51b2\u7684\u6700\u5927\u5b57\u8282\u6570\u3002\u5355\u4f4d\u4e3a\u5b57\u8282\uff0c\u4f46\u53ef\u4f7f\u7528 K \u6765\u6307\u5b9a\u5343\u5b57\u8282\u3002\u5bf9\u4e8e CE\uff0c\u7f3a\u7701\u4e3a 16K\uff1b\u5728\u6240\u6709\u5176\u5b83\u5e73\u53f0\u4e0a\uff0c\u7f3a\u7701\u4e3a 64K\u3002\u6700\u5927\u503c\u4e3a 1G\u3002"
    },
    
    { "SYNCPROF_DESC_HTTP_USERID",
      "\u7528\u4e8e\u7b2c\u4e09\u65b9 HTTP \u670d\u52a1\u5668\u548c\u7f51\u5173\u9a8c\u8bc1\u7684\u7528\u6237 ID\u3002\u6b64\u529f\u80fd\u652f\u6301\u201c\u57fa\u672c\u201d\u548c\u201c\u5206\u7c7b\u201d\u9a8c\u8bc1\uff0c\u5982 RFC 2617 \u4e2d\u6240\u8ff0\u3002"
    },
    
    { "SYNCPROF_DESC_HTTP_PASSWORD",
      "\u7528\u4e8e\u7b2c\u4e09\u65b9 HTTP \u670d\u52a1\u5668\u548c\u7f51\u5173\u9a8c\u8bc1\u7684\u53e3\u4ee4\u3002\u6b64\u529f\u80fd\u652f\u6301\u201c\u57fa\u672c\u201d\u548c\u201c\u5206\u7c7b\u201d\u9a8c\u8bc1\uff0c\u5982 RFC 2617 \u4e2d\u6240\u8ff0\u3002"
    },
    
    { "SYNCPROF_DESC_HTTP_PROXY_USERID",
      "\u7528\u4e8e\u7b2c\u4e09\u65b9 HTTP \u4ee3\u7406\u9a8c\u8bc1\u7684\u7528\u6237 ID\u3002\u6b64\u529f\u80fd\u652f\u6301\u201c\u57fa\u672c\u201d\u548c\u201c\u5206\u7c7b\u201d\u9a8c\u8bc1\uff0c\u5982 RFC 2617 \u4e2d\u6240\u8ff0\u3002"
    },
    
    { "SYNCPROF_DESC_HTTP_PROXY_PASSWORD",
      "\u7528\u4e8e\u7b2c\u4e09\u65b9 HTTP \u4ee3\u7406\u9a8c\u8bc1\u7684\u53e3\u4ee4\u3002\u6b64\u529f\u80fd\u652f\u6301\u201c\u57fa\u672c\u201d\u548c\u201c\u5206\u7c7b\u201d\u9a8c\u8bc1\uff0c\u5982 RFC 2617 \u4e2d\u6240\u8ff0\u3002"
    },
    
    { "SYNCPROF_DESC_CLIENT_PORT",
      "\u5f62\u5f0f\u4e3a \"nnnnn[-mmmmm]\" \u7684\u901a\u4fe1\u5ba2\u6237\u7aef\u7aef\u53e3\u7684\u8303\u56f4\u3002\u5982\u679c\u4ec5\u6307\u5b9a\u4e86\u4e00\u4e2a\u503c (nnnnn)\uff0c\u5219\u8303\u56f4\u6781\u9650\u6bd4 101 \u4e2a\u7aef\u53e3\u7684\u521d\u59cb\u603b\u8ba1\u503c\u5927 100\u3002"
    },
    
    { "SYNCPROF_DESC_COMPRESSION",
      "\u6307\u793a\u662f\u5426\u5e94\u538b\u7f29 UltraLite \u548c MobiLink \u670d\u52a1\u5668\u4e4b\u95f4\u7684\u540c\u6b65\u6d41\u3002\u7f3a\u7701\u60c5\u51b5\u4e0b\uff0cUltraLite \u4e0d\u4f7f\u7528\u538b\u7f29\u3002"
    },
    
    { "SYNCPROF_DESC_ZLIB_DOWNLOAD_WINDOW_SIZE",
      "\u5982\u679c\u5c06\u538b\u7f29\u8bbe\u7f6e\u4e3a ZLIB\uff0c\u5219\u53ef\u4ee5\u4f7f\u7528\u6b64\u9009\u9879\u6765\u6307\u5b9a\u7528\u4e8e\u4e0b\u8f7d\u7684\u538b\u7f29\u7a97\u53e3\u5927\u5c0f\u3002\u5728 Windows Mobile \u4e0a\uff0c\u7f3a\u7701\u503c\u4e3a 12\uff1b\u800c\u5728\u6240\u6709\u5176\u5b83\u5e73\u53f0\u4e0a\uff0c\u7f3a\u7701\u503c\u4e3a 15\u3002"
    },
    
    { "SYNCPROF_DESC_ZLIB_UPLOAD_WINDOW_SIZE",
      "\u5982\u679c\u5c06\u538b\u7f29\u8bbe\u7f6e\u4e3a ZLIB\uff0c\u5219\u53ef\u4ee5\u4f7f\u7528\u6b64\u9009\u9879\u6765\u6307\u5b9a\u7528\u4e8e\u4e0a\u8f7d\u7684\u538b\u7f29\u7a97\u53e3\u5927\u5c0f\u3002\u5728 Windows Mobile \u4e0a\uff0c\u7f3a\u7701\u503c\u4e3a 12\uff1b\u800c\u5728\u6240\u6709\u5176\u5b83\u5e73\u53f0\u4e0a\uff0c\u7f3a\u7701\u503c\u4e3a 15\u3002"
    },
    
    { "SYNCPROF_DESC_NETWORK_NAME",
      "\u5728\u8fde\u63a5\u5230\u7f51\u7edc\u7684\u5c1d\u8bd5\u5931\u8d25\u65f6\u542f\u52a8\u7684\u7f51\u7edc\u540d\u79f0\u3002\u5bf9\u4e8e CE\uff0c\u8981\u4f7f\u7528\u8bbe\u5907\u7684\u7f3a\u7701\u8bbe\u7f6e\uff0c\u8bf7\u5c06\u540d\u79f0\u8bbe\u7f6e\u4e3a default_internet \u6216 default_work\u3002"
    },
    
    { "SYNCPROF_DESC_TIMEOUT",
      "\u5ba2\u6237\u7aef\u5728\u653e\u5f03\u7f51\u7edc\u64cd\u4f5c\u4e4b\u524d\u7b49\u5f85\u5176\u6210\u529f\u7684\u65f6\u95f4\u91cf\uff08\u4ee5\u79d2\u4e3a\u5355\u4f4d\uff09\u3002\u7f3a\u7701\u4e3a 240 \u79d2\u3002"
    },
    
    { "SYNCPROF_DESC_CUSTOM_HEADER",
      "\u81ea\u5b9a\u4e49 HTTP \u6807\u5934\u3002\u5f53\u60a8\u6307\u5b9a\u81ea\u5b9a\u4e49 HTTP \u6807\u5934\u65f6\uff0c\u5ba2\u6237\u7aef\u5305\u62ec\u8fd9\u4e9b\u6807\u5934\u4ee5\u53ca\u5b83\u53d1\u9001\u7684\u6bcf\u4e2a HTTP \u8bf7\u6c42\u3002\u8981\u6307\u5b9a\u591a\u4e2a\u81ea\u5b9a\u4e49\u6807\u5934\uff0c\u8bf7\u5728\u4e0b\u9762\u7684\u201c\uff08\u5176\u5b83\uff09\u201d\u5b57\u6bb5\u4e2d\u8f93\u5165\u9644\u52a0\u7684\u5ba2\u6237\u6807\u5934=\u503c\uff08\u7531\u5206\u53f7\u5206\u9694\uff09\u3002"
    },
    
    { "SYNCPROF_DESC_PERSISTENT",
      "\u6307\u793a\u662f\u5426\u5e94\u5c06\u5355\u4e2a TCP/IP \u8fde\u63a5\u7528\u4e8e\u540c\u6b65\u4e2d\u7684\u6240\u6709 HTTP \u8bf7\u6c42\u3002\u7f3a\u7701\u60c5\u51b5\u4e0b\uff0c\u8fde\u63a5\u5e76\u4e0d\u6301\u4e45\u3002"
    },
    
    { "SYNCPROF_DESC_VERSION",
      "\u7528\u4e8e\u540c\u6b65\u7684 HTTP \u7248\u672c\u3002\u503c\u53ef\u4ee5\u662f 1.0 \u6216 1.1\u3002\u7f3a\u7701\u4e3a 1.1\u3002"
    },
    
    { "SYNCPROF_DESC_SET_COOKIE",
      "\u8981\u5728\u540c\u6b65\u671f\u95f4\u6240\u4f7f\u7528\u7684 HTTP \u8bf7\u6c42\u4e2d\u8bbe\u7f6e\u7684\u81ea\u5b9a\u4e49 HTTP Cookie\u3002\u5982\u679c\u62e5\u6709\u591a\u4e2a\u540d\u79f0/\u503c\u5bf9\uff0c\u5219\u7528\u9017\u53f7\u5206\u9694\u5b83\u4eec\u3002"
    },
    
    { "SYNCPROF_DESC_URL_SUFFIX",
      "\u8981\u6dfb\u52a0\u5230\u540c\u6b65\u671f\u95f4\u6240\u53d1\u9001\u7684\u6bcf\u4e2a HTTP \u8bf7\u6c42\u7b2c\u4e00\u884c\u4e0a\u7684 URL \u7684\u540e\u7f00\u3002\u7f3a\u7701\u4e3a MobiLink\u3002"
    },
    
    { "SYNCPROF_DESC_FIPS",
      "\u6307\u793a FIPS \u8ba4\u8bc1\u7684\u52a0\u5bc6\u5b9e\u73b0\u662f\u5426\u5c06\u7528\u4e8e\u901a\u4fe1\u52a0\u5bc6\u3002\u4ec5 RSA \u52a0\u5bc6\u652f\u6301 FIPS\u3002\u7f3a\u7701\u60c5\u51b5\u4e0b\uff0cUltraLite \u4e0d\u4f7f\u7528 FIPS \u8ba4\u8bc1\u7684\u5b9e\u73b0\u3002"
    },
    
    { "SYNCPROF_DESC_TLS_TYPE",
      "\u7528\u4e8e\u540c\u6b65\u7684\u52a0\u5bc6\u5bc6\u7801\u3002\u7f3a\u7701\u4e3a RSA\u3002"
    },
    
    { "SYNCPROF_DESC_TRUSTED_CERTIFICATES",
      "\u5305\u542b\u7528\u4e8e\u5b89\u5168\u540c\u6b65\u7684\u53d7\u4fe1\u4efb\u6839\u8bc1\u4e66\u7684\u6587\u4ef6\u3002"
    },
    
    { "SYNCPROF_DESC_CERTIFICATE_NAME",
      "\u5982\u679c\u6307\u5b9a\uff0c\u5219\u4ec5\u5f53\u8bc1\u4e66\u4e0a\u7684\u201c\u516c\u7528\u540d\u201d\u5b57\u6bb5\u4e0e\u6b64\u503c\u76f8\u5339\u914d\u65f6\uff0c\u5e94\u7528\u7a0b\u5e8f\u624d\u63a5\u53d7\u670d\u52a1\u5668\u8bc1\u4e66\u3002"
    },
    
    { "SYNCPROF_DESC_CERTIFICATE_UNIT",
      "\u5982\u679c\u6307\u5b9a\uff0c\u5219\u4ec5\u5f53\u8bc1\u4e66\u4e0a\u7684\u201c\u7ec4\u7ec7\u5355\u4f4d\u201d\u5b57\u6bb5\u4e0e\u6b64\u503c\u76f8\u5339\u914d\u65f6\uff0c\u5e94\u7528\u7a0b\u5e8f\u624d\u63a5\u53d7\u670d\u52a1\u5668\u8bc1\u4e66\u3002"
    },
    
    { "SYNCPROF_DESC_E2EE_TYPE",
      "\u8981\u7528\u4e8e\u7aef\u5bf9\u7aef\u52a0\u5bc6\u7684\u5bc6\u94a5\u4ea4\u6362\u7684\u975e\u5bf9\u79f0\u7b97\u6cd5\u3002\u6b64\u503c\u5fc5\u987b\u4e0e\u5728\u670d\u52a1\u5668\u4e0a\u6307\u5b9a\u7684\u503c\u4e00\u81f4\u3002"
    },
    
    { "SYNCPROF_DESC_E2EE_PUBLIC_KEY",
      "\u5305\u542b\u670d\u52a1\u5668\u7684\u7528\u4e8e\u7aef\u5bf9\u7aef\u52a0\u5bc6\u7684 PEM \u7f16\u7801\u516c\u5171\u5bc6\u94a5\u6216 X.509 \u516c\u5171\u8bc1\u4e66\u7684\u6587\u4ef6\u3002"
    },
    
    { "CHOOSE_TABLES_DLG_WINT",
      "\u9009\u62e9 ER \u56fe\u8868"
    },
    
    { "CHOOSE_DATABASE_DLG_LABL",
      "\u5e94\u5728 ER \u56fe\u4e2d\u663e\u793a\u54ea\u4e9b\u8868\uff1f"
    },
    
    { "CHOOSE_DATABASE_DLG_AVAILABLE_TABLES_LABC",
      "\u53ef\u7528\u8868(&V):"
    },
    
    { "CHOOSE_DATABASE_DLG_SELECTED_TABLES_LABC",
      "\u6240\u9009\u8868(&S):"
    },
    
    { "CHOOSE_DATABASE_DLG_ADD_BTTN",
      "\u6dfb\u52a0(&A) \u003e\u003e"
    },
    
    { "CHOOSE_DATABASE_DLG_REMOVE_BTTN",
      "\u003c\u003c \u5220\u9664(&R)"
    },
    
    { "TABLE_DUP_DLG_WINT_TABLE",
      "\u590d\u5236\u8868"
    },
    
    { "TABLE_DUP_DLG_LBCM_NAME",
      "\u540d\u79f0(&N):"
    },
    
    { "SYNC_PROF_DUP_DLG_WINT",
      "\u590d\u5236\u540c\u6b65\u914d\u7f6e\u6587\u4ef6"
    },
    
    { "COLUMN_DETAILS_DLG_WINT",
      "\u5217\u8be6\u7ec6\u4fe1\u606f"
    },
    
    { "DATABASE_OPTIONS_DLG_WINT",
      "\u6570\u636e\u5e93\u9009\u9879"
    },
    
    { "DATABASE_OPTIONS_DLG_SENC_OPTIONS_DATABASE",
      "\u6b64\u6570\u636e\u5e93\u5177\u6709\u4ee5\u4e0b\u9009\u9879\u8bbe\u7f6e:"
    },
    
    { "DATABASE_OPTIONS_DLG_BTTN_SET_NOW",
      "\u7acb\u5373\u8bbe\u7f6e(&S)"
    },
    
    { "DATABASE_OPTIONS_DLG_BTTN_RESET_NOW",
      "\u7acb\u5373\u91cd\u7f6e(&R)"
    },
    
    { "DATABASE_OPTIONS_DLG_LBCM_VALUE",
      "\u503c(&V):"
    },
    
    { "PUB_DUP_DLG_WINT",
      "\u590d\u5236\u53d1\u5e03"
    },
    
    { "PUB_DUP_DLG_LBCM_NAME",
      "\u540d\u79f0(&N):"
    },
    
    { "DELETE_OBJECTS_DLG_WINT_DELETE",
      "\u786e\u8ba4\u5220\u9664"
    },
    
    { "DELETE_OBJECTS_DLG_WINT_CUT",
      "\u786e\u8ba4\u526a\u5207"
    },
    
    { "DELETE_OBJECTS_DLG_QUES_CONFIRM_DELETE",
      "\u786e\u5b9e\u8981\u5220\u9664\u4e0b\u5217\u5bf9\u8c61\uff1f"
    },
    
    { "DELETE_OBJECTS_DLG_QUES_CONFIRM_CUT",
      "\u786e\u5b9e\u8981\u5c06\u4ee5\u4e0b\u5bf9\u8c61\u590d\u5236\u5230\u526a\u8d34\u677f\u7136\u540e\u5220\u9664\u5b83\u4eec\uff1f"
    },
    
    { "DELETE_OBJECTS_DLG_BTTN_YES",
      "\u662f(&Y)"
    },
    
    { "DELETE_OBJECTS_DLG_BTTN_NO",
      "\u5426(&N)"
    },
    
    { "PASTE_OBJECTS_DLG_WINT",
      "\u786e\u8ba4\u7c98\u8d34"
    },
    
    { "PASTE_OBJECTS_DLG_BTTN_CONTINUE",
      "\u7ee7\u7eed(&C)"
    },
    
    { "PASTE_OBJECTS_DLG_BTTN_STOP",
      "\u505c\u6b62(&S)"
    },
    
    { "PASTE_OBJECTS_DLG_ERROR_LIST",
      "\u60a8\u8981\u7c98\u8d34\u5bf9\u8c61\u4e2d\u7684\u9519\u8bef\u5217\u8868\u3002"
    },
    
    { "PASTE_OBJECTS_DLG_ARTICLE_WARNING",
      "\u65e0\u6cd5\u5c06\u9879\u76ee '{0}' \u7c98\u8d34\u5230\u53d1\u5e03 '{1}' \u4e2d\u3002"
    },
    
    { "PASTE_OBJECTS_DLG_COL_WARNING",
      "\u5217 '{0}' \u4e2d\u5305\u542b\u4e0d\u652f\u6301\u7684\u503c\u3002\u5982\u679c\u7ee7\u7eed\uff0c\u5219\u6240\u6709\u4e0d\u652f\u6301\u7684\u503c\u90fd\u5c06\u88ab\u8bbe\u7f6e\u4e3a UltraLite \u63d2\u4ef6\u7f3a\u7701\u503c\u3002"
    },
    
    { "PASTE_OBJECTS_DLG_PUB_WARNING",
      "\u53d1\u5e03 '{0}' \u5305\u542b\u65e0\u6548\u9879\u76ee\u3002\u5982\u679c\u60a8\u7ee7\u7eed\uff0c\u5219\u5c06\u4ece\u53d1\u5e03\u4e2d\u5220\u9664\u6240\u6709\u65e0\u6548\u9879\u76ee\u3002"
    },
    
    { "PASTE_OBJECTS_DLG_TABLE_WARNING",
      "\u8868 '{0}' \u4e2d\u5305\u542b\u4e00\u4e2a\u6216\u591a\u4e2a\u5e26\u6709\u4e0d\u652f\u6301\u503c\u7684\u884c\u3002\u5982\u679c\u7ee7\u7eed\uff0c\u5219\u6240\u6709\u4e0d\u652f\u6301\u7684\u884c\u503c\u90fd\u5c06\u88ab\u8bbe\u7f6e\u4e3a UltraLite \u63d2\u4ef6\u7f3a\u7701\u503c\u3002"
    },
    
    { "CHOOSE_PUBS_DLG_WINT",
      "\u8981\u540c\u6b65\u7684\u53d1\u5e03"
    },
    
    { "CHOOSE_PUBS_AVAIL_LABL",
      "\u53ef\u7528\u53d1\u5e03:"
    },
    
    { "CHOOSE_PUBS_CHOSEN_LABL",
      "\u6240\u9009\u53d1\u5e03:"
    },
    
    { "CHOOSE_PUBS_RADC_SYNC_ALL_TABLES",
      "\u540c\u6b65\u6240\u6709\u8868\uff08\u90a3\u4e9b\u6807\u8bb0\u4e3a\u201c\u59cb\u7ec8\u4e0d\u540c\u6b65\u201d\u7684\u8868\u9664\u5916\uff09(&T)"
    },
    
    { "CHOOSE_PUBS_RADC_SYNC_ALL_PUBS",
      "\u540c\u6b65\u6240\u6709\u53d1\u5e03\uff08\u4e0d\u5728\u53d1\u5e03\u4e2d\u7684\u8868\u5c06\u4e0d\u4f1a\u88ab\u540c\u6b65\uff09(&P)"
    },
    
    { "CHOOSE_PUBS_RADC_SYNC_SELECT",
      "\u540c\u6b65\u4e0b\u5217\u53d1\u5e03(&F):"
    },
    
  };
  
  /**
   * ListResourceBundle calls this and copies the returned pairs into its own lookup map. It
   * returns the static array itself rather than a copy.
   */
  public Object[][] getContents() {
    return contents;
  }
}
