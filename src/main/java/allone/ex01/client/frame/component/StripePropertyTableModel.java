/*
 * Hands the given property list straight to the JIDE PropertyTableModel and adds nothing of its
 * own.
 */
package allone.ex01.client.frame.component;

import com.jidesoft.grid.PropertyTableModel;

import java.util.List;

/**
 * 属性表模型：行为 PropertyTableParam 的列表
 * 
 */
public class StripePropertyTableModel extends PropertyTableModel {

	public StripePropertyTableModel(List properties) {
		super(properties);
	}
}
