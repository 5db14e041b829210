/*
 * Sends form-style requests to a CGI endpoint over HTTP and turns the replies into text, bytes,
 * objects, images or LoginResult2. checkAeid and registerUser send a request typed by
 * KEY_REQUESTTYPE and parse the text reply as XML through parseRegisterResult. loadValidCode
 * fetches bytes and wraps them as an image. Every call goes through sendRequest, which appends a
 * timestamp and the encoded parameters to the URL and shares one static session cookie across all
 * requests.
 */
package allone.ex01.client.frame.login;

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

import javax.swing.ImageIcon;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import sun.security.action.GetPropertyAction;

/**
 * 与服务器用HTTP协议通信的接口。
 */
public class LoginHttpClient implements LoginConstants
{
    /**
     * Shared by all requests; set from the first response carrying a Set-Cookie header and not
     * replaced afterwards.
     */
    private static String sessionCookie ;
    static String fileEncoding = AccessController
            .doPrivileged(new GetPropertyAction("file.encoding"));

    /*
     * 检查AEID
     */
    public static LoginResult2 checkAeid( String CGIUrl, String AEID )
            throws IOException, ParserConfigurationException, SAXException
    {
        HashMap ReqParams = new HashMap() ;
        ReqParams.put( "Key_Aeid" , AEID ) ;
        ReqParams.put( "KEY_REQUESTTYPE" , "CheckAeid" ) ;

        // Parsing errors from the reply propagate as the declared checked exceptions.
        return parseRegisterResult( sendRequest( CGIUrl , ReqParams , "POST" ,
                        1 ) + "" ) ;
    }

    /*
     * 注册用户
     */
    public static LoginResult2 registerUser( String CGIUrl , Map ReqParams )
    {
        try
        {
            String getText ;
            // Adds the request type to the caller's own map, so the map passed in is changed.
            ReqParams.put( "KEY_REQUESTTYPE" , "ClientReg" ) ;

            getText = (String) sendRequest( CGIUrl , ReqParams , "POST" ,
                    1 ) ;

            // A failed request yields null from sendRequest; that and any parse error are rethrown
            // unchecked through sneakyThrow.
            if ( null == getText ) { throw new Exception( "Register User Failed!" ) ; }

            return parseRegisterResult( getText ) ;
        }
        catch (Throwable t)
        {
            throw sneakyThrow( t ) ;
        }
    }

    /*
     * 获取验证码
     */
    public static ImageIcon loadValidCode( String CGIUrl )
    {
        HashMap ReqParams = new HashMap() ;
        ReqParams.put( "KEY_REQUESTTYPE" , "ValidCode" ) ;
        ReqParams.put( "Key_Reg_Type" , "normal" ) ;
        Object result ;

        try
        {
            // Mode 2 reads the reply as raw bytes, which ImageIcon then decodes as an image.
            result = sendRequest( CGIUrl , ReqParams , "POST" ,
                    2 ) ;
            if ( result == null ) return null ;
            return new ImageIcon( (byte[]) result ) ;
        }
        catch (Exception e)
        {
            // Any exception yields null, just as a failed request does.
            return null ;
        }
    }

    /*
     * 解析返回的XML文件
     */
    private static LoginResult2 parseRegisterResult( String XMLStr )
            throws IOException, ParserConfigurationException, SAXException
    {
        System.err.println( "RegisterReqResult:" + XMLStr ) ;
        XMLNode XMLRoot ;

        XMLRoot = XMLCaptain.parseStream( new ByteArrayInputStream(
                XMLStr.getBytes() ) ) ;

        // Success only when the succeed property equals "true" in any letter case; a null value
        // counts as failure.
        boolean succeed = "true".equalsIgnoreCase( XMLRoot.getPro( "succeed" ) ) ;
        String errorCode = "" ;
        if ( !( succeed ) )
        {
            // The error code is read only on failure; on success it stays empty.
            errorCode = XMLRoot.getPro( "errcode" ) ;
        }

        LoginResult2 result = new LoginResult2( succeed , errorCode ) ;
        int size = XMLRoot.getSubNodeSize() ;
        XMLNode node ;

        // Each child node becomes a name/value attribute; a repeated name keeps the last value.
        for (int i = 0 ; i < size ; i++ )
        {
            node = XMLRoot.getSubNode( i ) ;
            result.putAttribute( node.getName() , node.getValue() ) ;
        }
        return result ;
    }

    /*
     * 利用当前系統时钟当随机数送各服务器
     */
    private static String appendTimestamp( String url )
    {
        // The millisecond clock makes each URL distinct, e.g. "u" becomes "u?date=123";
        // encodeParams output is appended after it.
        return url + "?" + "date=" + System.currentTimeMillis() ;
    }

    /*
     * 发送HTTP函数请求
     * returnStauts: 1 文本, 2 字节数组, 3 对象
     */
    public static Object sendRequest( String CGIUrl , Map params ,
            String reqType , int returnStauts )
    {
        URL url = null ;
        HttpURLConnection conn = null ;

        try
        {
            // Parameters always travel in the query string, whatever reqType is:
            // {KEY_REQUESTTYPE=ValidCode} on "u" gives "u?date=123&KEY_REQUESTTYPE=ValidCode".
            String params_str = appendTimestamp( CGIUrl ) + encodeParams( params ) ;
            url = new URL( params_str ) ;

            conn = (HttpURLConnection) url.openConnection() ;

            conn.setRequestMethod( reqType ) ;
            // The Cookie header is sent empty until a session cookie is known.
            conn.setRequestProperty( "Cookie" , "" ) ;
            conn.setRequestProperty( "Connection" , "Keep-Alive" ) ;

            if ( sessionCookie != null )
            {
                conn.setRequestProperty( "Cookie" , sessionCookie ) ;
            }

            conn.setDoOutput( true ) ;
            conn.setDoInput( true ) ;
            conn.setUseCaches( true ) ;

            // 返回的数据类型
            Object ret = null ;
            // 1 reads text, 2 bytes, 3 a serialized object; any other value reads no body and
            // returns null.
            switch (returnStauts)
            {
                case 1:
                {
                    ret = IOUtil.readTextFromIS( conn.getInputStream() ) ;
                    break ;
                }

                case 2:
                {
                    ret = IOUtil.loadBytesFromIS( conn.getInputStream() ) ;
                    break ;
                }

                case 3:
                {
                    ret = IOUtil.loadObjectFromInputStream( conn.getInputStream() ) ;
                    break ;
                }

            }

            // Only the first cookie is kept; if that response had none, the next response is
            // tried.
            if ( sessionCookie == null )
            {
                sessionCookie = getCookie( conn ) ;
            }
            return ret ;
        }
        catch (Exception e)
        {
            // Every failure is printed and reported as null, so callers must check for null.
            e.printStackTrace() ;
            return null ;
        }
        finally
        {
            // Disconnects in every case; errors while closing are ignored.
            if ( conn != null )
            {
                try
                {
                    conn.disconnect() ;
                }
                catch (Exception e)
                { }
            }
        }
    }

    private static String getCookie( HttpURLConnection conn )
    {
        return conn.getHeaderField( "Set-Cookie" ) ;
    }

    /*
     * 把哈希表里的键值对换成一串字符串
     */
    private static String encodeParams( Map paramsHash )
            throws UnsupportedEncodingException
    {
        // Key order follows the HashMap and is not fixed.
        String[] keyArr = (String[]) paramsHash.keySet().toArray(
                new String[0] ) ;
        StringBuffer sb = new StringBuffer() ;
        for (String key : keyArr)
        {
            // Each pair starts with "&" so it follows the date parameter. Values are URL-encoded
            // as UTF-8 and keys are not, and a null value becomes the text "null". A value that is
            // not a String fails the cast, and sendRequest then returns null.
            sb.append( "&" + key + "="
                    + URLEncoder.encode( ( (String) paramsHash.get( key ) ) + "" ,
                            "utf-8" ) ) ;
        }
        return sb.toString() ;
    }

    public static void main( String argv[] )
    {
    }

    // 不声明受检异常, 原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
    {
        // Callers write "throw sneakyThrow(t)". T is inferred as an unchecked type, so the
        // compiler needs no throws clause, while the exception, checked or not, is thrown
        // unchanged and the return never happens.
        throw (T) thrown ;
    }
}
