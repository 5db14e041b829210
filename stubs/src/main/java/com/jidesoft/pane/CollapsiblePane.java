/*
 * Stand-in for the commercial JIDE class com.jidesoft.pane.CollapsiblePane, which no registry
 * serves. Written for this project from its callers, on Swing: a title bar over a content pane
 * that a click on the title bar collapses and expands.
 */
package com.jidesoft.pane;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A pane with a title bar whose content can be collapsed.
 */
public class CollapsiblePane extends JPanel {

    private static final long serialVersionUID = 1L;

    private final JPanel titleBar = new JPanel(new BorderLayout());
    private final JLabel defaultTitleLabel = new JLabel();
    private JComponent titleLabelComponent;
    private final JPanel contentPane = new JPanel(new BorderLayout());

    public CollapsiblePane() {
        this("");
    }

    public CollapsiblePane(String title) {
        super(new BorderLayout());
        titleBar.add(defaultTitleLabel, BorderLayout.CENTER);
        titleBar.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                setCollapsed(!isCollapsed());
            }
        });
        add(titleBar, BorderLayout.NORTH);
        add(contentPane, BorderLayout.CENTER);
        setTitle(title);
    }

    public void setTitle(String title) {
        defaultTitleLabel.setText(title);
    }

    public void setIcon(Icon icon) {
        defaultTitleLabel.setIcon(icon);
    }

    /**
     * Replaces the default title label of the title bar.
     */
    public void setTitleLabelComponent(JComponent component) {
        titleBar.remove(titleLabelComponent != null ? titleLabelComponent : defaultTitleLabel);
        titleLabelComponent = component;
        titleBar.add(component != null ? component : defaultTitleLabel, BorderLayout.CENTER);
        titleBar.revalidate();
        titleBar.repaint();
    }

    public Container getContentPane() {
        return contentPane;
    }

    public boolean isCollapsed() {
        return !contentPane.isVisible();
    }

    public void setCollapsed(boolean collapsed) {
        contentPane.setVisible(!collapsed);
        revalidate();
        repaint();
    }
}
