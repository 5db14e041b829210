package jedi.v7.report.server.struct;

import java.io.Serializable;

/**
 * One row of the fund capital report (the client shows its fields through a Jasper template).
 */
public class FundCapitalDetails implements Serializable {
	private static final long serialVersionUID = 1L;
}
