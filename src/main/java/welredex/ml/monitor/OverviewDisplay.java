package welredex.ml.monitor;

import java.awt.Component;
import java.awt.event.WindowListener;

// The overview of all synchronizations, either embedded in the main window (OverviewPane)
// or in a separate window (OverviewWindow).
interface OverviewDisplay {
    void display();

    void setData(MLStatus status);

    void startListeningToScrolls(MoveToScrollPane scrollPane, MoveToScrollPane graph);

    void stopListeningToScrolls(MoveToScrollPane scrollPane);

    void fini(WindowListener listener);

    boolean isEmbedded();

    Component getComponent();

    void refreshDisplay();

    void setRowAssigner(RowAssigner assigner);
}
