/*
 * Supplies the French text for the UltraLite plugin's user-interface keys as a
 * java.util.ListResourceBundle, so that ResourceBundle.getBundle with a French locale finds this
 * class by its _fr suffix and returns these strings instead of the base ones. Control runs one
 * way: the bundle machinery creates an instance through the public no-argument constructor, calls
 * getContents on the first lookup, and builds its own key-to-value table from the static contents
 * array. All instances share that one static array, and nothing in the class changes it after
 * class initialisation. A key that is not listed here is resolved through the parent bundle that
 * getBundle links in, so this table may hold fewer keys than the base bundle. Values keep
 * placeholders such as {0} and {1} for the caller to fill, and ampersands inside labels are left
 * as written for whatever code renders them.
 */
package welredex.ultralite.plugin.lang;

import java.util.ListResourceBundle;

/**
 * The class name must stay the base bundle name plus _fr, because ResourceBundle.getBundle builds
 * candidate class names from the base name and the locale and loads the class with that exact
 * name. Extending ListResourceBundle means lookups go through a table built from getContents, so
 * no handleGetObject or getKeys override is needed here. The class also implements
 * ULResourceConstants, so any constants that interface declares are inherited. Renaming the class
 * or moving it to another package would stop French lookups from finding it, and they would fall
 * back to the parent bundle's text.
 */
public class ULResourceBundle2_fr extends ListResourceBundle implements
        ULResourceConstants {
    /**
     * ResourceBundle.getBundle creates bundle classes by reflection through a public no-argument
     * constructor. This explicit constructor keeps that path working even if other constructors
     * are added later, since a class with any declared constructor no longer gets a default one.
     * The constructor sets up no state of its own. The lookup table is filled lazily from
     * getContents on the first key lookup, not here.
     */
    public ULResourceBundle2_fr() {
    }

    /**
     * ListResourceBundle calls this method when it first needs a key and copies the rows into its
     * own lookup table. It expects each row to be a two-element Object array holding a String key
     * first and the value second. A null key or value makes that loading step fail with a
     * NullPointerException, and a key that is not a String fails the cast to String. Because the
     * table is loaded once per bundle instance, edits to the contents array after the first lookup
     * do not reach a bundle that has already loaded.
     */
    public Object[][] getContents() {
        // Returns the same static array on every call and on every instance. No copy is made, so
        // each instance reads the identical rows. The order of the rows does not affect lookup,
        // because the bundle finds values by key in its own table rather than by position.
        return contents;
    }

    static final Object[][] contents = {
            {"UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN",
                    "&Ne plus afficher cette page"},
            {"UTILITY_MESSAGES_DLG_LBCM_MESSAGES", "&Messages :"},
            {"UTILITY_MESSAGES_DLG_CHKB_CLOSE_WHEN_COMPLETED",
                    "&Fermer cette fen\u00eatre une fois l'op\u00e9ration termin\u00e9e"},
            {"UTILITY_MESSAGES_DLG_SENE_WORKING", "Traitement en cours..."},
            {"UTILITY_MESSAGES_DLG_SENT_COMPLETED", "Termin\u00e9."},
            {"UTILITY_MESSAGES_DLG_SENT_FAILED", "Echec."},
            {"UTILITY_MESSAGES_DLG_SENT_COMMAND_LINE", "Ligne de commande :"},

            {"COMMON_WIZ_RADB_SELECTED_DATABASE",
                    "Utilisation d'une base d\u00e9j\u00e0 &connect\u00e9e"},
            {"COMMON_WIZ_SNCM_CONNECTED_DATABASE", "Nom de la b&ase de donn\u00e9es :"},
            {"COMMON_WIZ_RADB_EXISTING_DATABASE",
                    "Utilisation d'une base &existante \u00e0 laquelle vous n'\u00eates pas connect\u00e9"},
            {"COMMON_WIZ_RADB_NEW_DATABASE", "Nouvelle base de &donn\u00e9es"},
            {"COMMON_WIZ_BTTN_EXIST_DB_INFO", "&Base de donn\u00e9es..."},

            {"DATABASE_WIZ_WINT", "Assistant de cr\u00e9ation de base de donn\u00e9es"},
            {"DATABASE_WIZ_TITLE_WELCOME", "Bienvenue"},
            {"DATABASE_WIZ_DESCR_WELCOME",
                    "Cet assistant vous permet de cr\u00e9er une base de donn\u00e9es SQL Anywhere UltraLite."},
            {"DATABASE_WIZ_SENT_WELCOME",
                    "Lors de la cr\u00e9ation d'une base de donn\u00e9es, vous fournissez plusieurs attributs. "
                            + "Vous indiquez notamment si la distinction majuscules/minuscules s'applique \u00e0 la base ou si celle-ci est "
                            + "crypt\u00e9e, le format des dates et heures, ainsi que la pr\u00e9cision des calculs num\u00e9riques."},
            {"DATABASE_WIZ_SENT_INTRO",
                    "Pour cr\u00e9er une base de donn\u00e9es, vous devez d\u00e9signer le fichier du syst\u00e8me d'exploitation dans "
                            + "lequel la base sera enregistr\u00e9e."},
            {"DATABASE_WIZ_TITLE_DATABASE_FILE", "Nom de fichier de la nouvelle base de donn\u00e9es"},
            {"DATABASE_WIZ_DESCR_DATABASE_FILE",
                    "Indiquez le nom du fichier et le r\u00e9pertoire dans lequel vous souhaitez enregistrer le fichier de base de donn\u00e9es "
                            + "sur cet ordinateur."},
            {"DATABASE_WIZ_SENT_DATABASE_FILE",
                    "Cet assistant va cr\u00e9er la base de donn\u00e9es dans un dossier de cet ordinateur. Si vous \u00eates connect\u00e9 \u00e0 un "
                            + "appareil Microsoft Windows Mobile, vous pouvez cr\u00e9er le fichier directement dessus en faisant pr\u00e9c\u00e9der "
                            + "son nom de {0} (par exemple, \"{1}\\Temp\\mabdd.udb\")."},
            {"DATABASE_WIZ_SNCM_DATABASE_FILE", "&Nom du fichier de base de donn\u00e9es :"},
            {"DATABASE_WIZ_BTTE_BROWSE_DATABASE_FILE", "Pa&rcourir..."},
            {"DATABASE_WIZ_TITLE_SETTINGS",
                    "Param\u00e8tres d'enregistrement de la nouvelle base de donn\u00e9es"},
            {"DATABASE_WIZ_DESCR_SETTINGS",
                    "Indiquez les param\u00e8tres d'enregistrement qui seront utilis\u00e9s pour cr\u00e9er la base de donn\u00e9es '{0}'."},
            {"DATABASE_WIZ_CHKB_ENCRYPT", "&Crypter la base de donn\u00e9es"},
            {"DATABASE_WIZ_RADB_USE_SIMPLE_ENCRYPTION",
                    "Uti&liser le cryptage simple (brouillage)"},
            {"DATABASE_WIZ_RADB_USE_STRONG_ENCRYPTION", "&Utiliser le cryptage fort"},
            {"DATABASE_WIZ_RADB_AES", "&AES"},
            {"DATABASE_WIZ_RADB_AES_FIPS", "AES certifi\u00e9 FI&PS"},
            {"DATABASE_WIZ_LBCM_ENCRYPTION_KEY", "Cl\u00e9 de cr&yptage :"},
            {"DATABASE_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY", "Co&nfirmer la cl\u00e9 de cryptage :"},
            {"DATABASE_WIZ_BTTN_UL_DEFAULTS", "&Valeurs par d\u00e9faut d'UltraLite"},
            {"DATABASE_WIZ_QUES_PAGE_SIZE",
                    "Quelle taille de page la base de donn\u00e9es doit-elle utiliser ?"},
            {"DATABASE_WIZ_RADB_1024_BYTES", "&1024 octets"},
            {"DATABASE_WIZ_RADB_2048_BYTES", "&2048 octets"},
            {"DATABASE_WIZ_RADB_4096_BYTES", "&4096 octets"},
            {"DATABASE_WIZ_RADB_8192_BYTES", "&8192 octets"},
            {"DATABASE_WIZ_RADB_16384_BYTES", "1&6384 octets"},
            {"DATABASE_WIZ_LBCM_MAX_HASH_SIZE", "Taille ma&ximale de hachage des index par d\u00e9faut :"},
            {"DATABASE_WIZ_LBCM_CHECKSUM_LEVEL", "Niveau de c&hecksum des pages de base de donn\u00e9es :"},
            {
                    "DATABASE_WIZ_TITLE_COLLATION",
                    "Classement et jeu de caract\u00e8res de la nouvelle base de donn\u00e9es"},
            {
                    "DATABASE_WIZ_DESCR_COLLATION",
                    "Indiquez comment la nouvelle base de donn\u00e9es '{0}' stockera et comparera les cha\u00eenes."},
            {"DATABASE_WIZ_QUES_COLLATION",
                    "Quelle s\u00e9quence de classement la base de donn\u00e9es doit-elle utiliser ?"},
            {"DATABASE_WIZ_RADC_DEFAULT_COLLATION",
                    "Utiliser le classement par &d\u00e9faut"},
            {"DATABASE_WIZ_RADC_SUPPLIED_COLLATION",
                    "Utiliser le &classement suivant :"},
            {"DATABASE_WIZ_CHKB_CASE_SENSITIVE_VALUES",
                    "Distinction &majuscules/minuscules pour les comparaisons de cha\u00eene"},
            {
                    "DATABASE_WIZ_QUES_CHAR_SET",
                    "Pour qu'UltraLite fonctionne correctement, le jeu de caract\u00e8res de la base de donn\u00e9es doit correspondre "
                            + "\u00e0 celui de la plate-forme cible. Si cette derni\u00e8re utilise Unicode ou un codage UTF-8, ou si vous souhaitez stocker "
                            + "des caract\u00e8res non inclus dans le jeu de caract\u00e8res du classement, choisissez le codage UTF-8 pour votre "
                            + "base de donn\u00e9es."},
            {"DATABASE_WIZ_RADB_DEFAULT_CHAR_SET",
                    "&Ne pas appliquer de codage UTF-8 aux caract\u00e8res de la base"},
            {"DATABASE_WIZ_RADB_UTF8_CHAR_SET",
                    "&Appliquer un codage UTF-8 aux caract\u00e8res de la base"},

            {"DATABASE_WIZ_TITLE_OPTIONS", "Param\u00e8tres de cr\u00e9ation de la base de donn\u00e9es"},
            {"DATABASE_WIZ_DESCR_OPTIONS",
                    "Indiquez les param\u00e8tres de cr\u00e9ation avec lesquels la base de donn\u00e9es '{0}' doit \u00eatre initialis\u00e9e."},
            {"DATABASE_WIZ_LBCM_DATE_FORMAT", "Format de &date :"},
            {"DATABASE_WIZ_LBCM_DATE_ORDER", "&Ordre de date :"},
            {"DATABASE_WIZ_LBCM_NEAREST_CENTURY", "Si\u00e8&cle le plus proche :"},
            {"DATABASE_WIZ_LBCM_PRECISION", "P&r\u00e9cision :"},
            {"DATABASE_WIZ_LBCM_SCALE", "Ec&helle :"},
            {"DATABASE_WIZ_LBCM_TIME_FORMAT", "&Format d'heure :"},
            {"DATABASE_WIZ_LBCM_TIMESTAMP_FORMAT", "For&mat d'estampille :"},
            {"DATABASE_WIZ_LBCM_TIMESTAMPZ_FORMAT",
                    "Format d'estampille avec fuseau &horaire :"},
            {"DATABASE_WIZ_LBCM_TIMESTAMP_INCREMENT",
                    "&Incr\u00e9mentation d'estampille :"},
            {"DATABASE_WIZ_CHKB_DATABASE_ID",
                    "Sp\u00e9cifier un ID de b&ase de donn\u00e9es initial"},
            {"DATABASE_WIZ_LBCM_DATABASE_ID", "ID d&e base de donn\u00e9es :"},
            {
                    "DATABASE_WIZ_TITLE_CERTIFICATES",
                    "Param\u00e8tres de synchronisation s\u00e9curis\u00e9e de la nouvelle base de donn\u00e9es"},
            {
                    "DATABASE_WIZ_DESCR_CERTIFICATES",
                    "Si cette base de donn\u00e9es n\u00e9cessite une synchronisation s\u00e9curis\u00e9e, sp\u00e9cifiez le "
                            + "fichier de certificat d'origine s\u00e9curis\u00e9. Ce type de certificat sert \u00e0 "
                            + "l'authentification du serveur."},
            {"DATABASE_WIZ_TITLE2_CERTIFICATES",
                    "Remplacement des param\u00e8tres de synchronisation s\u00e9curis\u00e9e"},
            {
                    "DATABASE_WIZ_DESCR2_CERTIFICATES",
                    "Pour remplacer les options de synchronisation s\u00e9curis\u00e9e de la base de donn\u00e9es en "
                            + "cours de d\u00e9chargement, sp\u00e9cifiez le fichier de certificat d'origine s\u00e9curis\u00e9. "
                            + "Ce type de certificat sert \u00e0 l'authentification du serveur."},
            {"DATABASE_WIZ_SNCM_CERTIFICATE_FILE",
                    "&Charger les certificats d'origine s\u00e9curis\u00e9s depuis le fichier suivant :"},
            {"DATABASE_WIZ_BTTE_BROWSE_CERTIFICATE_FILE", "Pa&rcourir..."},
            {"DATABASE_WIZ_SNCM_IDENTITY_FILE",
                    "Charger l'&identit\u00e9 SSL depuis le fichier suivant :"},
            {"DATABASE_WIZ_BTTE_BROWSE_IDENTITY_FILE", "P&arcourir..."},
            {"DATABASE_WIZ_LBCM_IDENTITY_PASSWORD",
                    "Saisir le &mot de passe de l'identit\u00e9 SSL :"},
            {"DATABASE_WIZ_TITLE_CONNECT",
                    "Se connecter \u00e0 la nouvelle base de donn\u00e9es"},
            {"DATABASE_WIZ_DESCR_CONNECT",
                    "Cochez la case pour vous connecter \u00e0 la base de donn\u00e9es nouvellement cr\u00e9\u00e9e."},
            {"DATABASE_WIZ_CHKB_CONNECT",
                    "Se &connecter \u00e0 la nouvelle base de donn\u00e9es"},
            {"DATABASE_WIZ_LBCM_DATABASE_NAME", "Nom &de la base de donn\u00e9es :"},
            {"DATABASE_WIZ_SENT_FINISH",
                    "Cliquez sur Terminer pour cr\u00e9er la base de donn\u00e9es."},

            {"DATABASE_MESSAGES_DLG_WINT", "Cr\u00e9er la base de donn\u00e9es"},
            {"DATABASE_MESSAGES_DLG_ERRM_CREATE_FAILED",
                    "Impossible de cr\u00e9er le fichier de base de donn\u00e9es '{0}'."},

            {"BACKUP_WIZ_CHKB_BACKUP",
                    "&Cr\u00e9er une sauvegarde de la base de donn\u00e9es cible"},
            {"BACKUP_WIZ_BTTE_BROWSE_BACKUP_FILE", "Pa&rcourir..."},
            {"BACKUP_WIZ_SNCM_BACKUP_FILE", "&Fichier de sauvegarde :"},

            {"LOAD_DATABASE_WIZ_WINT", "Assistant de chargement de base de donn\u00e9es"},
            {
                    "LOAD_DATABASE_WIZ_SENT_INTRO",
                    "Vous pouvez cr\u00e9er une base de donn\u00e9es avec les donn\u00e9es XML ou charger les donn\u00e9es XML dans une base existante. "
                            + "Pour modifier le classement ou les options, ou ajouter des certificats SSL, quittez cet assistant et cr\u00e9ez une base "
                            + "avec le classement et les options souhait\u00e9s, puis chargez les donn\u00e9es XML dans la nouvelle base cr\u00e9\u00e9e.\n\n"
                            + "Lorsque vous chargez une base de donn\u00e9es, vous devez d\u00e9signer la base et le fichier XML dont Sybase Central "
                            + "chargera les donn\u00e9es."},
            {"LOAD_DATABASE_WIZ_TITLE_INTRO", "Bienvenue"},
            {"LOAD_DATABASE_WIZ_DESCR_INTRO",
                    "Cet assistant permet de charger les donn\u00e9es d'un fichier XML dans une base de donn\u00e9es UltraLite."},
            {"LOAD_DATABASE_WIZ_BTTE_BROWSE_XML_FILE", "Pa&rcourir..."},
            {"LOAD_DATABASE_WIZ_SNCM_XML_FILE",
                    "&Indiquez le nom du fichier contenant les donn\u00e9es XML :"},
            {"LOAD_DATABASE_WIZ_TITLE_XML", "Fichier XML"},
            {"LOAD_DATABASE_WIZ_DESCR_XML",
                    "Une base de donn\u00e9es UltraLite peut \u00eatre enregistr\u00e9e au format XML. Indiquez "
                            + "l'emplacement du fichier XML \u00e0 charger."},
            {"LOAD_DATABASE_WIZ_TITLE_DBF", "Base de donn\u00e9es cible"},
            {"LOAD_DATABASE_WIZ_DESCR_DBF",
                    "Choisissez une cible pour les donn\u00e9es dans {0}. Vous pouvez charger "
                            + "les donn\u00e9es dans une base nouvelle ou existante."},
            {"LOAD_DATABASE_WIZ_QUEM_DATABASE",
                    "D\u00e9signez la base de donn\u00e9es dans laquelle effectuer le chargement :"},
            {"LOAD_DATABASE_WIZ_EXIST_DB_INFO_WINT",
                    "Charger une base de donn\u00e9es"},
            {"LOAD_DATABASE_WIZ_TITLE_OPTIONS", "Options XML"},
            {
                    "LOAD_DATABASE_WIZ_DESCR_OPTIONS",
                    "Indiquez les options qui d\u00e9termineront comment le fichier XML sera charg\u00e9 dans la base de "
                            + "donn\u00e9es cible."},
            {"LOAD_DATABASE_WIZ_SNCM_DIRECTORY",
                    "Indiquez le &r\u00e9pertoire des donn\u00e9es stock\u00e9es dans des fichiers externes"},
            {"LOAD_DATABASE_WIZ_SENT_LOAD_MODE",
                    "Indiquez le type d'informations \u00e0 charger depuis le fichier XML dans la base de donn\u00e9es."},
            {"LOAD_DATABASE_WIZ_RADB_LOAD_DATA", "&Donn\u00e9es seulement"},
            {"LOAD_DATABASE_WIZ_RADB_LOAD_SCHEMA", "S&ch\u00e9ma seulement"},
            {"LOAD_DATABASE_WIZ_RADB_LOAD_BOTH", "D&onn\u00e9es et sch\u00e9ma"},
            {
                    "LOAD_DATABASE_WIZ_CHKB_INSERT_FOR_UPLOAD",
                    "&Inclure les lignes ins\u00e9r\u00e9es dans la prochaine synchronisation avec t\u00e9l\u00e9chargement"},
            {"LOAD_DATABASE_WIZ_SENT_CONNECT",
                    "Indiquez si vous voulez vous connecter \u00e0 la base de donn\u00e9es apr\u00e8s son chargement :"},
            {"LOAD_DATABASE_WIZ_CHKB_CONNECT", "Se &connecter \u00e0 la base de donn\u00e9es"},
            {"LOAD_DATABASE_WIZ_SENT_FINISH",
                    "Cliquez sur Terminer pour charger la base de donn\u00e9es."},

            {"LOAD_DATABASE_MESSAGES_DLG_WINT", "Chargement de la base de donn\u00e9es"},
            {"LOAD_DATABASE_MESSAGES_DLG_ERRM_LOAD_FAILED",
                    "Le fichier de base de donn\u00e9es '{0}' n'a pas pu \u00eatre charg\u00e9."},

            {"LOAD_DATABASE_WIZ_TITLE_CONNECT",
                    "Se connecter \u00e0 la base de donn\u00e9es charg\u00e9e"},
            {"LOAD_DATABASE_WIZ_DESCR_CONNECT",
                    "Vous pouvez choisir de vous connecter \u00e0 la base de donn\u00e9es apr\u00e8s son chargement."},

            {"SYNC_DATABASE_WIZ_WINT", "Assistant de synchronisation de base de donn\u00e9es"},
            {"SYNC_DATABASE_WIZ_TITLE_INTRO", "Bienvenue"},
            {"SYNC_DATABASE_WIZ_DESCR_INTRO",
                    "Cet assistant vous permet de synchroniser une base de donn\u00e9es UltraLite avec une base de donn\u00e9es consolid\u00e9e."},
            {
                    "SYNC_DATABASE_WIZ_SENT_INTRO",
                    "Pour effectuer la synchronisation, vous devez indiquer les donn\u00e9es \u00e0 synchroniser (tout ou partie de la "
                            + "base de donn\u00e9es) ainsi que le protocole r\u00e9seau et les informations de flux requises "
                            + "pour contacter le serveur MobiLink."},

            {"SYNC_DATABASE_MESSAGES_DLG_WINT", "Synchronisation de la base de donn\u00e9es"},
            {"SYNC_DATABASE_MESSAGES_DLG_ERRM_SYNC_FAILED",
                    "La base de donn\u00e9es '{0}' n'a pas pu \u00eatre synchronis\u00e9e."},

            {"SYNC_DATABASE_WIZ_TITLE_DATABASE", "Base de donn\u00e9es \u00e0 synchroniser"},
            {"SYNC_DATABASE_WIZ_DESCR_DATABASE",
                    "Indiquez la base de donn\u00e9es UltraLite \u00e0 synchroniser."},
            {"SYNC_DATABASE_WIZ_QUEM_DATABASE", "Base de donn\u00e9es \u00e0 synchroniser :"},
            {"SYNC_DATABASE_WIZ_BTTN_EXIST_DB_INFO", "&Base de donn\u00e9es"},
            {"SYNC_DATABASE_WIZ_EXIST_DB_INFO_WINT",
                    "Synchroniser la base de donn\u00e9es"},
            {"SYNC_DATABASE_WIZ_TITLE_PROFILE", "Profil de synchronisation"},
            {
                    "SYNC_DATABASE_WIZ_DESCR_PROFILE",
                    "Vous pouvez choisir un profil de synchronisation pr\u00e9configur\u00e9. Les pages suivantes permettent "
                            + "d'ajouter ou de mettre \u00e0 jour les champs du profil s\u00e9lectionn\u00e9."},
            {"SYNC_DATABASE_WIZ_RADB_PROFILE",
                    "&Utiliser les param\u00e8tres du profil de synchronisation suivant :"},
            {"SYNC_DATABASE_WIZ_RADB_NO_PROFILE",
                    "&Ne pas utiliser de profil de synchronisation"},
            {"SYNC_DATABASE_WIZ_TITLE_OPTIONS1",
                    "Param\u00e8tres de synchronisation des donn\u00e9es"},
            {
                    "SYNC_DATABASE_WIZ_DESCR_OPTIONS1",
                    "Les options ci-apr\u00e8s permettent de choisir les donn\u00e9es \u00e0 synchroniser ainsi que le mode de "
                            + "synchronisation. Si un profil de synchronisation a \u00e9t\u00e9 s\u00e9lectionn\u00e9, les options "
                            + "d\u00e9finies ici remplacent et compl\u00e8tent celles du profil."},
            {"SYNC_DATABASE_WIZ_TITLE_CONNECT",
                    "Se connecter \u00e0 la base de donn\u00e9es synchronis\u00e9e"},
            {"SYNC_DATABASE_WIZ_DESCR_CONNECT",
                    "Vous pouvez choisir de vous connecter \u00e0 la base de donn\u00e9es apr\u00e8s sa synchronisation."},
            {"SYNC_DATABASE_WIZ_CHKB_CONNECT", "Se &connecter \u00e0 la base de donn\u00e9es"},
            {"SYNC_DATABASE_WIZ_SENT_FINISH",
                    "Cliquez sur Terminer pour synchroniser la base de donn\u00e9es."},

            {"ERASE_DATABASE_WIZ_WINT", "Assistant de suppression de base de donn\u00e9es"},
            {
                    "ERASE_DATABASE_WIZ_SENT_INTRO",
                    "Lorsque vous supprimez une base de donn\u00e9es, vous devez fournir les informations la concernant. Cependant, vous ne "
                            + "pouvez pas supprimer une base de donn\u00e9es en cours d'utilisation."},
            {"ERASE_DATABASE_WIZ_TITLE_INTRO", "Bienvenue"},
            {"ERASE_DATABASE_WIZ_DESCR_INTRO",
                    "Cet assistant permet de supprimer un fichier de base de donn\u00e9es UltraLite."},
            {"ERASE_DATABASE_WIZ_TITLE_FILE", "Fichier de base de donn\u00e9es"},
            {
                    "ERASE_DATABASE_WIZ_DESCR_FILE",
                    "D\u00e9signez le fichier de base de donn\u00e9es UltraLite \u00e0 supprimer. L'assistant supprimera "
                            + "tous les fichiers associ\u00e9s."},
            {"ERASE_DATABASE_WIZ_QUEM_FILE", "Indiquez la base de donn\u00e9es \u00e0 supprimer :"},
            {"ERASE_DATABASE_WIZ_SENT_FINISH",
                    "Cliquez sur Terminer pour supprimer les fichiers de base de donn\u00e9es."},
            {"ERASE_DATABASE_WIZ_EXIST_DB_INFO_WINT",
                    "Supprimer la base de donn\u00e9es"},
            {"ERASE_DATABASE_WIZ_BTTE_BROWSE", "Pa&rcourir..."},

            {"ERASE_MESSAGES_DLG_ERRM_DROP_FAILED",
                    "Le fichier de base de donn\u00e9es {0} n'a pas pu \u00eatre supprim\u00e9 : {1}"},

            {"UNLOAD_WIZ_WINT", "Assistant de d\u00e9chargement de base de donn\u00e9es"},
            {"UNLOAD_WIZ_TITLE_INTRO", "Bienvenue"},
            {"UNLOAD_WIZ_DESCR_INTRO",
                    "Cet assistant permet de d\u00e9charger le contenu d'une base de donn\u00e9es."},
            {
                    "UNLOAD_WIZ_SENT_INTRO",
                    "Le d\u00e9chargement d'une base de donn\u00e9es cr\u00e9e un fichier XML, appel\u00e9 fichier de rechargement, contenant "
                            + "les informations n\u00e9cessaires pour reconstituer le sch\u00e9ma de la base et recharger ses donn\u00e9es. De plus, "
                            + "cette m\u00e9thode peut g\u00e9n\u00e9rer une s\u00e9rie de fichiers BLOB, qui contiennent chacun les donn\u00e9es d'une "
                            + "colonne d\u00e9passant la taille maximale des donn\u00e9es BLOB.\n\nVous pouvez \u00e9galement utiliser cet assistant "
                            + "pour d\u00e9charger une base de donn\u00e9es dans un fichier de commandes SQL, ou pour d\u00e9charger et recharger une "
                            + "base de donn\u00e9es directement dans une autre base, sans cr\u00e9er de fichier de rechargement ou BLOB."},
            {"UNLOAD_WIZ_TITLE_FROM_ULDB", "Base de donn\u00e9es \u00e0 d\u00e9charger"},
            {"UNLOAD_WIZ_DESCR_FROM_ULDB",
                    "Indiquez la base de donn\u00e9es UltraLite \u00e0 d\u00e9charger."},
            {"UNLOAD_WIZ_SENT_SELECT_FROM_DB",
                    "Indiquez le type de base de donn\u00e9es \u00e0 d\u00e9charger :"},
            {"UNLOAD_WIZ_EXIST_DB_INFO_WINT", "D\u00e9charger la base de donn\u00e9es"},
            {"UNLOAD_WIZ_TITLE_TYPE", "Type de d\u00e9chargement"},
            {"UNLOAD_WIZ_DESCR_TYPE",
                    "Indiquez si la base de donn\u00e9es doit \u00eatre d\u00e9charg\u00e9e dans un fichier de rechargement, "
                            + "un fichier de commandes SQL ou une autre base."},
            {"UNLOAD_WIZ_SENT_RELOAD_TYPE", "Indiquez la cible du d\u00e9chargement :"},
            {"UNLOAD_WIZ_RADB_RELOAD_FILE",
                    "D\u00e9charger dans un fichier de rechargement &XML"},
            {"UNLOAD_WIZ_SENT_RELOAD_FILE",
                    "Cr\u00e9e un fichier XML que vous pouvez utiliser pour reconstituer la base et en recharger les donn\u00e9es."},
            {"UNLOAD_WIZ_RADB_RELOAD_SQL", "&D\u00e9charger dans un fichier de commandes SQL"},
            {
                    "UNLOAD_WIZ_SENT_RELOAD_SQL",
                    "Cr\u00e9e un fichier SQL que vous pouvez utiliser pour reconstituer la base et en recharger les donn\u00e9es. Les "
                            + "options de base de donn\u00e9es, la s\u00e9quence de classement et le jeu de caract\u00e8res ne seront pas enregistr\u00e9s."},
            {"UNLOAD_WIZ_RADB_NEW_DATABASE",
                    "D\u00e9&charger et recharger dans une nouvelle base de donn\u00e9es"},
            {"UNLOAD_WIZ_SENT_NEW_DATABASE",
                    "Cr\u00e9e une base de donn\u00e9es sur l'ordinateur local et y recharge directement la base de donn\u00e9es."},
            {"UNLOAD_WIZ_RADB_EXISTING_DATABASE",
                    "D\u00e9c&harger et recharger dans une base de donn\u00e9es existante"},
            {"UNLOAD_WIZ_SENT_EXISTING_DATABASE",
                    "Recharge directement la base de donn\u00e9es dans une autre base."},

            {"UNLOAD_WIZ_TITLE_TOPTIONS", "Options de d\u00e9chargement de tables"},
            {
                    "UNLOAD_WIZ_DESCR_TOPTIONS",
                    "Choisissez l'\u00e9l\u00e9ment \u00e0 d\u00e9charger.\n\nRemarque : il est impossible de d\u00e9charger uniquement "
                            + "les donn\u00e9es dans une base existante dont le sch\u00e9ma est diff\u00e9rent."},
            {"UNLOAD_WIZ_QUES_STRUCTURE_OR_DATA",
                    "Indiquez si vous voulez d\u00e9charger le sch\u00e9ma de la base, les donn\u00e9es ou les deux :"},
            {"UNLOAD_WIZ_RADB_STRUCTURE_AND_DATA", "D&onn\u00e9es et sch\u00e9ma"},
            {"UNLOAD_WIZ_RADB_STRUCTURE_ONLY", "S&ch\u00e9ma seulement"},
            {"UNLOAD_WIZ_RADB_DATA_ONLY", "&Donn\u00e9es seulement"},
            {
                    "UNLOAD_WIZ_QUES_TABLES",
                    "Indiquez si vous voulez d\u00e9charger les lignes de donn\u00e9es de toutes les tables de la base de donn\u00e9es "
                            + "ou d'un sous-ensemble de tables seulement."},
            {"UNLOAD_WIZ_RADB_UNLOAD_ALL_OBJECTS", "D\u00e9char&ger toutes les tables"},
            {"UNLOAD_WIZ_RADC_UNLOAD_SELECTED_TABLES",
                    "D\u00e9charger &les tables s\u00e9lectionn\u00e9es uniquement :"},
            {"UNLOAD_WIZ_SNCM_AVAILABLE_TABLES", "Tables disponi&bles :"},
            {"UNLOAD_WIZ_BTTN_ADD_ARROWS", "&Ajouter >>"},
            {"UNLOAD_WIZ_BTTN_ADD_ALL_ARROWS", "A&jouter tout >>"},
            {"UNLOAD_WIZ_BTTN_REMOVE_ARROWS", "<< Ret&irer"},
            {"UNLOAD_WIZ_BTTN_REMOVE_ALL_ARROWS", "<< &Retirer tout"},
            {"UNLOAD_WIZ_SNCM_SELECTED_TABLES", "Tabl&es s\u00e9lectionn\u00e9es :"},

            {"UNLOAD_WIZ_TITLE_XMLFILE", "Fichier de r\u00e9sultat"},
            {"UNLOAD_WIZ_DESCR_XMLFILE",
                    "Indiquez l'emplacement d'enregistrement du fichier XML de rechargement."},
            {"UNLOAD_WIZ_DESCR_SQLFILE",
                    "Indiquez l'emplacement d'enregistrement du fichier de commandes SQL."},
            {"UNLOAD_WIZ_SENT_RELOAD_FILE_NAME",
                    "Indiquez le r\u00e9pertoire et le nom sous lequel vous souhaitez enregistrer le fichier."},
            {"UNLOAD_WIZ_SNCM_RELOAD_FILE_NAME",
                    "&D\u00e9charger les donn\u00e9es dans le fichier suivant :"},
            {"UNLOAD_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME", "Pa&rcourir..."},

            {"UNLOAD_WIZ_TITLE_BOPTIONS", "Options de d\u00e9chargement dans un fichier XML"},
            {
                    "UNLOAD_WIZ_DESCR_BOPTIONS",
                    "Indiquez la taille maximale des cha\u00eenes et donn\u00e9es binaires ins\u00e9r\u00e9es dans le fichier de "
                            + "rechargement '{0}', ainsi que le r\u00e9pertoire des donn\u00e9es d\u00e9passant la taille maximale."},
            {"UNLOAD_MESSAGES_DLG_ERRM_BLOB_SIZE", "Taille de BLOB incorrecte."},
            {"UNLOAD_WIZ_QUES_BLOB_SIZE",
                    "&Maximum size (in bytes) of the data stored inside the XML reload file:"},
            {"UNLOAD_WIZ_QUES_BLOB_DIR",
                    "R\u00e9pertoire &des donn\u00e9es de taille excessive :"},
            {"UNLOAD_WIZ_SENT_FINISH",
                    "Cliquez sur Terminer pour d\u00e9charger la base de donn\u00e9es."},

            {"UNLOAD_WIZ_TITLE_EXISTDBF",
                    "Fichier de base de donn\u00e9es de rechargement existant"},
            {"UNLOAD_WIZ_DESCR_EXISTDBF",
                    "Indiquez une base existante dans laquelle les donn\u00e9es seront recharg\u00e9es."},
            {"UNLOAD_WIZ_QUEM_EXISTING_DATABASE",
                    "Indiquez la base de donn\u00e9es dans laquelle vous souhaitez recharger les donn\u00e9es :"},
            {"UNLOAD_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE",
                    "Vous ne pouvez pas proc\u00e9der au d\u00e9chargement et au rechargement dans la m\u00eame base de donn\u00e9es. S\u00e9lectionnez une autre base."},

            {"UNLOAD_WIZ_TITLE_BACKUPDB", "Sauvegarder une base de donn\u00e9es existante"},
            {
                    "UNLOAD_WIZ_DESCR_BACKUPDB",
                    "Si la base de donn\u00e9es que vous vous appr\u00eatez \u00e0 d\u00e9charger n'est pas vide, il est vivement conseill\u00e9 de la "
                            + "sauvegarder."},
            {
                    "UNLOAD_WIZ_SENT_BACKUP_DATABASE",
                    "Un \u00e9chec, peu probable, du rechargement pourrait alt\u00e9rer la base de donn\u00e9es cible et vous contraindre \u00e0 "
                            + "restaurer votre base de donn\u00e9es depuis ce fichier. Si vous ne disposez pas d'une sauvegarde de votre base de "
                            + "donn\u00e9es cible, l'assistant peut en cr\u00e9er une pour vous."},
            {"UNLOAD_WIZ_TITLE_CONNECT",
                    "Se connecter \u00e0 une base de donn\u00e9es recharg\u00e9e"},
            {"UNLOAD_WIZ_DESCR_CONNECT",
                    "Cochez cette case pour vous connecter \u00e0 la base de donn\u00e9es apr\u00e8s son rechargement."},
            {"UNLOAD_WIZ_CHKB_CONNECT",
                    "Se &connecter \u00e0 la base dans laquelle les donn\u00e9es et/ou le sch\u00e9ma ont \u00e9t\u00e9 recharg\u00e9s"},

            {"UNLOAD_MESSAGES_DLG_WINT", "D\u00e9charger la base de donn\u00e9es"},
            {
                    "UNLOAD_MESSAGES_DLG_ERRM_WORKDIR_FAILED",
                    "Echec du d\u00e9chargement : impossible de cr\u00e9er le r\u00e9pertoire de travail temporaire '{0}'."},
            {"UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_FAILED",
                    "Le fichier de base de donn\u00e9es '{0}' n'a pas pu \u00eatre d\u00e9charg\u00e9."},

            {"BACKUP_MESSAGES_DLG_DOING_BACKUP",
                    "Sauvegarde du fichier de base de donn\u00e9es '{0}' dans le fichier '{1}'."},

            {"EXTRACT_DATABASE_WIZ_WINT",
                    "Assistant d'extraction de base de donn\u00e9es"},
            {"EXTRACT_DATABASE_WIZ_TITLE_INTRO", "Bienvenue"},
            {
                    "EXTRACT_DATABASE_WIZ_DESCR_INTRO",
                    "Cet assistant permet de cr\u00e9er une base de donn\u00e9es UltraLite dont le sch\u00e9ma initial repose "
                            + "sur une base de donn\u00e9es SQL Anywhere existante."},
            {"EXTRACT_DATABASE_WIZ_SENT_INTRO",
                    "Cet assistant va se connecter \u00e0 une base de donn\u00e9es SQL Anywhere \u00e0 partir de laquelle "
                            + "vous allez pouvoir cr\u00e9er une base UltraLite. Il copie les d\u00e9finitions de table, d'index et de publication "
                            + "(lorsqu'elles sont compatibles avec UltraLite).\n\nIl permet \u00e9galement de d\u00e9finir les param\u00e8tres de "
                            + "cr\u00e9ation de la base de donn\u00e9es."},
            {"EXTRACT_DATABASE_WIZ_TITLE_REFERENCE", "Base de donn\u00e9es SQL Anywhere de r\u00e9f\u00e9rence"},
            {
                    "EXTRACT_DATABASE_WIZ_DESCR_REFERENCE",
                    "Connectez-vous \u00e0 une base de donn\u00e9es SQL Anywhere contenant le sch\u00e9ma \u00e0 cr\u00e9er dans la nouvelle base UltraLite."},
            {"EXTRACT_DATABASE_WIZ_TITLE_PUBLICATION", "Nouveau sch\u00e9ma de base de donn\u00e9es"},
            {
                    "EXTRACT_DATABASE_WIZ_DESCR_PUBLICATION",
                    "Indiquez les tables \u00e0 extraire pour la base de donn\u00e9es UltraLite. Vous pouvez utiliser des publications pour "
                            + "s\u00e9lectionner un sous-ensemble de tables et de colonnes, ou extraire toutes les tables."},
            {"EXTRACT_DATABASE_WIZ_QUES_TABLES",
                    "D\u00e9signez les tables \u00e0 extraire :"},
            {"EXTRACT_DATABASE_WIZ_RADC_ALL_TABLES", "Toutes les t&ables"},
            {"EXTRACT_DATABASE_WIZ_RADC_FROM_PUBS",
                    "Ta&bles des publications suivantes :"},
            {"EXTRACT_DATABASE_WIZ_QUEM_PUBLICATION", "Publication"},
            {"EXTRACT_DATABASE_WIZ_QUEM_TABLES", "Tables"},
            {"EXTRACT_DATABASE_WIZ_QUEM_EXTRACT", "Extraire"},
            {"EXTRACT_DATABASE_WIZ_SNCM_AVAILABLE_PUBS",
                    "Publi&cations disponibles :"},
            {"EXTRACT_DATABASE_WIZ_BTTN_SELECT_ALL",
                    "S\u00e9lectio&nner toutes les publications"},
            {"EXTRACT_DATABASE_WIZ_NOT_CONN_DB", "Non connect\u00e9 \u00e0 la base de donn\u00e9es !"},
            {"EXTRACT_DATABASE_WIZ_REF_TITLE",
                    "Base de donn\u00e9es SQL Anywhere de r\u00e9f\u00e9rence"},
            {"EXTRACT_DATABASE_WIZ_TITLE_SYNC", "Publications"},
            {"EXTRACT_DATABASE_WIZ_DESCR_SYNC",
                    "Vous pouvez copier des d\u00e9finitions de publication de la base de donn\u00e9es SQL Anywhere et les utiliser dans "
                            + "UltraLite pour configurer la synchronisation avec MobiLink."},
            {"EXTRACT_DATABASE_WIZ_QUEM_SYNCHRONIZE", "Synchronisation"},
            {"EXTRACT_DATABASE_WIZ_INVALID_PUBS",
                    "Avertissement : les publications {0} dont le nom n'est pas unique ont \u00e9t\u00e9 ignor\u00e9es."},
            {"EXTRACT_DATABASE_WIZ_TITLE_TABLES", "Sp\u00e9cifier les tables"},
            {"EXTRACT_DATABASE_WIZ_DESCR_TABLES",
                    "Vous pouvez ici exclure certaines tables de la s\u00e9lection effectu\u00e9e \u00e0 la page pr\u00e9c\u00e9dente."},
            {
                    "EXTRACT_DATABASE_WIZ_INFO_TABLES",
                    "Les tables SQL Anywhere dont les propri\u00e9taires sont diff\u00e9rents peuvent avoir le m\u00eame nom. Toutefois, comme "
                            + "UltraLite ne parvient pas \u00e0 les extraire, elles ne peuvent pas \u00eatre s\u00e9lectionn\u00e9es dans la liste.\n\n"
                            + "Notez que lors de l'extraction d'une table, vous devez v\u00e9rifier que toutes les tables qu'elle r\u00e9f\u00e9rence "
                            + "figurent \u00e9galement dans la liste."},
            {"EXTRACT_DATABASE_WIZ_SNCM_SELECTED_TABLES",
                    "S\u00e9lectionne&z les tables \u00e0 extraire :"},
            {"EXTRACT_DATABASE_WIZ_QUEM_INCLUDE", "Inclure"},
            {"EXTRACT_DATABASE_WIZ_QUEM_TABLE", "Table"},

            {"EXTRACT_DATABASE_MESSAGES_DLG_WINT", "Extraction de la base de donn\u00e9es"},
            {"EXTRACT_DATABASE_MESSAGES_DLG_ERRM_EXTRACT_FAILED",
                    "Echec de l'extraction du fichier de base de donn\u00e9es '{0}'."},

            {"TABLE_WIZ_WINT_TABLE", "Assistant de cr\u00e9ation de table"},
            {
                    "TABLE_WIZ_SENT_INTRO_TABLE",
                    "Une table contient des donn\u00e9es permanentes. La table et ses donn\u00e9es continuent d'exister tant que vous ne les "
                            + "supprimez pas."},
            {"TABLE_WIZ_QUEM_NAME", "&Indiquez le nom de la nouvelle table :"},
            {"TABLE_WIZ_TITLE_NAME", "Bienvenue"},
            {
                    "TABLE_WIZ_DESCR_NAME",
                    "Cet assistant permet de cr\u00e9er une table. UltraLite utilise les tables pour stocker les donn\u00e9es "
                            + "dans la base de donn\u00e9es."},

            {"PKEY_WIZ_WINT", "Assistant de d\u00e9finition de cl\u00e9 primaire"},
            {"PKEY_WIZ_TITLE_COLUMNS", "Bienvenue"},
            {
                    "PKEY_WIZ_DESCR_COLUMNS",
                    "Cet assistant permet de d\u00e9finir la cl\u00e9 primaire pour une table UltraLite.\n\nSp\u00e9cifiez les colonnes et leur "
                            + "ordre index\u00e9. Seules les colonnes qui n'admettent par les valeurs NULL et dont le type n'est ni long varchar ni "
                            + "long binary peuvent faire partie de la cl\u00e9 primaire."},
            {"PKEY_WIZ_QUEM_COLUMNS",
                    "Quelles &colonnes doivent participer \u00e0 la contrainte d'unicit\u00e9 ?"},
            {"PKEY_WIZ_TITLE_MAX_HASH_SIZE", "Taille de hachage maximale de la cl\u00e9 primaire"},
            {"PKEY_WIZ_DESCR_MAX_HASH_SIZE",
                    "Le hachage consiste \u00e0 optimiser l'index en transformant ses entr\u00e9es en cl\u00e9s. Toutefois, plus la taille "
                            + "de hachage est importante, plus le nombre de pages d'index requis est \u00e9lev\u00e9. Sur certains appareils, un trop "
                            + "grand nombre de pages d'index peut amoindrir les performances de la base de donn\u00e9es, donc annuler les "
                            + "avantages apport\u00e9s par les autres mesures d'optimisation."},
            {"PKEY_WIZ_LBCM_MAX_HASH_SIZE",
                    "Taille de &hachage maximale pour la cl\u00e9 primaire :"},
            {"PKEY_WIZ_SENT_FINISH",
                    "Cliquez sur Terminer pour cr\u00e9er la cl\u00e9 primaire."},

            {"FKEY_WIZ_WINT",
                    "Assistant de cr\u00e9ation de cl\u00e9 \u00e9trang\u00e8re"},
            {"FKEY_WIZ_TITLE_NAME", "Bienvenue"},
            {
                    "FKEY_WIZ_DESCR_NAME",
                    "Cet assistant permet de cr\u00e9er une cl\u00e9 \u00e9trang\u00e8re. UltraLite utilise les cl\u00e9s "
                            + "\u00e9trang\u00e8res pour \u00e9tablir des relations entre les tables."},
            {
                    "FKEY_WIZ_SENT_INTRO",
                    "Une cl\u00e9 \u00e9trang\u00e8re est une restriction portant sur une colonne ou un ensemble de colonnes, qui sp\u00e9cifie "
                            + "les relations entre les donn\u00e9es d'une table et celles d'une autre table. Lorsqu'une contrainte de cl\u00e9 "
                            + "\u00e9trang\u00e8re est impos\u00e9e sur un ensemble de colonnes, ces derni\u00e8res deviennent la cl\u00e9 \u00e9trang\u00e8re."},
            {"FKEY_WIZ_QUEM_TABLE",
                    "&Quelle table cette cl\u00e9 \u00e9trang\u00e8re doit-elle r\u00e9f\u00e9rencer ?"},
            {"FKEY_WIZ_QUEM_NAME", "&Indiquez le nom de la nouvelle cl\u00e9 \u00e9trang\u00e8re :"},
            {"FKEY_WIZ_TITLE_REFERENCE", "R\u00e9f\u00e9rencer une contrainte et des colonnes"},
            {
                    "FKEY_WIZ_DESCR_REFERENCE",
                    "Dans la plupart des cas, une cl\u00e9 \u00e9trang\u00e8re r\u00e9f\u00e9rence une cl\u00e9 primaire, m\u00eame si vous pouvez "
                            + "en cr\u00e9er une qui r\u00e9f\u00e9rence une contrainte d'unicit\u00e9."},
            {"FKEY_WIZ_QUES_REFERENCES",
                    "Cette cl\u00e9 \u00e9trang\u00e8re doit-elle r\u00e9f\u00e9rencer la cl\u00e9 primaire ou une contrainte d'unicit\u00e9 ?"},
            {"FKEY_WIZ_RADB_PRIMARY_KEY", "&Cl\u00e9 primaire"},
            {"FKEY_WIZ_RADC_UNIQUE_CONSTRAINT",
                    "Contrainte d'&unicit\u00e9 :"},
            {
                    "FKEY_WIZ_SENT_COLUMNS",
                    "Vous devez sp\u00e9cifier les colonnes (\u00e9trang\u00e8res) de cette table qui r\u00e9f\u00e9rencent celles de la "
                            + "contrainte de la table r\u00e9f\u00e9renc\u00e9e (colonnes primaires). Cliquez sur un nom de colonne "
                            + "ou un ordre ci-dessous pour modifier la valeur. Si la liste ne contient aucune colonne \u00e9trang\u00e8re, cela "
                            + "signifie qu'aucune colonne \u00e9trang\u00e8re ne correspond au type des colonnes primaires et qu'aucune cl\u00e9 "
                            + "\u00e9trang\u00e8re ne peut \u00eatre cr\u00e9\u00e9e pour cette contrainte."},
            {"FKEY_WIZ_TITLE_OPTIONS", "Options de cl\u00e9 \u00e9trang\u00e8re"},
            {"FKEY_WIZ_DESCR_OPTIONS",
                    "D\u00e9finissez les options de la nouvelle cl\u00e9 \u00e9trang\u00e8re"},
            {
                    "FKEY_WIZ_SENT_ALLOWS_NULL",
                    "Vous pouvez choisir d'interdire les valeurs NULL dans les colonnes cl\u00e9 \u00e9trang\u00e8re. Une valeur NULL dans une "
                            + "cl\u00e9 \u00e9trang\u00e8re signifie qu'aucune ligne de la table primaire ne correspond \u00e0 cette ligne de la table \u00e9trang\u00e8re."},
            {"FKEY_WIZ_QUES_ALLOWS_NULL",
                    "Voulez-vous que l'une ou la totalit\u00e9 des colonnes cl\u00e9 \u00e9trang\u00e8re puissent contenir des valeurs NULL ?"},
            {"FKEY_WIZ_CHKB_ALLOWS_NULL", "Valeurs &NULL autoris\u00e9es"},
            {
                    "FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_TRUE",
                    "Cette cl\u00e9 doit autoriser les valeurs NULL car vous avez ajout\u00e9 des colonnes dans une table non vide."},
            {
                    "FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_FALSE",
                    "Les valeurs NULL doivent \u00eatre interdites par cette cl\u00e9 car elles le sont par les colonnes \u00e9trang\u00e8res."},
            {
                    "FKEY_WIZ_SENT_CHECK_ON_COMMIT",
                    "Vous pouvez retarder le contr\u00f4le d'int\u00e9grit\u00e9 de cette cl\u00e9 \u00e9trang\u00e8re jusqu'\u00e0 la validation "
                            + "des op\u00e9rations de base de donn\u00e9es, plut\u00f4t que de l'effectuer imm\u00e9diatement apr\u00e8s la mise "
                            + "\u00e0 jour des colonnes de la cl\u00e9 \u00e9trang\u00e8re."},
            {"FKEY_WIZ_CHKB_CHECK_ON_COMMIT",
                    "V\u00e9&rifier seulement lors d'une validation"},
            {
                    "FKEY_WIZ_SENT_FINISH",
                    "Cliquez sur Terminer pour cr\u00e9er la cl\u00e9 \u00e9trang\u00e8re."},

            {"UNIQUE_WIZ_WINT",
                    "Assistant de cr\u00e9ation de contrainte d'unicit\u00e9"},
            {"UNIQUE_WIZ_TITLE_INTRO", "Bienvenue"},
            {
                    "UNIQUE_WIZ_DESCR_INTRO",
                    "Cet assistant permet de cr\u00e9er une contrainte d'unicit\u00e9 sur une table. UltraLite utilise les "
                            + "contraintes d'unicit\u00e9 pour emp\u00eacher plusieurs lignes d'une table de contenir des valeurs identiques dans une "
                            + "colonne ou un ensemble de colonnes."},
            {
                    "UNIQUE_WIZ_SENT_INTRO",
                    "Une contrainte d'unicit\u00e9 s'apparente \u00e0 une cl\u00e9 primaire en ceci qu'elle impose une restriction sur une colonne "
                            + "ou un ensemble de colonnes dont toutes les valeurs doivent \u00eatre diff\u00e9rentes et non-NULL. Plusieurs "
                            + "contraintes d'unicit\u00e9 peuvent \u00eatre d\u00e9finies pour une table."},
            {"UNIQUE_WIZ_SNCM_NAME",
                    "Comment souhaitez-vous &nommer la contrainte d'unicit\u00e9 ?"},
            {"UNIQUE_WIZ_TITLE_COLUMNS", "Colonnes de contrainte d'unicit\u00e9"},
            {
                    "UNIQUE_WIZ_DESCR_COLUMNS",
                    "Indiquez les colonnes et leur ordre index\u00e9. Seules les colonnes qui n'admettent par les valeurs NULL et dont le type n'est "
                            + "ni long varchar ni long binary peuvent faire partie d'une contrainte d'unicit\u00e9."},
            {"UNIQUE_WIZ_QUEM_COLUMNS",
                    "Indiquez les colonnes qui doivent faire partie de la contrainte d'unicit\u00e9 :"},
            {"UNIQUE_WIZ_TITLE_MAX_HASH_SIZE",
                    "Taille de hachage maximale pour la contrainte d'unicit\u00e9"},
            {"UNIQUE_WIZ_DESCR_MAX_HASH_SIZE",
                    "Le hachage consiste \u00e0 optimiser l'index en transformant ses entr\u00e9es en cl\u00e9s. Toutefois, plus la taille "
                            + "de hachage est importante, plus le nombre de pages d'index requis est \u00e9lev\u00e9. Sur certains appareils, un trop "
                            + "grand nombre de pages d'index peut amoindrir les performances de la base de donn\u00e9es, donc annuler les "
                            + "avantages apport\u00e9s par les autres mesures d'optimisation."},
            {"UNIQUE_WIZ_LBCM_MAX_HASH_SIZE",
                    "Taille de &hachage maximale pour la contrainte d'unicit\u00e9 :"},
            {"UNIQUE_WIZ_SENT_FINISH",
                    "Cliquez sur Terminer pour cr\u00e9er la contrainte d'unicit\u00e9."},

            {"INDEX_WIZ_WINT", "Assistant de cr\u00e9ation d'index"},
            {"INDEX_WIZ_TITLE_NAME", "Bienvenue"},
            {
                    "INDEX_WIZ_DESCR_NAME",
                    "Cet assistant permet de cr\u00e9er un index pour une table. UltraLite utilise les index pour am\u00e9liorer les "
                            + "performances des recherches."},
            {
                    "INDEX_WIZ_SENT_INTRO",
                    "Les index peuvent am\u00e9liorer consid\u00e9rablement les performances des recherches sur la ou les colonnes index\u00e9es. "
                            + "Toutefois, ils occupent de l'espace au sein de la base de donn\u00e9es et ralentissent les op\u00e9rations d'insertion, "
                            + "de mise \u00e0 jour et de suppression."},
            {"INDEX_WIZ_QUEM_NAME", "&Indiquez le nom du nouvel index :"},
            {"INDEX_WIZ_QUEM_TABLE",
                    "Indi&quez la table pour laquelle vous voulez cr\u00e9er l'index :"},
            {"INDEX_WIZ_QUES_COLUMNS",
                    "Indiquez les colonnes qui doivent faire partie de l'index :"},
            {"INDEX_WIZ_SNCM_AVAILABLE_COLUMNS", "&Colonnes disponibles :"},
            {"INDEX_WIZ_BTTN_DETAILS", "&D\u00e9tails"},
            {"INDEX_WIZ_BTTN_ADD_ASC_ARROWS", "A&jout croissant >>"},
            {"INDEX_WIZ_BTTN_ADD_DESC_ARROWS", "Ajout d\u00e9croissa&nt >>"},
            {"INDEX_WIZ_BTTN_REMOVE_ARROWS", "<< Ret&irer"},
            {"INDEX_WIZ_TTIP_MOVE_UP", "D\u00e9placer vers le haut"},
            {"INDEX_WIZ_TTIP_MOVE_DOWN", "D\u00e9placer vers le bas"},
            {"INDEX_WIZ_TITLE_COLUMNS", "Colonnes d'index"},
            {
                    "INDEX_WIZ_DESCR_COLUMNS",
                    "Choisissez les colonnes et leur ordre de tri pour l'index. Seules "
                            + "les colonnes qui ne sont pas de type long varchar ni long binary peuvent faire partie de l'index."},
            {"INDEX_WIZ_SNCM_SELECTED_COLUMNS", "C&olonnes s\u00e9lectionn\u00e9es :"},
            {"INDEX_WIZ_TITLE_UNIQUE", "Unicit\u00e9 de l'index"},
            {
                    "INDEX_WIZ_DESCR_UNIQUE",
                    "Cr\u00e9er un index unique garantit qu'une table ne contiendra pas deux lignes pr\u00e9sentant des valeurs "
                            + "identiques dans toutes les colonnes de l'index."},
            {"INDEX_WIZ_SENT_UNIQUE",
                    "Voulez-vous cr\u00e9er un index unique ?"},
            {"INDEX_WIZ_CHKB_UNIQUE", "&Cr\u00e9er un index unique"},
            {"INDEX_WIZ_TITLE_MAX_HASH_SIZE", "Taille de hachage maximale de l'index"},
            {"INDEX_WIZ_DESCR_MAX_HASH_SIZE",
                    "Le hachage consiste \u00e0 optimiser l'index en transformant ses entr\u00e9es en cl\u00e9s. Toutefois, plus la taille "
                            + "de hachage est importante, plus le nombre de pages d'index requis est \u00e9lev\u00e9. Sur certains appareils, un trop "
                            + "grand nombre de pages d'index peut amoindrir les performances de la base de donn\u00e9es, donc annuler les "
                            + "avantages apport\u00e9s par les autres mesures d'optimisation."},
            {"INDEX_WIZ_LBCM_MAX_HASH_SIZE",
                    "Taille de &hachage maximale pour l'index :"},
            {"INDEX_WIZ_SENT_FINISH",
                    "Cliquez sur Terminer pour cr\u00e9er l'index."},

            {"USER_WIZ_WINT_USER",
                    "Assistant de cr\u00e9ation d'utilisateur"},
            {"USER_WIZ_TITLE_NAME", "Bienvenue"},
            {
                    "USER_WIZ_DESCR_NAME",
                    "Cet assistant permet de cr\u00e9er un utilisateur de base de donn\u00e9es. UltraLite se sert des "
                            + "utilisateurs de base de donn\u00e9es pour authentifier les connexions."},
            {
                    "USER_WIZ_SENT_INTRO_USER",
                    "Lorsque vous vous connectez \u00e0 une base de donn\u00e9es UltraLite, vous devez toujours fournir un nom d'utilisateur. La "
                            + "distinction majuscules/minuscules ne s'applique jamais aux noms d'utilisateur."},
            {"USER_WIZ_QUEM_NAME_USER",
                    "&Indiquez le nom du nouvel utilisateur :"},
            {"USER_WIZ_TITLE_PASSWORD",
                    "Mot de passe de l'utilisateur"},
            {
                    "USER_WIZ_DESCR_PASSWORD",
                    "Lorsque vous vous connectez \u00e0 une base de donn\u00e9es UltraLite, vous devez syst\u00e9matiquement fournir un "
                            + "mot de passe. La distinction majuscules/minuscules s'applique toujours aux mots de passe."},
            {"USER_WIZ_LBCM_PASSWORD", "&Mot de passe :"},
            {"USER_WIZ_LBCM_CONFIRM_PASSWORD", "&Confirmation :"},

            {"PUB_WIZ_WINT",
                    "Assistant de cr\u00e9ation de publication"},
            {
                    "PUB_WIZ_SENT_INTRO",
                    "Lors de la synchronisation de donn\u00e9es entre bases, UltraLite utilise des publications."},
            {"PUB_WIZ_QUEM_NAME",
                    "&Indiquez le nom de la nouvelle publication :"},
            {"PUB_WIZ_TITLE_NAME", "Bienvenue"},
            {"PUB_WIZ_DESCR_NAME",
                    "Cet assistant permet de cr\u00e9er une publication. UltraLite utilise des publications "
                            + "lors de la synchronisation avec des bases de donn\u00e9es consolid\u00e9es."},
            {"PUB_WIZ_QUES_ARTICLES",
                    "Quelles tables (articles) voulez-vous inclure dans cette publication ?"},
            {"PUB_WIZ_SENT_FINISH",
                    "Cliquez sur Terminer pour cr\u00e9er la publication."},
            {"PUB_WIZ_TITLE_ARTICLE", "Articles"},
            {
                    "PUB_WIZ_DESCR_ARTICLE",
                    "Cr\u00e9ez des articles facultatifs pour chaque table de la publication. Les articles peuvent "
                            + "servir \u00e0 repr\u00e9senter un sous-ensemble d'une table."},

            {"ARTICLE_WIZ_WINT",
                    "Assistant de cr\u00e9ation d'article"},
            {
                    "ARTICLE_WIZ_SENT_INTRO",
                    "UltraLite utilise des articles pour repr\u00e9senter une table compl\u00e8te ou un sous-ensemble de lignes "
                            + "d'une table de publication."},
            {"ARTICLE_WIZ_QUEM_TABLE",
                    "&Indiquez la table \u00e0 utiliser pour cet article :"},
            {"ARTICLE_WIZ_TITLE_TABLE", "Bienvenue"},
            {"ARTICLE_WIZ_DESCR_TABLE",
                    "Cet assistant permet de cr\u00e9er un article pour une publication."},
            {"ARTICLE_WIZ_SNTM_WHERE_CLAUSE",
                    "&Vous pouvez d\u00e9finir une clause WHERE pour cet article."},
            {"ARTICLE_WIZ_TITLE_WHERE", "Articles"},
            {
                    "ARTICLE_WIZ_DESCR_WHERE",
                    "Cr\u00e9ez un article pour les tables s\u00e9lectionn\u00e9es. Les articles peuvent servir "
                            + "\u00e0 repr\u00e9senter un sous-ensemble d'une table."},
            {"ARTICLE_WIZ_SENT_FINISH",
                    "Cliquez sur Terminer pour cr\u00e9er l'article."},

            {"VALIDATE_DATABASE_WIZ_WINT",
                    "Assistant de validation de base de donn\u00e9es"},
            {"VALIDATE_DATABASE_WIZ_TITLE_INTRO", "Bienvenue"},
            {
                    "VALIDATE_DATABASE_WIZ_DESCR_INTRO",
                    "Cet assistant permet de valider le contenu d'une base de donn\u00e9es."},
            {
                    "VALIDATE_DATABASE_WIZ_INTRO",
                    "Le processus de validation consiste \u00e0 v\u00e9rifier le contenu du fichier de la base de donn\u00e9es afin de garantir "
                            + "que cette derni\u00e8re n'est pas corrompue."},
            {"VALIDATE_DATABASE_WIZ_TITLE_DATABASE",
                    "Base de donn\u00e9es \u00e0 valider"},
            {"VALIDATE_DATABASE_WIZ_DESCR_DATABASE",
                    "Indiquez la base de donn\u00e9es UltraLite \u00e0 valider."},
            {"VALIDATE_DATABASE_WIZ_QUEM_DATABASE",
                    "Indiquez la base de donn\u00e9es \u00e0 valider :"},
            {"VALIDATE_DATABASE_WIZ_EXIST_DB_INFO_WINT",
                    "Valider la base de donn\u00e9es"},

            {"VALIDATE_DATABASE_MESSAGES_DLG_WINT",
                    "Valider la base de donn\u00e9es"},
            {"VALIDATE_DATABASE_MESSAGES_DLG_ERRM_FAILED", "Echec de la validation."},

            {"SYNCPROF_WIZ_WINT",
                    "Assistant de cr\u00e9ation de profil de synchronisation"},
            {"SYNCPROF_WIZ_TITLE_NAME", "Bienvenue"},
            {
                    "SYNCPROF_WIZ_DESCR_NAME",
                    "Cet assistant permet de cr\u00e9er un profil de synchronisation dans la base de donn\u00e9es. Les "
                            + "profils de synchronisation contiennent des informations sur le mode de synchronisation des donn\u00e9es UltraLite "
                            + "avec MobiLink."},
            {
                    "SYNCPROF_WIZ_SENT_INTRO",
                    "Les profils de synchronisation contiennent une description compl\u00e8te ou partielle du mode de synchronisation d'UltraLite "
                            + "avec MobiLink. Ces informations peuvent \u00eatre r\u00e9f\u00e9renc\u00e9es par la commande SQL SYNCHRONIZE "
                            + "pour le lancement d'une synchronisation. Les donn\u00e9es du profil de synchronisation peuvent \u00eatre compl\u00e9t\u00e9es ou "
                            + "annul\u00e9es par celles de l'instruction SYNCHRONIZE."},
            {"SYNCPROF_WIZ_QUEM_NAME",
                    "&Indiquez le nom du nouveau profil de synchronisation :"},
            {"SYNCPROF_WIZ_TITLE_OPTIONS1", "Options de synchronisation"},
            {
                    "SYNCPROF_WIZ_DESCR_OPTIONS1",
                    "Les options ci-apr\u00e8s permettent de choisir les donn\u00e9es \u00e0 synchroniser ainsi que le mode de synchronisation. "
                            + "S\u00e9lectionnez les options communes \u00e0 tous les utilisateurs de ce profil."},
            {"SYNCPROF_WIZ_TITLE_OPTIONS2", "Options de protocole"},
            {
                    "SYNCPROF_WIZ_DESCR_OPTIONS2",
                    "Les options ci-apr\u00e8s permettent de d\u00e9finir le mode de connexion de l'application \u00e0 MobiLink. "
                            + "S\u00e9lectionnez les options communes \u00e0 tous les utilisateurs de ce profil."},

            {"PLUGINPREF_PROP_WINT",
                    "Pr\u00e9f\u00e9rences relatives au module de connexion UltraLite"},
            {"PLUGINPREF_PROP_LBCM_SETTINGS", "Para&m\u00e8tres :"},
            {"PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS",
                    "&R\u00e9tablir les valeurs par d\u00e9faut"},
            {
                    "PLUGINPREF_PROP_TBLC_CONFIRM_DELETE_ROW",
                    "Confirmer les suppressions en cas de modification des donn\u00e9es d'une table"},
            {
                    "PLUGINPREF_PROP_TBLC_CONFIRM_UPDATE_ROW",
                    "Confirmer les mises \u00e0 jour en cas de modification des donn\u00e9es d'une table"},
            {
                    "PLUGINPREF_PROP_TBLC_CONFIRM_IMPLICIT_UPDATE_ROW",
                    "Confirmer les mises \u00e0 jour implicites en cas de modification des donn\u00e9es d'une table"},
            {
                    "PLUGINPREF_PROP_TBLC_CONFIRM_CANCEL_ROW",
                    "Confirmer les annulations en cas de modification des donn\u00e9es d'une table"},
            {
                    "PLUGINPREF_PROP_TBLC_SHOW_DATABASE_WIZ_INTRO",
                    "Afficher la page d'introduction de l'assistant de cr\u00e9ation de base de donn\u00e9es"},
            {
                    "PLUGINPREF_PROP_TBLC_SHOW_LOAD_WIZ_INTRO",
                    "Afficher la page d'introduction de l'assistant de chargement de base de donn\u00e9es"},
            {
                    "PLUGINPREF_PROP_TBLC_SHOW_UNLOAD_WIZ_INTRO",
                    "Afficher la page d'introduction de l'assistant de d\u00e9chargement de base de donn\u00e9es"},
            {
                    "PLUGINPREF_PROP_TBLC_SHOW_EXTRACT_WIZ_INTRO",
                    "Afficher la page d'introduction de l'assistant d'extraction de base de donn\u00e9es"},
            {
                    "PLUGINPREF_PROP_TBLC_SHOW_ERASE_WIZ_INTRO",
                    "Afficher la page d'introduction de l'assistant de suppression de base de donn\u00e9es"},
            {
                    "PLUGINPREF_PROP_TBLC_SHOW_SYNC_WIZ_INTRO",
                    "Afficher la page d'introduction de l'assistant de synchronisation de base de donn\u00e9es"},
            {
                    "PLUGINPREF_PROP_TBLC_SHOW_VALIDATE_WIZ_INTRO",
                    "Afficher la page d'introduction de l'assistant de validation de base de donn\u00e9es"},
            {
                    "PLUGINPREF_PROP_TBLC_CLOSE_WIZ_MESSAGES_WINDOW",
                    "Fermer la fen\u00eatre de messages de l'assistant \u00e0 la fin du processus"},
            {"PLUGINPREF_PROP_DATA_WHICH_FONT",
                    "Indiquez la police que vous souhaitez utiliser pour afficher les donn\u00e9es des tables :"},
            {"PLUGINPREF_PROP_DATA_SYSTEM_FONT", "&Syst\u00e8me"},
            {"PLUGINPREF_PROP_DATA_EDITOR_FONT", "&Editeur"},
            {"PLUGINPREF_PROP_DATA_CUSTOM_FONT", "&Personnalis\u00e9"},
            {"PLUGINPREF_PROP_DATA_BROWSE_FONT", "P&arcourir..."},
            {"DATABASE_PROP_WINT",
                    "Propri\u00e9t\u00e9s de la base de donn\u00e9es {0}"},
            {"DATABASE_PROP_LABL_BYTES", "{0} octets"},

            {"DATABASE_PROP_SYNC_INFO_LABEL", "Informations de synchronisation"},
            {"DATABASE_PROP_SYNC_INFO_LABEL_DESCR",
                    "Informations de synchronisation les plus r\u00e9centes :"},
            {"DATABASE_PROP_SYNC_STATUS", "Code de la derni\u00e8re erreur"},
            {
                    "DATABASE_PROP_SYNC_STATUS_DESC",
                    "Sqlcode renvoy\u00e9 par la derni\u00e8re synchronisation. Le chiffre z\u00e9ro signifie qu'aucune erreur ne s'est produite."},
            {"DATABASE_PROP_LAST_SYNC", "Derni\u00e8re synchronisation"},
            {"DATABASE_PROP_LAST_SYNC_DESC",
                    "Date et heure de la derni\u00e8re synchronisation."},
            {"DATABASE_PROP_IGNORED", "Lignes ignor\u00e9es"},
            {
                    "DATABASE_PROP_IGNORED_DESC",
                    "Indique si des lignes t\u00e9l\u00e9charg\u00e9es ont \u00e9t\u00e9 ignor\u00e9es sur le serveur lors de la derni\u00e8re "
                            + "synchronisation. Des lignes ont pu \u00eatre ignor\u00e9es par MobiLink si aucun script n'a \u00e9t\u00e9 "
                            + "\u00e9crit pour les g\u00e9rer."},
            {"DATABASE_PROP_AUTH_STATUS", "Authentification"},
            {
                    "DATABASE_PROP_AUTH_STATUS_DESC",
                    "R\u00e9sultat de la derni\u00e8re authentification de cette base de donn\u00e9es avec le serveur MobiLink."},
            {"DATABASE_PROP_AUTH_VALUE", "Valeur d'authentification"},
            {
                    "DATABASE_PROP_AUTH_VALUE_DESC",
                    "Valeur utilis\u00e9e par le serveur MobiLink pour d\u00e9terminer l'\u00e9tat de l'authentification."},
            {"DATABASE_PROP_PARTIAL", "Transfert partiel conserv\u00e9"},
            {
                    "DATABASE_PROP_PARTIAL_DESC",
                    "Une synchronisation peut \u00eatre configur\u00e9e pour conserver les transferts partiels en cas de panne r\u00e9seau. "
                            + "Si cette valeur est true, cela signifie qu'un transfert partiel a \u00e9t\u00e9 conserv\u00e9 et que la "
                            + "synchronisation suivante poursuivra le transfert."},

            {"DATABASE_PROP_SENT_BYTES", "Octets envoy\u00e9s"},
            {
                    "DATABASE_PROP_SENT_BYTES_DESC",
                    "Nombre d'octets envoy\u00e9s par le client au serveur MobiLink lors de la derni\u00e8re synchronisation."},

            {"DATABASE_PROP_SENT_INS", "Insertions envoy\u00e9es"},
            {
                    "DATABASE_PROP_SENT_INS_DESC",
                    "Nombre de lignes ins\u00e9r\u00e9es envoy\u00e9es \u00e0 MobiLink lors de la derni\u00e8re synchronisation."},

            {"DATABASE_PROP_SENT_UPD", "Mises \u00e0 jour envoy\u00e9es"},
            {
                    "DATABASE_PROP_SENT_UPD_DESC",
                    "Nombre de lignes mises \u00e0 jour envoy\u00e9es \u00e0 MobiLink lors de la derni\u00e8re synchronisation.."},

            {"DATABASE_PROP_SENT_DEL", "Suppressions envoy\u00e9es"},
            {
                    "DATABASE_PROP_SENT_DEL_DESC",
                    "Nombre de lignes supprim\u00e9es envoy\u00e9es \u00e0 MobiLink lors de la derni\u00e8re synchronisation."},

            {"DATABASE_PROP_RECV_BYTES", "Octets re\u00e7us"},
            {
                    "DATABASE_PROP_RECV_BYTES_DESC",
                    "Nombre d'octets re\u00e7us de MobiLink par le client lors de la derni\u00e8re synchronisation."},

            {"DATABASE_PROP_RECV_INS", "Insertions re\u00e7ues"},
            {
                    "DATABASE_PROP_RECV_INS_DESC",
                    "Nombre de lignes ins\u00e9r\u00e9es re\u00e7ues par le client lors de la derni\u00e8re synchronisation."},

            {"DATABASE_PROP_RECV_UPD", "Mises \u00e0 jour re\u00e7ues"},
            {
                    "DATABASE_PROP_RECV_UPD_DESC",
                    "Nombre de lignes mises \u00e0 jour re\u00e7ues par le client lors de la derni\u00e8re synchronisation."},

            {"DATABASE_PROP_RECV_DEL", "Suppressions re\u00e7ues"},
            {
                    "DATABASE_PROP_RECV_DEL_DESC",
                    "Nombre de lignes supprim\u00e9es re\u00e7ues par le client lors de la derni\u00e8re synchronisation."},

            {"DATABASE_PROP_ALL_SYNC", "Tables toujours synchronis\u00e9es"},
            {
                    "DATABASE_PROP_ALL_SYNC_DESC",
                    "Nombre de tables de la base de donn\u00e9es dont les donn\u00e9es sont toujours synchronis\u00e9es (m\u00eame si les "
                            + "lignes n'ont pas \u00e9t\u00e9 modifi\u00e9es)"},

            {"DATABASE_PROP_NO_SYNC", "Tables exclues de la synchronisation"},
            {
                    "DATABASE_PROP_NO_SYNC_DESC",
                    "Nombre de tables de la base de donn\u00e9es toujours exclues de la synchronisation (m\u00eame si des "
                            + "lignes ont \u00e9t\u00e9 modifi\u00e9es)."},

            {"DATABASE_PROP_AUTH_STATUS_VALID", "Correcte"},
            {"DATABASE_PROP_AUTH_STATUS_UNKNOWN", "Inconnu"},
            {"DATABASE_PROP_AUTH_STATUS_VALID_EXPIRES_SOON",
                    "Correcte mais en passe d'expirer"},
            {"DATABASE_PROP_AUTH_STATUS_EXPIRED",
                    "Echec : le mot de passe ou l'ID utilisateur a expir\u00e9."},
            {"DATABASE_PROP_AUTH_STATUS_INVALID",
                    "Echec : le mot de passe ou l'ID utilisateur est incorrect."},
            {"DATABASE_PROP_AUTH_STATUS_IN_USE",
                    "Echec : l'ID utilisateur est d\u00e9j\u00e0 utilis\u00e9."},

            {"TABLE_PROP_WINT_TABLE", "Propri\u00e9t\u00e9s de la table {0}"},
            {"TABLE_PROP_BTTE_SET_PRIMARY_KEY_NOW", "D\u00e9finir la cl\u00e9 &primaire maintenant..."},
            {"TABLE_PROP_SNCM_COLUMNS", "&Cette table contient les colonnes suivantes :"},
            {"TABLE_PROP_BTTN_DETAILS", "&D\u00e9tails"},
            {"TABLE_PROP_SYNC_TYPE_TITLE", "Type de synchronisation"},
            {"TABLE_PROP_SYNC_TYPE_NORMAL", "&Normal"},
            {"TABLE_PROP_SYNC_TYPE_ALWAYS", "Tou&jours"},
            {"TABLE_PROP_SYNC_TYPE_DOWNLOAD_ONLY", "&Transfert uniquement"},
            {"TABLE_PROP_SYNC_TYPE_NEVER", "Ja&mais"},

            {"COLUMN_PROP_WINT", "Propri\u00e9t\u00e9s de la colonne {0}"},
            {"COLUMN_PROP_WINT_UNNAMED", "Propri\u00e9t\u00e9s de la colonne"},
            {"COLUMN_PROP_RADC_BUILTIN_TYPE", "T&ype pr\u00e9d\u00e9fini :"},
            {"COLUMN_PROP_LBCM_SIZE", "&Taille :"},
            {"COLUMN_PROP_LBCM_SCALE", "&Echelle :"},
            {"COLUMN_PROP_RADB_NO_DEFAULT",
                    "Aucu&ne valeur par d\u00e9faut"},
            {"COLUMN_PROP_RADC_DEFAULT_VALUE", "&Valeur par d\u00e9faut :"},
            {"COLUMN_PROP_RADC_USER_DEFINED", "&Utilisateur :"},
            {"COLUMN_PROP_CHKB_LITERAL_STRING", "Cha\u00eene &litt\u00e9rale"},
            {"COLUMN_PROP_RADC_SYSTEM_DEFINED", "&Syst\u00e8me :"},
            {"COLUMN_PROP_LBCM_PARTITION_SIZE", "&Facteur d'incr\u00e9mentation :"},

            {"FKEY_PROP_WINT", "Propri\u00e9t\u00e9s de la cl\u00e9 \u00e9trang\u00e8re {0}"},
            {"FKEY_PROP_SNCM_COLUMNS",
                    "&Cette cl\u00e9 \u00e9trang\u00e8re contient les colonnes suivantes :"},
            {"FKEY_PROP_BTTN_DETAILS", "&D\u00e9tails"},

            {"PKEY_PROP_WINT", "Propri\u00e9t\u00e9s de la cl\u00e9 primaire {0}"},
            {"PKEY_PROP_SNCM_COLUMNS",
                    "Cette cl\u00e9 &primaire contient les colonnes suivantes :"},

            {"UNIQUE_PROP_WINT",
                    "Propri\u00e9t\u00e9s de la contrainte d'unicit\u00e9 {0}"},
            {"UNIQUE_PROP_SNCM_COLUMNS",
                    "&Cette contrainte d'unicit\u00e9 contient les colonnes suivantes :"},

            {"INDEX_PROP_WINT", "Propri\u00e9t\u00e9s de l'index {0}"},
            {"INDEX_PROP_SNCM_COLUMNS",
                    "&Cet index contient les colonnes suivantes :"},
            {"INDEX_PROP_BTTN_DETAILS", "&D\u00e9tails"},

            {"USER_PROP_WINT_USER",
                    "Propri\u00e9t\u00e9s de l'utilisateur {0}"},
            {"USER_PROP_SENT_PASSWORD",
                    "Saisissez un nouveau mot de passe pour cet utilisateur. La distinction majuscules/minuscules s'applique toujours aux mots de passe."},
            {"USER_PROP_LBCM_PASSWORD", "&Mot de passe :"},
            {"USER_PROP_LBCM_CONFIRM_PASSWORD", "&Confirmation :"},
            {"USER_PROP_ERRM_DELETING_CURRENT_UID",
                    "Vous ne pouvez pas supprimer l'utilisateur dont vous vous servez actuellement pour vous connecter. Pour supprimer "
                            + "cet utilisateur, d\u00e9connectez-vous et reconnectez-vous sous un autre nom d'utilisateur."},

            {"PUB_PROP_WINT",
                    "Propri\u00e9t\u00e9s de la publication {0}"},
            {"PUB_PROP_SENC_ARTICLES",
                    "Cette publication contient les articles suivants :"},

            {"ARTICLE_PROP_WINT", "Propri\u00e9t\u00e9s de l'article {0}"},
            {
                    "ARTICLE_PROP_SNCM_WHERE_CLAUSE",
                    "&Cet article pr\u00e9sente la clause WHERE suivante :"},

            {"SYNCPROF_PROP_WINT", "Propri\u00e9t\u00e9s du profil de synchronisation {0}"},
            {"SYNCPROF_DESC_UID",
                    "Cha\u00eene utilis\u00e9e par le serveur MobiLink pour identifier "
                            + "un utilisateur MobiLink unique."},
            {"SYNCPROF_DESC_PWD",
                    "Cha\u00eene sp\u00e9cifiant le mot de passe MobiLink associ\u00e9 au nom d'utilisateur."},
            {
                    "SYNCPROF_DESC_VER",
                    "Version du script MobiLink. La version du script d\u00e9termine les scripts ex\u00e9cut\u00e9s par MobiLink sur la base "
                            + "de donn\u00e9es consolid\u00e9e pendant la synchronisation. Si elle n'est pas sp\u00e9cifi\u00e9e, la valeur \"default\" "
                            + "est utilis\u00e9e."},
            {
                    "SYNCPROF_DESC_PUBLICATIONS",
                    "Liste des publications, s\u00e9par\u00e9es par une virgule. Les publications d\u00e9terminent les tables de la base de "
                            + "donn\u00e9es distante qui sont impliqu\u00e9es dans une synchronisation. Si ce param\u00e8tre n'est pas d\u00e9fini "
                            + "(valeur par d\u00e9faut), toutes les tables sont synchronis\u00e9es. Si la valeur du param\u00e8tre est l'ast\u00e9risque "
                            + "(*), toutes les publications sont synchronis\u00e9es."},
            {
                    "SYNCPROF_DESC_SEND_ACK",
                    "Indique au serveur MobiLink si le client fournit ou non un accus\u00e9 de r\u00e9ception de transfert. "
                            + "Par d\u00e9faut, aucun accus\u00e9 de r\u00e9ception n'est fourni."},
            {"SYNCPROF_DESC_PING",
                    "V\u00e9rifie les communications entre le client UltraLite et le serveur MobiLink. "
                            + "Lorsque la valeur de ce param\u00e8tre est \"oui\", aucune synchronisation ne se produit."},
            {"SYNCPROF_DESC_DONLY",
                    "Ne t\u00e9l\u00e9charge pas les modifications de la base de donn\u00e9es UltraLite "
                            + "pendant cette synchronisation."},
            {"SYNCPROF_DESC_UONLY",
                    "Ne transf\u00e8re pas les modifications de la base de donn\u00e9es consolid\u00e9e "
                            + "pendant cette synchronisation."},
            {"SYNCPROF_DESC_SEND_COL_NAMES",
                    "Envoie au serveur MobiLink les noms des colonnes synchronis\u00e9es lors du "
                            + "t\u00e9l\u00e9chargement. Par d\u00e9faut, les noms de colonne ne sont pas envoy\u00e9s."},
            {
                    "SYNCPROF_DESC_NEW_PWD",
                    "Nouveau mot de passe de cet utilisateur MobiLink. Utilisez cette option lorsque vous souhaitez modifier un mot de passe."},
            {
                    "SYNCPROF_DESC_AUTH_PARMS",
                    "Liste de param\u00e8tres d'authentification s\u00e9par\u00e9s par des virgules \u00e0 envoyer au serveur MobiLink. "
                            + "Ces param\u00e8tres peuvent \u00eatre utilis\u00e9s \u00e0 des fins d'authentification personnalis\u00e9e dans des scripts MobiLink."},
            {
                    "SYNCPROF_DESC_KEEP_DOWNLOAD",
                    "Assure un transfert partiel en cas d'erreur de communication. Par d\u00e9faut, UltraLite annulera les modifications "
                            + "partiellement transf\u00e9r\u00e9es."},
            {
                    "SYNCPROF_DESC_CONT_DOWNLOAD",
                    "Reprend un transfert qui a \u00e9chou\u00e9. Lors de la reprise, aucune modification n'est t\u00e9l\u00e9charg\u00e9e ; seules "
                            + "les modifications qui devaient \u00eatre transf\u00e9r\u00e9es quand la synchronisation a \u00e9chou\u00e9 sont re\u00e7ues. "
                            + "Par d\u00e9faut, UltraLite ne poursuit pas les transferts."},
            {"SYNCPROF_TABP_CONNECTION", "Connexion"},
            {
                    "SYNCPROF_DESC_HOST",
                    "Nom d'h\u00f4te ou adresse IP de l'ordinateur sur lequel le serveur MobiLink est ex\u00e9cut\u00e9. Sous "
                            + "Windows Mobile, la valeur par d\u00e9faut est l'adresse IP de l'ordinateur auquel l'appareil est associ\u00e9. Pour tous "
                            + "les autres appareils, il s'agit de localhost."},
            {
                    "SYNCPROF_DESC_PORT",
                    "Num\u00e9ro de port du socket du serveur MobiLink. La valeur par d\u00e9faut est 2439 pour TCP/IP, 80 pour "
                            + "HTTP et 443 pour HTTPS."},
            {"SYNCPROF_DESC_NETWORK_LEAVE_OPEN",
                    "Lorsque la valeur on est attribu\u00e9e \u00e0 cette option, la connexion r\u00e9seau reste ouverte "
                            + "\u00e0 la fin de la synchronisation.  La valeur par d\u00e9faut est \"off\"."},
            {
                    "SYNCPROF_DESC_CERTIFICATE_COMPANY",
                    "Lorsqu'elle est sp\u00e9cifi\u00e9e, cette valeur doit correspondre au champ Soci\u00e9t\u00e9 des certificats de serveur "
                            + "pour que ces derniers soient accept\u00e9s par l'application."},
            {"SYNCPROF_OTHER", "(autre)"},
            {
                    "SYNCPROF_DESC_OTHER",
                    "Autres param\u00e8tres non trouv\u00e9s dans la liste. "
                            + "Saisissez les param\u00e8tres suppl\u00e9mentaires en les s\u00e9parant par des points-virgules "
                            + "et en respectant le format suivant : nom_param\u00e8tre=valeur_param\u00e8tre."},
            {"SYNCPROF_DESC_PROXY_HOST",
                    "Nom d'h\u00f4te ou adresse IP du serveur proxy."},
            {"SYNCPROF_DESC_PROXY_PORT", "Num\u00e9ro de port du serveur proxy."},
            {
                    "SYNCPROF_DESC_BUFFER_SIZE",
                    "Nombre maximal d'octets \u00e0 mettre en buffer avant l'envoi sur le r\u00e9seau.  "
                            + "Les unit\u00e9s sont exprim\u00e9es en octets, mais le symbole K peut \u00eatre utilis\u00e9 pour "
                            + "d\u00e9signer des kilo-octets.  La valeur par d\u00e9faut est 16K sur CE et 64 K sur toutes les autres plates-formes.  "
                            + "La valeur maximale est 1 G."},
            {
                    "SYNCPROF_DESC_HTTP_USERID",
                    "ID utilisateur assurant l'authentification aupr\u00e8s des passerelles et serveurs HTTP tiers. "
                            + "Cette fonction supporte l'authentification Basic et Digest (RFC 2617)."},
            {
                    "SYNCPROF_DESC_HTTP_PASSWORD",
                    "Mot de passe assurant l'authentification aupr\u00e8s des passerelles et serveurs HTTP tiers. "
                            + "Cette fonction supporte l'authentification Basic et Digest (RFC 2617)."},
            {
                    "SYNCPROF_DESC_HTTP_PROXY_USERID",
                    "ID utilisateur assurant l'authentification aupr\u00e8s de serveurs proxy HTTP tiers. "
                            + "Cette fonction supporte l'authentification Basic et Digest (RFC 2617)."},
            {
                    "SYNCPROF_DESC_HTTP_PROXY_PASSWORD",
                    "Mot de passe assurant l'authentification aupr\u00e8s de serveurs proxy HTTP tiers. "
                            + "Cette fonction supporte l'authentification Basic et Digest (RFC 2617)."},
            {
                    "SYNCPROF_DESC_CLIENT_PORT",
                    "Intervalle de ports de communication clients au format \"nnnnn[-mmmmm]\". Si une seule valeur est indiqu\u00e9e "
                            + "(nnnnn), la derni\u00e8re valeur de l'intervalle lui sera 100 fois sup\u00e9rieure, pour un total de 101 ports."},
            {
                    "SYNCPROF_DESC_COMPRESSION",
                    "Indique si le flux de synchronisation entre UltraLite et le serveur MobiLink doit \u00eatre compact\u00e9. "
                            + "Par d\u00e9faut, UltraLite n'utilise pas le compactage."},
            {
                    "SYNCPROF_DESC_ZLIB_DOWNLOAD_WINDOW_SIZE",
                    "Si la valeur de l'option de compactage est ZLIB, vous pouvez utiliser cette option pour sp\u00e9cifier la taille de la fen\u00eatre "
                            + "de compactage du transfert. La valeur par d\u00e9faut est 12 pour Windows Mobile et 15 pour toutes les autres plates-formes."},
            {
                    "SYNCPROF_DESC_ZLIB_UPLOAD_WINDOW_SIZE",
                    "Si la valeur de l'option de compactage est ZLIB, vous pouvez utiliser cette option pour sp\u00e9cifier la taille de la fen\u00eatre "
                            + "de compactage du t\u00e9l\u00e9chargement. La valeur par d\u00e9faut est 12 pour Windows Mobile et 15 pour toutes les autres plates-formes."},
            {
                    "SYNCPROF_DESC_NETWORK_NAME",
                    "Nom du r\u00e9seau \u00e0\u00a0d\u00e9marrer en cas d'\u00e9chec d'une tentative de connexion au r\u00e9seau. "
                            + "Sous CE, pour utiliser les valeurs par d\u00e9faut de l'appareil, sp\u00e9cifiez default_internet "
                            + "ou default_work comme nom de r\u00e9seau."},
            {
                    "SYNCPROF_DESC_TIMEOUT",
                    "Dur\u00e9e, en secondes, pendant laquelle le client attend que les op\u00e9rations r\u00e9seau aboutissent. "
                            + "La valeur par d\u00e9faut est 240 secondes."},
            {
                    "SYNCPROF_DESC_CUSTOM_HEADER",
                    "En-t\u00eate HTTP personnalis\u00e9. Le client inclut les en-t\u00eates HTTP personnalis\u00e9s dans toutes les demandes HTTP envoy\u00e9es. "
                            + "Pour sp\u00e9cifier plusieurs en-t\u00eates personnalis\u00e9s, saisissez custom_header=valeur autant de fois que "
                            + "n\u00e9cessaire (en s\u00e9parant les \u00e9l\u00e9ments par des points-virgules) dans le champ \"(autre)\"."},
            {
                    "SYNCPROF_DESC_PERSISTENT",
                    "Indique si au cours d'une synchronisation, une seule connexion TCP/IP doit \u00eatre utilis\u00e9e pour "
                            + "toutes les demandes HTTP. Par d\u00e9faut, les connexions ne sont pas permanentes."},
            {
                    "SYNCPROF_DESC_VERSION",
                    "Version du protocole HTTP \u00e0 utiliser pour la synchronisation. Les valeurs peuvent \u00eatre 1.0 "
                            + "ou 1.1. La valeur par d\u00e9faut est 1.1."},
            {
                    "SYNCPROF_DESC_SET_COOKIE",
                    "Cookies HTTP personnalis\u00e9s \u00e0 d\u00e9finir dans les demandes HTTP utilis\u00e9es "
                            + "pendant la synchronisation. S'il existe plusieurs paires nom/valeur, elles doivent \u00eatre s\u00e9par\u00e9es par des virgules."},
            {
                    "SYNCPROF_DESC_URL_SUFFIX",
                    "Suffixe \u00e0\u00a0ajouter \u00e0 l'URL sur la premi\u00e8re ligne de chaque demande HTTP envoy\u00e9e pendant la synchronisation. "
                            + "La valeur par d\u00e9faut est MobiLink."},
            {
                    "SYNCPROF_DESC_FIPS",
                    "Indique si des impl\u00e9mentations de cryptage certifi\u00e9es FIPS doivent \u00eatre utilis\u00e9es "
                            + "pour crypter les communications.  FIPS est uniquement support\u00e9 pour le cryptage RSA.  "
                            + "Par d\u00e9faut, UltraLite n'utilise pas d'impl\u00e9mentation certifi\u00e9e FIPS."},
            {
                    "SYNCPROF_DESC_TLS_TYPE",
                    "Chiffrement de cryptage \u00e0 utiliser pour la synchronisation. La valeur par d\u00e9faut est RSA."},
            {
                    "SYNCPROF_DESC_TRUSTED_CERTIFICATES",
                    "Fichier contenant une liste de certificats d'origine s\u00e9curis\u00e9s garantissant la s\u00e9curit\u00e9 de la synchronisation."},
            {
                    "SYNCPROF_DESC_CERTIFICATE_NAME",
                    "Lorsqu'elle est sp\u00e9cifi\u00e9e, cette valeur doit correspondre au champ Nom commun des certificats de serveur pour "
                            + "que ces derniers soient accept\u00e9s par l'application."},
            {
                    "SYNCPROF_DESC_CERTIFICATE_UNIT",
                    "Lorsqu'elle est sp\u00e9cifi\u00e9e, cette valeur doit correspondre au champ Unit\u00e9 d'organisation des certificats "
                            + "de serveur pour que ces derniers soient accept\u00e9s par l'application."},
            {
                    "SYNCPROF_DESC_E2EE_TYPE",
                    "Algorithme asym\u00e9trique \u00e0 appliquer \u00e0 l'\u00e9change de cl\u00e9s "
                            + "pour le cryptage de bout en bout. Cette valeur doit correspondre \u00e0 la valeur sp\u00e9cifi\u00e9e sur le serveur."},
            {
                    "SYNCPROF_DESC_E2EE_PUBLIC_KEY",
                    "Fichier contenant la cl\u00e9 publique du serveur cod\u00e9e en PEM ou le certificat public X.509 pour le cryptage "
                            + "de bout en bout."},

            {"CHOOSE_TABLES_DLG_WINT",
                    "Choisir les tables du diagramme ER"},
            {"CHOOSE_DATABASE_DLG_LABL",
                    "D\u00e9signez les tables \u00e0 afficher dans le diagramme ER :"},
            {"CHOOSE_DATABASE_DLG_AVAILABLE_TABLES_LABC",
                    "&Tables disponibles :"},
            {"CHOOSE_DATABASE_DLG_SELECTED_TABLES_LABC",
                    "Tables &s\u00e9lectionn\u00e9es :"},
            {"CHOOSE_DATABASE_DLG_ADD_BTTN", "&Ajouter >>"},
            {"CHOOSE_DATABASE_DLG_REMOVE_BTTN", "<< Ret&irer"},

            {"TABLE_DUP_DLG_WINT_TABLE", "Dupliquer une table"},
            {"TABLE_DUP_DLG_LBCM_NAME", "&Nom :"},

            {"SYNC_PROF_DUP_DLG_WINT",
                    "Dupliquer un profil de synchronisation"},

            {"COLUMN_DETAILS_DLG_WINT", "D\u00e9tails de la colonne"},

            {"DATABASE_OPTIONS_DLG_WINT", "Options de base de donn\u00e9es"},
            {"DATABASE_OPTIONS_DLG_SENC_OPTIONS_DATABASE",
                    "Cette base de donn\u00e9es pr\u00e9sente les options suivantes :"},
            {"DATABASE_OPTIONS_DLG_BTTN_SET_NOW", "&Appliquer maintenant"},
            {"DATABASE_OPTIONS_DLG_BTTN_RESET_NOW", "&R\u00e9initialiser maintenant"},
            {"DATABASE_OPTIONS_DLG_LBCM_VALUE", "&Valeur :"},

            {"PUB_DUP_DLG_WINT", "Dupliquer une publication"},
            {"PUB_DUP_DLG_LBCM_NAME", "&Nom :"},

            {"DELETE_OBJECTS_DLG_WINT_DELETE", "Confirmer la suppression"},
            {"DELETE_OBJECTS_DLG_WINT_CUT", "Confirmer l'op\u00e9ration couper"},
            {"DELETE_OBJECTS_DLG_QUES_CONFIRM_DELETE",
                    "Etes-vous s\u00fbr de vouloir supprimer les objets suivants ?"},
            {"DELETE_OBJECTS_DLG_QUES_CONFIRM_CUT",
                    "Etes-vous s\u00fbr de vouloir copier les objets suivants dans le Presse-papiers et de les supprimer ensuite ?"},
            {"DELETE_OBJECTS_DLG_BTTN_YES", "&Oui"},
            {"DELETE_OBJECTS_DLG_BTTN_NO", "&Non"},

            {"PASTE_OBJECTS_DLG_WINT",
                    "Confirmer l'op\u00e9ration coller"},
            {"PASTE_OBJECTS_DLG_BTTN_CONTINUE", "&Continuer"},
            {"PASTE_OBJECTS_DLG_BTTN_STOP", "&Arr\u00eater"},
            {"PASTE_OBJECTS_DLG_ERROR_LIST",
                    "Liste des erreurs de l'objet que vous \u00eates sur le point de coller."},
            {
                    "PASTE_OBJECTS_DLG_ARTICLE_WARNING",
                    "L'article '{0}' ne peut pas \u00eatre coll\u00e9 dans la publication '{1}'."},
            {
                    "PASTE_OBJECTS_DLG_COL_WARNING",
                    "La colonne '{0}' contient des valeurs non support\u00e9es. "
                            + "Si vous continuez, elles seront remplac\u00e9es par les valeurs par d\u00e9faut du module de connexion UltraLite."},
            {"PASTE_OBJECTS_DLG_PUB_WARNING",
                    "La publication '{0}' contient des articles incorrects. Si vous continuez, ils seront supprim\u00e9s de la publication."},
            {
                    "PASTE_OBJECTS_DLG_TABLE_WARNING",
                    "La table '{0}' contient une ou plusieurs lignes avec des valeurs non support\u00e9es. "
                            + "Si vous continuez, elles seront remplac\u00e9es par les valeurs par d\u00e9faut du module de connexion UltraLite."},

            {"CHOOSE_PUBS_DLG_WINT", "Publications \u00e0 synchroniser"},
            {"CHOOSE_PUBS_AVAIL_LABL", "Publications disponibles :"},
            {"CHOOSE_PUBS_CHOSEN_LABL", "Publications s\u00e9lectionn\u00e9es :"},
            {"CHOOSE_PUBS_RADC_SYNC_ALL_TABLES",
                    "Synchroniser toutes les &tables (except\u00e9 celles signal\u00e9es comme ne devant jamais \u00eatre synchronis\u00e9es)"},
            {"CHOOSE_PUBS_RADC_SYNC_ALL_PUBS",
                    "Synchroniser toutes les &publications (les tables qui ne figurent dans aucune publication ne seront pas synchronis\u00e9es)"},
            {"CHOOSE_PUBS_RADC_SYNC_SELECT",
                    "Synchroniser les publications sui&vantes :"}
    };
}
