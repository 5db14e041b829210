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
}
