/*
 * Holds the German text for the same keys as the default bundle, and ResourceBundle.getBundle
 * returns it when the requested locale's language is de. A lookup that misses a key here continues
 * to the default bundle as parent, so an untranslated key shows the English text instead of
 * throwing MissingResourceException. Rows follow the same order as the default bundle, which makes
 * side-by-side comparison of translations easy but has no effect on lookup.
 */
package welredex.ultralite;

import java.util.ListResourceBundle;

/**
 * The _de suffix is the language code getBundle matches. A regional locale such as de_AT first
 * looks for a de_AT bundle and, finding none, falls back to this class before reaching the default
 * one.
 */
public class ULSOResourceBundle_de extends ListResourceBundle implements ULSOResourceConstants 
{
    /**
     * Keys must match the default bundle's keys exactly, case included. A misspelt key is not
     * reported as an error: it simply becomes an extra entry, and the real key then resolves to
     * the parent's English text. Placeholders must keep their numbers through translation because
     * callers supply arguments by position. For example, the data-type message still uses {0} for
     * the row and {1} for the type, and the size and scale messages take only {0}, as in English.
     */
    static final Object[][] contents = 
    {
         { "ARTICLE_ERRM_ARTICLE_EXISTS",               "Ein Artikel für die angegebene Tabelle ist für diese Publikation bereits vorhanden." }
        ,{ "ARTICLE_ERRM_ARTICLE_TABLE_DONT_EXISTS",    "Die Tabelle '{0}' ist nicht vorhanden. Daher kann sie kein gültiger Artikel sein." }

        ,{ "COLUMN_ERRM_PASTE_SYS_DEFINED_VAL",         "Die Zeile '{0}' hat einen nicht unterstützten systemdefinierten Wert '{1}'." }
        ,{ "COLUMN_ERRM_PASTE_USER_DEFINED_VAL",        "Die Zeile '{0}' hat einen nicht unterstützten benutzerdefinierten Wert '{1}'." }
        ,{ "COLUMN_ERRM_PASTE_COMPUTED_VAL",            "Die Zeile '{0}' hat einen nicht unterstützten berechneten Wert '{1}'." }
        ,{ "COLUMN_ERRM_PASTE_DATA_TYPE",               "Die Zeile '{0}' hat einen nicht unterstützten Datentyp '{1}'." }
        ,{ "COLUMN_ERRM_PASTE_SIZE_OUT_OF_RANGE",       "Der Wert von Zeile '{0}' liegt außerhalb des Gültigkeitsbereichs (1 bis 127)." }
        ,{ "COLUMN_ERRM_PASTE_SCALE_OUT_OF_RANGE",      "Die Dezimalstellen von Zeile '{0}' liegen außerhalb des Gültigkeitsbereichs (0 bis 127)." }

        ,{ "PUB_ERRM_PASTE_NO_VALID_ARTICLES",          "Die Publikation '{0}' hat null Artikel." }

        ,{ "TABLE_ERRM_PASTE_NO_PRIMARY_KEY",           "Die Tabelle '{0}' hat keinen Primärschlüssel." }

        ,{ "PROPERTY_DESC_CASE_SENSITIVE",              "Steuert, wie Zeichenfolgen in der Datenbank verglichen werden sollen.  Wenn aktiviert, wird 'A' nicht gleich wie 'a' behandelt.  Wenn deaktiviert, wird 'A' gleich wie 'a' behandelt." }
        ,{ "PROPERTY_DESC_CHAR_SET",                    "Der Zeichensatz der Datenbank.  Dieser Wert ist UTF8 oder derselbe wie die Kollatierung." }
        ,{ "PROPERTY_DESC_CHECKSUM_LEVEL",              "Die Ebene der Validierung der für die Datenbank aktivierten Datenbankseiten-Prüfsummen" }
        ,{ "PROPERTY_DESC_COLLATION",                   "Name der für Zeichenfolgenvergleiche verwendeten Kollatierung." }
        ,{ "PROPERTY_DESC_DATE_FORMAT",                 "Steuert, wie Werte für die DATE-Spalten interpretiert werden." }
        ,{ "PROPERTY_DESC_DATE_ORDER",                  "Steuert die Reihenfolge der Datumskomponenten in einem Datumswert." }
        ,{ "PROPERTY_DESC_ENCRYPTION",                  "Der Typ der für die Datenbank angewendeten Verschlüsselung.  None bedeutet, dass die Datenbank nicht verschlüsselt ist, Simple bedeutet, dass die Datenbank verschleiert ist, AES bedeutet, dass die Datenbank verschlüsselt ist." }
        ,{ "PROPERTY_DESC_FILE",                        "Der Name der Datenbankdatei auf der Festplatte." }
        ,{ "PROPERTY_DESC_GLOBAL_DB_ID",                "Steuert den Anfangswert für DEFAULT GLOBAL AUTOINCREMENT-Spalten." }
        ,{ "PROPERTY_DESC_IDENTITY",                    "Die TLS-Identität während der sicheren Synchronisation." }
        ,{ "PROPERTY_DESC_IDENTITY_PASSWORD",           "Das Kennwort der TLS-Identität während der sicheren Synchronisation." }
        ,{ "PROPERTY_DESC_MAX_HASH_SIZE",               "Die Standard-Maximalanzahl der Byte von Zeilendaten, die mit einem Indexwert gespeichert werden.  Die Hash-Größen-Einstellung kann verwendet werden, um die Abfrageleistung zu verbessern." }
        ,{ "PROPERTY_DESC_NAME",                        "Der Name der Datenbank." }
        ,{ "PROPERTY_DESC_NEAREST_CENTURY",             "Steuert die Interpretation von zweistelligen Jahresangaben in Umwandlungen aus Zeichenfolgen in Datumswerte." }
        ,{ "PROPERTY_DESC_PAGE_SIZE",                   "Die Seitengröße der Datenbank." }
        ,{ "PROPERTY_DESC_PRECISION",                   "Die maximale Anzahl von Ziffern in Dezimalarithmetik." }
        ,{ "PROPERTY_DESC_REMOTE_ID",                   "Die ID der entfernten MobiLink-Datenbank.  Wenn dies nicht eingestellt wird, weist UltraLite bei der ersten Synchronisation einen UUID-Wert zu." }
        ,{ "PROPERTY_DESC_SCALE",                       "Die Mindestanzahl von Ziffern nach dem Dezimalzeichen." }
        ,{ "PROPERTY_DESC_TIME_FORMAT",                 "Steuert, wie Werte für die TIME-Spalten interpretiert werden." }
        ,{ "PROPERTY_DESC_TIMESTAMP_FORMAT",            "Steuert, wie Werte für die TIMESTAMP-Spalten interpretiert werden." }
        ,{ "PROPERTY_DESC_TIMESTAMP_TZ_FORMAT",         "Steuert, wie Werte für die TIMESTAMP WITH TIME ZONE-Spalten interpretiert werden." } 
        ,{ "PROPERTY_DESC_TIMESTAMP_INCREMENT",         "Steuert die Auflösung der TIMESTAMP-Werte.  Wenn Zeitstempel in die Datenbank eingefügt werden, kürzt UltraLite sie, damit sie zu diesem Inkrement passen." } 
        ,{ "PROPERTY_DESC_TRUSTED_CERTIFICATES",        "Listet die vertrauenswürdigen Stammzertifikate auf, die bei der sicheren Synchronisation verwendet werden." }
        
        ,{ "PROPERTY_LABL_ENCRYPTION_NONE",             "Keine" }
        ,{ "PROPERTY_LABL_ENCRYPTION_SIMPLE",           "Einfach" }
        ,{ "PROPERTY_LABL_UNKNOWN_PARENTHESIZED",       "(unbekannt)" }
    };
    
    /**
     * Invoked by ListResourceBundle on its first lookup rather than by clients; the bundle caches
     * the rows, so the array is not read again for that instance.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the static array itself rather than a copy, so every instance of this class
        // reads the same rows.
        return contents;
    }
}
