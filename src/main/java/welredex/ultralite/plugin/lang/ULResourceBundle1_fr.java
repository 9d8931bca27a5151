/*
 * Supplies the French text for the UltraLite 12 plugin's user interface as a fixed table of string
 * keys and translated strings. The only behaviour is inherited from ListResourceBundle: the first
 * lookup on an instance calls getContents, turns the returned rows into a key-to-value map, and
 * answers later getString or getObject calls from that map. A key found here returns its French
 * value, and a key not found here is passed to the parent bundle, if ResourceBundle.getBundle
 * linked one. Some values hold numbered slots such as {0} and {1}. Callers substitute arguments
 * into those slots; no text is filled in here.
 */
package welredex.ultralite.plugin.lang;

import java.util.ListResourceBundle;

/**
 * The French UltraLite 12 plugin resource bundle.
 */
public class ULResourceBundle1_fr extends ListResourceBundle {

    /**
     * Holds the key and value pairs, one row per entry, with the key in column 0 and the text in
     * column 1; ListResourceBundle requires both to be non-null, and a null in either throws when
     * the map is first built. The field is static, so every instance of this bundle reads the same
     * array. Rows whose value is an empty string still count as present, so for example looking up
     * TBLH_ID_TTIP returns an empty string here and does not reach the parent bundle. The row
     * order and the comment groups play no part in lookup, since lookup is by key only.
     */
    static final Object[][] contents = {
    
    //
    // MAIN FOLDER HIERARCHY RESOURCES
    //
							                {"ULPLUG_FOLD_FLDR_UL", "UltraLite 12"},
							                {"TABLE_FOLD_FLDR_TABLES", "Tables"},
							                {"INDEX_FOLD_FLDR_INDEXES", "Index"},
							                {"USER_FOLD_FLDR_USERS", "Utilisateurs"},
							                {"PUB_FOLD_FLDR_PUBLICATIONS", "Publications"},
							                {"SP_FOLD_FLDR_SYNC_PROFILES", "Profils de synchronisation"},


    //
    // POPUP MENU RESOURCES
    //

							                {"TABLE_TABP_CREA_MENE_TABLE", "&Table..."},
							                
							                {"COLUMN_TABP_CREA_MENE_TABLE", "&Table..."},
							                {"COLUMN_TABP_CREA_MENE_COLUMN", "&Colonne..."},
							                {"CONSTRAINT_TABP_CREA_MENE_FOREIGN_KEY", "&Clé étrangère..."},
							                {"CONSTRAINT_TABP_CREA_MENE_UNIQUE_CONSTRAINT", "Contrainte d'&unicité..."},
							                {"CONSTRAINT_TABP_CREA_MENE_TABLE", "&Table..."},
							                
							                {"INDEX_TABP_CREA_MENE_INDEX", "&Index..."},
							                {"INDEX_TABP_CREA_MENE_TABLE", "&Table..."},
							                
							                {"INDEXCOL_TABP_CREA_MENE_INDEX", "&Index..."},
							                
							                {"USER_TABP_CREA_MENE_USER", "&Utilisateur..."},
							                
							                {"PUB_TABP_CREA_MENE_PUBLICATION", "&Publication..."},
							                
							                {"ARTICLE_TABP_CREA_MENE_ARTICLE", "&Article..."},
							                {"ARTICLE_TABP_CREA_MENE_PUBLICATION", "&Publication..."},
							                
							                {"SYNCPROF_TABP_CREA_MENE_SYNCPROF", "&Profil de synchronisation..."},


	//
    // ACTIONS RESOURCES
    //

							                {"CREA_MHNT_NEW_TABLE", "Crée une table."},
							                {"CREA_TTIP_NEW_TABLE", "Nouvelle table"},
							                {"CREA_MHNT_NEW_COLUMN", "Crée une colonne dans la table."},
							                {"CREA_TTIP_NEW_COLUMN", "Nouvelle colonne"},
							                {"CREA_MHNT_NEW_FOREIGN_KEY", "Crée une clé étrangère."},
							                {"CREA_TTIP_NEW_FOREIGN_KEY", "Nouvelle clé étrangère"},
							                {"CREA_MHNT_NEW_UNIQUE_CONSTRAINT", "Crée une contrainte d'unicité."},
							                {"CREA_TTIP_NEW_UNIQUE_CONSTRAINT", "Nouvelle contrainte d'unicité"},
							                {"CREA_MHNT_NEW_INDEX", "Crée un index."},
							                {"CREA_TTIP_NEW_INDEX", "Nouvel index"},
							                {"CREA_MHNT_NEW_USER", "Crée un utilisateur."},
							                {"CREA_TTIP_NEW_USER", "Nouvel utilisateur"},
							                {"CREA_MHNT_NEW_PUBLICATION", "Crée une publication."},
							                {"CREA_TTIP_NEW_PUBLICATION", "Nouvelle publication"},
							                {"CREA_MHNT_NEW_ARTICLE", "Crée un article."},
							                {"CREA_TTIP_NEW_ARTICLE", "Nouvel article"},
							                {"CREA_MHNT_NEW_SYNCPROF", "Crée un profil de synchronisation."},
							                {"CREA_TTIP_NEW_SYNCPROF", "Nouveau profil de synchronisation"},

							                
    //
    // CONTEXT MENU RESOURCES
    //

							                {"ULPLUG_FOLD_CTXT_MENU_CONNECT", "&Connecter..."},
							                {"ULPLUG_FOLD_CTXT_MENU_PREFERENCES", "&Préférences"},
							                {"ULPLUG_FOLD_CTXT_MHNT_PREFERENCES", "Affiche les préférences de l'utilisateur pour le module de connexion UltraLite 12."},

							                {"ER_DIAGRAM_MENU_GO_TO_TABLE", "&Atteindre la table"},
							                {"ER_DIAGRAM_MENU_GO_TO_FKEY", "&Atteindre la clé étrangère"},
							                
							                {"DATABASE_CTXT_MENE_CHOOSE_TABLES", "&Choisir les tables du diagramme ER..."},   
							                {"DATABASE_CTXT_MHNT_CHOOSE_TABLES", "Permet de choisir les tables à afficher dans le diagramme ER."},   
							                {"DATABASE_CTXT_MENE_PRINT", "&Imprimer..."},
							                {"DATABASE_CTXT_MHNT_PRINT", "Imprime le diagramme ER"},            
							                {"DATABASE_CTXT_MENU_OPEN_ISQL", "Ouvrir &Interactive SQL"},
							                {"DATABASE_CTXT_MHNT_OPEN_ISQL", "Ouvre une fenêtre Interactive SQL pour chaque base de données sélectionnée."},
							                {"DATABASE_CTXT_MENU_OPTIONS", "&Options"},
							                {"DATABASE_CTXT_MENU_PROPERTIES", "P&ropriétés"},
							                {"DATABASE_CTXT_MENE_LOAD_DATABASE", "Charger &la base de données..."},
							                {"DATABASE_CTXT_MHNT_LOAD_DATABASE", "Charge un fichier XML dans la base de données sélectionnée."},
							                {"DATABASE_CTXT_MENE_SYNC_DATABASE", "Synchroniser la &base de données..."},
							                {"DATABASE_CTXT_MHNT_SYNC_DATABASE", "Synchronise une base de données UltraLite."},
							                {"DATABASE_CTXT_MENE_UNLOAD_DATABASE", "Déc&harger la base de données..."},
							                {"DATABASE_CTXT_MHNT_UNLOAD_DATABASE", "Décharge la base de données sélectionnée dans un fichier XML, un fichier de commandes SQL ou une autre base."},							                
							                {"DATABASE_CTXT_MENE_VALIDATE_DATABASE", "&Valider la base de données..."},
							                {"DATABASE_CTXT_MHNT_VALIDATE_DATABASE", "Valide le contenu de la base de données afin de garantir l'intégrité de cette dernière."},							                
							                {"DATABASE_CTXT_MENU_DISCONNECT", "&Déconnecter"},    
							                                        
							                {"TABLE_FOLD_CTXT_MENU_PASTE", "&Coller"},
							                {"TABLE_CTXT_MENU_VIEW_DATA_IN_ISQL", "Afficher les données dans &Interactive SQL"},
							                {"TABLE_CTXT_MENE_SET_PRIMARY_KEY", "&Définir une clé primaire..."},
							                {"TABLE_CTXT_TTIP_SET_PRIMARY_KEY", "Définir la clé primaire"},
							                {"TABLE_CTXT_MHNT_SET_PRIMARY_KEY", "Définit la clé primaire des tables sélectionnées."},
							                {"TABLE_CTXT_MENU_CUT", "Cou&per"},
							                {"TABLE_CTXT_MENU_COPY", "&Copier"},
							                {"TABLE_CTXT_MENU_DELETE", "&Supprimer"},
							                {"TABLE_CTXT_MENU_PASTE", "C&oller"},
							                {"TABLE_CTXT_MENU_PROPERTIES", "P&ropriétés"},

							                
							                {"COLUMN_CTXT_MENU_COPY", "&Copier"},
							                {"COLUMN_CTXT_MENU_PROPERTIES", "P&ropriétés"},
							                
							                {"INDEX_CTXT_MENU_GO_TO_INDEX", "&Atteindre l'index"}, 
  							                {"INDEX_CTXT_MHNT_GO_TO_INDEX", "Sélectionne cet index dans le dossier Index."},
							                {"INDEX_CTXT_MENU_GO_TO_TABLE", "&Atteindre la table"},      							                
							                {"INDEX_CTXT_MHNT_GO_TO_TABLE", "Sélectionne la table de cet index dans le dossier Tables."},
							                {"INDEX_CTXT_MENU_GO_TO_FOREIGN_TABLE", "Atteindre la table étran&gère"},
							                {"INDEX_CTXT_MHNT_GO_TO_FOREIGN_TABLE", "Sélectionne la table étrangère de cet index dans le dossier Tables."},
							                {"INDEX_CTXT_MENU_GO_TO_PRIMARY_TABLE", "Atteindre la table pri&maire"},
							                {"INDEX_CTXT_MHNT_GO_TO_PRIMARY_TABLE", "Sélectionne la table primaire de cet index dans le dossier Tables."},
							                {"INDEX_CTXT_MENU_COPY", "&Copier"},
							                {"INDEX_CTXT_MENU_DELETE", "&Supprimer"},
							                {"INDEX_CTXT_MENU_PROPERTIES", "P&ropriétés"},
							                
							                {"INDEXCOL_CTXT_MENU_PROPERTIES", "P&ropriétés"},
							                
							                {"USER_CTXT_MENU_DELETE", "&Supprimer"},
							                {"USER_CTXT_MENU_PROPERTIES", "P&ropriétés"},
							                
							                {"PUB_FOLD_CTXT_MENU_PASTE", "C&oller"},							                
							                {"PUB_CTXT_MENU_CUT", "Cou&per"},
							                {"PUB_CTXT_MENU_COPY", "&Copier"},
							                {"PUB_CTXT_MENU_DELETE", "&Supprimer"},
							                {"PUB_CTXT_MENU_PASTE", "C&oller"}, 
							                {"PUB_CTXT_MENU_PROPERTIES", "P&ropriétés"},
							                
							                {"ARTICLE_CTXT_MENU_GO_TO_TABLE", "&Atteindre la table"},
							                {"ARTICLE_CTXT_MHNT_GO_TO_TABLE", "Sélectionne la table de cet article dans le dossier Tables."},
							                {"ARTICLE_CTXT_MENU_CUT", "Cou&per"},
							                {"ARTICLE_CTXT_MENU_COPY", "&Copier"},
							                {"ARTICLE_CTXT_MENU_DELETE", "&Supprimer"},
							                {"ARTICLE_CTXT_MENU_PROPERTIES", "P&ropriétés"},
							                
							                {"SYNCPROF_FOLD_CTXT_MENU_PASTE", "&Coller"},
							                {"SYNCPROF_CTXT_MENU_CUT", "Cou&per"},
							                {"SYNCPROF_CTXT_MENU_COPY", "&Copier"},
							                {"SYNCPROF_CTXT_MENU_DELETE", "&Supprimer"},
							                {"SYNCPROF_CTXT_MENU_PROPERTIES", "P&ropriétés"},
							                {"SYNCPROF_CTXT_MENU_SYNC", "S&ynchroniser..."},
							                {"SYNCPROF_MHNT_SYNC", "Synchronise cette base de données à l'aide de ce profil."},
							                

    //
    // MENU RESOURCES
    //

							                {"CONM_MENU_UL", "&UltraLite 12"},
							                {"EXTM_MNAM_UL", "&UltraLite 12"},
							                {"EXTM_MENU_PREFERENCES", "Pré&férences"},
							                {"EXTM_MHNT_PREFERENCES", "Affiche les préférences de l'utilisateur pour le module de connexion UltraLite 12."},							                
							                {"EXTM_MENE_CREATE_DATABASE", "&Créer une base de données..."},
											{"EXTM_MENE_ERASE_DATABASE", "Supprim&er une base de données..."},
											{"EXTM_MENE_LOAD_DATABASE", "Charger &la base de données..."},
											{"EXTM_MENE_SYNC_DATABASE", "S&ynchroniser la base de données..."},
											{"EXTM_MENE_UNLOAD_DATABASE", "&Décharger la base de données..."},
											{"EXTM_MENE_EXTRACT_DATABASE", "E&xtraire (ulinit) la base de données..."},
											{"EXTM_MENE_VALIDATE_DATABASE", "&Valider la base de données..."},											
											{"EXTM_MENU_OPEN_INTERACTIVE_SQL", "Ouvrir &Interactive SQL"},
											
											{"HLPM_MNAM_UL_PLUGIN", "&UltraLite 12"},
									        {"HLPM_MENU_HELP_TOPICS", "&Rubriques d'aide"},
									        {"HLPM_MHNT_HELP_TOPICS", "Ouvre l'aide d'UltraLite 12."},
									        {"HLPM_MENU_ONLINE_RESOURCES", "Ressources en ligne &welreDex"},
									        {"HLPM_MHNT_ONLINE_RESOURCES", "Ouvre les ressources en ligne de SQL Anywhere 12."},
									        {"HLPM_MENU_CHECK_FOR_SOFTWARE_UPDATES", "&Mises à jour disponibles"},
									        {"HLPM_MHNT_CHECK_FOR_SOFTWARE_UPDATES", "Vérifie si des mises à jour de SQL Anywhere sont disponibles sur le site Web d'welreDex."},
									        {"HLPM_MENU_CONFIGURE_UPDATE_CHECKER", "&Configurer le vérificateur de mises à jour"},
									        {"HLPM_MHNT_CONFIGURE_UPDATE_CHECKER", "Permet de définir la fréquence de vérification des mises à jour logicielles."},							                

    //
    // TOOLTIPS RESOURCES
    //

							                {"EDIT_TTIP_PRINT", "Imprimer"},
							                
    //
    // TABLE EDITING RESOURCES 
    //
							                							                
							                {"TABLEEDIT_CTXT_MENU_SAVE_TABLE", "&Enregistrer"},
							                {"TABLEEDIT_CTXT_TTIP_SAVE_TABLE", "Enregistrer"},
							                {"TABLEEDIT_CTXT_MHNT_SAVE_TABLE", "Enregistre cette table dans la base de données."},
							                {"TABLEEDIT_CTXT_MENU_REVERT", "Re&venir"},
							                {"TABLEEDIT_CTXT_MHNT_REVERT", "Annule les modifications en cours et recharge la table."},
							                {"TABLEEDIT_CTXT_MENU_CUT", "Cou&per"},							                
							                {"TABLEEDIT_CTXT_MENU_COPY", "&Copier"},						                
							                {"TABLEEDIT_CTXT_MENU_DELETE", "&Supprimer"},
							                {"TABLEEDIT_CTXT_MENU_PASTE", "C&oller"},
							                {"TABLEEDIT_CTXT_MENU_PROPERTIES", "P&ropriétés"},
							                
							                {"TABLEEDIT_QUES_CONFIRM_SAVE", "Voulez-vous enregistrer les modifications apportées à la table '{0}' ?" },
							                {"TABLEEDIT_QUES_CONFIRM_REVERT", "Etes-vous sûr de vouloir annuler les modifications apportées à la table '{0} ?" },
							                
							                						                
    //
    // PUBLICATION EDITING RESOURCES 
    //
							                
							                {"PUBEDIT_TABP_TABLES", "Tables"}, 
 											{"PUBEDIT_LBCM_AVAILABLE_TABLES", "Ta&bles disponibles :"}, 
 											{"PUBEDIT_BTTN_TABLE_ADD_ARROWS", "&Ajouter >>"}, 
 											{"PUBEDIT_BTTN_TABLE_REMOVE_ARROWS", "<< Ret&irer"}, 
 											{"PUBEDIT_LBCM_SELECTED_TABLES", 	"Tables sélectio&nnées :"}, 
 											
 											{"PUBEDIT_TABP_WHERE_CLAUSES", "Clauses WHERE"}, 	
 											{"PUBEDIT_LBCM_WHERE_ARTICLES", "A&rticles :"}, 
 											{"PUBEDIT_SNCM_WHERE_CLAUSE", "L'arti&cle sélectionné contient la clause WHERE suivante (sans le mot-clé WHERE) :"}, 
 										   		
							                
    //
    // DATA TAB EDITING RESOURCES
    //
    
							                {"DATA_TABP_MENU_EDIT_ROW", "&Edition"},
							                {"DATA_TABP_TTIP_EDIT_ROW", "Edition"},
							                {"DATA_TABP_MHNT_EDIT_ROW", "Modifie la ligne courante"},
							                {"DATA_TABP_MENU_ADD_ROW", "&Ajouter"},
							                {"DATA_TABP_TTIP_ADD_ROW", "Ajouter"},
							                {"DATA_TABP_MHNT_ADD_ROW", "Ajoute une ligne"},
							                {"DATA_TABP_MENU_UPDATE_ROW", "Mettre à &jour"},
							                {"DATA_TABP_TTIP_UPDATE_ROW", "Mettre à jour"},
							                {"DATA_TABP_MHNT_UPDATE_ROW", "Soumet l'ajout ou la modification en attente."},
							                {"DATA_TABP_MENU_CANCEL_ROW", "Annu&ler"},
							                {"DATA_TABP_TTIP_CANCEL_ROW", "Annuler"},
							                {"DATA_TABP_MHNT_CANCEL_ROW", "Annule l'ajout ou la modification en attente."},
							                {"DATA_TABP_QUES_CONFIRM_DELETE", "Etes-vous sûr de vouloir supprimer la ligne sélectionnée ?"},
							                {"DATA_TABP_QUES_CONFIRM_UPDATE", "Etes-vous sûr de vouloir mettre à jour la ligne sélectionnée ?"},
							                {"DATA_TABP_QUES_CONFIRM_CANCEL", "Etes-vous sûr de vouloir annuler les modifications apportées à la ligne sélectionnée ?"},
							                {"DATA_TABP_QUES_CONFIRM_SYS_TABLE_CHANGE", "Etes-vous sûr de vouloir modifier le contenu d'une table système ?"},							                
							                {"DATA_TABP_ERRM_CANNOT_GET_ROW", "Erreur survenue lors de la lecture de la ligne."},
							        
							        
    //
    // SQL VIEWER RESOURCES
    //

							                {"SQLVIEWER_CHKB_ENABLE_LOGGING", "Activ&er la consignation"},
							                {"SQLVIEWER_CHKB_ADD_DATE_AND_TIME", "Ajouter la &date et l'heure dans le résultat"},
							                {"SQLVIEWER_CHKB_WRAP_TEXT", "&Retour à la ligne"},
							                {"SQLVIEWER_BTTE_SAVE", "Enregi&strer..."},
							                {"SQLVIEWER_BTTN_CLEAR", "Eff&acer"},
							                {"SQLVIEWER_BTTN_OVERWRITE", "&Remplacer"},
							                {"SQLVIEWER_BTTN_APPEND", "A&jouter"},
							                {"SQLVIEWER_BTTN_CANCEL", "Annuler"},
							                
							                {"SQLVIEWER_SENT_DESIGN_DETAILS_PLACEHOLDER", "Les messages du serveur s'affichent ici lorsque vous vous connectez à une base de données."},
							                {"SQLVIEWER_SUBT_SQL_PARAMETER", "Paramètre"},
											{"SQLVIEWER_LABL_LOGGING", "Consignation"},
											
											{"SQLVIEWER_ERRM_FILE_EXISTS", "Le fichier '{0}' existe déjà.\nVoulez-vous l'écraser ou y ajouter des messages ?"},
											{"SQLVIEWER_ERRM_FILE_IO_ERROR", "Une erreur est survenue lors de l'enregistrement du fichier.{0}\n"},

    //
    // MISC 
    //
							                
							                {"TTIP_CHOOSE_TABLES", "Choisir les tables du diagramme ER"},    
							                {"LABL_DESIGN_DETAILS", "Détails de la conception"},
							        		{"MHNT_DESIGN_DETAILS", "Affiche ou masque les détails en mode conception."},
							        	    {"BTTN_OK", "OK"},							                    
							                {"BTTN_CANCEL", "Annuler"},							                                                
							                {"BTTN_CLOSE", "Fermer"},
							                {"BTTN_HELP", "Aide"},
							                {"BTTN_REFRESH", "Actualiser"},							                
							                {"BTTN_SAVE", "&Enregistrer"},     
							                {"LABC_ALGORITHM", "Algorithme :"},
							                {"LABC_ALLOWS_NULL", "Valeurs NULL admises :"},
							                {"LABC_CHECK_ON_COMMIT", "Vérification à la validation :"},
							                {"LABC_COLUMNS", "Colonnes :"},
							                {"LABC_DATABASE", "Base de données :"},
							                {"LABC_DEFAULT_VALUE", "Valeur par défaut :"},
							                {"LABC_FOREIGN_TABLE", "Table étrangère :"},
							                {"LABC_MAX_HASH_SIZE", "Taille de hachage maximale :"},
							                {"LABC_NAME", "Nom :"},
							                {"LABC_PRIMARY_CONSTRAINT", "Contrainte primaire :"},
							                {"LABC_PRIMARY_CONSTRAINT_TYPE", "Type de contrainte primaire :"},
							                {"LABC_PRIMARY_KEY", "Clé primaire :"},
							                {"LABC_PRIMARY_TABLE", "Table primaire :"},							                							                
							                {"LABC_PROTOCOL", "&Flux :"},
							                {"LABC_PUBLICATION", "Publication :"},
						                    {"LABC_STATUS", "Etat :"},
							                {"LABC_TABLE", "Table :"},
							                {"LABC_TYPE", "Type :"},
							                {"LABC_UNIQUE", "Unicité :"},
							                {"LABC_USER", "Connecté en tant que :"},
							                {"LABL_ARTICLE", "Article"},
							                {"LABL_ASCENDING", "Croissant"},
							                {"LABL_COLUMN", "Colonne"},
							                {"LABL_DATABASE", "Base de données"},
							                {"LABL_DESCENDING", "Décroissant"},
							                {"LABL_FOREIGN_KEY", "Clé étrangère"},
							                {"LABL_FOREIGN_KEY_INDEX", "Index de clé étrangère"},
							                {"LABL_INDEX", "Index"},							                
							                {"LABL_NONE", "Aucune"},
							                {"LABL_PRIMARY_KEY", "Clé primaire"},
							                {"LABL_PRIMARY_KEY_INDEX", "Index de clé primaire"},
							                {"LABL_PUBLICATION", "Publication"},
							                {"LABL_SIMPLE", "Simple"},
							                {"LABL_SYNCPROF", "Profil de synchronisation"},
							                {"LABL_TABLE", "Table"},
							                {"LABL_UNIQUE_CONSTRAINT", "Contrainte d'unicité"},
							                {"LABL_UNIQUE_CONSTRAINT_INDEX", "Index de contrainte d'unicité"},
							                {"LABL_UNIQUE_INDEX", "Index unique"},
							                {"LABL_UNKNOWN_PARENTHESIZED", "(inconnu)"},
											{"LABL_UNNAMED_PARENTHESIZED", "(non nommé)"},
							                {"LABL_USER", "Utilisateur"},
							                {"MHNT_CONNECT", "Etablit la connexion à une base de données."},
							                {"MHNT_COPY", "Copie les éléments sélectionnés dans le Presse-papiers."},
							                {"MHNT_CUT", "Supprime les éléments sélectionnés et les copie dans le Presse-papiers."},
							                {"MHNT_DELETE", "Supprime les éléments sélectionnés."},
							                {"MHNT_DISCONNECT", "Met fin aux connexions sélectionnées."},
							                {"MHNT_OPTIONS", "Affiche les options des éléments sélectionnés."},
							                {"MHNT_PASTE", "Colle dans l'emplacement sélectionné les éléments présents dans le Presse-papiers."},
							                {"MHNT_PROPERTIES", "Affiche les propriétés des éléments sélectionnés."},
							                {"MHNT_VIEW_DATA_IN_ISQL", "Ouvre une fenêtre Interactive SQL pour chaque élément sélectionné et affiche les données des éléments."},
							                {"TABP_ARTICLES", "Articles"},
							                {"TABP_COLUMNS", "Colonnes"},
							                {"TABP_CONSTRAINTS", "Contraintes"},
							                {"TABP_CONTENTS", "Contenu"},
							                {"TABP_DATA", "Données"},
							                {"TABP_DATABASES", "Bases de données"},
							                {"TABP_DATA_TYPE", "Type de données"},
							                {"TABP_FOREIGN_KEYS", "Clés étrangères"},
							                {"TABP_GENERAL", "Général"},
							                {"TABP_INDEXES", "Index"},
							                {"TABP_SYNCPROFS", "Profils de synchronisation"},
							                {"TABP_PUBLICATIONS", "Publications"},
							                {"TABP_REFERENCING_CONSTRAINTS", "Contraintes de référencement"},
							                {"TABP_TABLES", "Tables"},
							                {"TABP_USERS", "Utilisateurs"},
							                {"TABP_UTILITIES", "Utilitaires"},
							                {"TABP_VALUE", "Valeur"},
							                {"TABP_WHERE_CLAUSE", "Clause WHERE"},
							                
							                {"TABP_TABLE_DATA", "Données de table"},
											{"TABP_ER_DIAGRAM", "Diagramme ER"},
											
    //
    // ULXTBLH RESOURCES
    //

							                {"TBLH_ALLOWS_NULL_TTIP", ""},							                
							                {"TBLH_CHECK_ON_COMMIT_TTIP", ""},
											{"TBLH_COLUMNS_TTIP", ""},
											{"TBLH_CONNECTION_NAME_TTIP", "Nom de la connexion"},				            
											{"TBLH_DATABASE_FILE_TTIP", ""},
											{"TBLH_DATA_TYPE", "Type de données"},							                
											{"TBLH_DATA_TYPE_TTIP", ""},
											{"TBLH_DESCRIPTION", "Description"},
											{"TBLH_DESCRIPTION_TTIP", ""},
							 				{"TBLH_FOREIGN_COLUMN", "Colonne étrangère"},
							 				{"TBLH_FOREIGN_COLUMN_TTIP", ""},
							 				{"TBLH_ID", "ID"},
							 				{"TBLH_ID_TTIP", ""},
											{"TBLH_INDEX_TYPE_TTIP", ""},
											{"TBLH_MAX_HASH_SIZE_TTIP", "Taille de hachage maximale"},
											{"TBLH_NAME", "Nom"},
											{"TBLH_NAME_TTIP", ""},
											{"TBLH_NULLS", "Valeurs NULL"},
											{"TBLH_NULLS_TTIP", ""},
							                {"TBLH_OPTION", "Option"},
											{"TBLH_OPTION_TTIP", ""},
											{"TBLH_ORDER", "Ordre"},
											{"TBLH_ORDER_TTIP", ""},															
											{"TBLH_PAGE_SIZE_TTIP", ""}, 
											{"TBLH_PRIMARY_COLUMN", "Colonne primaire"}, 
											{"TBLH_PRIMARY_COLUMNS_TTIP", "Colonnes primaires"},
											{"TBLH_PRIMARY_COLUMN_TTIP", ""},
											{"TBLH_PRIMARY_INDEX_TTIP", "Index référencé"},
											{"TBLH_PRIMARY_INDEX_TYPE_TTIP", "Type d'index  primaire"},
											{"TBLH_PRIMARY_KEY", "CléP"},
											{"TBLH_PRIMARY_KEY_TTIP", "Clé primaire"},
											{"TBLH_PRIMARY_TABLE_NAME_TTIP", "Nom de la table primaire"},
                                            {"TBLH_SCALE", "Echelle"},
											{"TBLH_SCALE_TTIP", ""},
							                {"TBLH_SEQUENCE", "Séq."},
											{"TBLH_SEQUENCE_TTIP", "Séquence"},
											{"TBLH_SETTING", "Paramètre"},
											{"TBLH_SETTING_TTIP", ""},
											{"TBLH_SIZE", "Taille"},
											{"TBLH_SIZE_TTIP", ""},
											{"TBLH_TABLE_NAME_TTIP", ""}, 
											{"TBLH_TOTAL_CONNECTIONS_TTIP", "Nombre de connexions"}, 
											{"TBLH_TYPE_TTIP", ""},
											{"TBLH_UNIQUE", "Unicité"},
											{"TBLH_UNIQUE_TTIP", ""},
											{"TBLH_USER_TTIP", ""},
											{"TBLH_VALUE", "Valeur"},
											{"TBLH_VALUE_TTIP", ""},
											{"TBLH_WHERE_CLAUSE_TTIP", ""},
					
    //	
    // TBLSH RESOURCES
    //
							                {"TBLSH_NAME", "&Nom"},
							                {"TBLSH_PLUG_PAGESIZE", "Taille de &page"},
							                {"TBLSH_PLUG_DBF", "&Fichier de base de données"},
							                {"TBLSH_PLUG_USER", "&Utilisateur"},
							                {"TBLSH_PLUG_CONN", "Nom &conn."},
							                {"TBLSH_PLUG_CONC", "Nbre c&onn."},
							                {"TBLSH_DB_FOLDERS", "&Dossiers"},
											{"TBLSH_DB_FOLDERS_TTIP", ""},
											{"TBLSH_TBL_SYNC_TYPE", "Type de &sync."},
                                            {"TBLSH_TBL_SYNC_TYPE_TTIP", "Type de synchronisation"},
                                            {"TBLSH_IDX_TABLE_NAME", "Nom de la &table"},
                                            {"TBLSH_IDX_INDEX_TYPE", "T&ype d'index"},
                                            {"TBLSH_IDX_UNIQUE", "&Unicité"},
                                            {"TBLSH_IDX_COLUMNS", "&Colonnes"},
                                            {"TBLSH_IDX_HASHSIZE", "Tail. &hach. max."},
                                            {"TBLSH_IDX_NULL", "Valeurs NU&LL admises"},                                           
                                            {"TBLSH_IDX_PCOLS", "Colonnes &prim."},
                                            {"TBLSH_IDX_PIDXTYPE", "Type index p&rim."},
                                            {"TBLSH_IDX_PTBLNAME", "Nom t&able prim."},
                                            {"TBLSH_IDX_PIDX", "Nom inde&x prim."},
                                            {"TBLSH_IDX_CHECK", "&Vérification à la validation"},
                                            {"TBLSH_CNS_TYPE", "&Type"},
                                            {"TBLSH_CNS_UNIQUE", "&Unicité"},
                                            {"TBLSH_CNS_COLUMNS", "&Colonnes"},
                                            {"TBLSH_CNS_TBL_NAME", "&Nom de la table"},
                                            {"TBLSH_CNS_MAX_HASH", "Tail. &hach. max."},
                                            {"TBLSH_PUB_TABLE_NAME", "Nom de la &table"},
                                            {"TBLSH_PUB_WHERE", "&Clause WHERE"},
                                            {"TBLSH_PROF_OPTIONS", "&Paramètres"},
                                            {"TBLSH_PROF_OPTIONS_TTIP", "Paramètres des profils de synchronisation"},
                                            {"TBLSH_IXF_SEQUENCE", "&Séq."},
                                            {"TBLSH_IXF_ORDER", "O&rdre"},
                                            {"TBLSH_IXF_DATATYPE", "Type &de données"},
                                            {"TBLSH_IXF_NULL", "Valeurs NU&LL admises"},
                                            {"TBLSH_IXF_UNIQUE", "&Unicité"},
                                            {"TBLSH_IXF_ID", "&ID"},							                
    //
    // ULXTBLC RESOURCES
    //
							                
							                {"TBLC_ASCENDING", "Croissant"},
							                {"TBLC_DATABASE", "Base de données"},
											{"TBLC_DESCENDING", "Décroissant"},
											{"TBLC_FOREIGN_KEY", "Clé étrangère"},
											{"TBLC_FOREIGN_KEY_INDEX", "Index de clé étrangère"},
											{"TBLC_INDEX", "Index"},
											{"TBLC_NO", "Non"},
											{"TBLC_NONE", "Aucun"},
											{"TBLC_PRIMARY_KEY", "Clé primaire"},
											{"TBLC_PRIMARY_KEY_INDEX", "Index de clé primaire"},
											{"TBLC_SIMPLE", "Simple"},
											{"TBLC_SYNC_TYPE_NORMAL", "Normal"},
											{"TBLC_SYNC_TYPE_NO_SYNC", "Jamais"},
											{"TBLC_SYNC_TYPE_ALL_SYNC", "Toujours"},
											{"TBLC_SYNC_TYPE_DOWNLOAD_ONLY", "Transfert uniquement"},
											{"TBLC_TABLE", "Table"},
											{"TBLC_UNIQUE_CONSTRAINT", "Contrainte d'unicité"},
											{"TBLC_UNIQUE_CONSTRAINT_INDEX", "Index de contrainte d'unicité"},
											{"TBLC_UNIQUE_INDEX", "Index unique"},
											{"TBLC_UNKNOWN_PARENTHESIZED", "(inconnu)"},
											{"TBLC_UNNAMED_PARENTHESIZED", "(non nommé)"},
											{"TBLC_YES", "Oui"},

    //
	// ULXTBLT RESOURCES							                
    //
							                {"TBLT_COLUMN_NEW", "Colonne nouvelle"},
							                {"TBLT_COLUMN_MARKED_FOR_DELETION", "Colonne marquée pour suppression"},
							                {"TBLT_COLUMN_MODIFIED", "Colonne modifiée"},
							                {"TBLT_PKEY_CHECKED", "Colonne dans la clé primaire"},
							                {"TBLT_PKEY_UNCHECKED", "Colonne extérieure à la clé primaire"},
							                {"TBLT_NULLS_CHECKED", "Colonne admettant les valeurs NULL"},
							                {"TBLT_NULLS_UNCHECKED", "Colonne n'admettant pas les valeurs NULL"},
							                {"TBLT_UNIQUE_CHECKED", "Colonne n'admettant que des valeurs uniques"},
							                {"TBLT_UNIQUE_UNCHECKED", "Colonne admettant des valeurs non uniques"},
                                            {"TBLT_VALUE_USER_DEFINED_DEFAULT", "Valeur par défaut définie par l'utilisateur : {0}" }, 
							                {"TBLT_VALUE_USER_DEFINED_DEFAULT_LITERAL_STRING", "Valeur par défaut définie par l'utilisateur : {0} (chaîne littérale)" }, 
							                {"TBLT_VALUE_SYSTEM_DEFINED_DEFAULT", "Valeur système par défaut : {0}" }, 
							                
							                
    //
    // ULXTPNL RESOURCES							                
    //
    
							                {"TPNL_COPY", "Copie"},
							                {"TPNL_ORIGINAL", "Original"},
							                {"TPNL_PRIMARY_KEY", "Clé primaire"},
							                

    //
    // TASK CATEGORY RESOURCES
    //

							                {"TSKL_CONNECTED_DB", "Bases de données connectées"},
							                {"TSKL_DB_DESIGN", "Tâches de conception de base de données"},
							                {"TSKL_INDEX_DESIGN", "Tâches de conception d'index"},
							                {"TSKL_MODE", "Tâches UltraLite"},
											{"TSKL_OTHER", "Autres tâches"},
							                {"TSKL_OTHER_DB", "Autres bases de données"},
							                {"TSKL_PUB_DESIGN", "Tâches de conception de publications"},
							                {"TSKL_TABLE_DESIGN", "Tâches de conception de tables"},
							                {"TSKL_USER_DESIGN", "Tâches de conception d'utilisateurs"},
							                {"TSKL_SYNCPROF_DESIGN", "Tâches de conception de synchronisation"},
							                

    //
    // TASK PAD RESOURCES
    //

							                {"TASK_ADD_COLUMN", "Ajouter une colonne dans cette table"},
							                {"TASK_ADD_INDEX", "Ajouter un index dans cette table"},
							                {"TASK_CONNECT", "Se connecter à une base de données"},
							                {"TASK_CONNECT_ANOTHER", "Se connecter à une autre base de données"},
							                {"TASK_CREATE_ARTICLE", "Créer un article"},
							                {"TASK_CREATE_DATABASE", "Créer une base de données"},
							                {"TASK_CREATE_INDEX", "Créer un index"},
							                {"TASK_CREATE_PUB", "Créer une publication"},
							                {"TASK_CREATE_TABLE", "Créer une table"},
							                {"TASK_CREATE_USER", "Créer un utilisateur"},
							                {"TASK_CREATE_PROFILE", "Créer un profil de synchronisation"},
							                {"TASK_EXAMINE_EDIT_TABLE_DATA", "Examiner les données de cette table"},
							                {"TASK_EXAMINE_ER_DIAGRAM", "Examiner le diagramme ER pour cette base de données"},            			
									        {"TASK_HELP_ON_ARTICLES", "Aide sur les articles"},
									        {"TASK_HELP_ON_INDEXES", "Aide sur les index"},
									        {"TASK_HELP_ON_PUBS", "Aide sur les publications"},		                
											{"TASK_HELP_ON_TABLES", "Aide sur les tables"},
											{"TASK_HELP_ON_USERS", "Aide sur les utilisateurs"},
											{"TASK_HELP_ON_SYNCPROF", "Aide sur les profils de synchronisation"},
											{"TASK_HOME", "Accueil"},
											{"TASK_OPEN_DATABASE", "Afficher et modifier le schéma d'une base de données"},
											{"TASK_OTHER_UL", "Autres tâches UltraLite"},
											{"TASK_UL_HELP", "Aide sur UltraLite"},
											{"TASK_WORK_WITH_DB", "Utiliser la base de données '{0}'"},
											{"TASK_WORK_WITH_INDEX", "Utiliser un autre index de cette base de données"},
											{"TASK_WORK_WITH_PUB", "Utiliser une autre publication de cette base de données"},
							                {"TASK_WORK_WITH_TABLE", "Utiliser une autre table de cette base de données"},

    //
    // WARNINGS 
    //
							                
							                {"TABLE_WARN_OBJECTS_NOT_COPIED", "Seules les colonnes et la clé primaire des tables suivantes seront copiées dans le Presse-papiers. Les autres informations associées à ces tables (clés étrangères, contraintes d'unicité, index, triggers, autorisations et données) ne seront pas copiées dans le Presse-papiers et seront supprimées si vous poursuivez." },  
							                
    //
    // ERRORS 
    //
				                    
				                    {"ERRM_UNKNOWN_ERROR", "Une erreur inconnue s'est produite."},
				                    {"ERRM_NO_SCJSERV", "La bibliothèque {0} n'a pas pu être chargée. Soit le fournisseur est en cours de rechargement (dans ce cas, vous devez redémarrer Sybase Central), soit la bibliothèque est introuvable dans l'installation SQL Anywhere. La gestion des services ne sera pas disponible." },
				                    {"ERRM_OLD_SC_VERSION", "Le module de connexion UltraLite 12 ne peut pas être chargé car la version de Sybase Central est antérieure à la version {0}." },
				                    {"ERRM_ALREADY_CONNECTED", "Vous êtes déjà connecté à cette base de données." },
				                    {"ERRM_CANT_OBTAIN_DATABASE_INFO", "Impossible d'obtenir les informations nécessaires pour afficher la base de données dans Sybase Central." },
				                    {"ERRM_RESTORING_CONN_PROF", "Le profil de connexion est incorrect. Vous allez devoir le corriger."},
				                    {"ERRM_CONNECTION_CLOSED", "Sybase Central a détecté que sa connexion à la base de données '{0}' a été fermée. Cela peut se produire si le délai de la connexion expire ou si le serveur est arrêté.\n\nLa connexion sera supprimée."},
				                    {"ERRM_PASSWORD_CONFIRM_FAILED", "Le mot de passe saisi pour confirmation est incorrect. Veuillez le corriger." },
				                    {"ERRM_ENCRYPTION_KEY_CONFIRM_FAILED", "La clé de cryptage saisie pour confirmation est incorrecte. Veuillez la corriger." },
				                    {"ERRM_DATATYPE_SIZE_INVALID", "Vous devez fournir un entier positif pour la taille."},
				                    {"ERRM_DATATYPE_SCALE_INVALID", "L'échelle doit être inférieure ou égale à la taille."},
				                    {"ERRM_CREATE_DIRECTORY_FAILED", "Le répertoire '{0}' n'a pas pu être créé."},
				                    {"ERRM_FILE_IS_DIRECTORY", "Le fichier '{0}' est un répertoire. Vous devez désigner un nouveau fichier."},
				                    {"ERRM_INVALID_VALUE_UNITS", "La valeur {0} est incorrecte pour le paramètre {1}. Il doit sagir dun nombre, éventuellement suivi de K (pour kilo-octets), M (pour méga-octets) ou G (pour giga-octets)."},
				                    {"ERRM_FILE_EXISTS", "Le fichier '{0}' existe déjà. Vous devez désigner un nouveau fichier."},
				                    {"ERRM_FILE_DOES_NOT_EXIST", "Le fichier '{0}' n'existe pas. Vous devez désigner un fichier existant."},
				                    {"ERRM_CLIPBOARD_INACCESSIBLE", "Le Presse-papiers n'est pas disponible. Il est peut-être utilisé par une autre application."},
				                    {"ERRM_COPY_FAILED", "Les objets sélectionnés n'ont pas pu être copiés dans le Presse-papiers."},
				                    {"ERRM_PASTE_FAILED", "Un objet n'a pas pu être collé depuis le Presse-papiers."},
				                    {"ERRM_GET_SCRIPT_FAILED", "Le script de l'objet n'a pas pu être déterminé."},
				                    {"ERRM_INVALID_SCALE", "Vous devez indiquer l'échelle par un nombre inférieur ou égal à la précision."},
				                    {"ERRM_INVALID_TIMESTAMP_INCREMENT", "Vous devez indiquer l'incrémentation d'estampille par un nombre compris entre 1 et 60 000 000 inclus."},
				                    {"ERRM_INVALID_DATABASE_FILENAME", "Le nom du fichier de base de données UltraLite ne doit pas contenir de point-virgule."},
				                    {"ERRM_INVALID_CERT_FILENAME", "Le nom du fichier des certificats sécurisés est incorrect."},
				                    {"ERRM_INVALID_IDENTITY_FILENAME", "Le nom du fichier des certificats d'identité est incorrect."},
				                    {"ERRM_INVALID_DATABASE_ID", "Vous devez spécifier l'ID de la base de données sous la forme d'un nombre positif."},
				                    {"ERRM_INVALID_DATABASE_ID_2", "Vous devez spécifier l'ID de la base de données sous la forme d'un nombre inférieur à 9 223 372 036 854 775 807."},
				                    {"ERRM_INVALID_XML_FILE", "Vous devez spécifier un chemin d'accès correct à un fichier XML."},
				                    {"ERRM_INVALID_SQL_FILE", "Vous devez spécifier un chemin d'accès correct à un fichier de commandes SQL."},
				                    {"ERRM_DIRECTORY_DO_NOT_EXIST", "Le répertoire spécifié '{0}' n'existe pas."},
				                    {"ERRM_INVALID_WCE", "Les noms de fichier commençant par wce: sont interdits dans ce contexte. Si vous voulez utiliser un fichier ne figurant pas sur un appareil CE, indiquez un chemin d'accès absolu."},
				                    {"ERRM_INVALID_BACKUP_FILENAME", "Le nom de fichier de la base de données de sauvegarde UltraLite est incorrect."},				                    
				                    
    //
    // ULXTULXD RESOURCES
    //

				                    {"DATABASE_ERRM_SET_OPTION_FAILED", "L'option n'a pas pu être définie."},    
				                    
    //
    // ULXTULXTB RESOURCES
    //

				                    {"TABLE_ERRM_LOAD_SET_FAILED", "L'ensemble de tables n'a pas pu être chargé depuis la base de données."},
					                {"TABLE_ERRM_CREATE_FAILED", "La table n'a pas pu être créée dans la base de données."},
					                {"TABLE_ERRM_RENAME_FAILED", "La table n'a pas pu être renommée dans la base de données. Pour cette opération, la table doit être vide."},
					                {"TABLE_ERRM_MODIFY_FAILED", "La table n'a pas pu être modifiée dans la base de données."},
					                {"TABLE_ERRM_DELETE_FAILED", "La table n'a pas pu être supprimée de la base de données."},
					                {"TABLE_ERRM_TABLE_NAME_EMPTY", "Vous devez fournir un nom de table."},
					                {"TABLE_ERRM_NAME_EXISTS_TABLE", "Il existe déjà une table de ce nom dans cette base de données."},
					                {"TABLE_ERRM_CREATE_PKEY_FAILED", "La clé primaire de la table n'a pas pu être créée."},
					                {"TABLE_ERRM_DELETE_PKEY_FAILED", "La clé primaire de la table n'a pas pu être supprimée."},
					                {"TABLE_ERRM_CHANGE_PKEY_FAILED", "Impossible de modifier la clé primaire. La table doit être vide et sa clé primaire ne doit être référencée par aucune autre table."},
					                {"PKEY_CHANGE_CONFIRM", "La définition de la clé primaire entraînera la suppression et la recréation de la table. Toutes les données seront perdues, y compris les modifications en attente de synchronisation. Etes-vous sûr de vouloir continuer ?" },
					                {"PKEY_DROP_DATA_CONFIRM", "La table contient des données. Voulez-vous les supprimer et continuer ?" },
					                {"PKEY_CHANGE_TITLE", "Définir une clé primaire"},
					                {"TABLE_ERRM_NO_COLUMNS", "Vous devez indiquer au moins une colonne."},
					                {"TABLE_ERRM_CANT_DELETE_ALL_EXISTING_COLUMNS", "Vous ne pouvez pas supprimer toutes les colonnes d'une table. Vous devez d'abord ajouter une colonne, puis enregistrer les modifications dans la base de données." },
					                {"TABLE_ERRM_LOAD_ROW_COUNT_FAILED", "La base de données n'a pas pu fournir le nombre de lignes de la table."},
					                {"TABLE_ERRM_PASTE_NO_PRIMARY_KEY", "La table n'ayant pas de colonne clé primaire, le collage a échoué."},
					                				                    					                 
	//
    // ULXTULXTBC RESOURCES
    //							                
							               
					                {"COLUMN_ERRM_LOAD_SET_FAILED", "L'ensemble de colonnes n'a pas pu être chargé depuis la base de données."},
					                {"COLUMN_ERRM_CREATE_FAILED", "La colonne '{0}' n'a pas pu être créée."},
					                {"COLUMN_ERRM_MODIFY_FAILED", "La colonne '{0}' n'a pas pu être modifiée."},
					                {"COLUMN_ERRM_DELETE_FAILED", "La colonne '{0}' n'a pas pu être supprimée."},
            		                {"COLUMN_ERRM_NAME_EMPTY", "Vous devez fournir un nom de colonne."},
					                {"COLUMN_ERRM_NAME_EXISTS", "Il existe déjà une colonne de ce nom."},
					                {"COLUMN_ERRM_DATATYPE_EMPTY", "Vous devez indiquer un type de données."},
				                    {"COLUMN_ERRM_DATATYPE_INVALID", "Vous devez indiquer un type de données UltraLite correct."},
				                    
    //
    // ULXTULXTBPKEY RESOURCES
    //
				                    
					                {"PKEY_ERRM_NO_PRIMARY_KEY", "La clé primaire doit comporter au moins une colonne."},
					                {"PKEY_ERRM_NO_APPROPRIATE_COLUMN", "Vous ne pouvez pas créer de clé primaire pour cette table car aucune colonne ne s'y prête."},
					                
					                
    //
    // ULXTULXTBFKEY RESOURCES
    //							                
            		                
            		                {"FKEY_ERRM_LOAD_SET_FAILED", "L'ensemble de clés étrangères n'a pas pu être chargé depuis la base de données."},
					                {"FKEY_ERRM_CREATE_FAILED", "La clé étrangère n'a pas pu être créée dans la base de données."},
					                {"FKEY_ERRM_NAME_EMPTY", "Vous devez fournir un nom de clé étrangère."},
		                               
					                
					                
    //
    // ULXTULXTBUN RESOURCES
    //
					                
            		                {"UNIQUE_ERRM_CREATE_FAILED", "La contrainte d'unicité n'a pas pu être créée dans la base de données."},
					                {"UNIQUE_ERRM_ALL_COLUMNS_ALLOW_NULLS", "Vous ne pouvez pas créer de contrainte d'unicité pour cette table car toutes ses colonnes autorisent les valeurs NULL."},
					                
					                
    //
    // ULXTULXTBIDX RESOURCES
    //
					                
            		                {"INDEX_ERRM_LOAD_SET_FAILED", "L'ensemble d'index n'a pas pu être chargé depuis la base de données."},
					                {"INDEX_ERRM_CREATE_FAILED", "L'index n'a pas pu être créé dans la base de données."},
					                {"INDEX_ERRM_MODIFY_FAILED", "L'index n'a pas pu être modifié dans la base de données."},
					                {"INDEX_ERRM_DELETE_FAILED", "L'index n'a pas pu être supprimé de la base de données."},
					                {"INDEX_ERRM_NAME_EMPTY", "Vous devez fournir un nom d'index."},
					                {"INDEX_ERRM_NAME_EXISTS", "Il existe déjà un index ou une contrainte de ce nom pour cette table."},
            		                {"INDEX_ERRM_VALIDATE_FAILED", "Une erreur est survenue lors de la validation de l'index '{0}'."},
					                

	//
    // ULXTULXTBCNA RESOURCES
    //					                

							        {"CONSTRAINT_ERRM_MODIFY_FAILED", "La contrainte n'a pas pu être modifiée dans la base de données."},
					                {"CONSTRAINT_ERRM_NAME_EMPTY", "Vous devez indiquer un nom de contrainte."},
					                
					                

    //
    // ULXTULXTBIXC RESOURCES
    //						                
						                				                    
            		                {"INDEXCOL_ERRM_LOAD_SET_FAILED", "L'ensemble de colonnes n'a pas pu être chargé depuis la base de données."},
					                
					                


    //
    // ULXTULXTB USER RESOURCES
    //						                
						                
								    {"USER_ERRM_LOAD_SET_FAILED", "L'ensemble d'utilisateurs n'a pas pu être chargé depuis la base de données."},
									{"USER_ERRM_NAME_EXISTS_USER", "Il existe déjà un utilisateur de ce nom dans cette base de données."},
									{"USER_ERRM_CREATE_FAILED", "L'utilisateur n'a pas pu être créé dans la base de données."},
									{"USER_ERRM_MODIFY_FAILED", "L'utilisateur n'a pas pu être modifié dans la base de données."},									
									{"USER_ERRM_DELETE_FAILED", "L'utilisateur n'a pas pu être supprimé de la base de données."},
                                    {"USER_ERRM_TOO_MANY_UIDS", "La base de données contient un nombre d'utilisateurs trop élevé." }, 
				                    {"USER_ERRM_UID_PWD_TOO_LONG", "Le nom d'utilisateur ou le mot de passe est trop long."}, 
				                    {"USER_ERRM_UID_PWD_INVALID", "Le nom d'utilisateur ou le mot de passe est incorrect."},     
				                    
//
    // ULXTULXTB PUBLICATION RESOURCES
    //						                
						                				               							
                        {"PUB_ERRM_LOAD_SET_FAILED", "L'ensemble de publications n'a pas pu être chargé depuis la base de données."},
                        {"PUB_ERRM_CREATE_FAILED", "La publication n'a pas pu être créée dans la base de données."},
                        {"PUB_ERRM_DELETE_FAILED", "La publication n'a pas pu être supprimée de la base de données."},
                        {"PUB_ERRM_MODIFY_FAILED", "La publication n'a pas pu être modifiée dans la base de données."},
                        {"PUB_ERRM_PASTE_ASA_ARTICLE_FAILED","L'article n'a pas pu être collé dans la publication."},
										    {"PUB_ERRM_PASTE_ASA_PUB_FAILED", "La publication n'a pas pu être collée dans la base de données."},
										    {"PUB_ERRM_NAME_EMPTY", "Vous devez fournir un nom de publication."},
										    {"PUB_ERRM_NAME_AND_OWNER_EXISTS", "Il existe déjà une publication de ce nom dans cette base de données."},
										    {"PUB_ERRM_NO_TABLES", "Vous devez sélectionner au moins une table."},
										    
			
			//
    // ULXTULXTB ARTICLE RESOURCES
    //
				{"ARTICLE_ERRM_LOAD_SET_FAILED", "L'ensemble d'articles n'a pas pu être chargé depuis la base de données."},
				{"ARTICLE_ERRM_CREATE_FAILED", "L'article n'a pas pu être créé dans la base de données."},
				{"ARTICLE_ERRM_MODIFY_FAILED", "L'article n'a pas pu être modifié dans la base de données."},
				{"ARTICLE_ERRM_DELETE_FAILED", "L'article n'a pas pu être supprimé de la base de données."},
				{"ARTICLE_ERRM_ARTICLE_EXISTS", "Il existe déjà un article pour la table indiquée pour cette publication."},

//
    // ULXTULXTB SYNC PROFILE RESOURCES
    //
				{"SYNCPROF_ERRM_DELETE_FAILED", "Le profil n'a pas pu être supprimé de la base de données."},
				{"SYNCPROF_ERRM_MODIFY_FAILED", "Le profil de synchronisation n'a pas pu être modifié dans la base de données."},
				{"SYNCPROF_ERRM_CREATE_FAILED", "Le profil de synchronisation n'a pas pu être créé dans la base de données."},
				{"SYNCPROF_ERRM_NAME_EXISTS", "Il existe déjà un profil de synchronisation de ce nom."},										    
							              
							              
									                
							                
    //
    // ULUTILITY RESOURCES
    //
				                    
				                    {"UTILITY_DESC_CREATE_DATABASE", "Crée une base de données."},
				                    {"UTILITY_DESC_LOAD_DATABASE", "Charge des données dans la base à partir d'un fichier XML."},
				                    {"UTILITY_DESC_SYNC_DATABASE", "Synchronise une base de données UltraLite."},
				                    {"UTILITY_DESC_UNLOAD_DATABASE", "Décharge une base de données dans un fichier XML, un fichier de commandes SQL ou une autre base."},
				                    {"UTILITY_DESC_EXTRACT_DATABASE", "Extrait une base de données UltraLite d'une base de données SQL Anywhere de référence."},
				                    {"UTILITY_DESC_VALIDATE_DATABASE", "Valide le contenu de la base de données afin de garantir l'intégrité de cette dernière."},
				                    {"UTILITY_DESC_ERASE_DATABASE", "Supprime les fichiers d'une base de données."},							                
				                    {"UTILITY_DESC_OPEN_INTERACTIVE_SQL", "Ouvre une fenêtre Interactive SQL."},      
				                    
				                    
    //
    // ULXD RESOURCES
    //	

            			                {"QUES_CONFIRM_CREATE_DIRECTORY", "Le répertoire '{0}' n'existe pas. Voulez-vous le créer ?" },              



    //
    // ULCN RESOURCES
    //

				                    {"WINT_EDIT_CONNECTION_PROFILE", "Modifier le profil de connexion"},
				                    
    //
    // ULXD RESOURCES
    //
									{"SUBT_COPY_SUFFIX", "_copie"},


    //
    // TIPOFTHEDAY RESOURCES
    //
									{"TOTD_ER_DIAGRAM_DETAILS", "L'onglet Diagramme ER vous permet d'examiner les relations entre les tables de la base de données."},
									{"TOTD_SYNC_PROFILES", "UltraLite supporte les profils de synchronisation afin de faciliter la configuration des synchronisations via MobiLink. Connectez-vous à une base de données UltraLite dans Sybase Central, puis recherchez le dossier Profils de synchronisation."},
									{"TOTD_VALIDATE", "Vous pouvez utiliser l'assistant de validation de base de données de Sybase Central pour valider une base de données UltraLite. L'option Valider la base de données est accessible depuis le menu Outils."},
									{"TOTD_TEXT_COMPLETION", "Les éditeurs SQL à mise en évidence syntaxique (inclus dans Interactive SQL) comportent une fonction de saisie automatique qui facilite la création d'instructions SQL."},
									{"TOTD_SEARCH_DB", "Il est possible de rechercher un nom d'objet ou une chaîne dans le code SQL d'un objet de base de données. Cliquez sur le bouton Rechercher dans la barre d'outils de Sybase Central pour commencer."},
									{"TOTD_EVENTS", "UltraLite supporte les événements et les notifications qui signalent à l'application qu'un événement s'est produit ou autorisent la communication entre des applications connectées à une base de données UltraLite."},
									{"TOTD_INDEXES_FOLDER", "Le dossier Index vous permet d'afficher tous les index de la base de données, y compris les index de clé primaire et secondaire et les contraintes d'unicité."},
									{"TOTD_SYNC_STMT", "Il est possible de lancer une synchronisation dans UltraLite en exécutant une instruction SQL SYNCHRONIZE."},
									{"TOTD_ISO_LEVELS", "UltraLite n'affiche plus que les transactions validées à partir des autres connexions. Pour autoriser une connexion à afficher les transactions non validées dans les autres connexions, définissez l'option de base de données relative au niveau d'isolement, à l'aide de l'instruction SQL SET OPTION."},
									{"TOTD_PLATFORMS", "UltraLite fonctionne sur l'iPhone, Windows Mobile, Linux, Windows XP, Windows Vista et Windows 7. Base de données en pur Java fondée sur UltraLite, UltraLiteJ est destinée à s'éxécuter sur la plate-forme Blackberry."},
									{"TOTD_AUTO_UPGRADE", "UltraLite 12 ne peut pas se connecter à des bases de données créées avec des versions antérieures du logiciel. Vous devez donc charger les données dans une base nouvellement créée avec la version 12 d'UltraLite. Depuis le menu Outils, lancez l'assistant de chargement de base de données."},
									{"TOTD_DATATYPES", "UltraLite supporte le type de données ST_Geometry pour le stockage des données spatiales (valeurs de point uniquement), ainsi que le type de données TIMESTAMP WITH TIME ZONE pour le stockage d'un instant dans le temps avec décalage de fuseau horaire lorsque ce décalage représente le nombre d'heures et de minutes avant ou après le temps universel coordonné (UTC)."},
									{"TOTD_CREATE_IF_NOT_EXISTS", "UltraLite supporte le SQL uniquement pour créer un objet qui n'existe pas déjà. Pour créer un schéma de base de données, reportez-vous à la clause IF NOT EXISTS dans la documentation de référence d'UltraLite."},
									{"TOTD_DROP_IF_EXISTS", "UltraLite supporte le SQL uniquement pour supprimer un objet existant. Pour supprimer un schéma de base de données, reportez-vous à la clause IF EXISTS dans la documentation de référence d'UltraLite."},
									{"TOTD_COUNT_UPLOAD", "UltraLite supporte le SQL pour dénombrer efficacement les lignes à télécharger lors de la prochaine synchronisation. Reportez-vous à la fonction SQL count_upload_rows."},
									{"TOTD_CENTRAL_ADMIN", "Pour administrer les bases de données UltraLite que vous avez déployées, utilisez le module de connexion MobiLink pour Sybase Central."},
									{"TOTD_ULTRALITEJ", "Pour créer une base de données UltraLiteJ depuis une base de données UltraLite, déchargez cette dernière en XML, puis créez  la base de données UltraLiteJ correspondante à l'aide de l'utilitaire de ligne de commane ULJLOAD."},

				                }; // end of contents

    /**
     * Called by ListResourceBundle the first time this bundle is asked for a key, not on every
     * lookup, so changes made to the array after that first call are not seen by an instance that
     * is already loaded. ResourceBundle.getBundle finds this class by the _fr suffix on the base
     * name for French locales, including country variants such as fr_CA that have no bundle of
     * their own. It creates the instance through the implicit public no-argument constructor, so
     * that constructor must stay accessible.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a new one, so each call and each
        // instance works on the same rows.
        return contents;
    }
    
}
