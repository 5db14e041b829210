/*
 * Callback contract that receives a path, a JFileChooser and a parent component.
 */
package allone.ex01.client.frame.component;

import java.awt.Component;

import javax.swing.JFileChooser;

public interface FileChooserHandler {
   
   void chooseFile(String path, JFileChooser fileChooser, Component parent);
   
}
