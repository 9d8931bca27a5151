// Stand-in for the maker's com.sybase.sqlanywhere.plugin.PrintingDialog: asks for the printer
// settings of a diagram print; the result (null if cancelled) is handed to JGraph.print.
package com.sybase.sqlanywhere.plugin;

import com.sybase.JGraph.JGraph;

import java.awt.print.PrinterJob;

import javax.swing.JFrame;

public class PrintingDialog
{
    public static Object create(JFrame parent, String title, JGraph graph)
    {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setJobName(title);
        return job.printDialog() ? job : null;
    }
}
