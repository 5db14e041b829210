/*
 * A Java-serialized bean of eleven figures with a plain getter and setter each; the class computes
 * none of them, so they hold only what a caller sets, and 0 before that. The risk figures come in
 * _1/_2 pairs for O, L, C1 and C2, next to an int level and two money amounts.
 */
package jedi.v7.comm.datastruct.DB;

/**
 * The risk figures of one account worked out from its capital.
 */
public class AccountCapitalStatus extends BasicDBData {
	/**
	 * Kept at 1L so that adding a field here does not break reading an object serialized before
	 * the change; the new field then reads as 0.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * An int, unlike every other figure here, which are all doubles; it stays 0 until set.
	 */
	private int var_risk2_Level;
	private double var_risk_O_1;
	private double var_risk_O_2;
	private double var_risk_L_1;
	private double var_risk_L_2;
	private double var_risk_C1_1;
	private double var_risk_C1_2;
	private double var_risk_C2_1;
	private double var_risk_C2_2;
	/**
	 * var_usableMargin_4open and var_withdrawableMoney are stored as given; nothing here keeps
	 * them non-negative or ties them to the risk pairs above.
	 */
	private double var_usableMargin_4open;
	private double var_withdrawableMoney;

	public int getVar_risk2_Level() {
		return var_risk2_Level;
	}

	public void setVar_risk2_Level(int var_risk2_Level) {
		this.var_risk2_Level = var_risk2_Level;
	}

	public double getVar_risk_O_1() {
		return var_risk_O_1;
	}

	public void setVar_risk_O_1(double var_risk_O_1) {
		this.var_risk_O_1 = var_risk_O_1;
	}

	public double getVar_risk_O_2() {
		return var_risk_O_2;
	}

	public void setVar_risk_O_2(double var_risk_O_2) {
		this.var_risk_O_2 = var_risk_O_2;
	}

	public double getVar_risk_L_1() {
		return var_risk_L_1;
	}

	public void setVar_risk_L_1(double var_risk_L_1) {
		this.var_risk_L_1 = var_risk_L_1;
	}

	public double getVar_risk_L_2() {
		return var_risk_L_2;
	}

	public void setVar_risk_L_2(double var_risk_L_2) {
		this.var_risk_L_2 = var_risk_L_2;
	}

	public double getVar_risk_C1_1() {
		return var_risk_C1_1;
	}

	public void setVar_risk_C1_1(double var_risk_C1_1) {
		this.var_risk_C1_1 = var_risk_C1_1;
	}

	public double getVar_risk_C1_2() {
		return var_risk_C1_2;
	}

	public void setVar_risk_C1_2(double var_risk_C1_2) {
		this.var_risk_C1_2 = var_risk_C1_2;
	}

	public double getVar_risk_C2_1() {
		return var_risk_C2_1;
	}

	public void setVar_risk_C2_1(double var_risk_C2_1) {
		this.var_risk_C2_1 = var_risk_C2_1;
	}

	public double getVar_risk_C2_2() {
		return var_risk_C2_2;
	}

	public void setVar_risk_C2_2(double var_risk_C2_2) {
		this.var_risk_C2_2 = var_risk_C2_2;
	}

	public double getVar_usableMargin_4open() {
		return var_usableMargin_4open;
	}

	public void setVar_usableMargin_4open(double var_usableMargin_4open) {
		this.var_usableMargin_4open = var_usableMargin_4open;
	}

	public double getVar_withdrawableMoney() {
		return var_withdrawableMoney;
	}

	public void setVar_withdrawableMoney(double var_withdrawableMoney) {
		this.var_withdrawableMoney = var_withdrawableMoney;
	}
}
