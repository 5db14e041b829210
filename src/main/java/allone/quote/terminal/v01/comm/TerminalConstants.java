/*
 * Interface of shared int and String constants. Most are small numbers named after their value
 * plus a letter suffix, and several values repeat under different names.
 */
package allone.quote.terminal.v01.comm;

public interface TerminalConstants {
	
	/**
	 * Interface fields are implicitly public static final compile-time constants, so their values
	 * are inlined into callers, and changing one requires recompiling every user.
	 */
	public static final int	MINUS_ONE_a				= -1;
	public static final int	ONE_b						= 1;
	public static final int	MINUS_ONE_c				= -1;
	public static final int	ZERO_d					= 0;
	public static final int	ONE_e						= 1;
	public static final int	ZERO_f					= 0;

	/**
	 * Separator for lists packed into one string, e.g. "a;b;c".
	 */
	public static final String	LIST_SEPARATOR	= ";";
	/**
	 * Year, month and day joined by hyphens; MM is month, unlike mm, which means minutes.
	 */
	public static final String	DATE_PATTERN		= "yyyy-MM-dd";

	public static final int		ZERO_i					= 0;
	public static final int		ONE_j					= 1;
	public static final int		TWO_k					= 2;
	public static final int		THREE_l				= 3;
	public static final int		TEN_m					= 10;
	public static final int		ELEVEN_n			= 11;
	public static final int		TWELVE_o			= 12;
	public static final int		THIRTEEN_p			= 13;
	public static final int		SIXTEEN_q			= 16;
	public static final int		TWENTY_ONE_r		= 21;
	public static final int		TWENTY_TWO_s		= 22;
	public static final int		TWENTY_THREE_t	= 23;
	public static final int		TWENTY_FOUR_u		= 24;

	public static final int		ZERO_v				= 0;
	public static final int		ONE_w					= 1;

	public static final String	SYSTEM_USER_ID				= "SYSTEM";

	/**
	 * The suffix letters run a–f, i–w, y, z and then A–V across the groups, so each constant has
	 * its own letter even where values repeat.
	 */
	public static final int		ZERO_y								= 0;
	public static final int		MINUS_ONE_z						= -1;
	public static final int		MINUS_TWO_A						= -2;
	public static final int		MINUS_THREE_B					= -3;
	public static final int		MINUS_FOUR_C					= -4;
	public static final int		MINUS_FIVE_D					= -5;
	public static final int		MINUS_FIFTEEN_E				= -15;
	public static final int		MINUS_TWENTY_F				= -20;
	public static final int		MINUS_TWENTY_ONE_G		= -21;

	 /**
	  * THREE_J is declared between ONE_H and TWO_I, so the suffix letters are not in value order
	  * here.
	  */
	 public static final int ONE_H                                         = 1;
	 public static final int THREE_J                     = 3;
	 public static final int TWO_I                                         = 2;
	 
	
	 public static final int ZERO_K                                        = 0;
	 public static final int ONE_L                                         = 1;
	 public static final int TWO_M                                         = 2;     
	 public static final int THREE_N                     = 3;
	 public static final int FOUR_O                                         = 4; 
	
	 public static final int FIVE_P                                        = 5;
	 public static final int SIX_Q                                         = 6;
	
	
	 /**
	  * These hold the same values as TWENTY_ONE_r through TWENTY_FOUR_u above, with names
	  * differing only in letter case. Java treats them as distinct constants.
	  */
	 public static final int TWENTY_ONE_R   = 21;    
	 public static final int TWENTY_TWO_S = 22;
	 public static final int TWENTY_THREE_T            = 23;
	 public static final int TWENTY_FOUR_U                        = 24;
	 
	 public static final int TWENTY_SIX_V                    = 26;
	 
	
}
