/*
 * Holds the French text for the same keys as the default bundle, and ResourceBundle.getBundle
 * returns it when the requested locale's language is fr. Any key missing here resolves through the
 * default bundle as parent, so lookups fall back to English instead of throwing. Rows keep the
 * default bundle's order, which only aids comparison; lookup is by key, not position.
 */
package welredex.ultralite;

import java.util.ListResourceBundle;

/**
 * The _fr suffix lets getBundle select this class for French locales, including regional ones such
 * as fr_CA when no more specific class exists. The name must stay the base name plus _fr for that
 * search to find it.
 */
public class ULSOResourceBundle_fr extends ListResourceBundle implements ULSOResourceConstants 
{
    /**
     * Row keys mirror the default bundle one for one, and a typo in a key silently drops that row
     * back to English. Placeholder numbers stay fixed even where French word order moves them. For
     * example, in the missing-table message {0} comes at the end of the sentence but still
     * receives the first argument, the table name. The size and scale messages take only {0}, and
     * the value messages take {0} for the row and {1} for the value.
     */
    static final Object[][] contents = 
    {
         { "ARTICLE_ERRM_ARTICLE_EXISTS",               "Il existe déjà un article pour la table indiquée pour cette publication." }
        ,{ "ARTICLE_ERRM_ARTICLE_TABLE_DONT_EXISTS",    "Cet article ne peut pas être correct puisque la table '{0}' n'existe pas." }

        ,{ "COLUMN_ERRM_PASTE_SYS_DEFINED_VAL",         "La ligne '{0}' contient une valeur système non supportée '{1}'." }
        ,{ "COLUMN_ERRM_PASTE_USER_DEFINED_VAL",        "La ligne '{0}' contient une valeur définie par l'utilisateur non supportée '{1}'." }
        ,{ "COLUMN_ERRM_PASTE_COMPUTED_VAL",            "La ligne '{0}' contient une valeur calculée non supportée '{1}'." }
        ,{ "COLUMN_ERRM_PASTE_DATA_TYPE",               "La ligne '{0}' contient un type de données non supporté '{1}'." }
        ,{ "COLUMN_ERRM_PASTE_SIZE_OUT_OF_RANGE",       "La taille de la ligne '{0}' se situe hors de l'intervalle admis (1 à 127)." }
        ,{ "COLUMN_ERRM_PASTE_SCALE_OUT_OF_RANGE",      "L'échelle de la ligne '{0}' se situe hors de l'intervalle admis (0 à 127)." }

        ,{ "PUB_ERRM_PASTE_NO_VALID_ARTICLES",          "La publication '{0}' ne contient aucun article." }

        ,{ "TABLE_ERRM_PASTE_NO_PRIMARY_KEY",           "La table '{0}' ne comporte pas de clé primaire." }

        ,{ "PROPERTY_DESC_CASE_SENSITIVE",              "Détermine le mode de comparaison des chaînes dans la base de données. Avec le paramètre ON, 'A' est considéré différent de 'a'. Avec le paramètre OFF, 'A' est égal à 'a'." }
        ,{ "PROPERTY_DESC_CHAR_SET",                    "Jeu de caractères de la base de données. Cette valeur sera soit UTF8, soit identique au classement." }
        ,{ "PROPERTY_DESC_CHECKSUM_LEVEL",              "Niveau de validation de checksum des pages de base de données activé pour la base de données." }  
        ,{ "PROPERTY_DESC_COLLATION",                   "Nom du classement utilisé pour les comparaisons de chaînes." }  
        ,{ "PROPERTY_DESC_DATE_FORMAT",                 "Détermine le mode d'interprétation des valeurs dans les colonnes DATE." } 
        ,{ "PROPERTY_DESC_DATE_ORDER",                  "Détermine l'ordre des composants de date dans une valeur date." }  
        ,{ "PROPERTY_DESC_ENCRYPTION",                  "Type de cryptage appliqué à la base de données. Aucun signifie que la base de données n'est pas cryptée, Simple qu'elle est brouillée et AES qu'elle est cryptée." }
        ,{ "PROPERTY_DESC_FILE",                        "Nom du fichier de base de données sur le disque." }
        ,{ "PROPERTY_DESC_GLOBAL_DB_ID",                "Détermine la valeur initiale des colonnes DEFAULT GLOBAL AUTOINCREMENT." } 
        ,{ "PROPERTY_DESC_IDENTITY",                    "Identité TLS utilisée lors des synchronisations sécurisées." } 
        ,{ "PROPERTY_DESC_IDENTITY_PASSWORD",           "Mot de passe de l'identité TLS utilisé lors des synchronisations sécurisées." } 
        ,{ "PROPERTY_DESC_MAX_HASH_SIZE",               "Nombre maximal d'octets de données de ligne à stocker avec une valeur d'index. Le paramétrage de la taille de hachage permet d'optimiser les requêtes." }
        ,{ "PROPERTY_DESC_NAME",                        "Nom de la base de données." }
        ,{ "PROPERTY_DESC_NEAREST_CENTURY",             "Détermine l'interprétation des années à deux chiffres dans les conversions de chaînes en dates." } 
        ,{ "PROPERTY_DESC_PAGE_SIZE",                   "Taille de page de la base de données." } 
        ,{ "PROPERTY_DESC_PRECISION",                   "Nombre maximal de chiffres d'une opération arithmétique décimale." }  
        ,{ "PROPERTY_DESC_REMOTE_ID",                   "ID de la base de données distante MobiLink. S'il n'est pas défini, UltraLite attribue une valeur UUID lors de la première synchronisation." }
        ,{ "PROPERTY_DESC_SCALE",                       "Nombre minimal de chiffres après un signe décimal." }  
        ,{ "PROPERTY_DESC_TIME_FORMAT",                 "Détermine le mode d'interprétation des valeurs dans les colonnes TIME." }
        ,{ "PROPERTY_DESC_TIMESTAMP_FORMAT",            "Détermine le mode d'interprétation des valeurs dans les colonnes TIMESTAMP." }
        ,{ "PROPERTY_DESC_TIMESTAMP_TZ_FORMAT",         "Détermine le mode d'interprétation des valeurs dans les colonnes TIMESTAMP WITH TIME ZONE." }  
        ,{ "PROPERTY_DESC_TIMESTAMP_INCREMENT",         "Détermine la résolution des valeurs TIMESTAMP. A mesure que les estampilles sont insérées dans la base de données, UltraLite les tronque pour respecter l'incrément." }  
        ,{ "PROPERTY_DESC_TRUSTED_CERTIFICATES",        "Etablit la liste des certificats d'origine sécurisés utilisés lors des synchronisations sécurisées." }
        
        ,{ "PROPERTY_LABL_ENCRYPTION_NONE",             "Aucun" }
        ,{ "PROPERTY_LABL_ENCRYPTION_SIMPLE",           "Simple" }
        ,{ "PROPERTY_LABL_UNKNOWN_PARENTHESIZED",       "(inconnu)" }
    };
    
    /**
     * Called by ListResourceBundle the first time a key is requested; its rows are then cached in
     * the bundle's map, so the array is not consulted again.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so all instances of this class share
        // one set of rows.
        return contents;
    }
}
