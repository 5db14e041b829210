/*
 * Sends registration requests to a server over HTTP, with all parameters in the query string, and
 * turns the XML replies into RegResult objects. checkAeid, registerUser and requestValidCode each
 * set a request type key and go through request. That method adds a timestamp, builds the query,
 * reuses a cookie captured from an earlier response and reads the body as text, bytes or an
 * object. parseResult reads the root's succeed and errcode attributes and copies each child
 * element's name and value into the result. The three callers differ in how a failure reaches
 * them.
 */
package allone.ex01.client.frame.login.reg.phonereg;

import allone.ex01.client.frame.login.LoginConstants;
import allone.ex01.client.util.IOUtil;
import allone.xml.parser.XMLCaptain;
import allone.xml.parser.XMLNode;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.AccessController;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import sun.security.action.GetPropertyAction;

/**
 * 
 * 注册相关的 HTTP 请求出口
 */
public class PhoneRegHttp implements LoginConstants {

    /**
     * Session cookie shared by all requests; it is taken from the first completed response that
     * carries a Set-Cookie header and is not replaced afterwards.
     */
    private static String cookie = null;
    static String fileEncoding = AccessController.doPrivileged(new GetPropertyAction("file.encoding"));

    public static RegResult checkAeid(String url, String aeid) throws IOException, ParserConfigurationException,
            SAXException {

        Map map = new HashMap();
        map.put("Key_Aeid", aeid);
        map.put("KEY_REQUESTTYPE", "CheckAeid");

        // A null from request becomes the text null here and is handed to the parser as is.
        return parseResult(request(url, map, "POST", 1) + "");
    }

    /**
     * The request type is added to the caller's own map, so that map is changed as a side effect.
     */
    public static RegResult registerUser(String url, Map values) {
        try {

            values.put("KEY_REQUESTTYPE", "ClientReg");
            Object result = request(url, values, "POST", 1);
            if (result == null) {
                throw new Exception("Register User Failed!");
            } else {
                return parseResult((String) result);
            }

        } catch (Throwable tr) {
            // sneakyThrow rethrows any caught throwable, checked ones included, without wrapping
            // it; the throw keyword here only lets the method type-check, because sneakyThrow
            // itself always throws.
            throw sneakyThrow(tr);
        }
    }

    /**
     * Returns null on any failure, including an empty response, instead of throwing, so callers
     * must check for null.
     */
    public static RegResult requestValidCode(String url, String cellPhone) {
        Map map = new HashMap();
        map.put("KEY_REQUESTTYPE", "ValidCode");
        map.put("Key_Phone", cellPhone);
        map.put("Key_Reg_Type", "phoneMsg");
        
        try {

            // Of the three request methods, only this one trims the url before use.
            Object result = request(url.trim(), map, "POST", 1);
            if (result == null) {
                throw new Exception("requestValidByCellPhone User Failed!");
            } else {
                return parseResult(result.toString());
            }

        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Example: a root with succeed="TRUE" and a child a holding 1 yields succeed true, an empty
     * error code and value a=1. If succeed is absent or holds any other text, the result fails and
     * errcode is read. The text is turned into bytes with the platform default charset.
     */
    private static RegResult parseResult(String responseText) throws IOException, ParserConfigurationException,
            SAXException {

        XMLNode root = XMLCaptain.parseStream(new ByteArrayInputStream(responseText.getBytes()));

        boolean succeed = "true".equalsIgnoreCase(root.getPro("succeed"));
        String errCode = "";

        if (!succeed) {
            errCode = root.getPro("errcode");

        }

        RegResult resultSet = new RegResult(succeed, errCode);

        int subSize = root.getSubNodeSize();
        XMLNode node;
        for (int i = 0; i < subSize; i++) {
            node = root.getSubNode(i);
            resultSet.putValue(node.getName(), node.getValue());
        }

        return resultSet;

    }

    /**
     * 保证在每个请求地址中加入当前时间，防止缓存问题
     * 
     * @param url
     */
    private static String appendDate(String url) {
        // Example: reg.jsp becomes reg.jsp?date= followed by the current milliseconds, and
        // buildQuery's pairs are then appended as &key=value.
        return url + "?" + "date=" + System.currentTimeMillis();
    }

    /**
     * 执行 Http 请求，参数附加在请求地址之后
     * 
     * @param urlStr
     *            请求地址
     * @param param
     *            参数
     * @param type
     *            返回参数类型，分三种：字符串、字节数组、java 对象
     */
    public static Object request(String urlStr, Map param, String method, int type) {

        HttpURLConnection urlConn = null;
        try {

            // Parameters go in the query string even for POST; nothing is written to the request
            // body.
            String requestUrl = buildQuery(param);
            urlStr = appendDate(urlStr) + requestUrl;
            URL urlInfo = new URL(urlStr);
            urlConn = (HttpURLConnection) urlInfo.openConnection();
            urlConn.setRequestMethod(method);
            // The Cookie header is first set to empty and is then replaced by the stored cookie
            // when one exists.
            urlConn.setRequestProperty("Cookie", "");
            urlConn.setRequestProperty("Connection", "Keep-Alive");
            if (cookie != null) {
                urlConn.setRequestProperty("Cookie", cookie);
            }
            urlConn.setDoOutput(true);
            urlConn.setDoInput(true);

            urlConn.setUseCaches(true);

            Object result = null;
            // Type 1 reads text, 2 raw bytes and 3 a deserialized object; any other value leaves
            // the result null.
            switch (type) {
            case 1:
                result = IOUtil.readTextFromIS(urlConn.getInputStream());
                break;
            case 2:
                result = IOUtil.loadBytesFromIS(urlConn.getInputStream());
                break;
            case 3:
                result = IOUtil.loadObjectFromInputStream(urlConn.getInputStream());
                break;
            }

            // Headers are read only after the body succeeds, so a cookie is captured only from a
            // request that got this far.
            if (cookie == null) {
                cookie = urlConn.getHeaderField("Set-Cookie");
            }

            return result;
        } catch (Exception exp) {
            exp.printStackTrace();
            return null;
        }finally{
            if(urlConn != null){
                try{urlConn.disconnect();}catch(Exception exp){}
            }
        }
    }
    private static String buildQuery(Map param) throws UnsupportedEncodingException{
                      // Example: {Key_Phone=138 000} produces &Key_Phone=138+000. Values are UTF-8
                      // URL-encoded but keys are not, a null value is sent as the text null, and
                      // HashMap iteration order decides the parameter order.
                      String[] keys = (String[])param.keySet().toArray(new String[0]);
                      StringBuffer buf = new StringBuffer();
                      for(String key : keys){
                          buf.append("&"+key+"="+URLEncoder.encode(((String) param.get(key)+""),"utf-8"));
                      }
                      return buf.toString();
       }

    public static void main(String[] args) {
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
