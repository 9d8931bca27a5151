// Stand-in for the maker's com.sybase.JGraph.JGraph: shows a DefaultModel as a diagram in a scroll
// pane - a component per node (from the node renderer) that can be dragged, and lines for the
// connections (from the connection renderer). Double-click opens a node or connection; the popup
// menu holds the bound items plus those of the node or connection under the mouse. The node
// positions are saved and restored as XML; the diagram can be printed on one page.
package com.sybase.JGraph;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeListener;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class JGraph extends JComponent
{
    private static final int GAP = 60;

    private DefaultModel _model;
    private DbNodeRenderer _nodeRenderer = new DbNodeRenderer();
    private DefaultConnectionRenderer _connectionRenderer = new DefaultConnectionRenderer();
    private JMenuItem[] _boundItems = new JMenuItem[0];
    private boolean _editable;

    private final Canvas _canvas = new Canvas();
    private final Map<Node, Component> _nodeComponents = new IdentityHashMap<Node, Component>();
    private final ArrayList<ConnectionComponent> _connectionComponents = new ArrayList<ConnectionComponent>();
    private final Map<String, Point> _positions = new HashMap<String, Point>();
    private final ChangeListener _modelListener = e -> _rebuild();

    // editable: whether the user may change the model (this viewer only moves nodes)
    public JGraph(boolean editable)
    {
        _editable = editable;
        setLayout(new java.awt.BorderLayout());
        JScrollPane scroll = new JScrollPane(_canvas);
        scroll.setBorder(BorderFactory.createEmptyBorder());
        add(scroll);
        MouseAdapter mouse = new MouseAdapter() {
            public void mousePressed(MouseEvent e)
            {
                _canvasMouse(e);
            }

            public void mouseReleased(MouseEvent e)
            {
                _canvasMouse(e);
            }

            public void mouseClicked(MouseEvent e)
            {
                _canvasMouse(e);
            }
        };
        _canvas.addMouseListener(mouse);
    }

    public void setModel(DefaultModel model)
    {
        if (_model != null) {
            _model.removeChangeListener(_modelListener);
        }
        _model = model;
        _model.addChangeListener(_modelListener);
        _rebuild();
    }

    public void setEditable(boolean editable)
    {
        _editable = editable;
    }

    public void setNodeRenderer(DbNodeRenderer renderer)
    {
        _nodeRenderer = renderer;
        _rebuild();
    }

    public void setConnectionRenderer(DefaultConnectionRenderer renderer)
    {
        _connectionRenderer = renderer;
        _rebuild();
    }

    // items put at the top of every popup menu of the diagram
    public void setBoundPopupMenuItems(JMenuItem[] items)
    {
        _boundItems = items;
    }

    // --- components

    private static String _name(Node node)
    {
        return ((DbTableProperties) node.getUserObject()).getName();
    }

    // new components for the model; nodes go where they were moved to (or the layout put them),
    // the others in rows
    private void _rebuild()
    {
        _destroyComponents();
        if (_model == null) {
            return;
        }
        int count = _model.getNodes().size();
        int perRow = Math.max(1, (int) Math.ceil(Math.sqrt(count)));
        int x = GAP / 2;
        int y = GAP / 2;
        int rowHeight = 0;
        int i = 0;
        for (Node node : _model.getNodes()) {
            Component c = _nodeRenderer.getNodeRendererComponent(this, node);
            Dimension d = c.getPreferredSize();
            Point p = _positions.get(_name(node));
            if (p == null) {
                p = new Point(x, y);
            }
            c.setBounds(p.x, p.y, d.width, d.height);
            x += d.width + GAP;
            rowHeight = Math.max(rowHeight, d.height);
            if (++i % perRow == 0) {
                x = GAP / 2;
                y += rowHeight + GAP;
                rowHeight = 0;
            }
            NodeMouse mouse = new NodeMouse(c);
            c.addMouseListener(mouse);
            c.addMouseMotionListener(mouse);
            _canvas.add(c);
            _nodeComponents.put(node, c);
        }
        for (Connection connection : _model.getConnections()) {
            Component from = _nodeComponents.get(connection.getOrigin());
            Component to = _nodeComponents.get(connection.getTarget());
            if (from != null && to != null) {
                _connectionComponents.add(_connectionRenderer.getConnectionRendererComponent(connection, from, to));
            }
        }
        _canvas.revalidate();
        _canvas.repaint();
    }

    private void _saveComponentPositions()
    {
        for (Map.Entry<Node, Component> e : _nodeComponents.entrySet()) {
            _positions.put(_name(e.getKey()), e.getValue().getLocation());
        }
    }

    private void _destroyComponents()
    {
        for (Component c : _nodeComponents.values()) {
            if (c instanceof DbNodeComponent) {
                ((DbNodeComponent) c).destroy();
            }
        }
        for (ConnectionComponent c : _connectionComponents) {
            c.destroy();
        }
        _nodeComponents.clear();
        _connectionComponents.clear();
        _canvas.removeAll();
    }

    // --- mouse

    private JPopupMenu _popup()
    {
        JPopupMenu popup = new JPopupMenu();
        for (JMenuItem item : _boundItems) {
            popup.add(item);
        }
        return popup;
    }

    private ConnectionComponent _connectionAt(Point p)
    {
        for (ConnectionComponent c : _connectionComponents) {
            if (c.contains(p)) {
                return c;
            }
        }
        return null;
    }

    private void _canvasMouse(MouseEvent e)
    {
        ConnectionComponent connection = _connectionAt(e.getPoint());
        if (e.isPopupTrigger()) {
            JPopupMenu popup = _popup();
            if (connection != null) {
                connection.setPopup(popup);
            }
            if (popup.getComponentCount() > 0) {
                popup.show(_canvas, e.getX(), e.getY());
            }
        }
        else if (e.getID() == MouseEvent.MOUSE_CLICKED && e.getClickCount() == 2 && connection != null) {
            connection.open();
        }
    }

    class NodeMouse extends MouseAdapter
    {
        private final Component _component;
        private Point _grab;

        NodeMouse(Component component)
        {
            _component = component;
        }

        private boolean _popup(MouseEvent e)
        {
            if (!e.isPopupTrigger()) {
                return false;
            }
            JPopupMenu popup = JGraph.this._popup();
            if (_component instanceof DbNodeComponent) {
                ((DbNodeComponent) _component).setPopup(popup);
            }
            if (popup.getComponentCount() > 0) {
                popup.show(_component, e.getX(), e.getY());
            }
            return true;
        }

        public void mousePressed(MouseEvent e)
        {
            _grab = _popup(e) ? null : e.getPoint();
        }

        public void mouseReleased(MouseEvent e)
        {
            _popup(e);
            if (_grab != null && _component instanceof DbNodeComponent) {
                _positions.put(_name(((DbNodeComponent) _component).getAssociatedNode()), _component.getLocation());
            }
            _grab = null;
        }

        public void mouseClicked(MouseEvent e)
        {
            if (e.getClickCount() == 2 && _component instanceof DbNodeComponent) {
                ((DbNodeComponent) _component).open();
            }
        }

        public void mouseDragged(MouseEvent e)
        {
            if (_grab == null) {
                return;
            }
            Point p = _component.getLocation();
            p.translate(e.getX() - _grab.x, e.getY() - _grab.y);
            _component.setLocation(Math.max(0, p.x), Math.max(0, p.y));
            _canvas.revalidate();
            _canvas.repaint();
        }
    }

    // --- layout as XML: <layout><node name="..." x=".." y=".."/>...</layout>

    public String getNodeLayout() throws ParserConfigurationException, TransformerException
    {
        _saveComponentPositions();
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = doc.createElement("layout");
        doc.appendChild(root);
        for (Map.Entry<String, Point> e : _positions.entrySet()) {
            Element node = doc.createElement("node");
            node.setAttribute("name", e.getKey());
            node.setAttribute("x", String.valueOf(e.getValue().x));
            node.setAttribute("y", String.valueOf(e.getValue().y));
            root.appendChild(node);
        }
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        StringWriter out = new StringWriter();
        t.transform(new DOMSource(doc), new StreamResult(out));
        return out.toString();
    }

    public void setNodeLayout(String xml) throws IOException, ParserConfigurationException, SAXException
    {
        if (xml == null || xml.length() == 0) {
            return;
        }
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                                             .parse(new InputSource(new StringReader(xml)));
        NodeList nodes = doc.getElementsByTagName("node");
        for (int i = 0; i < nodes.getLength(); i++) {
            Element node = (Element) nodes.item(i);
            try {
                _positions.put(node.getAttribute("name"), new Point(Integer.parseInt(node.getAttribute("x")),
                                                                    Integer.parseInt(node.getAttribute("y"))));
            }
            catch (NumberFormatException e) {
                // keep the automatic position
            }
        }
        for (Map.Entry<Node, Component> e : _nodeComponents.entrySet()) {
            Point p = _positions.get(_name(e.getKey()));
            if (p != null) {
                e.getValue().setLocation(p);
            }
        }
        _canvas.revalidate();
        _canvas.repaint();
    }

    // --- printing

    // settings: the PrinterJob from PrintingDialog.create (null: cancelled)
    public void print(JFrame frame, String title, Object settings)
    {
        if (!(settings instanceof PrinterJob)) {
            return;
        }
        PrinterJob job = (PrinterJob) settings;
        job.setJobName(title);
        job.setPrintable(new Printable() {
            public int print(Graphics g, PageFormat pf, int page)
            {
                if (page > 0) {
                    return NO_SUCH_PAGE;
                }
                Dimension d = _canvas.getPreferredSize();
                double scale = Math.min(1.0, Math.min(pf.getImageableWidth() / d.width, pf.getImageableHeight() / d.height));
                Graphics2D g2 = (Graphics2D) g;
                g2.translate(pf.getImageableX(), pf.getImageableY());
                g2.scale(scale, scale);
                _canvas.printAll(g2);
                return PAGE_EXISTS;
            }
        });
        try {
            job.print();
        }
        catch (PrinterException e) {
            JOptionPane.showMessageDialog(frame, e.getLocalizedMessage(), title, JOptionPane.ERROR_MESSAGE);
        }
    }

    public void destroy()
    {
        if (_model != null) {
            _model.removeChangeListener(_modelListener);
            _model = null;
        }
        _destroyComponents();
        _boundItems = new JMenuItem[0];
    }

    // the drawing surface: node components placed freely, connections drawn beneath them
    class Canvas extends JPanel
    {
        Canvas()
        {
            super(null);
            setBackground(java.awt.Color.WHITE);
        }

        public Dimension getPreferredSize()
        {
            Rectangle r = new Rectangle();
            for (Component c : getComponents()) {
                r = r.union(c.getBounds());
            }
            return new Dimension(r.x + r.width + GAP / 2, r.y + r.height + GAP / 2);
        }

        protected void paintComponent(Graphics g)
        {
            super.paintComponent(g);
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setColor(java.awt.Color.GRAY);
            for (ConnectionComponent c : _connectionComponents) {
                c.paint(g2);
            }
            g2.dispose();
        }
    }
}
