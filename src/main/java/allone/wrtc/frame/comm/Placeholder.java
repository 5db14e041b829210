package allone.wrtc.frame.comm;

/**
 * 公共占位类
 */
public class Placeholder{

}
