package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The command windows (cmdinvoker CommandThread) split a typed line with these parsers before
 * handing command and parameters to the handler: a quoted last parameter is one parameter.
 */
public class CommandLineParseTest
{
	@Test
	public void quotedLastParameterOfCommandLineIsTheLastParameter()
	{
		CommandLine line = new CommandLine("serv \"127.0.0.1\" \"20030\"");
		line.parse();
		assertEquals("serv", line.getCommand());
		assertArrayEquals(new String[] {"127.0.0.1", "20030"}, line.getParameters());
	}

	@Test
	public void quotedLastParameterOfCommandLine2IsTheLastParameter()
	{
		CommandLine2 line = new CommandLine2("locate \"EUR/USD 1.1\"");
		line.parse();
		assertEquals("locate", line.getCommand());
		assertArrayEquals(new String[] {"EUR/USD 1.1"}, line.getParameters());
	}
}
