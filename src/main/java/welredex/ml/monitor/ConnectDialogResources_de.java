/*
 * Holds the German versions of the connect dialog strings under the same 32 keys as the English
 * table. They keep the same {0} placeholders, and the protocol and encryption names are left
 * untranslated. Umlauts are written as octal escapes, so the source file contains only ASCII.
 */
package welredex.ml.monitor;

/**
 * Shares the Resources base and the IConnectDialogResources interface with the English table.
 */
public class ConnectDialogResources_de extends Resources
    implements IConnectDialogResources
{

    /**
     * Returns the static array directly rather than a copy, so any change to it would show in
     * every caller.
     */
    public Object[][] getContents()
    {
        return _contents;
    }

    /**
     * Rows follow the English table's order, including 54 and 55 ahead of 52 and 53. Labels keep
     * an ampersand before one letter, though the letter can differ from the English label, as in
     * &Benutzer versus &User. Texts 66 and 67 keep a trailing space like their English
     * counterparts.
     */
    static final Object _contents[][] = {
        {
            "1", "Mit dem MobiLink-Server verbinden"
        }, {
            "2", "Dieses Dialogfeld wird f\374r die Verbindung mit dem MobiLink-Server benutzt."
        }, {
            "10", "Folgende Werte werden f\374r Ihre Identifikation beim MobiLink-Server benutzt:"
        }, {
            "11", "&Benutzer:"
        }, {
            "13", "&Kennwort:"
        }, {
            "20", "Folgende Optionen definieren, wie Sie sich mit dem MobiLink-Server verbinden"
        }, {
            "21", "&Host:"
        }, {
            "30", "&Protokoll:"
        }, {
            "31", "TCP/IP"
        }, {
            "32", "TLS (TCP/IP mit Transportschichtsicherheit)"
        }, {
            "33", "HTTP"
        }, {
            "35", "HTTPS"
        }, {
            "36", "Po&rt:"
        }, {
            "37", "&Verschl\374sselung:"
        }, {
            "38", "RSA"
        }, {
            "39", "RSA (FIPS 140-2-zertifiziert)"
        }, {
            "40", "ECC"
        }, {
            "45", "&Zus\344tzliche Protokolloptionen:"
        }, {
            "50", "Ung\374ltige Portnummer, g\374ltige Portnummern liegen zwischen 0 und 65535."
        }, {
            "51", "Beim Empfang der Authentifizierungsergebnisse sind unerwartete Daten eingetroffen.\nPr\374fen Sie die Version des MobiLink-Servers.\n(Opcode={0})"
        }, {
            "54", "Lesefehler beim Empfang der Daten des Authentifizierungsergebnisses.\nVielleicht liegt eine Zeit\374berschreitung beim Socket vor, wenn der MobiLink-Server \374berlastet ist.\n(R\374ckgabewert={0})"
        }, {
            "55", "I/O-Fehler beim Empfang der Daten des Authentifizierungsergebnisses."
        }, {
            "52", "Benutzername oder Kennwort ung\374ltig.\n(auth_status={0})"
        }, {
            "53", "Der MobiLink-Server wird bereits von einem anderen Standort \374berwacht.\n(auth_status={0})"
        }, {
            "60", "Fehler w\344hrend der Verbindungsaufnahme zum MobiLink-Server:\n{0}"
        }, {
            "61", "Der Benutzer muss angegeben werden."
        }, {
            "62", "Der Host muss angegeben werden."
        }, {
            "63", "Datei des vertrauensw\374rdigen Zertifikats muss angegeben werden."
        }, {
            "64", "Datei des &vertrauensw\374rdigen Zertifikats:"
        }, {
            "65", "Dur&chsuchen..."
        }, {
            "66", "Alle Dateien "
        }, {
            "67", "Zertifikatdateien "
        }
    };

}
