/*
 * Panel for choosing and editing a login proxy: a use-proxy check box, a combo box of proxy names,
 * and host, port, user and password fields. Item 0 of the combo box always stands for the
 * user-defined proxy; items from 1 on are the names added through addProxy, kept sorted in a
 * TreeSet, while the ServerInfo of each added name lives in a HashMap. setProxyInfo copies a
 * stored entry into the fields and shows the field grid only while item 0 is selected;
 * getProxyInfo validates the fields and builds a new ServerInfo. The check box gates whether the
 * other controls are enabled.
 */
package allone.ex01.client.frame.login;

import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.NumberDocument;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.Box;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import unnamed.ServerInfo;

/**
 * 就如其名 显示登录代理窗口
 */
public class LoginProxyPanel extends JPanel
{
    /**
     * Reserved name for the user-defined entry; it is stored in the map but never added to the
     * combo box as a named item.
     */
    public static final String UserDefinedProxyName = "userdefined" ;

    JTextField ipField ;
    JTextField portField ;
    JTextField userField ;
    JPasswordField passwordField ;
    JCheckBox useProxyBox ;
    /**
     * Item 0 is the localized user-defined label; the rest are proxy names in sorted order.
     */
    JComboBox proxyNameBox ;  //指所有代理

    private JLabel label_IP ;
    private JLabel label_PORT ;
    private JLabel label_USER ;
    private JLabel label_PSW ;

    //代理信息
    private HashMap proxyInfoMap ;
    /**
     * Sorted names shown after item 0; the TreeSet also drops duplicates.
     */
    private TreeSet proxyNameSet ;
    /**
     * Field grid toggled by setProxyInfo; null until layoutComponent runs.
     */
    private Container inputPanel ;

    public boolean isUserDefined()
    {
        // Item 0 is the user-defined entry, whatever label it currently shows.
        return proxyNameBox.getSelectedIndex() == 0 ;
    }

    //获得当前选中的代理名称
    public String getProxyName()
    {
        String proxyName ;
        if ( proxyNameBox.getSelectedIndex() == 0 )
        {
            proxyName = UserDefinedProxyName ;
        }
        else
        {
            proxyName = (String) proxyNameBox.getSelectedItem() ;
        }
        return proxyName ;
    }

    public void addProxy( ServerInfo info )
    {
        if ( !( UserDefinedProxyName.equals( info.getName() ) ) )
        {
            // Only named proxies get a combo item; the user-defined one is reached through index
            // 0.
            proxyNameSet.add( info.getName() ) ;
        }
        proxyInfoMap.put( info.getName() , info ) ;


        // Rebuilding the list selects index 1 when any named proxy exists, so the selection moves
        // to the first name in sorted order.
        resetProxyNameBox() ;

        if ( UserDefinedProxyName.equals( info.getName() ) )
        {
            // Adding the user-defined entry selects it.
            proxyNameBox.setSelectedIndex( 0 ) ;

        }
        // 防止意外发生
        else if ( isUserDefined() && ( proxyNameBox.getItemCount() > 1 ) )
        {
            // Keeps a named proxy selected after one is added, should index 0 still be selected.
            proxyNameBox.setSelectedIndex( 1 ) ;

        }
    }

    // 代理列表
    private void initProxyNameBox()
    {
        proxyNameBox = new JComboBox() ;
        proxyNameBox
                .setRenderer( new DefaultListCellRenderer()
                {
                    public Component getListCellRendererComponent( JList list ,
                            Object value , int index , boolean isSelected ,
                            boolean cellHasFocus )
                    {
                        JLabel c = (JLabel) super
                                .getListCellRendererComponent( list , value ,
                                        index , isSelected , cellHasFocus ) ;

                        String text = "" ;
                        // Index 0 always shows the current localized label; other rows, and the
                        // closed box at index -1, show the item text.
                        if ( index == 0 )
                        {
                            text = Lang.CommLabel_UserDefined ;
                        }
                        else
                        {
                            text = value + "" ;
                        }
                        c.setText( text ) ;

                        return c ;
                    }
        } ) ;
        // Fixes the box width by this 14-character sample instead of by the longest item.
        proxyNameBox.setPrototypeDisplayValue( "AAAAAAAAAAAAAA" ) ;
        proxyNameBox.addItemListener( new ProxyNameListener( this ) ) ;
    }

    public void setProxyInfo( String proxyName )
    {
        // Null or empty names leave the panel unchanged.
        if ( ( proxyName == null ) || ( proxyName.length() == 0 ) )
        {
            return ;
        }

        ServerInfo info = (ServerInfo) proxyInfoMap.get( proxyName ) ;

        if ( !( proxyName.equals( proxyNameBox.getSelectedItem() ) ) )
        {
            proxyNameBox.setSelectedItem( proxyName ) ;
        }

        // Unknown names clear the fields; a null host also shows as empty.
        ipField.setText( ( ( info == null ) || ( info.getHost() == null ) ) ? ""
                : info.getHost() ) ;
        portField.setText( info == null ? "" : info.getPort() + "" ) ;
        userField.setText( ( ( info == null ) || ( info.getPassword() == null ) ) ? ""
                : info.getPassword() ) ;

        passwordField.setText( ( ( info == null ) || ( info.getUser() == null ) ) ? ""
                : info.getUser() ) ;

        // Before layout inputPanel is null, so calls made earlier fill the fields but skip showing
        // and repacking.
        if ( inputPanel != null )
        {
            // The field grid is shown only while item 0 is selected; repacking resizes the window
            // to match.
            inputPanel.setVisible( isUserDefined() ) ;
            Window frame = SwingUtilities.getWindowAncestor( this ) ;
            if ( frame != null )
            {
                frame.pack() ;
            }
        }
    }

    private void resetProxyNameBox()
    {
        // Rebuilt from scratch each time, so item 0 picks up the current Lang label.
        proxyNameBox.removeAllItems() ;
        proxyNameBox.addItem( Lang.CommLabel_UserDefined ) ;

        Iterator it = proxyNameSet.iterator() ;
        while (it.hasNext())
        {
            proxyNameBox.addItem( it.next() ) ;
        }

        if ( proxyNameBox.getItemCount() > 1 )
        {
            proxyNameBox.setSelectedIndex( 1 ) ;
        }
    }

    public LoginProxyPanel()
    {
        // initComponent must run first: layoutComponent and setComponentEnabled use the components
        // it creates.
        initComponent() ;
        layoutComponent() ;

        /*
         * 初始化
         */
        setComponentEnabled( false ) ;
        // setComponentEnabled(false) also disabled the check box, so it is turned back on here,
        // unticked, leaving it the only usable control.
        useProxyBox.setEnabled( true ) ;
        useProxyBox.setSelected( false ) ;
    }

    // test
    public static void main( String[] args )
    {
        JFrame f = new JFrame() ;
        f.getContentPane().add( new LoginProxyPanel() ) ;
        f.pack() ;
        f.setVisible( true ) ;
    }

    public void setProxyInfo( String proxyName , boolean isUseProxy )
    {
        setProxyInfo( proxyName ) ;
        useProxyBox.setSelected( isUseProxy ) ;
    }

    public boolean isUseProxy()
    {
        return useProxyBox.isSelected() ;
    }

    public void setComponentEnabled( boolean enable )
    {
        // The check box follows enable directly; the other controls are enabled only when enable
        // is true and the box is ticked. For example, enable true with the box unticked enables
        // just the check box.
        useProxyBox.setEnabled( enable ) ;

        if ( !( useProxyBox.isSelected() ) )
        {
            enable = false ;
        }

        passwordField.setEnabled( enable ) ;
        portField.setEnabled( enable ) ;
        userField.setEnabled( enable ) ;
        ipField.setEnabled( enable ) ;
        proxyNameBox.setEnabled( enable ) ;
    }

    //获得代理信息, 格式不对时抛出异常

    public ServerInfo getProxyInfo() throws ProxyInfoFormatException
    {
        ServerInfo info ;
        // With the box unticked no proxy is used, and null is returned without checking any field.
        if ( useProxyBox.isSelected() )
        {
            String ip ;
            String portStr ;
            String user ;
            String password ;

            //判断主机地址
            ip = ipField.getText().trim() ;
            // Checks run in this order and the first failure throws: host, port present, port
            // numeric, port positive, user, password.
            if ( ip.length() == 0 )
            {
                throw new ProxyInfoFormatException(
                        ProxyInfoFormatException.ExceptionType_LackIPAddress ) ;
            }
            //判断端口
            portStr = portField.getText().trim() ;
            if ( portStr.length() == 0 )
            {
                throw new ProxyInfoFormatException(
                        ProxyInfoFormatException.ExceptionType_LackPort ) ;

            }
            int port ;
            try
            {
                // Non-numeric text or a value beyond int range throws PortFormat; "0" passes
                // parsing but fails the check below.
                port = Integer.parseInt( portStr ) ;
            }
            catch (Exception e)
            {
                throw new ProxyInfoFormatException(
                        ProxyInfoFormatException.ExceptionType_PortFormat ) ;
            }
            if ( port <= 0 )
            {
                throw new ProxyInfoFormatException(
                        ProxyInfoFormatException.ExceptionType_PortFormat ) ;
            }
            //判断用户名
            user = userField.getText().trim() ;
            if ( user.length() == 0 )
            {
                throw new ProxyInfoFormatException(
                        ProxyInfoFormatException.ExceptionType_LackUserName ) ;
            }
            //判断用户密码
            password = new String( passwordField.getPassword() ) ;
            if ( password.length() == 0 )
            {
                throw new ProxyInfoFormatException(
                        ProxyInfoFormatException.ExceptionType_LackPassword ) ;
            }
            //新建被代理的服务器信息
            info = new ServerInfo() ;
            info.setHost( ip ) ;
            // The name comes from the combo selection, with the reserved name for item 0.
            info.setName( getProxyName() ) ;
            info.setUser( password ) ;
            info.setPort( port ) ;
            info.setPassword( user ) ;
        }
        else
        {
            info = null ;
        }
        return info ;
    }

    //所有显示组件初始化

    private void initComponent()
    {
        // Created before initProxyNameBox and resetProxyNameBox, which read them.
        proxyNameSet = new TreeSet() ;
        proxyInfoMap = new HashMap() ;

        ipField = new JTextField( 10 ) ;

        portField = new JTextField( 10 ) ;
        portField.setDocument( new NumberDocument( NumberDocument.NUMBERTYPE_UNSIGNEDINT , 6 ) ) ;

        //代理名称下拉框

        initProxyNameBox() ;
        userField = new JTextField( 10 ) ;
        passwordField = new JPasswordField( 10 ) ;

        //使用代理复选框的外观设置
        useProxyBox = new JCheckBox( Lang.CommLabel_UseProxy ) ;
        useProxyBox.setOpaque( false ) ;
        useProxyBox.addChangeListener( new ProxyEnableListener( this ) ) ;

        // Fills item 0 so the box is never empty.
        resetProxyNameBox() ;

    }

    private void layoutComponent()
    {
        JPanel northPanel = new JPanel( new BorderLayout() ) ;
        // The BorderLayout given at creation is replaced here by a vertical box layout.
        northPanel.setLayout( new JideBoxLayout( northPanel , JideBoxLayout.Y_AXIS ) ) ;
        northPanel.setOpaque(false);

        JPanel centerPanel ;

        centerPanel = new JPanel( new FlowLayout( FlowLayout.LEFT , 5 , 2 ) ) ;
        centerPanel.setOpaque( false ) ;
        centerPanel.add( useProxyBox ) ;
        centerPanel.add( proxyNameBox ) ;

        northPanel.add(centerPanel);
        
        // Kept in a field so setProxyInfo can hide and show it.
        inputPanel = createInputPanel() ;
        northPanel.add( inputPanel ) ;

        northPanel.add( Box.createVerticalStrut( 3 ) , JideBoxLayout.FIX ) ;

        setLayout( new BorderLayout() ) ;
        setOpaque( false ) ;
        add( northPanel ) ;
    }

    private Container createInputPanel()
    {
        JPanel fieldLabelPanel ;
        JPanel fieldLabelPanel2 ;
        JPanel subPanel ;
        JPanel subPanel2 ;

        // Builds two label/field columns side by side, host and user on the left and port and
        // password on the right, separated by 3, 10 and 3 pixel struts.
        JPanel inputPanel = new JPanel() ;
        inputPanel.setOpaque( false ) ;
        inputPanel.setLayout( new JideBoxLayout( inputPanel , JideBoxLayout.X_AXIS ) ) ;

        fieldLabelPanel = new JPanel() ;
        fieldLabelPanel.setOpaque( false ) ;
        fieldLabelPanel.setLayout( new JideBoxLayout( fieldLabelPanel ,
                JideBoxLayout.X_AXIS , 3 ) ) ;
        subPanel = new JPanel() ;
        subPanel.setOpaque( false ) ;
        subPanel.setLayout( new JideBoxLayout( subPanel ,
                JideBoxLayout.Y_AXIS , 5 ) ) ;

        label_IP = new JLabel( Lang.CommLabel_IPAddress , SwingConstants.RIGHT ) ;
        label_USER = new JLabel( Lang.CommLabel_UserName , SwingConstants.RIGHT ) ;
        subPanel.add( label_IP ) ;
        subPanel.add( label_USER ) ;

        subPanel2 = new JPanel() ;
        subPanel2.setOpaque( false ) ;
        subPanel2.setLayout( new JideBoxLayout( subPanel2 ,
                JideBoxLayout.Y_AXIS , 5 ) ) ;

        subPanel2.add( ipField ) ;
        subPanel2.add( userField ) ;

        // Labels are added with FIX so they keep their width while the field column takes the
        // remaining space.
        fieldLabelPanel.add( subPanel , JideBoxLayout.FIX ) ;

        fieldLabelPanel.add( subPanel2 ) ;

        fieldLabelPanel2 = new JPanel() ;
        fieldLabelPanel2.setOpaque( false ) ;
        fieldLabelPanel2.setLayout( new JideBoxLayout( fieldLabelPanel2 ,
                JideBoxLayout.X_AXIS , 3 ) ) ;

        subPanel = new JPanel() ;
        subPanel.setOpaque( false ) ;
        subPanel.setLayout( new JideBoxLayout( subPanel ,
                JideBoxLayout.Y_AXIS , 5 ) ) ;

        label_PORT = new JLabel( Lang.CommLabel_Port , SwingConstants.RIGHT ) ;
        label_PSW = new JLabel( Lang.CommLabel_Password , SwingConstants.RIGHT ) ;
        subPanel.add( label_PORT ) ;
        subPanel.add( label_PSW ) ;

        subPanel2 = new JPanel() ;
        subPanel2.setOpaque( false ) ;
        subPanel2.setLayout( new JideBoxLayout( subPanel2 ,
                JideBoxLayout.Y_AXIS , 5 ) ) ;

        subPanel2.add( portField ) ;
        subPanel2.add( passwordField ) ;

        fieldLabelPanel2.add( subPanel , JideBoxLayout.FIX ) ;

        fieldLabelPanel2.add( subPanel2 ) ;

        inputPanel.add( Box.createHorizontalStrut( 3 ) , JideBoxLayout.FIX ) ;

        inputPanel.add( fieldLabelPanel ) ;

        inputPanel.add( Box.createHorizontalStrut( 10 ) , JideBoxLayout.FIX ) ;

        inputPanel.add( fieldLabelPanel2 ) ;

        inputPanel.add( Box.createHorizontalStrut( 3 ) , JideBoxLayout.FIX ) ;

        return inputPanel ;
    }

    public void updateUIText()
    {
        label_IP.setText( Lang.CommLabel_IPAddress ) ;
        label_PORT.setText( Lang.CommLabel_Port ) ;
        label_USER.setText( Lang.CommLabel_UserName ) ;
        label_PSW.setText( Lang.CommLabel_Password ) ;
        useProxyBox.setText( Lang.CommLabel_UseProxy ) ;
        // Rebuilding the list also moves the selection to the first named proxy when there is one.
        resetProxyNameBox() ;
    }
}
