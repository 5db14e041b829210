package jedi.v7.comm.datastruct.IPOP;

/**
 * Root of the error code interfaces of the trade protocol (each sub-interface adds its codes).
 */
public interface CommonErrors {
}
