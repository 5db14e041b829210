package jedi.v7.bankserver.comm.ctrl.entity;

import java.io.Serializable;

/**
 * One time segment of a day in which deposits and withdrawals are allowed. Only its type is used in this code.
 */
public class DWTimeCtrlSegment implements Serializable
{
	private static final long serialVersionUID = 1L;
}
