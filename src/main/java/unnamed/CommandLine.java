/*
 * Splits one command line into a command word and an array of parameters, where a parameter
 * wrapped in double quotes keeps its blanks. The constructor trims the text into remaining. parse
 * takes the first blank-delimited word as the command, then calls nextToken until nextToken sets
 * remaining to null. Call parse before the getters or toString, since command and parameters are
 * only set there.
 */
package unnamed;

import java.util.LinkedList;

/**
 * 命令行解析器.
 * 
 */
public class CommandLine
{
    private String remaining;

    private String command;

    private String[] parameters;

    /**
     * 生成命令行对象.
     * 
     * @param commandLine
     *            命令行内容
     */
    public CommandLine(String commandLine)
    {
        this.remaining = commandLine.trim();
    }

    /**
     * 解析命令行.
     */
    public void parse()
    {
        int spaceIndex = this.remaining.indexOf(" ");

        // With no blank, the whole trimmed text is the command: "abcdef" gives command "abcdef"
        // and zero parameters, and an empty line gives command "".
        if (spaceIndex < 0)
        {
            command = remaining;
            parameters = new String[0];

            return;
        }

        command = remaining.substring(0, spaceIndex);
        remaining = remaining.substring(spaceIndex).trim();

        LinkedList paramList = new LinkedList();

        // The loop ends only when nextToken sets remaining to null, which happens once the last
        // token has been taken.
        while (remaining != null)
        {
            paramList.add(nextToken());
        }

        parameters = (String[]) paramList.toArray(new String[0]);
    }

    /**
     * A token starting with a quote runs to the next quote, so "a \"b cd ef\" gh" yields
     * parameters "b cd ef" and "gh". A quote with no partner falls through to the blank split, so
     * "a \"abc def" yields "\"abc" and "def". A quote inside a word stays part of it: "ab
     * c\"def\"" yields the single parameter "c\"def\"".
     */
    private String nextToken()
    {
        remaining = remaining.trim();

        if (remaining.startsWith("\""))
        {
            int nextQuote = remaining.indexOf("\"", 1);

            if (nextQuote > 0)
            {
                String result = remaining.substring(1, nextQuote);
                remaining = remaining.substring(nextQuote + 1);

                // If only blanks follow the closing quote, remaining becomes null to stop parse's
                // loop; otherwise the next call trims the leftover.
                if (remaining.trim().length() == 0)
                {
                    remaining = null;
                }

                return result;
            }
        }

        int nextBlank = remaining.indexOf(" ");

        if (nextBlank < 0)
        {
            String result = remaining.trim();
            remaining = null;

            return result;
        }

        // Splitting at the first blank leaves any further blanks at the front of remaining; the
        // trim at the start of the next call drops them.
        String result = remaining.substring(0, nextBlank);
        remaining = remaining.substring(nextBlank + 1);

        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("Cmd:");
        buffer.append(command);
        buffer.append("\r\n");
        buffer.append("Parameters:");

        for (int i = 0; i < parameters.length; i++)
        {
            buffer.append(parameters[i]);
            buffer.append(";");
        }

        return buffer.toString();
    }

    /**
     * Parses a fixed set of sample lines, covering quoted, unquoted and unmatched-quote cases, and
     * prints each line with its command and parameters.
     */
    public static void runDemo(String[] args)
    {
        String[] cs = new String[] { "ab cd ef", "abcdef", "a \"abc def", " a d ", "ab \"cd ef", "ab c\"def\"",
                "ab cd \"ef\" dc", "a \"b cd ef\" gh" };

        for (int i = 0; i < cs.length; i++)
        {
            String c = cs[i];
            CommandLine commandLine = new CommandLine(c);
            commandLine.parse();

            System.out.println(c);
            System.out.println(commandLine);
            System.out.println("------------------");
        }
    }

    /**
     * 获取命令.
     * 
     * @return 命令
     */
    public String getCommand()
    {
        return command;
    }

    /**
     * 获取参数组.
     * 
     * @return 参数组
     */
    public String[] getParameters()
    {
        return parameters;
    }
}
