/*
 * Supplies the English text for the options dialog as key/value pairs, grouped by the dialog's
 * sections. Keys are numeric strings, neither sorted nor contiguous, so a new entry needs a key
 * not already used anywhere in the table. Messages 23, 24, 25, 78, 94 and 133 use {0} and {1}
 * placeholders for the offending value or the allowed bounds. Entries 107 to 114 come in pairs:
 * each tooltip names an Alt+letter shortcut, and the entry after it holds that same letter.
 */
package welredex.ml.monitor;

public class OptionsResources extends Resources implements IOptionsResources
{

   /**
    * Returns the static table object itself, so every caller gets the same array.
    */
   public Object[][] getContents()
   {
      return( _contents );
   }

   /**
    * The section headings are 3 (chart layout), 22 (chart colors), 26 (overview), 79 (general),
    * 101 (table) and 128 (graph), each listed before its entries. The tooltips 107, 109, 111 and
    * 113 are each followed by their letter in 108, 110, 112 and 114, so a tooltip and its letter
    * have to be changed together.
    */
   static final Object[][]
   _contents = new Object[][]
   {
      {   "1",   "Options" },
      {   "2",   "Preferences" },
      {   "100", "This dialog is used to change global options." },

      {   "3",   "Chart Layout" },
      {   "12",  "&Minimum synchronization bar height:" },
      {   "14",  "pixels" },
      {   "24",  "The height must be between {0} and {1}." },
      {   "15",  "Vertical &gap between synchronization bars:" },
      {   "17",  "%" },
      {   "25",  "The gap percentage must be between {0} and {1}." },
      {   "18",  "Show hori&zontal chart ruler" },
      {   "19",  "Show &vertical chart ruler" },
      {   "73",  "&Scroll chart automatically when connected" },
      {   "77",  "seconds" },
      {   "78",  "The delay must be greater than or equal to {0}." },

      {   "22",  "Chart Colors" },
      {   "4",   "S&ync request:" },
      {   "135", "&Receive upload:" },
      {   "136", "Get DB &worker:" },
      {   "137", "Conn&ect:" },
      {   "5",   "Au&thenticate user:" },
      {   "67",  "&Begin synchronization:" },
      {   "68",  "Apply &upload:" },
      {   "69",  "&Prepare for download:" },
      {   "6",   "&Fetch download:" },
      {   "7",   "End synchroni&zation:" },
      {   "138", "Se&nd download:" },
      {   "139", "Wa&it for download ack:" },
      {   "140", "Get DB w&orker for download ack:" },
      {   "141", "Connect for download ac&k:" },
      {   "142", "Non-blockin&g download ack:" },
      {   "48",  "&Chart background:" },
      {   "50",  "&Selected sync outline:" },
      {   "52",  "Sync out&line:" },

      {   "26",  "Overview" },
      {   "29",  "&Keep overview window attached to main window" },
      {   "31",  "Colors for built-in watches (also under Watch Manager)" },
      {   "32",  "Ac&tive synchronizations:" },
      {   "34",  "Completed &synchronizations:" },
      {   "36",  "&Failed synchronizations:" },
      {   "38",  "&Marquee:" },
      {   "27",  "Overview &background:" },

      {   "79",  "General" },
      {   "23",  "The value '{0}' is not a valid integer or is out of range." },
      {   "94",  "The max synchronization count must be greater than or equal to {0}." },
      {   "80",  "&Max synchronization count:" },
      {   "82",  "&Save automatically when connected to MobiLink server" },
      {   "84",  "Output &file (overwritten on each new connection):" },
      {   "87",  "&Browse..." },
      {   "89",  "Save &every" },
      {   "92",  "&Replace old synchronizations with new ones" },
      {   "95",  "&Prompt to connect on startup" },
      {   "133", "The maximum sample time must be at least {0} seconds." },
      {   "134", "Maximum sample &time:" },

      {  "101", "Table" },
      {  "102", "&Hidden Columns:" },
      {  "104", "&Visible Columns:" },
      {  "106", "You must have at least one visible column." },
      { "107", "Add selected column to visible list (Alt+D)" },
      { "108", "D" },
      { "109", "Remove selected column from visible list (Alt+R)" },
      { "110", "R" },
      { "111", "Move selected column up (Alt+U)" },
      { "112", "U" },
      { "113", "Move selected column down (Alt+O)" },
      { "114", "O" },
      { "115", "R&eset" },
      
      {  "128", "Graph" },
      {  "120", "&Utilization statistics:" },
      {  "122", "&Graph background:" },
      {  "130", "&Selection border:" },
      {  "131", "G&rid lines:" },
      {  "124", "Show" },
      {  "125", "Property" },
      {  "126", "Color" },
      {  "127", "Scale" },
      {  "129", "Use a&ntialiasing to smooth graph" },
      {  "132", "Auto" },
   };

}
