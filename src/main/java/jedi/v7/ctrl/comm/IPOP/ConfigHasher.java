/*
 * Reduces configuration data to MD5 digests so that two snapshots can be compared byte by byte
 * with bytesEqual. Each digest method writes its input into one StringBuffer in a fixed text form
 * and then hashes the trimmed text. It sorts every collection first, so input order does not
 * affect the result. Both digest methods sort the caller's arrays in place and return null if
 * anything throws, and a null digest never equals anything under bytesEqual.
 */
package jedi.v7.ctrl.comm.IPOP;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.TimeZone;

import jedi.v7.comm.datastruct.DB.InstTypeTree;
import jedi.v7.comm.datastruct.DB.OtherClientConfig;
import jedi.v7.ctrl.comm.LangPack;

/**
 * 计算系统现有列表的MD5摘要
 */
public class ConfigHasher {

    /**
     * Marks the boundary between sections of digestState's text. Its value is below the space
     * character, which matters for the final trim.
     */
    public static char separator = (char) 1;

    /**
     * 比较两个字节流是否相同
     * @param digist0 第一个字节流
     * @param digist1 第二个字节流
     * @return 两个字节流是否相同,任一为null时返回false
     */
    public static boolean bytesEqual(byte[] digist0, byte[] digist1) {
        if(digist0==null || digist1==null)return false;
        if (digist0.length != digist1.length)
            return false;
        for (int i = 0; i < digist0.length; i++) {
            if (digist0[i] != digist1[i])
                return false;
        }
        return true;
    }


    /**
     * A null list gives an empty array rather than a digest. Two lists that differ only in order
     * give the same digest.
     */
    public static byte[] digestConfigs(OtherClientConfig[] list) {
        try{
            if (list == null)
                return new byte[0];

            Arrays.sort(list, new ConfigKeyComparator());
            OtherClientConfig cfg;
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < list.length; i++) {
                cfg = list[i];
                sb.append(cfg.getKey());
                sb.append("=");
                sb.append(cfg.getType());
                sb.append(",");
                // Each entry is written as key=type plus a payload: the link for type 1, the value
                // for type 3, and the content length with a content MD5 for type 2. Any other type
                // writes the value. A type 1 entry whose value alone changes therefore keeps the
                // same digest.
                if (cfg.getType() == 1)
                    sb.append(cfg.getLink());
                else if (cfg.getType() == 3)
                    sb.append(cfg.getValue());
                else if (cfg.getType() == 2) {
                    // The content length and an MD5 of the content bytes go in.
                    sb.append(cfg.getContent().length);
                    sb.append(",");
                    sb.append(Arrays.toString(md5(cfg.getContent())));
                }
                else
                    sb.append(cfg.getValue());
                sb.append(";");
            }
            // getBytes uses the platform default charset, so non-ASCII keys or values can digest
            // differently on hosts with different defaults.
            return md5(sb.toString().trim().getBytes());
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Writes the time zone ID, the sorted type trees and the two language maps, in that order,
     * with separator between sections. A null argument throws, so the method returns null.
     */
    public static byte[] digestState(TimeZone tz, InstTypeTree[] trees,
                                     LangPack lang) {
        try{

            StringBuffer sb = new StringBuffer();

            //TZ
            sb.append("TZ=");
            sb.append(tz.getID());
            sb.append(separator);

            //InstTypeTree
            Arrays.sort(trees, new InstTypeTreeComparator());
            InstTypeTree tree;
            for (int i = 0; i < trees.length; i++) {
                tree = trees[i];
                sb.append(tree.getTypeName());
                sb.append(",");
                sb.append(tree.getParentType());
                sb.append(",");
                sb.append(tree.getSort());
                sb.append(";");
            }
            sb.append(separator);

            //instrument_language
            HashMap inst_transMap = lang.getInstrumentLangMap();
            // HashMap key order is unspecified, so the keys are sorted by their toString text to
            // keep the written text stable.
            Object[] keys = inst_transMap.keySet().toArray();
            sortByString(keys);
            for (int i = 0; i < keys.length; i++) {
                Object key = keys[i];
                Object value = inst_transMap.get(key);

                sb.append(key);
                sb.append("=");
                sb.append(value);
                sb.append(";");
            }
            sb.append(separator);

            //TreeType_language
            HashMap tree_transMap = lang.getTreeLangMap();
            keys = tree_transMap.keySet().toArray();
            sortByString(keys);
            for (int i = 0; i < keys.length; i++) {
                Object key = keys[i];
                Object value = tree_transMap.get(key);

                sb.append(key);
                sb.append("=");
                sb.append(value);
                sb.append(";");
            }
            // trim strips leading and trailing characters at or below the space character, so the
            // trailing separator is removed too when the tree translation map is empty.
            return md5(sb.toString().trim().getBytes());
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] md5(byte[] value) {
        MessageDigest mdInst = null;
        try {
            mdInst = java.security.MessageDigest.getInstance("MD5");
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return mdInst.digest(value);
    }

    private static void sortByString(Object[] array) {
        Arrays.sort(array, new ToStringComparator());
    }

}
