package allone.quote.terminal.v01.comm;

/**
 * Root of the error code interfaces of the quote terminal (each sub-interface adds its codes).
 */
public interface TerminalErrors
{
}
