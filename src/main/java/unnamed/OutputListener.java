package unnamed;

/**
 * 文本输出监听接口，用于获得System.out和System.err的输出内容.
 * 
 */
public interface OutputListener
{
    /**
     * 当System.out输出时被调用.
     * 
     * @param o
     *            输出的文本
     */
    public void onOut(String o);

    /**
     * 当System.err输出时被调用.
     * 
     * @param errMessage
     *            输出的文本
     */
    public void onErr(String errMessage);
}
