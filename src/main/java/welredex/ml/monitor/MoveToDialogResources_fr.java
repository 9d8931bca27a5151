/*
 * Provides the French wording for the Go To dialog under the same keys as MoveToDialogResources,
 * and getContents returns the static table itself. Messages 11 to 14 keep the {0} and {1} slots
 * that MoveToDialog fills with the rejected text or with the lower and upper bounds.
 */
package welredex.ml.monitor;

public class MoveToDialogResources_fr extends Resources implements IMoveToDialogResources
{
   public Object[][] getContents()
   {
      return( _contents );
   }

   static final Object[][]
   _contents = new Object[][]
   { 
      {  "1",  "Atteindre" },
      {  "2",  "Cette boîte de dialogue permet de modifier la vue en cours." },
      {  "3",  "&Date et heure de début :" },
      {  "4",  "Intervalle du &graphique :" },
      {  "7",  "Secondes" },
      {  "8",  "Minutes" },
      {  "9",  "Heures" },
      {  "10", "Jours" },
      {  "11", "La valeur '{0}' n'est pas reconnue comme date et heure conformes à l'ISO 8601." },
      {  "12", "La valeur '{0}' n'est pas une durée correcte." },
      {  "13", "Pour cette session, l'heure de début doit être comprise entre {0} et {1}." },
      {  "14", "Pour cette combinaison de session, heure de début et largeur du Moniteur, l'intervalle des valeurs des graphiques doit être compris entre {0} et {1} ms." },
   };

}
