package jedi.v7.bankserver.comm.ctrl.entity;

import java.io.Serializable;

public class DWTimeCtrlSegment implements Serializable
{
	private static final long serialVersionUID = 1L;
}
