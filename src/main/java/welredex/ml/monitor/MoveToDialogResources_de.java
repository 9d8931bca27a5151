/*
 * Holds the German counterparts of the MoveToDialogResources entries under the same keys, so
 * MoveToDialog finds each label and message by the same number. The {0} and {1} placeholders must
 * stay, because MoveToDialog passes the lower bound first and the upper bound second.
 */
package welredex.ml.monitor;

public class MoveToDialogResources_de extends Resources implements IMoveToDialogResources
{
   public Object[][] getContents()
   {
      return( _contents );
   }

   static final Object[][]
   _contents = new Object[][]
   { 
      {  "1",  "Gehe zu" },
      {  "2",  "Dieses Dialogfeld wird verwendet, um die aktuelle Ansicht zu ändern." },
      {  "3",  "&Startdatum und Startzeit:" },
      {  "4",  "Dia&grammbereich:" },
      {  "7",  "Sekunden" },
      {  "8",  "Minuten" },
      {  "9",  "Stunden" },
      {  "10", "Tage" },
      {  "11", "Der Wert '{0}' wird nicht als Datums- und Zeitangabe nach ISO 8601 erkannt." },
      {  "12", "Der Wert '{0}' ist keine gültige Angabe zur Dauer." },
      {  "13", "Für diese Sitzung muss die Startzeit zwischen {0} und {1} liegen." },
      {  "14", "Für diese Kombination aus Sitzung, Startzeit und Monitorbreite muss der Diagrammbereich zwischen {0} und {1} ms liegen." },
   };

}
