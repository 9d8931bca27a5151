package welredex.ml.monitor;

// Notified with the new width and height of the window.
public interface SizeChangeListener {
    public void sizeChanged(int width, int height);
}
