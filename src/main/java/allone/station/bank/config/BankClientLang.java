/*
 * Supplies the display texts of the bank client as mutable static strings, each named after its
 * key and preset to that key, so a missing text shows the raw key instead of null. Once the
 * language file has been applied, code that reads these fields sees the translated text, while a
 * value copied before then stays the key. Bank names have no fields here; getBankNameByBankId asks
 * LangConfig for them directly.
 */
package allone.station.bank.config;

/**
 * Texts of the bank client. Each field name is a key of config/lang/bankLang*.kvresource;
 * LangConfig overwrites the matching fields by reflection, so the fields stay public, static and
 * non-final. Until then each holds its own key.
 */
public class BankClientLang {

	/**
	 * The CommLabel_ fields are named with words rather than numbers, but follow the same rule as
	 * the rest: the field name and its initial value must match exactly, since the field name is
	 * the lookup key and the initial value is what appears when no text arrives.
	 */
	public static String CommLabel_Close = "CommLabel_Close";
	public static String CommLabel_NO = "CommLabel_NO";
	public static String CommLabel_SelectTableColumm = "CommLabel_SelectTableColumm";
	public static String CommLabel_YES = "CommLabel_YES";

	/**
	 * The LANG fields use a four-digit code, and callers refer to each by its field, so renaming
	 * one breaks both its callers and its match with the key in the language file.
	 */
	public static String LANG1001 = "LANG1001";
	public static String LANG1002 = "LANG1002";
	public static String LANG1003 = "LANG1003";
	public static String LANG1004 = "LANG1004";
	public static String LANG1005 = "LANG1005";
	public static String LANG1006 = "LANG1006";
	public static String LANG1007 = "LANG1007";
	public static String LANG1008 = "LANG1008";
	public static String LANG1009 = "LANG1009";
	public static String LANG1010 = "LANG1010";
	public static String LANG1011 = "LANG1011";
	public static String LANG1012 = "LANG1012";
	public static String LANG1013 = "LANG1013";
	public static String LANG1014 = "LANG1014";
	public static String LANG1015 = "LANG1015";
	public static String LANG1016 = "LANG1016";
	public static String LANG1017 = "LANG1017";
	public static String LANG1018 = "LANG1018";
	public static String LANG1019 = "LANG1019";
	public static String LANG1020 = "LANG1020";
	public static String LANG1021 = "LANG1021";
	public static String LANG1022 = "LANG1022";
	public static String LANG1023 = "LANG1023";
	public static String LANG1024 = "LANG1024";
	public static String LANG1025 = "LANG1025";
	public static String LANG1026 = "LANG1026";
	public static String LANG1027 = "LANG1027";
	public static String LANG1028 = "LANG1028";
	public static String LANG1029 = "LANG1029";
	public static String LANG1030 = "LANG1030";
	public static String LANG1031 = "LANG1031";
	public static String LANG1032 = "LANG1032";
	public static String LANG1033 = "LANG1033";
	public static String LANG1034 = "LANG1034";
	public static String LANG1035 = "LANG1035";
	public static String LANG1036 = "LANG1036";
	public static String LANG1037 = "LANG1037";
	public static String LANG1038 = "LANG1038";
	public static String LANG1039 = "LANG1039";
	public static String LANG1040 = "LANG1040";
	public static String LANG1041 = "LANG1041";
	public static String LANG1042 = "LANG1042";
	public static String LANG1043 = "LANG1043";
	/**
	 * The codes are not contiguous, here stepping from LANG1043 to LANG1045; a code with no field
	 * has nowhere to land, so using it needs a new field whose value equals its name.
	 */
	public static String LANG1045 = "LANG1045";
	public static String LANG1046 = "LANG1046";
	public static String LANG1050 = "LANG1050";
	public static String LANG1051 = "LANG1051";
	public static String LANG1052 = "LANG1052";
	public static String LANG1053 = "LANG1053";
	public static String LANG1054 = "LANG1054";
	public static String LANG1055 = "LANG1055";
	public static String LANG1056 = "LANG1056";
	public static String LANG1057 = "LANG1057";
	public static String LANG1060 = "LANG1060";
	public static String LANG1061 = "LANG1061";
	public static String LANG1063 = "LANG1063";
	public static String LANG1064 = "LANG1064";
	public static String LANG1065 = "LANG1065";
	public static String LANG1066 = "LANG1066";
	public static String LANG1067 = "LANG1067";
	public static String LANG1069 = "LANG1069";
	public static String LANG1070 = "LANG1070";
	public static String LANG1071 = "LANG1071";
	public static String LANG1072 = "LANG1072";
	public static String LANG1073 = "LANG1073";
	public static String LANG1074 = "LANG1074";
	public static String LANG1075 = "LANG1075";
	public static String LANG1076 = "LANG1076";
	public static String LANG1077 = "LANG1077";
	public static String LANG1078 = "LANG1078";
	public static String LANG1079 = "LANG1079";
	public static String LANG1080 = "LANG1080";
	public static String LANG1081 = "LANG1081";
	public static String LANG1082 = "LANG1082";
	public static String LANG1083 = "LANG1083";
	public static String LANG1084 = "LANG1084";
	public static String LANG1085 = "LANG1085";
	public static String LANG1086 = "LANG1086";
	public static String LANG1087 = "LANG1087";
	public static String LANG1088 = "LANG1088";
	public static String LANG1089 = "LANG1089";
	public static String LANG1090 = "LANG1090";
	public static String LANG1091 = "LANG1091";
	public static String LANG1092 = "LANG1092";
	public static String LANG1093 = "LANG1093";
	public static String LANG1095 = "LANG1095";
	public static String LANG1096 = "LANG1096";
	public static String LANG1097 = "LANG1097";
	public static String LANG1098 = "LANG1098";
	public static String LANG1099 = "LANG1099";
	public static String LANG1100 = "LANG1100";
	public static String LANG1101 = "LANG1101";
	public static String LANG1102 = "LANG1102";
	public static String LANG1103 = "LANG1103";
	public static String LANG1107 = "LANG1107";
	public static String LANG1108 = "LANG1108";
	public static String LANG1109 = "LANG1109";
	public static String LANG1110 = "LANG1110";
	public static String LANG1111 = "LANG1111";
	public static String LANG1112 = "LANG1112";
	public static String LANG1113 = "LANG1113";
	public static String LANG1114 = "LANG1114";
	public static String LANG1115 = "LANG1115";
	public static String LANG1116 = "LANG1116";
	public static String LANG1117 = "LANG1117";
	public static String LANG1120 = "LANG1120";
	public static String LANG1121 = "LANG1121";
	public static String LANG1123 = "LANG1123";
	public static String LANG1124 = "LANG1124";
	public static String LANG1125 = "LANG1125";
	public static String LANG1126 = "LANG1126";
	public static String LANG1127 = "LANG1127";
	public static String LANG1128 = "LANG1128";
	public static String LANG1129 = "LANG1129";
	public static String LANG1130 = "LANG1130";
	public static String LANG1131 = "LANG1131";
	public static String LANG1133 = "LANG1133";
	public static String LANG1135 = "LANG1135";
	public static String LANG1136 = "LANG1136";
	public static String LANG1137 = "LANG1137";
	public static String LANG1138 = "LANG1138";
	public static String LANG1139 = "LANG1139";
	public static String LANG1140 = "LANG1140";
	public static String LANG1141 = "LANG1141";
	public static String LANG1142 = "LANG1142";
	public static String LANG1143 = "LANG1143";
	public static String LANG1144 = "LANG1144";
	public static String LANG1146 = "LANG1146";
	public static String LANG1147 = "LANG1147";
	public static String LANG1148 = "LANG1148";
	public static String LANG1149 = "LANG1149";
	public static String LANG1150 = "LANG1150";
	public static String LANG1151 = "LANG1151";
	public static String LANG1152 = "LANG1152";
	public static String LANG1153 = "LANG1153";
	public static String LANG1154 = "LANG1154";
	public static String LANG1155 = "LANG1155";
	public static String LANG1156 = "LANG1156";
	public static String LANG1158 = "LANG1158";
	public static String LANG1162 = "LANG1162";
	public static String LANG1163 = "LANG1163";
	public static String LANG1164 = "LANG1164";
	/**
	 * A new text is added as one more public static non-final String initialised to its own name,
	 * so it stays reachable by reflection.
	 */
	public static String LANG1168 = "LANG1168";

	/**
	 * The bank's display name is the text under its bank ID in the language file; an ID with no
	 * text is shown as it is.
	 */
	public static String getBankNameByBankId(String bankId) {
		// The bank ID itself is the lookup key, so bank names live in the language file next to
		// the LANG texts; the ID serves both as the key and as the fallback.
		String name = LangConfig.translate(bankId);
		// A null result means the ID has no entry; returning bankId then keeps callers from
		// showing or concatenating null.
		return name == null ? bankId : name;
	}
}
