/*
 * Holds the French versions of the connect dialog strings, keyed exactly like the English table
 * and using the same {0} placeholders. Accented letters are octal escapes. Labels follow French
 * typography with a space before each colon, as in "Utilisateur :". Protocol and cipher names such
 * as TCP/IP, HTTPS, RSA and ECC stay in English.
 */
package welredex.ml.monitor;

/**
 * Same base class and interface as the other connect dialog tables.
 */
public class ConnectDialogResources_fr extends Resources
    implements IConnectDialogResources
{

    public Object[][] getContents()
    {
        // Hands out the static array itself, so callers share one instance.
        return _contents;
    }

    /**
     * Rows keep the English order, with 54 and 55 before 52 and 53. The ampersand can sit on a
     * different letter than in English, as in Cryptag&e for the encryption label, while Po&rt
     * keeps the English position. Texts 66 and 67 end with a space, matching the other tables.
     */
    static final Object _contents[][] = {
        {
            "1", "Connexion \340 un serveur MobiLink"
        }, {
            "2", "Cette bo\356te de dialogue permet de se connecter \340 un serveur MobiLink."
        }, {
            "10", "Les valeurs ci-dessous sont utilis\351es pour vous identifier aupr\350s du serveur MobiLink"
        }, {
            "11", "&Utilisateur :"
        }, {
            "13", "&Mot de passe :"
        }, {
            "20", "Les options ci-dessous d\351finissent le mode de connexion au serveur MobiLink"
        }, {
            "21", "&H\364te :"
        }, {
            "30", "&Protocole :"
        }, {
            "31", "TCP/IP"
        }, {
            "32", "TLS (TCP/IP avec s\351curit\351 de la couche de transport)"
        }, {
            "33", "HTTP"
        }, {
            "35", "HTTPS"
        }, {
            "36", "Po&rt :"
        }, {
            "37", "Cryptag&e :"
        }, {
            "38", "RSA"
        }, {
            "39", "RSA (conforme \340 FIPS 140-2)"
        }, {
            "40", "ECC"
        }, {
            "45", "&Autres options de protocole :"
        }, {
            "50", "Num\351ro de port incorrect. La plage de ports valide est comprise entre 0 et 65535."
        }, {
            "51", "R\351sultat d'authentification inattendu.\nVeuillez v\351rifier la version du serveur MobiLink.\n(opcode={0})"
        }, {
            "54", "Une erreur est survenue lors de la lecture du r\351sultat d'authentification.\nLe socket a peut-\352tre d\351clench\351 une temporisation si le serveur MobiLink \351tait occup\351.\n(valeur renvoy\351e={0})"
        }, {
            "55", "Une erreur d'E/S est survenue lors de la r\351ception du r\351sultat d'authentification."
        }, {
            "52", "Nom ou mot de passe utilisateur incorrect.\n(\351tat_auth={0})"
        }, {
            "53", "Le serveur MobiLink est d\351j\340 en cours de surveillance \340 partir d'un autre emplacement.\n(\351tat_auth={0})"
        }, {
            "60", "Une erreur est survenue lors de la connexion au serveur MobiLink :\n{0}"
        }, {
            "61", "L'utilisateur doit \352tre d\351fini."
        }, {
            "62", "L'h\364te doit \352tre d\351fini."
        }, {
            "63", "Un fichier de certificat s\351curis\351 doit \352tre d\351fini."
        }, {
            "64", "Fichier de certifica&t s\351curis\351 :"
        }, {
            "65", "Par&courir..."
        }, {
            "66", "Tous les fichiers "
        }, {
            "67", "Fichiers de certificat "
        }
    };

}
