package allone.ex01.client.config;

import java.io.Serializable;

/**
 * Fixed menu IDs for the Report and Help menus.
 */
public interface MenuConstant extends Serializable {
	String MenuID_Report = "Report";
	String MenuID_Help = "Help";
}
