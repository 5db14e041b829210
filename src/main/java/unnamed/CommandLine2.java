/*
 * Splits one command line into a command word and parameters. The text up to the first space is
 * the command. The rest is read token by token: a token that starts with a double quote runs to
 * the next quote, and any other token ends at the next space.
 */
package unnamed;

import java.util.LinkedList;

/** 
 * 命令行. <br>
 * eg:Cmd param1 param2 "p3 world" .
 */
public class CommandLine2{

	/** 原字符串. */
	private String line;
	private String command;
	private String[] parameters;

	/**
	 * Trimming here means leading and trailing spaces never produce empty tokens.
	 */
	public CommandLine2(String line){
		this.line = line.trim();
	}

	/** 开始解析. */
	public void parse(){
		// With no space the whole line is the command, e.g. "abcdef" gives command abcdef and no
		// parameters.
		int firstBlankIndex = line.indexOf(" ");
		if(firstBlankIndex < 0){
			this.command = line;
			parameters = new String[0];
			return;
		}
		this.command = line.substring(0,firstBlankIndex);
		// line is consumed in place, and nextToken sets it to null once the input is used up,
		// which ends the loop.
		line = line.substring(firstBlankIndex).trim();
		LinkedList list = new LinkedList();
		while(line != null){
			list.add(nextToken());
		}
		parameters = (String[]) list.toArray(new String[0]);
	}
	
	private String nextToken(){
		line = line.trim();
		// An opening quote with no closing quote falls through to plain splitting, so for a "abc
		// def the parameters are "abc and def.
		if(line.startsWith("\"")){
			int index = line.indexOf("\"",1);
			if(index > 0){
				String token = line.substring(1,index);
				line = line.substring(index + 1);
				if(line.trim().length() == 0){
					line = null;
				}
				return token;
			}
		}
		// A quote inside a token does not start a quoted token, e.g. ab c"def" gives c"def" as one
		// parameter.
		int blankIndex = line.indexOf(" ");
		if(blankIndex < 0){
			String token = line.trim();
			line = null;
			return token;
		}else{
			String token = line.substring(0,blankIndex);
			line = line.substring(blankIndex + 1);
			return token;
		}
	}

	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("Cmd:");
		sb.append(command);
		sb.append("\r\n");
		sb.append("Parameters:");
		for(int i=0;i<parameters.length;i++){
			sb.append(parameters[i]);
			sb.append(";");
		}
		return sb.toString();
	}
	
	/**
	 * Prints the parse result for sample lines that cover unquoted input, quoted input and an
	 * unterminated quote.
	 */
	public static void main(String[] args) {
		String[] inputs = new String[] {
				"ab cd ef","abcdef","a \"abc def"," a d ","ab \"cd ef","ab c\"def\"","ab cd \"ef\" dc",
				"a \"b cd ef\" gh"
		};
		for(int i=0;i<inputs.length;i++){
			String line = inputs[i];
			CommandLine2 cmd = new CommandLine2(line);
			cmd.parse();
			System.out.println(line);
			System.out.println(cmd);
			System.out.println("------------------");
		}
	}

	/** 
	 * 得到命令字符串. 
	 * @return
	 */
	public String getCommand() {
		return command;
	}

	/** 
	 * 得到所有参数. 
	 * @return
	 */
	public String[] getParameters() {
		return parameters;
	}
}
