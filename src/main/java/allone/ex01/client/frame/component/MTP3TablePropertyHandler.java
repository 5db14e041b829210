/*
 * Saves and restores a table's display settings as an XML node: createNode writes the key, row
 * height, version and font, and applySelf reads a node back through TablePropertyParser and
 * applies the row height and font. The key is built from the table ID, so a table without an ID
 * yields no key and no node.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.ui.ConfigNode;
import allone.ex01.client.config.ui.TableKeys;
import allone.ex01.client.frame.trade1.IDTableProperty;
import allone.ex01.client.frame.trade1.TablePropertyParser;
import allone.xml.parser.XMLNode;

import java.awt.Font;

class MTP3TablePropertyHandler extends ConfigNode implements TableKeys {
   
   private TablePropertyParser propertyParser = new TablePropertyParser();
   
   final MTP3ClientTable table;

   public MTP3TablePropertyHandler(MTP3ClientTable table) {
      super();
      this.table = table;
   }

   /**
    * format: Table_table id
    */
   public String getKey() {
      if (this.table.getTableID() == null) {
         return null;
      }
      return "Table_" + this.table.getTableID();
   }

   protected XMLNode createNode() {
      String key = getKey();
      if (key == null) {
         return null;
      }
      XMLNode node = new XMLNode();
      node.setName("Table");
      node.setPro("id", key);
      node.setPro("rowHeight", table.getRowHeight() + "");
      node.setPro("version", getVersion() + "");
      Font font = table.getFont();
      if(!(font == null)) {
         // The font is stored as name|style|size, e.g. "Dialog|1|12" for a bold 12-point Dialog
         // font.
         node.setPro("font", font.getName() + "|" + font.getStyle() + "|" + font.getSize());
      }
      return node;
   }

   public boolean applySelf(XMLNode xNode) {
      IDTableProperty property = this.propertyParser.parseTableProperty(xNode);
      // A null property leaves the table unchanged and returns false; a null font keeps the
      // current font.
      if (property == null) {
         return false;
      } else {
         table.setRowHeight(property.getRowHeight());
         Font font = property.getFont();
         if(!(font == null)) {
            table.setFont(font);
         }
         return true;
      }
   }

   public int getVersion() {
      return this.table.getVersion();
   }

}
