/*
 * Builds the Swing registration form for a new account, checks the typed values on submit and
 * sends them to the server given to the constructor. initComponent creates every field, button and
 * listener, and layoutComponent then places them, so the fields must exist before layout runs. On
 * Register, register reads and trims the fields, stops at the first rule that fails and shows that
 * one error; otherwise it posts a parameter map through LoginHttpClient and shows the result.
 * After every request that is sent, a new verification code is requested. updateUIText reapplies
 * the Lang strings after a language change.
 */
package allone.ex01.client.frame.login;

import allone.ex01.client.JEDIContext;
import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientLanguageCaptain;
import allone.ex01.client.config.GroupCatalog;
import allone.ex01.client.config.GroupItem;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.GradientButton;
import allone.ex01.client.util.IOUtil;

import com.jidesoft.swing.JideBoxLayout;
import com.jidesoft.swing.JideButton;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Window;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class RegisterPanel extends JPanel implements LoginConstants{
	private static final long serialVersionUID = 2304727311158402288L;
    private Pattern emailPattern=Pattern.compile("^[\\w-]+(\\.[\\w-]+)*@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * The check runs on the prefix plus the trimmed field text. It passes "D-" followed by one or
     * more word characters, or a value that is all whitespace.
     */
    private Pattern aeidPattern=Pattern.compile("[D][-][\\w]+$|^[\\s]*$");
    /**
     * A country must be two or more non-space characters, or blank. "UK" passes, "U" fails, and
     * any value with an inner space fails.
     */
    private Pattern countryPattern=Pattern.compile("^[\\S]{2,}$|^[\\s]*$");
    private Pattern cityPattern=Pattern.compile("^[\\S]{2,}$|^[\\s]*$");
    /**
     * An address needs six or more non-space characters, or it must be blank.
     */
    private Pattern addressPattern=Pattern.compile("^[\\S]{6,}+$|^[\\s]*$");
    /**
     * A password must be 6 to 50 letters, digits or underscores. "abc12" fails because it has only
     * five characters.
     */
    private Pattern passwordPattern=Pattern.compile("^[\\w]{6,50}$");
    /**
     * These fields are package-visible, so the listener objects that are built with this panel can
     * reach them.
     */
    JTextField aeidField;
    private JTextField validCodeField;
    private JTextField emailField;
    private JTextField realNameField;
    private JTextField addressField;
    private JTextField countryField;
    private JTextField cityField;
    private JTextField phoneField;
    private JComboBox investExperBox;
    private JComboBox groupsBox;

    private JLabel aeidLabel;
    private JLabel inputValidCodeLabel;
    private JLabel emailLabel;
    private JLabel realNameLabel;
    private JLabel addressLabel;
    JLabel validCodeValueLabel;
    JLabel checkAeidResultLabel;
    private JLabel countryLabel;
    private JLabel cityLabel;
    private JLabel phoneLabel;
    private JLabel investExperLabel;
    private JLabel passwordLabel;
    private JLabel confirmPsdLabel;
    private JLabel imLabel;
    private JLabel groupsLabel;

    private JPasswordField passwordField;
	private JPasswordField confirmPsdField;
    private GradientButton registerBtn;
    private GradientButton cancelBtn;
    GradientButton checkAeidBtn;
    GradientButton updateValidCodeBtn;
    private JLabel qqLabel;
    private JLabel msnLabel;
    private JTextField qqField;
    private JTextField msnField;

    /**
     * Filled from the first Set-Cookie header that dealInputParams receives, and then sent back as
     * the Cookie header on later calls.
     */
    private String sessionID;
    String url;
    private String aeidprefix;
    /**
     * Fallback group id, sent when getGroupsSelectItem returns the empty string.
     */
    private String group;//group id

	/**
	 * urlIn is the address that registration is posted to. aeidPrefixIn is shown in front of the
	 * id field and added in front of it by getAeid.
	 */
	public RegisterPanel(String urlIn,String aeidPrefixIn,String groupIn){
        url=urlIn;
        aeidprefix=aeidPrefixIn;
        group=groupIn;

        initComponent();
        layoutComponent();
        setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
        setPreferredSize(new Dimension(740,350));
        // Added last, so the listener only sees a panel whose components and layout already exist.
        registerAncestorListener();
    }

    private void registerAncestorListener() {
        addAncestorListener(new ValidCodeRefreshListener(this));
    }

    private void initComponent(){
        aeidField =new JTextField();
        validCodeField =new JTextField();
        emailField =new JTextField();
        realNameField=new JTextField();
        addressField =new JTextField();
        countryField=new JTextField();
        cityField=new JTextField();
        phoneField=new JTextField();
        passwordField=new JPasswordField();
        confirmPsdField=new JPasswordField();
        checkAeidResultLabel =new JLabel();

        investExperBox=new JComboBox();
        groupsBox=new JComboBox();
        
        // Sizes the combo box from this 16-character string instead of from its longest item, so
        // the width does not change when the items are reloaded in another language.
        investExperBox.setPrototypeDisplayValue("AAAAAAAAAAAAAAAA");

        // Filling both combo boxes here means getGroupsSelectItem already has items before the
        // panel is shown.
        initInvestExperBox();

        initGroupBox();

        investExperLabel=new JLabel(Lang.CommLabel_InvestExperience,JLabel.RIGHT);
        groupsLabel = new JLabel(Lang.CommLabe_Group);

        checkAeidResultLabel.setForeground(ClientColor.Color_Register_fg_UpdateMsg);

        aeidLabel =new JLabel(Lang.CommLabel_Aeid,JLabel.RIGHT);
        emailLabel =new JLabel(Lang.CommLabel_Email,JLabel.RIGHT);
        realNameLabel=new JLabel(Lang.CommLabel_RealName,JLabel.RIGHT);
        addressLabel =new JLabel(Lang.CommLabel_Address,JLabel.RIGHT);
        countryLabel=new JLabel(Lang.CommLabel_Country,JLabel.RIGHT);
        cityLabel=new JLabel(Lang.CommLabel_City,JLabel.RIGHT);
        phoneLabel=new JLabel(Lang.CommLabel_Phone,JLabel.RIGHT);
        passwordLabel=new JLabel(Lang.CommLabel_Password,JLabel.RIGHT);
        confirmPsdLabel=new JLabel(Lang.CommLabel_ConfirmPassword,JLabel.RIGHT);
        inputValidCodeLabel =new JLabel(Lang.CommLabel_InputValidCode,JLabel.RIGHT);

        imLabel =new JLabel(Lang.CommLabel_OnlineCommunication,JLabel.RIGHT);
		validCodeValueLabel=new JLabel();
        validCodeValueLabel.setForeground(ClientColor.Color_Register_fg_UpdateMsg);

		registerBtn =new GradientButton(Lang.CommLabel_Register);
        // Each listener gets the panel itself and calls back into its package-visible methods,
        // such as register.
        registerBtn.addActionListener(new RegisterCommitListener(this));
		cancelBtn =new GradientButton(Lang.CommLabel_Cancel);
		cancelBtn.addActionListener(new CloseWindowListener(this));

        updateValidCodeBtn=new GradientButton(Lang.CommLabel_UpdateValidCode);
        updateValidCodeBtn.setLabelMargin(new Insets(0,1,0,1));
        updateValidCodeBtn.setMargin(new Insets(0,1,0,1));
        updateValidCodeBtn.addActionListener(new ValidCodeButtonListener(this));
		checkAeidBtn=new GradientButton(Lang.CommLabel_CheckAeid);
        checkAeidBtn.setButtonStyle(JideButton.TOOLBOX_STYLE);
		checkAeidBtn.addActionListener(new CheckAeidListener(this));
        checkAeidBtn.setMargin(new Insets(0,1,0,1));
        checkAeidBtn.setLabelMargin(new Insets(0,1,0,1));

        // Watches edits to the id text separately from the hint-overlay listener that
        // initInputFieldDocumentListener adds later.
        aeidField.getDocument().addDocumentListener(new AeidFieldListener(this));

        qqLabel=new JLabel(Lang.CommLabel_QQ);
        msnLabel=new JLabel(Lang.CommLabel_MSN);
        qqField=new JTextField(20);
        msnField=new JTextField(20);
    }

	/**
	 * Turns most inputs and buttons on or off together. The password, confirm, QQ and MSN fields
	 * are left in their current state.
	 */
	final void enableCommitComponent(boolean onOff){
        aeidField.setEnabled(onOff);
        validCodeField.setEnabled(onOff);
        emailField.setEnabled(onOff);
        realNameField.setEnabled(onOff);
		addressField.setEnabled(onOff);
		checkAeidBtn.setEnabled(onOff);
		registerBtn.setEnabled(onOff);
		cancelBtn.setEnabled(onOff);
        updateValidCodeBtn.setEnabled(onOff);
		addressField.setEnabled(onOff);
		countryField.setEnabled(onOff);
		cityField.setEnabled(onOff);
		phoneField.setEnabled(onOff);
		investExperBox.setEnabled(onOff);
		groupsBox.setEnabled(onOff);
	}
	/**
	 * For a field that holds " abc ", the result is the prefix followed by "abc".
	 */
	final String getAeid(){
		return aeidprefix+aeidField.getText().trim();
	}
	
	private boolean isInputValid(String source,Pattern pattern){
		Matcher matcher=pattern.matcher(source);
		return matcher.matches();
    }

    private void layoutComponent(){
    	JPanel panel=new JPanel();
        // The trade and basic sections stretch vertically. The button row is added with FIX, so it
        // keeps its preferred height.
        panel.setLayout(new JideBoxLayout(panel,JideBoxLayout.Y_AXIS,5));

        panel.add(createTradeInfoPanel());
        panel.add(createBasicInfoPanel());

        setLayout(new BorderLayout());
        add(panel);
        panel.add(createButtonPanel(),JideBoxLayout.FIX);
    	panel.setOpaque(false);
    }

    private JPanel createButtonPanel(){
    	JPanel panel=new JPanel(new FlowLayout(FlowLayout.RIGHT,5,3));
    	panel.add( registerBtn);
    	panel.add( cancelBtn);
    	panel.setOpaque(false);
    	return panel;
    }

    private String getAddress(){
        return addressField.getText().trim();
    }

    private String getValidCode() {
        return validCodeField.getText().trim();
    }

    private String getMail(){
        return emailField.getText().trim();
    }

    private String getRealName(){
        return realNameField.getText().trim();
    }

    private String getCountry(){
        return countryField.getText().trim();
    }

    private String getPassword() {
        return new String(passwordField.getPassword());
    }

    private String getConfirmPassword(){
        return new String(confirmPsdField.getPassword());
    }
    
    public String getCity() {
		return cityField.getText().trim();
	}

	/**
	 * Returns the selected entry from the Lang.InvestExperenceVec list as text.
	 */
	public String getInvestExperence() {
		return (String)investExperBox.getSelectedItem();
	}

    /**
     * The cast needs every item in groupsBox to be a GroupItem. With no items the selection is
     * null and "" is returned. Because DefaultComboBoxModel selects the first item added, a
     * single-group catalog still returns that group's id even though its box is not shown.
     */
    public String getGroupsSelectItem() {
        Object selectedItem = groupsBox.getSelectedItem();
        if (selectedItem != null){
            return ((GroupItem)selectedItem).getId();
        } else {
            return "";
        }
	}

	/**
	 * The button is disabled before the load starts, so repeated clicks cannot start several loads
	 * at the same time.
	 */
	final void refreshValidCode(){
        updateValidCodeBtn.setEnabled(false);
        new ValidCodeLoader(this).start();
    }

	/**
	 * Checks run in a fixed order: id, password, email, country, city, real name, phone, address.
	 * Each check is guarded by valid, so only the first failure's message is shown. Invalid input
	 * returns before any request is made and does not refresh the code.
	 */
	final void register(){
        String aeid = getAeid();
        String phoneCode = getPhoneCode();
        String address = getAddress();
        String mail = getMail();
        String realName = getRealName();
        String validCode = getValidCode();
        String country=getCountry();
        String city=getCity();
        String investExperence=getInvestExperence();
        String groups = getGroupsSelectItem();
        String password = getPassword();
        String confirmPassword = getConfirmPassword();

        boolean valid=true;
        String errorworldString="";
        if(valid&&!isInputValid(aeid, aeidPattern)){
            valid=false;
            errorworldString=Lang.Error_Register_AeidFormatError;
        }

        if(valid){
            // The format is checked before the match with the confirm field, so a short password
            // reports the format error even when both entries are equal.
            if(!isInputValid(password, passwordPattern)){
                valid=false;
                errorworldString=Lang.Error_Register_PasswordFormatError;
            }else if(!password.equals(confirmPassword)){
                valid=false;
                errorworldString=Lang.Error_Register_ConfirmPsdNotMatch;
            }
        }
        
        if(valid&&!isInputValid(mail, emailPattern)){
            valid=false;
            errorworldString=Lang.Error_Register_EmailFormatError;
        }

        if(valid&&!isInputValid(country, countryPattern)){
            valid=false;
            errorworldString=Lang.Error_Register_CountryFormatError;
        }

        if(valid&&!isInputValid(city, cityPattern)){
            valid=false;
            errorworldString=Lang.Error_Register_CityFormatError;
        }

        // An empty real name stops validation with LANG10030.
        if (valid && (realName.equalsIgnoreCase("") || phoneCode == null)){
            valid = false;
            errorworldString = Lang.LANG10030;
        }

        // An empty phone field stops validation with LANG10029.
        if (valid && (phoneCode.equalsIgnoreCase("") || phoneCode == null)){
            valid = false;
            errorworldString = Lang.LANG10029;
        }

        if(valid&&!isInputValid(address, addressPattern)){
            valid=false;
            errorworldString=Lang.Error_Register_AddressFormatError;
        }

        // QQ and MSN are optional, so they have no format rule and are read only for the request.
        String qqID = getQQID();
        String msnID = getMSNID();

		if(!valid){
            JOptionPane.showMessageDialog(registerBtn,
                    errorworldString,
                    Lang.DialogTitle_ErrorInfo,
                    JOptionPane.ERROR_MESSAGE,
                    new ImageIcon());
			return;
		}

        // The key strings are the names that the server side receives through
        // LoginHttpClient.registerUser.
        Map paramMap=new HashMap();
        paramMap.put("Key_Aeid",aeid);
        paramMap.put("Key_Address",address);
        paramMap.put("Key_Email",mail);
        paramMap.put("Key_PhoneCode",phoneCode);
        paramMap.put("Key_RealName",realName);
        paramMap.put("Key_ValidCode",validCode);
        paramMap.put("Key_City",city);
        paramMap.put("Key_Country",country);
        paramMap.put("Key_InvestExperence",investExperence);
        paramMap.put("Key_Password",password);
        // When no group item is selected, getGroupsSelectItem returns the literal "", and the
        // constructor's group id is sent instead.
        if (groups == "")
        {
            paramMap.put("Key_group", group);
            System.out.println("group "+ group);
        }
        else
        {
        	paramMap.put("Key_group", groups);
        	System.out.println("xml "+ groups);
        }
        
        // Empty QQ or MSN ids are left out of the map rather than sent as blanks.
        if(qqID.length()>0){
            paramMap.put("Key_LiveContactID1",qqID);
        }
        if(msnID.length()>0){
            paramMap.put("Key_LiveContactID2",msnID);
        }

        // A thrown exception is shown as the generic network error; a server-side refusal is
        // handled in showRegistResultDialog.
        try {
        	showRegistResultDialog(LoginHttpClient.registerUser(url,paramMap));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(registerBtn,
                    ClientLanguageCaptain.getErrorCodeLabel("ERR_NetErr"),
                    Lang.DialogTitle_ErrorInfo,
                    JOptionPane.ERROR_MESSAGE,
                    new ImageIcon());
            e.printStackTrace();
        }finally {
            // Runs whether the request succeeded or threw, so each new attempt has to use a new
            // verification code.
            refreshValidCode();
        }
    }
    
    /**
     * On success, the aeid and pwd values come from the server's response attributes, not from the
     * typed fields.
     */
    private void showRegistResultDialog(LoginResult2 result){
    	if(result.isSucceed()){
    		String aeid=result.getAttribute("aeid");
    		String password =result.getAttribute("pwd");
    		// The first option (Login) maps to YES_OPTION, which is 0. Choosing Close, or closing
    		// the dialog with the window control (CLOSED_OPTION, -1), goes to the else branch and
    		// disposes the window.
    		int option=JOptionPane.showOptionDialog(this,
    				createRegisterSucceedPanel(aeid, password),
    				Lang.DialogTitle_RegisterResult,
    				JOptionPane.OK_CANCEL_OPTION,
    				JOptionPane.INFORMATION_MESSAGE,
    				new ImageIcon(),
    				new String[]{Lang.CommLabel_Login,Lang.CommLabel_Close},
    				Lang.CommLabel_Login);
    		
    		if(option==JOptionPane.YES_OPTION){//登陆
    			login(aeid,password);
    		}else{
    			Window w=SwingUtilities.getWindowAncestor(this);
    			if(w!=null){
    				w.dispose();
    			}
    		}
    	}else{
    		// The server's error code is turned into a message through the registration error
    		// table in ClientLanguageCaptain.
    		JOptionPane.showMessageDialog(this,
                    ClientLanguageCaptain.getRegisterRegisterErrorCodeLabel(result.getErrorCode()),
                    Lang.DialogTitle_ErrorInfo,
                    JOptionPane.ERROR_MESSAGE);
    	}
    }
    /**
     * Lays out the returned id and password as two label rows beside their values, under a success
     * line.
     */
    private JPanel createRegisterSucceedPanel(String aeid,String password){
        JPanel panel= new JPanel();
        panel.setLayout(new JideBoxLayout(panel,JideBoxLayout.Y_AXIS,5));

        panel.add(new JLabel(Lang.Description_RegisterSucceed,JLabel.CENTER));

        JPanel usernamePsdPanel=new JPanel();
        usernamePsdPanel.setLayout(new JideBoxLayout(usernamePsdPanel,JideBoxLayout.X_AXIS,5));
        JPanel labelPanel=new JPanel();
        labelPanel.setLayout(new JideBoxLayout(labelPanel,JideBoxLayout.Y_AXIS));
        labelPanel.add(new JLabel(Lang.CommLabel_Aeid,JLabel.RIGHT));
        labelPanel.add(new JLabel(Lang.CommLabel_Password,JLabel.RIGHT));


        JPanel valuePanel= new JPanel();
        valuePanel.setLayout(new JideBoxLayout(valuePanel,JideBoxLayout.Y_AXIS,5));
        valuePanel.add(new JLabel(aeid));
        valuePanel.add(new JLabel(password));

        usernamePsdPanel.add(labelPanel);
        usernamePsdPanel.add(valuePanel);

        panel.add(usernamePsdPanel);

        return panel;
    }

    private String getPhoneCode(){
        return phoneField.getText().trim();
    }

    /**
     * The registration window is disposed before the login frame's setUIAndlogin is called with
     * the new credentials.
     */
    private void login(String aeid,String psd){
		Window w=SwingUtilities.getWindowAncestor(this);
		if(w!=null){
			w.dispose();
		}
		JEDIContext.alloneLoginFrame.setUIAndlogin(aeid, psd);
    }
    
    /**
     * Returns the object that IOUtil reads from the response, or null if any step throws; the
     * exception is printed, not passed on.
     */
    private Object dealInputParams(String url, String content, String methodName){
    	Object retObj=null;
		HttpURLConnection con=null;
		try {
			con=(HttpURLConnection)new URL(url).openConnection();
			con.setRequestMethod(methodName);
			// An empty Cookie header is set first and is replaced by sessionID once a session
			// cookie has been captured.
			con.setRequestProperty("Cookie","");
		    con.setRequestProperty("Connection", "Keep-Alive");
		    if(sessionID!=null){
		         con.setRequestProperty("Cookie", sessionID);
		     }
		    con.setDoOutput(true);
		    con.setDoInput(true);
		    
		    con.setUseCaches(true);
		    //获取输出流并将创建对象的输出流连接到此 URL 连接 
		    //简单来讲就是让App向url发消息，这时就使用获得的OutputStream来输出App的数据
		    OutputStream oStream = con.getOutputStream();
		    // The body must be written before getInputStream, because reading the input stream is
		    // what sends the request and waits for the reply.
		    IOUtil.outputObject(oStream, content);
		    InputStream is=con.getInputStream();
		    retObj=IOUtil.loadObjectFromInputStream(is);
		    // Only the first Set-Cookie is kept; later responses do not overwrite it.
		    if(sessionID==null){
		    	sessionID= con.getHeaderField("Set-Cookie");
		    }
		} catch (Exception e1) {
			e1.printStackTrace();
		}finally{
			// The connection is disconnected in every case, and any error from the disconnect is
			// ignored.
			if(con!=null){
				try {
					con.disconnect();
				} catch (Exception e) {
				}
			}
		}
		return retObj;
	}

    /**
     * The label column and the value column are filled in the same order (id, password, email,
     * real name, verification code), so each label lines up with its row. The phone label sits
     * inside the real name row instead.
     */
    private JPanel createTradeInfoPanel(){
    	JPanel panel=new JPanel();
    	panel.setLayout(new JideBoxLayout(panel,JideBoxLayout.X_AXIS,5));

        JPanel labelPanel =new JPanel();
        labelPanel.setLayout(new JideBoxLayout(labelPanel,JideBoxLayout.Y_AXIS));
        labelPanel.add(aeidLabel);
        labelPanel.add(passwordLabel);
        labelPanel.add(emailLabel);
        labelPanel.add(realNameLabel);
        labelPanel.add(inputValidCodeLabel);

    	JPanel valuePanel =new JPanel();
    	valuePanel.setLayout(new JideBoxLayout(valuePanel,JideBoxLayout.Y_AXIS,5));
    	valuePanel.setBorder(BorderFactory.createEmptyBorder(3,0,3,5));


        JPanel aeidPanel=new JPanel(new BorderLayout(3,0));
        JLabel aeidPrefixLabel=new JLabel(aeidprefix+"");

        aeidPrefixLabel.setForeground(ClientColor.Color_Register_fg_UpdateMsg);
        aeidPanel.add(aeidPrefixLabel,BorderLayout.WEST);
        aeidPanel.add(createAndInitAeidFieldContainer());
        valuePanel.add(aeidPanel);

        valuePanel.add(createPasswordPanel());

		valuePanel.add(createAndInitEmailFieldContainer());
		
		valuePanel.add(createPhoneNamePanel());

		valuePanel.add(createAndInitValidCodeFieldContainer());

		// FIX keeps the label column at its preferred width, so the value column takes the extra
		// space.
		panel.add(labelPanel,JideBoxLayout.FIX);
		panel.add(valuePanel);

        labelPanel.setOpaque(true);

        panel.setBorder(BorderFactory.createTitledBorder(Lang.CommLabel_Register_TradeInfo));
        
        return panel;
    }

    private JPanel createPasswordPanel(){
        JPanel panel=new JPanel();
        panel.setLayout(new JideBoxLayout(panel,JideBoxLayout.X_AXIS,5));

        Container pane=createAddInitPasswordFieldContainer();
        // Both password widgets get the same preferred width of 100, so the hint container and the
        // confirm field share the row about evenly.
        pane.setPreferredSize(new Dimension(100,12));
        panel.add(pane);
        panel.add(Box.createHorizontalStrut(1),JideBoxLayout.FIX);


        panel.add(confirmPsdLabel,JideBoxLayout.FIX);
        confirmPsdField.setPreferredSize(new Dimension(100,12));
        panel.add(confirmPsdField);

        return panel;
    }

    private JPanel createPhoneNamePanel(){
    	// A 1x2 GridLayout with an 8-pixel gap gives the real name half and the phone half equal
    	// widths. The real name half's label column is left empty because its label is in the
    	// outer column.
    	JPanel realNamePhoneNamePanel=new JPanel(new GridLayout(1,2,8,0));

        JPanel panel =new JPanel();
        panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.X_AXIS, 5));

        JPanel labelPanel=new JPanel();
        labelPanel.setLayout(new JideBoxLayout(labelPanel, JideBoxLayout.Y_AXIS));

        JPanel valuePanel=new JPanel();
        valuePanel.setLayout(new JideBoxLayout(valuePanel, JideBoxLayout.Y_AXIS,5));
        valuePanel.setBorder(BorderFactory.createEmptyBorder(2,0,3,0));

        valuePanel.add(createAndInitRealNameField());

        panel.add(labelPanel,JideBoxLayout.FIX);
        panel.add(valuePanel);

        JPanel phonePanel=new JPanel();
        phonePanel.setLayout(new JideBoxLayout(phonePanel, JideBoxLayout.Y_AXIS));
        phonePanel.add(phoneLabel);

        JPanel phoneValuePanel=new JPanel();
        phoneValuePanel.setLayout(new JideBoxLayout(phoneValuePanel, JideBoxLayout.Y_AXIS,5));
        phoneValuePanel.setBorder(BorderFactory.createEmptyBorder(2,0,3,0));

        phoneValuePanel.add(createAndInitPhoneFieldContainer());
        
        JPanel phoneNamePanel=new JPanel();
        phoneNamePanel.setLayout(new JideBoxLayout(phoneNamePanel,JideBoxLayout.X_AXIS,5));
        
        phoneNamePanel.add(phonePanel,JideBoxLayout.FIX);
        phoneNamePanel.add(phoneValuePanel);
        
        realNamePhoneNamePanel.add(panel);
        realNamePhoneNamePanel.add(phoneNamePanel);

        return realNamePhoneNamePanel;
    }
    /**
     * The three rows are wrapped in a BorderLayout panel so the titled border surrounds the whole
     * padded block.
     */
    private JPanel createBasicInfoPanel(){
        JPanel panel=new JPanel();
        panel.setLayout(new JideBoxLayout(panel,JideBoxLayout.Y_AXIS,5));

        panel.add(createAddressPanel());

    	panel.add(createQQMSNPanel());

        panel.add(createInvestExperPanel());

        panel.setBorder(BorderFactory.createEmptyBorder(2,0,3,5));

        JPanel tempPanel=new JPanel(new BorderLayout());
        tempPanel.add(panel);
        tempPanel.setBorder(BorderFactory.createTitledBorder(Lang.CommLabel_Register_BasicInfo));

        return tempPanel;
    }

    private JPanel createAddressPanel(){
        JPanel panel=new JPanel();
        panel.setLayout(new JideBoxLayout(panel,JideBoxLayout.X_AXIS,5));

        panel.add(addressLabel,JideBoxLayout.FIX);
        panel.add(createAndInitAddressFieldContainer());
        return panel;
    }
    private JPanel createInvestExperPanel(){
    	JPanel invstExpPanel=new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
    	invstExpPanel.add(investExperBox);
    	
    	JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panel.add(investExperLabel);
        panel.add(invstExpPanel);

        // The group picker is added only when the catalog holds two or more group names, but
        // groupsBox is filled in every case.
        if (GroupCatalog.getGroupNames().size() > 1)
        {
            panel.add(createGroupsPanel());
        }

        return panel;
    }

    private JPanel createGroupsPanel(){
        JPanel invstExpPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        invstExpPanel.add(groupsLabel);
        invstExpPanel.add(groupsBox);

        return invstExpPanel;
    }

    private JPanel createQQMSNPanel(){
        JPanel onlineCommunicationPane=new JPanel();
        onlineCommunicationPane.setLayout(new FlowLayout(FlowLayout.LEFT,2,0));

        onlineCommunicationPane.add(qqLabel);
        onlineCommunicationPane.add(qqField);
        onlineCommunicationPane.add(Box.createHorizontalStrut(10));
        onlineCommunicationPane.add(msnLabel);
        onlineCommunicationPane.add(msnField);

        JPanel panel=new JPanel(new BorderLayout(3,0));

        panel.add(imLabel,BorderLayout.WEST);
        panel.add(onlineCommunicationPane);
        return panel;
    }
    
    private String getQQID(){
        return qqField.getText().trim();
    }

    private String getMSNID(){
        return msnField.getText().trim();
    }
    
    /**
     * Each createAndInit method follows the same pattern. An opaque JLabel shows the format hint,
     * the text field is placed inside it through a BorderLayout, and the label copies the field's
     * background so the pair looks like one plain field.
     */
    private Container createAndInitPhoneFieldContainer(){
    	phoneFormatLabel=new JLabel(Lang.Description_UserRegister_PhoneFormat);
    	phoneFormatLabel.setHorizontalAlignment(JLabel.CENTER);
		phoneFormatLabel.setOpaque(true);
		phoneFormatLabel.setLayout(new BorderLayout());
		phoneFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);
		phoneFormatLabel.add(phoneField);
		
		phoneFormatLabel.setBackground(phoneField.getBackground());
		
		initInputFieldDocumentListener(phoneField);
		
		return phoneFormatLabel;
    }

    private Container createAndInitCountryFieldContainer(){
    	countryFormatLabel=new JLabel(Lang.Description_UserRegister_CountryFormat);
    	countryFormatLabel.setHorizontalAlignment(JLabel.CENTER);
		countryFormatLabel.setOpaque(true);
		countryFormatLabel.setLayout(new BorderLayout());
		countryFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);
		countryFormatLabel.add(countryField);
		countryFormatLabel.setBackground(countryField.getBackground());
		initInputFieldDocumentListener(countryField);
		return countryFormatLabel;
    }
    private Container createAndInitCityFieldContainer(){
    	cityFormatLabel=new JLabel(Lang.Description_UserRegister_CityFormat);
    	cityFormatLabel.setHorizontalAlignment(JLabel.CENTER);
		cityFormatLabel.setOpaque(true);
		cityFormatLabel.setLayout(new BorderLayout());
		cityFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);
		cityFormatLabel.add(cityField);
		cityFormatLabel.setBackground(cityField.getBackground());
		initInputFieldDocumentListener(cityField);
		return cityFormatLabel;
    }

    /**
     * The hint is fixed at 130 by 12, and the check button is fixed as well, so the check result
     * label takes the rest of the row.
     */
    private Container createAndInitAeidFieldContainer(){
        JPanel panel=new JPanel();
        panel.setLayout(new JideBoxLayout(panel,JideBoxLayout.X_AXIS,5));

    	aeidFormatLabel=new JLabel(Lang.Description_UserRegister_AeidFormat);
    	aeidFormatLabel.setHorizontalAlignment(JLabel.CENTER);
		aeidFormatLabel.setOpaque(true);
		aeidFormatLabel.setLayout(new BorderLayout());
		aeidFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);
		aeidFormatLabel.add(aeidField);
		aeidFormatLabel.setBackground(aeidField.getBackground());
		aeidFormatLabel.setPreferredSize(new Dimension(130, 12));
		initInputFieldDocumentListener(aeidField);

        panel.add(aeidFormatLabel,JideBoxLayout.FIX);
        panel.add(checkAeidBtn,JideBoxLayout.FIX);
        panel.add(checkAeidResultLabel);
		return panel;
    }
    
    private Container createAndInitEmailFieldContainer(){
    	emailFormatLabel=new JLabel(Lang.Description_UserRegister_EmailFormat);
    	emailFormatLabel.setHorizontalAlignment(JLabel.CENTER);
		emailFormatLabel.setOpaque(true);
		emailFormatLabel.setLayout(new BorderLayout());
		emailFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);
		emailFormatLabel.add(emailField);
		emailFormatLabel.setBackground(emailField.getBackground());
		initInputFieldDocumentListener(emailField);
		return emailFormatLabel;
    }
    
    // the field is transparent so the format hint label behind it shows through
    private void initInputFieldDocumentListener(JTextField ta){
    	ta.setOpaque(false);
		// TextOpacityListener is given both the panel and the field, so it can react to that
		// field's edits.
		ta.getDocument().addDocumentListener(new TextOpacityListener(this, ta));
    }
    
    private Container createAndInitValidCodeFieldContainer(){
        JPanel panel=new JPanel();
        panel.setLayout(new JideBoxLayout(panel,JideBoxLayout.X_AXIS,5));

    	validCodeFormatLabel=new JLabel(Lang.Description_UserRegister_ValidCodeFormat);
    	validCodeFormatLabel.setHorizontalAlignment(JLabel.CENTER);
		validCodeFormatLabel.setOpaque(true);
		validCodeFormatLabel.setLayout(new BorderLayout());
		validCodeFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);
		validCodeFormatLabel.add(validCodeField);
		validCodeFormatLabel.setBackground(validCodeField.getBackground());
		initInputFieldDocumentListener(validCodeField);

		// Fixed at 80 wide, followed by the label showing the current code and the refresh button.
		validCodeFormatLabel.setPreferredSize(new Dimension(80, 12));
        panel.add(validCodeFormatLabel,JideBoxLayout.FIX);
        panel.add(validCodeValueLabel,JideBoxLayout.FIX);
        panel.add(updateValidCodeBtn,JideBoxLayout.FIX);
        return panel;
    }

    private Container createAndInitRealNameField(){
        realNameFormatLabel=new JLabel(Lang.Description_UserRegister_RealNameFormat);
        realNameFormatLabel.setHorizontalAlignment(JLabel.CENTER);
		realNameFormatLabel.setOpaque(true);
		realNameFormatLabel.setLayout(new BorderLayout());
		realNameFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);
		realNameFormatLabel.add(realNameField);
		realNameFormatLabel.setBackground(realNameField.getBackground());
		initInputFieldDocumentListener(realNameField);
		return realNameFormatLabel;
    }

    private Container createAndInitAddressFieldContainer(){
        addressFormatLabel=new JLabel(Lang.Description_UserRegister_AddressFormat);
        addressFormatLabel.setHorizontalAlignment(JLabel.CENTER);
		addressFormatLabel.setOpaque(true);
		addressFormatLabel.setLayout(new BorderLayout());
		addressFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);
		addressFormatLabel.add(addressField);
		addressFormatLabel.setBackground(addressField.getBackground());
		initInputFieldDocumentListener(addressField);
		return addressFormatLabel;
    }

    private Container createAddInitPasswordFieldContainer(){
        passwordFormatLabel=new JLabel(Lang.Description_UserRegister_PasswordFormat);
        passwordFormatLabel.setHorizontalAlignment(JLabel.CENTER);
		passwordFormatLabel.setOpaque(true);
		passwordFormatLabel.setLayout(new BorderLayout());
		passwordFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);
		passwordFormatLabel.add(passwordField);
		passwordFormatLabel.setBackground(passwordField.getBackground());
		initInputFieldDocumentListener(passwordField);
		return passwordFormatLabel;
    }

    /**
     * Created by the createAndInit methods during layout, not in initComponent, so they are only
     * set after layoutComponent has run.
     */
    private JLabel phoneFormatLabel;
    private JLabel countryFormatLabel;
    private JLabel cityFormatLabel;
    private JLabel aeidFormatLabel;
    private JLabel emailFormatLabel;
    private JLabel validCodeFormatLabel;
    private JLabel realNameFormatLabel;
    private JLabel addressFormatLabel;
    private JLabel passwordFormatLabel;

    /**
     * Must run after construction, because it writes to the hint labels that layout creates.
     */
    public void updateUIText(){
    	investExperLabel.setText(Lang.CommLabel_InvestExperience);
    	aeidLabel.setText(Lang.CommLabel_Aeid);
    	emailLabel.setText(Lang.CommLabel_Email);
    	realNameLabel.setText(Lang.CommLabel_RealName);
    	addressLabel.setText(Lang.CommLabel_Address);
    	countryLabel.setText(Lang.CommLabel_Country);
    	cityLabel.setText(Lang.CommLabel_City);
    	phoneLabel.setText(Lang.CommLabel_Phone);
    	inputValidCodeLabel.setText(Lang.CommLabel_InputValidCode);
    	
    	emailFormatLabel.setText(Lang.Description_UserRegister_EmailFormat);
    	phoneFormatLabel.setText(Lang.Description_UserRegister_PhoneFormat);
    	addressFormatLabel.setText(Lang.Description_UserRegister_AddressFormat);
    	aeidFormatLabel.setText(Lang.Description_UserRegister_AeidFormat);
    	// The country and city hint labels are created only in their own container factories, so
    	// they are checked for null before their text is changed.
    	if(countryFormatLabel!=null){
    		countryFormatLabel.setText(Lang.Description_UserRegister_CountryFormat);
    	}
    	if(cityFormatLabel!=null){
    		cityFormatLabel.setText(Lang.Description_UserRegister_CityFormat);
    	}
    	realNameFormatLabel.setText(Lang.Description_UserRegister_RealNameFormat);
    	
    	imLabel.setText(Lang.CommLabel_OnlineCommunication);
    	passwordFormatLabel.setText(Lang.Description_UserRegister_PasswordFormat);
    	passwordLabel.setText(Lang.CommLabel_Password);
    	confirmPsdLabel.setText(Lang.CommLabel_ConfirmPassword);
        groupsLabel.setText(Lang.CommLabe_Group);

    	// Reloading clears and refills both combo boxes, so the current choices go back to the
    	// first entry of each list.
    	initInvestExperBox();
        initGroupBox();
    	
    	registerBtn.setText(Lang.CommLabel_Register);
    	cancelBtn.setText(Lang.CommLabel_Cancel);
    	
    	checkAeidBtn.setText(Lang.CommLabel_CheckAeid);
    	
    	updateValidCodeBtn.setText(Lang.CommLabel_UpdateValidCode);
    }

	private void initInvestExperBox() {
		investExperBox.removeAllItems();
	    // String.split drops trailing empty parts, so "A;B;" gives two items and "A;;B" gives
	    // three, including an empty one.
	    String[] invests = Lang.InvestExperenceVec.split(";");
	    for(int i=0;i<invests.length;i++){
	    	investExperBox.addItem(invests[i]);
	    }
	}

    private void initGroupBox() {
        groupsBox.removeAllItems();

        // GroupCatalog.getGroupNames() is called again on each pass, and each element must be a
        // GroupItem for getGroupsSelectItem's cast to succeed.
        for(int i = 0; i < GroupCatalog.getGroupNames().size(); i++)
        {
            groupsBox.addItem(GroupCatalog.getGroupNames().get(i));
        }
    }
}
