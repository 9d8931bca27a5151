/*
 * Supplies the default-language menu table. Each row pairs a string ID with one text. Menu titles
 * and item labels contain one '&'. Most labels are followed by a row with that item's tooltip. The
 * German and French tables use the same IDs in the same order, so an ID added here needs a row in
 * each of them.
 */
package welredex.ml.monitor;

/**
 * Implements IMenuResources on Resources only by exposing _contents through getContents.
 */
public class MenuResources extends Resources implements IMenuResources {

    /**
     * The titles "01", "29", "48", "40", "21" and the Exit label "05" have no tip row; every other
     * label has one right after it. A tip ID is not always the label ID plus one: 77 pairs with
     * 79, 80 with 82 and 83 with 85. Within each menu, and among the titles, no two entries put
     * '&' before the same letter.
     */
    static final Object[][] _contents = {
         //
         //  ID's for all of the menus and menuitems
         //
         //     ID          Text |Tip
         //
         { "01",            "&File"   },

            { "09",             "&Open..."   },
            { "10",          "Open a file"   },
            { "02",            "&Close"   },
            { "03",         "Close the current file"   },
            { "15",           "&Save As..."   },
            { "16",        "Save file"   },
            { "18", "&Export To Database..."   },
            { "19", "Export to a database"   },
            { "12",       "Prope&rties"   },
            { "13",    "Properties for the current Monitor session"   },
            { "05",             "E&xit"   },

         { "29",       "&Monitor"   },

            { "30",        "&Connect To MobiLink Server..."   },
            { "31",     "Connect to a MobiLink server"   },
            { "33",     "&Disconnect From MobiLink Server"   },
            { "34",  "Disconnect from a MobiLink server"   },
            { "37",       "&Pause Chart Scrolling"   },
            { "38",    "Pause automatic scrolling of Chart"   },

         { "48",            "&View"   },

            { "74",     "&Details Table"   },
            { "75",  "Toggle display of the Details Table"   },
            { "68",         "&Overview"   },
            { "69",      "Toggle display of the Overview"   },
            { "86",        "&Utilization Graph"   },
            { "87",     "Toggle display of the Utilization Graph"   },
            { "52",      "&Compact View"   },
            { "53",   "Group synchronizations in Chart in a compact form"   },
            { "49",  "By &Remote ID"   },
            { "50", "Group synchronizations in Chart by synchronization remote id"   },
            { "58",    "&Go To..."   },
            { "59", "View particular time range in Chart"   },
            { "55",            "&First"   },
            { "56",         "Select first synchronization"   },
            { "71",         "&Previous"   },
            { "72",      "Select previous synchronization"   },
            { "65",             "&Next"   },
            { "66",          "Select next synchronization"   },
            { "61",             "&Last"   },
            { "62",          "Select last synchronization"   },
            { "77",           "Zoom &In"   },
            { "79",        "Zoom the chart in"   },
            { "80",          "Zoom Ou&t"   },
            { "82",       "Zoom the chart out"   },
            { "83",    "Zoom to &Selection"   },
            { "85", "Zoom the chart to the selected synchronization"   },

         { "40",            "&Tools"   },

            { "42",    "&Options..."   },
            { "43", "Change program options"   },
            { "45",     "&Watch Manager..."   },
            { "46",  "Manage synchronization watches"   },

         { "21",            "&Help"   },

            { "25",       "&Help Topics"   },
            { "26",    "Topics in online help"   },            
            { "22",         "&About"   },
            { "23",      "Information about the program"   }
    };
    
    /**
     * Returns the static array itself, so every caller sees the same rows.
     */
    public Object[][] getContents
    () { return _contents; }

}
