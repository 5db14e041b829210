/*
 * Builds a Swing registration form that collects an account ID, password, email, cell phone with a
 * verification code, real name, phone, address, QQ/MSN IDs, investment experience and group, then
 * validates the input and posts it to a server. The constructor creates every component in
 * initComponent before layoutComponent arranges them into titled sections. Button and document
 * listeners receive this panel. register reads the fields, checks them against the regex fields in
 * a fixed order, and stops at the first failure with an error dialog. Otherwise it sends a
 * key/value map through PhoneRegHttp, and the result dialog can lead to logging in or closing the
 * window.
 */
package allone.ex01.client.frame.login.reg.phonereg;

import allone.ex01.client.JEDIContext;
import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientLanguageCaptain;
import allone.ex01.client.config.GroupCatalog;
import allone.ex01.client.config.GroupItem;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.GradientButton;
import allone.ex01.client.frame.login.LoginConstants;

import com.jidesoft.swing.JideBoxLayout;
import com.jidesoft.swing.JideButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Window;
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

public class PhoneRegisterPanel extends JPanel implements LoginConstants {
    private static final long serialVersionUID = -4285636427281592789L;
    private static final String RESULT = "1";
    private Pattern emailPattern = Pattern.compile("^[\\w-]+(\\.[\\w-]+)*@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * Applied to getAeid(), which is the prefix plus the typed text. The whole string must be "D-"
     * followed by one or more word characters, or whitespace only. "D-abc" passes, "D-" alone
     * fails because \w+ needs a character, and "X-abc" fails.
     */
    private Pattern aeidPattern = Pattern.compile("[D][-][\\w]+$|^[\\s]*$");
    /**
     * Either two or more characters with no whitespace anywhere, or blank. "US" passes, "U" fails,
     * and an empty value passes, so country is optional.
     */
    private Pattern countryPattern = Pattern.compile("^[\\S]{2,}$|^[\\s]*$");
    /**
     * Same rule as country, so a city containing a space such as "New York" is rejected while an
     * empty city is accepted.
     */
    private Pattern cityPattern = Pattern.compile("^[\\S]{2,}$|^[\\s]*$");
    /**
     * Six or more non-whitespace characters, or blank. The possessive {6,}+ gives the same result
     * as a plain {6,} here, since only the end of input can follow. "Road12" passes, and "Rd 1234"
     * fails on the space.
     */
    private Pattern addressPattern = Pattern.compile("^[\\S]{6,}+$|^[\\s]*$");
    /**
     * Six to fifty letters, digits or underscores. "abc123" passes, "abc12" is too short, and "abc
     * 123" fails on the space.
     */
    private Pattern passwordPattern = Pattern.compile("^[\\w]{6,50}$");
    /**
     * Eleven digits: a 1, then a 3 or 5, then nine more. "13912345678" passes, "12912345678" fails
     * on the second digit, and a blank value fails, so the cell phone is required.
     */
    Pattern cellPhonePattern = Pattern.compile("^1[35][0-9]{9}$");
    JTextField aeidField;
    private JTextField validCodeField;
    private JTextField emailField;
    private JTextField realNameField;
    private JTextField addressField;
    private JTextField countryField;
    private JTextField cityField;
    private JTextField phoneField;
    private JTextField cellPhoneFiled;
    private JComboBox investExperBox;
    private JComboBox groupsBox;
    private JLabel aeidLabel;
    private JLabel inputValidCodeLabel;
    private JLabel emailLabel;
    private JLabel realNameLabel;
    private JLabel addressLabel;
    private JLabel validCodeValueLabel;
    JLabel checkAeidResultLabel;
    private JLabel countryLabel;
    private JLabel cityLabel;
    private JLabel phoneLabel;
    private JLabel investExperLabel;
    private JLabel passwordLabel;
    private JLabel confirmPsdLabel;
    private JLabel imLabel;
    private JLabel cellPhoneLabel;
    private JLabel timeLabel;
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
    private String cookieValue;
    /**
     * Endpoint handed to PhoneRegHttp.registerUser when the form is submitted.
     */
    String url;
    /**
     * Shown as a label before the ID field and prepended by getAeid, so both validation and the
     * request see the full ID.
     */
    private String aeidprefix;
    private String group;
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
     * Stores the endpoint, prefix and group text first, because the layout methods read aeidprefix
     * and group. group must be non-null, since createInvestExperPanel calls split on it.
     * Components must exist before layoutComponent adds them, and the ancestor listener is
     * attached last, on the finished panel.
     */
    public PhoneRegisterPanel(String url, String aeidprefix, String group) {
        this.url = url;
        this.aeidprefix = aeidprefix;
        this.group = group;
        initComponent();
        layoutComponent();
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        setPreferredSize(new Dimension(740, 350));
        registerAncestorListener();
    }

    private void registerAncestorListener() {
        addAncestorListener(new PanelAncestorListener(this));
    }

    /**
     * Initilize swing components.
     */
    private void initComponent() {
        aeidField = new JTextField();
        validCodeField = new JTextField();
        emailField = new JTextField();
        cellPhoneFiled = new JTextField();
        realNameField = new JTextField();
        addressField = new JTextField();
        countryField = new JTextField();
        cityField = new JTextField();
        phoneField = new JTextField();
        passwordField = new JPasswordField();
        confirmPsdField = new JPasswordField();
        checkAeidResultLabel = new JLabel();
        investExperBox = new JComboBox();
        groupsBox = new JComboBox();
        // A prototype value makes the box size itself from this 16-character sample rather than
        // from its longest entry, so refilling it in updateUIText does not change its width.
        investExperBox.setPrototypeDisplayValue("AAAAAAAAAAAAAAAA");
        // Both boxes are filled before layout. The group box is filled even when
        // createInvestExperPanel later decides not to show it, and register reads its selection
        // either way.
        initInvestExperBox();
        initGroupBox();
        investExperLabel = new JLabel(Lang.CommLabel_InvestExperience, JLabel.RIGHT);
        groupsLabel = new JLabel(Lang.CommLabe_Group);
        checkAeidResultLabel.setForeground(ClientColor.Color_Register_fg_UpdateMsg);
        aeidLabel = new JLabel(Lang.CommLabel_Aeid, JLabel.RIGHT);
        emailLabel = new JLabel(Lang.CommLabel_Email, JLabel.RIGHT);
        realNameLabel = new JLabel(Lang.CommLabel_RealName, JLabel.RIGHT);
        addressLabel = new JLabel(Lang.CommLabel_Address, JLabel.RIGHT);
        countryLabel = new JLabel(Lang.CommLabel_Country, JLabel.RIGHT);
        cityLabel = new JLabel(Lang.CommLabel_City, JLabel.RIGHT);
        phoneLabel = new JLabel(Lang.CommLabel_Phone, JLabel.RIGHT);
        passwordLabel = new JLabel(Lang.CommLabel_Password, JLabel.RIGHT);
        confirmPsdLabel = new JLabel(Lang.CommLabel_ConfirmPassword, JLabel.RIGHT);
        inputValidCodeLabel = new JLabel(Lang.CommLabel_InputValidCode, JLabel.RIGHT);
        imLabel = new JLabel(Lang.CommLabel_OnlineCommunication, JLabel.RIGHT);
        cellPhoneLabel = new JLabel(Lang.CommLabel_CellPhone, JLabel.LEFT);
        timeLabel = new JLabel(Lang.CommLabel_Time, JLabel.LEFT);
        timeLabel.setForeground(Color.RED);
        // Stays hidden until registeredManage shows it for the countdown after a code request.
        timeLabel.setVisible(false);
        validCodeValueLabel = new JLabel();
        validCodeValueLabel.setForeground(ClientColor.Color_Register_fg_UpdateMsg);
        registerBtn = new GradientButton(Lang.CommLabel_Register);
        registerBtn.addActionListener(new CommitButtonListener(this));
        cancelBtn = new GradientButton(Lang.CommLabel_Cancel);
        cancelBtn.addActionListener(new CancelButtonListener(this));
        updateValidCodeBtn = new GradientButton(Lang.CommLabel_RequestValidCode);
        updateValidCodeBtn.setLabelMargin(new Insets(0, 1, 0, 1));
        updateValidCodeBtn.setMargin(new Insets(0, 1, 0, 1));
        updateValidCodeBtn.addActionListener(new ValidCodeButtonListener(this));
        checkAeidBtn = new GradientButton(Lang.CommLabel_CheckAeid);
        checkAeidBtn.setButtonStyle(JideButton.TOOLBOX_STYLE);
        checkAeidBtn.addActionListener(new CheckAeidButtonListener(this));
        checkAeidBtn.setMargin(new Insets(0, 1, 0, 1));
        checkAeidBtn.setLabelMargin(new Insets(0, 1, 0, 1));
        // Every insert or removal in the ID field's document notifies an AeidResultResetListener
        // built with this panel.
        aeidField.getDocument().addDocumentListener(new AeidResultResetListener(this));

        qqLabel = new JLabel(Lang.CommLabel_QQ);
        msnLabel = new JLabel(Lang.CommLabel_MSN);
        // The 20-column width sets the preferred size. These fields sit in a FlowLayout, which
        // sizes children by preference, so an empty field without columns would be very narrow.
        qqField = new JTextField(20);
        msnField = new JTextField(20);
    }

    /**
     * Enable/disable commit components.
     *
     * @param enabled it to be enabled or disabled .
     */
    final void enableCommitComponent(boolean enabled) {
        aeidField.setEnabled(enabled);
        validCodeField.setEnabled(enabled);
        emailField.setEnabled(enabled);
        cellPhoneFiled.setEnabled(enabled);
        realNameField.setEnabled(enabled);
        addressField.setEnabled(enabled);
        checkAeidBtn.setEnabled(enabled);
        registerBtn.setEnabled(enabled);
        cancelBtn.setEnabled(enabled);
        updateValidCodeBtn.setEnabled(enabled);
        addressField.setEnabled(enabled);
        countryField.setEnabled(enabled);
        cityField.setEnabled(enabled);
        phoneField.setEnabled(enabled);
        investExperBox.setEnabled(enabled);
        groupsBox.setEnabled(enabled);
    }

    /**
     * @return the field text which user input.
     */
    final String getAeid() {
        // The prefix is joined to the trimmed input, so surrounding spaces never reach
        // aeidPattern. With prefix "D-" and input " abc ", the result is "D-abc".
        return aeidprefix + aeidField.getText().trim();
    }

    /**
     * Check the user input whether matchs the pattern or not.
     *
     * @param input   the user input.
     * @param pattern the pattern of mailbox，phone or Address.
     * @return true if the user input matchs the pattern,otherwise return false.
     */
    final boolean isInputValid(String input, Pattern pattern) {
        // matches() requires the pattern to cover the entire input, not just a substring; this is
        // why the blank alternatives in the patterns use ^[\s]*$ to accept empty fields.
        return pattern.matcher(input).matches();
    }

    /**
     * Layout components.
     */
    private void layoutComponent() {
        JPanel panel = new JPanel();
        // Trade info, basic info and the button row are stacked top to bottom with 5-pixel gaps.
        // The button row is added last with the FIX constraint.
        panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.Y_AXIS, 5));
        panel.add(createTradeInfoPanel());
        panel.add(createBasicInfoPanel());
        setLayout(new BorderLayout());
        add(panel);
        panel.add(createButtonPanel(), JideBoxLayout.FIX);
        panel.setOpaque(false);
    }

    /**
     * Create the button panel.
     *
     * @return the panel in which registers ,cancels buttons are .
     */
    private JPanel createButtonPanel() {
        // Right-aligned flow with 5-pixel gaps, so Register and Cancel sit at the right edge. It
        // is non-opaque so the parent background shows through.
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 3));
        panel.add(registerBtn);
        panel.add(cancelBtn);
        panel.setOpaque(false);
        return panel;
    }

    private String getAddress() {
        return addressField.getText().trim();
    }


    private String getValidCode() {
        return validCodeField.getText().trim();
    }

    private String getMail() {
        return emailField.getText().trim();
    }

    final String getCellPhone() {
        return cellPhoneFiled.getText().trim();
    }


    private String getRealName() {
        return realNameField.getText().trim();
    }


    private String getCountry() {
        return countryField.getText().trim();
    }

    private String getPassword() {
        // Not trimmed, unlike the text getters, so leading or trailing spaces stay in the password
        // and then fail passwordPattern.
        return new String(passwordField.getPassword());
    }

    private String getConfirmPassword() {
        return new String(confirmPsdField.getPassword());
    }

    public String getCity() {
        return cityField.getText().trim();
    }

    public String getInvestExperence() {
        // The cast holds because initInvestExperBox adds only Strings. The result is null only
        // when the box has no selected item.
        return (String) this.investExperBox.getSelectedItem();
    }

    /**
     * Request server asyn to produce valid code.
     */
    final void requestValidCode() {
        // start() runs CellPhoneCheckThread, built with this panel, on its own thread, so this
        // method returns immediately.
        new CellPhoneCheckThread(this).start();
    }

    /**
     * Shows a modal notice first; the countdown starts only after the user dismisses it. The
     * countdown then blocks whichever thread calls this method for one second per step.
     */
    public void registeredManage() {
        JOptionPane.showMessageDialog(null, Lang.Erro_Register_RequestSuccess,
                Lang.DialogTitle_Message,
                JOptionPane.ERROR_MESSAGE, new ImageIcon());
        this.updateValidCodeBtn.setEnabled(false);
        this.timeLabel.setVisible(true);
        this.timeLabel.setText(Lang.CommLabel_MaginNext + Lang.CommLabel_Time + Lang.CommValue_Sceond);
        // Lang.CommLabel_Time must parse as a whole number. If it holds 60, the label reads 60
        // seconds, then 59, 58 and so on down to 0 over 60 seconds, while the request button stays
        // disabled.
        int remain = Integer.parseInt(Lang.CommLabel_Time);
        try {
            for (int i = 0; i < Integer.parseInt(Lang.CommLabel_Time); i++) {
                Thread.sleep(1000);
                remain--;
                this.timeLabel.setText(Lang.CommLabel_MaginNext + String.valueOf(remain) + Lang.CommValue_Sceond);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.updateValidCodeBtn.setEnabled(true);
            this.timeLabel.setVisible(false);
        }
    }

    /**
     * Request server to resgister.
     */
    final void register() {
        // Gathers every input before any check. The local names differ from the fields: cell holds
        // the phone field's text and is sent as Key_PhoneCode. phone holds the cell-phone field's
        // text, is the value checked by cellPhonePattern, and is sent as Key_Phone.
        String aeid = getAeid();

        String cell;
        cell = getPhoneCode();
        String phone;
        phone = getCellPhone();
        String address;
        address = getAddress();
        String email;
        email = getMail();
        String name;
        name = getRealName();
        String phoneCode = getValidCode();
        String country;
        country = getCountry();

        String city = getCity();
        String investExper = getInvestExperence();
        String password = getPassword();
        String serialNum = getGroupsSelectItem();
        String sureAndNewPasswdTxt = getConfirmPassword();
        // Each later check runs only while inputValid is still true, so only the first failing
        // rule is reported. The order is ID, password, confirmation, email, country, cell phone,
        // city, address. Real name, phone, verification code, experience and group are not checked
        // here.
        boolean inputValid = true;
        String errorInfoText = "";
        if (inputValid) {
            if (!(isInputValid(aeid, aeidPattern))) {//check the AEID collect or not
                inputValid = false;
                errorInfoText = Lang.Error_Register_AeidFormatError;
            }
        }
        if (inputValid) {
            if (!(isInputValid(password, passwordPattern))) {
                inputValid = false;
                errorInfoText = Lang.Error_Register_PasswordFormatError;
            } else if (!(password.equals(sureAndNewPasswdTxt))) {
                inputValid = false;
                errorInfoText = Lang.Error_Register_ConfirmPsdNotMatch;
            }
        }
        if (inputValid && !(isInputValid(email, emailPattern))) {  //email pattern check
            inputValid = false;
            errorInfoText = Lang.Error_Register_EmailFormatError;
        }
        if (inputValid && !(isInputValid(country, countryPattern))) {//Country pattern .
            inputValid = false;
            errorInfoText = Lang.Error_Register_CountryFormatError;
        }
        if (inputValid && !(isInputValid(phone, cellPhonePattern))) {//cell phone pattern.
            inputValid = false;
            errorInfoText = Lang.Error_Register_CellPhoneFormatError;
        }
        if (inputValid && !(isInputValid(city, cityPattern))) {//City pattern.
            inputValid = false;
            errorInfoText = Lang.Error_Register_CityFormatError;
        }
        if (inputValid && !(isInputValid(address, addressPattern))) {//Address pattern.
            inputValid = false;
            errorInfoText = Lang.Error_Register_AddressFormatError;
        }

        // Contact IDs are read after validation. Neither is pattern-checked, and each is sent only
        // when non-empty.
        String qqid = getQQID();
        String msnid = getMSNID();

        // On failure the error dialog is anchored to the Register button and nothing is sent.
        if (!inputValid) {
            JOptionPane.showMessageDialog(registerBtn, errorInfoText,
                    Lang.DialogTitle_ErrorInfo,
                    JOptionPane.ERROR_MESSAGE, new ImageIcon());
            return;
        }
        // Send the  request parameter to server.
        Map paramMap = new HashMap();
        paramMap.put("Key_Aeid", aeid);
        paramMap.put("Key_Address", address);
        paramMap.put("Key_Email", email);
        paramMap.put("Key_PhoneCode", cell);
        paramMap.put("Key_RealName", name);
        paramMap.put("Key_ValidCode", phoneCode);
        paramMap.put("Key_City", city);
        paramMap.put("Key_Country", country);
        paramMap.put("Key_InvestExperence", investExper);
        paramMap.put("Key_Password", password);
        paramMap.put("Key_group", serialNum);
        paramMap.put("Key_Phone", phone);
        // MSN goes under LiveContactID1 and QQ under LiveContactID2. Empty IDs are left out of the
        // map rather than sent as blank strings.
        if (msnid.length() > 0) {
            paramMap.put("Key_LiveContactID1", msnid);
        }
        if (qqid.length() > 0) {
            paramMap.put("Key_LiveContactID2", qqid);
        }
        RegResult registResult = null;
        // registerUser blocks the calling thread until it returns. Any exception, from the request
        // or from showing the result dialog, is reported as the message for code ERR_NetErr.
        try {
            registResult = PhoneRegHttp.registerUser(url, paramMap);
            showRegistResultDialog(registResult);
        } catch (Exception e) {
            String message = ClientLanguageCaptain.getErrorCodeLabel("ERR_NetErr");
            JOptionPane.showMessageDialog(registerBtn, message,
                    Lang.DialogTitle_ErrorInfo,
                    JOptionPane.ERROR_MESSAGE, new ImageIcon());
            e.printStackTrace();
        }
    }

    private void showRegistResultDialog(RegResult result) {
        // On success the aeid and pwd values from the reply are displayed. Otherwise the reply's
        // error code is turned into a message by ClientLanguageCaptain.
        if (result.isSucceed()) {
            String aeid = result.getValue("aeid");
            String password = result.getValue("pwd");
            // Login is option index 0, which equals YES_OPTION. Choosing Close (index 1) or
            // dismissing the dialog (CLOSED_OPTION, -1) takes the else branch and disposes the
            // enclosing window.
            int option = JOptionPane.showOptionDialog(this, createRegisterSucceedPanel(aeid, password), Lang.DialogTitle_RegisterResult, JOptionPane.OK_CANCEL_OPTION,
                    JOptionPane.INFORMATION_MESSAGE, new ImageIcon(), new String[]{Lang.CommLabel_Login, Lang.CommLabel_Close}, Lang.CommLabel_Login);
            if (option == JOptionPane.YES_OPTION) {
                login(aeid, password);
            } else {
                Window window = SwingUtilities.getWindowAncestor(this);
                // getWindowAncestor returns null while the panel is not inside a window, and the
                // dispose is skipped then.
                if (window != null) {
                    window.dispose();
                }
            }
        } else {
            JOptionPane.showMessageDialog(this, ClientLanguageCaptain.getRegisterRegisterErrorCodeLabel(result.getErrorCode()), Lang.DialogTitle_ErrorInfo, JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * A centered success line above two columns: captions for ID and password on the left, and the
     * values returned by the server on the right.
     */
    private JPanel createRegisterSucceedPanel(String aeid, String password) {
        JPanel panel = new JPanel();
        panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.Y_AXIS, 5));
        panel.add(new JLabel(Lang.Description_RegisterSucceed, JLabel.CENTER));
        JPanel innerPanel = new JPanel();
        innerPanel.setLayout(new JideBoxLayout(innerPanel, JideBoxLayout.X_AXIS, 5));
        JPanel panel1 = new JPanel();
        panel1.setLayout(new JideBoxLayout(panel1, JideBoxLayout.Y_AXIS));
        panel1.add(new JLabel(Lang.CommLabel_Aeid, JLabel.RIGHT));
        panel1.add(new JLabel(Lang.CommLabel_Password, JLabel.RIGHT));
        JPanel panel2 = new JPanel();
        panel2.setLayout(new JideBoxLayout(panel2, JideBoxLayout.Y_AXIS, 5));
        panel2.add(new JLabel(aeid));
        panel2.add(new JLabel(password));
        innerPanel.add(panel1);
        innerPanel.add(panel2);
        panel.add(innerPanel);
        return panel;
    }

    private String getPhoneCode() {
        return phoneField.getText().trim();
    }

    /**
     * The registration window is disposed first; then setUIAndlogin is called on the shared login
     * frame held by JEDIContext, with the newly returned ID and password.
     */
    private void login(String aeid, String password) {
        Window window = SwingUtilities.getWindowAncestor(this);
        if (window != null) {
            window.dispose();
        }
        JEDIContext.alloneLoginFrame.setUIAndlogin(aeid, password);
    }

    /**
     * The label column and the field column are filled in the same order (ID, password, email,
     * cell phone), so each caption lines up with its row.
     */
    private JPanel createTradeInfoPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.X_AXIS, 5));

        JPanel labelPanel = new JPanel();
        labelPanel.setLayout(new JideBoxLayout(labelPanel, JideBoxLayout.Y_AXIS));
        labelPanel.add(aeidLabel);
        labelPanel.add(passwordLabel);
        labelPanel.add(emailLabel);
        labelPanel.add(cellPhoneLabel);
        final JPanel fieldPanel = new JPanel();
        fieldPanel.setLayout(new JideBoxLayout(fieldPanel, JideBoxLayout.Y_AXIS, 5));
        fieldPanel.setBorder(BorderFactory.createEmptyBorder(3, 0, 3, 5));
        JPanel aeidPanel = new JPanel(new BorderLayout(3, 0));
        // Displays the prefix that getAeid prepends, so the user types only the remainder.
        // Concatenating "" turns a null prefix into the text "null" instead of throwing.
        JLabel prefixLabel = new JLabel(aeidprefix + "");
        prefixLabel.setForeground(ClientColor.Color_Register_fg_UpdateMsg);
        aeidPanel.add(prefixLabel, BorderLayout.WEST);
        aeidPanel.add(createAndInitAeidFieldContainer());
        fieldPanel.add(aeidPanel);
        fieldPanel.add(createPasswordPanel());
        fieldPanel.add(this.createAndInitEmailFieldContainer());
        fieldPanel.add(createAndInitValidCodeFieldContainer());
        // The label column is added with FIX while the field column takes the remaining width of
        // the row.
        panel.add(labelPanel, JideBoxLayout.FIX);
        panel.add(fieldPanel);
        labelPanel.setOpaque(true);
        panel.setBorder(BorderFactory.createTitledBorder(Lang.CommLabel_Register_TradeInfo));
        return panel;
    }

    private JPanel createPasswordPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.X_AXIS, 5));
        // The password hint container and the confirmation field get the same 100x12 preferred
        // size, so the two boxes start out equal in width.
        Container c = this.createAddInitPasswordFieldContainer();
        c.setPreferredSize(new Dimension(100, 12));
        panel.add(c);
        Component strut = Box.createHorizontalStrut(1);
        panel.add(strut, JideBoxLayout.FIX);
        panel.add(this.confirmPsdLabel, JideBoxLayout.FIX);
        confirmPsdField.setPreferredSize(new Dimension(100, 12));
        panel.add(confirmPsdField);
        return panel;
    }

    /**
     * Real name and phone share a 1x2 GridLayout row with an 8-pixel gap, giving each half equal
     * width. Address, contact IDs and experience/group follow on their own rows. The stack is
     * placed in a BorderLayout panel that carries the titled border.
     */
    private JPanel createBasicInfoPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.Y_AXIS, 5));
        JPanel panel1 = new JPanel();
        panel1.setLayout(new JideBoxLayout(panel1, JideBoxLayout.X_AXIS, 5));
        JPanel label = new JPanel();
        label.setLayout(new JideBoxLayout(label, JideBoxLayout.Y_AXIS));
        label.add(realNameLabel);
        JPanel field = new JPanel();
        field.setLayout(new JideBoxLayout(field, JideBoxLayout.Y_AXIS, 5));
        field.setBorder(BorderFactory.createEmptyBorder(2, 0, 3, 0));
        field.add(createAndInitRealNameField());
        panel1.add(label, JideBoxLayout.FIX);
        panel1.add(field);

        JPanel panel2 = new JPanel();
        panel2.setLayout(new JideBoxLayout(panel2, JideBoxLayout.Y_AXIS));
        panel2.add(phoneLabel);
        JPanel field2 = new JPanel();
        field2.setLayout(new JideBoxLayout(field2, JideBoxLayout.Y_AXIS, 5));
        field2.setBorder(BorderFactory.createEmptyBorder(2, 0, 3, 0));
        field2.add(createAndInitPhoneFieldContainer());
        JPanel containerPanel = new JPanel();
        containerPanel.setLayout(new JideBoxLayout(containerPanel, JideBoxLayout.X_AXIS, 5));
        containerPanel.add(panel2, JideBoxLayout.FIX);
        containerPanel.add(field2);

        JPanel panel12 = new JPanel(new GridLayout(1, 2, 8, 0));
        panel12.add(panel1);
        panel12.add(containerPanel);
        panel.add(panel12);
        panel.add(createAddressPanel());
        panel.add(createQQMSNPanel());
        panel.add(createInvestExperPanel());
        panel.setBorder(BorderFactory.createEmptyBorder(2, 0, 3, 5));

        //wrap the basic info panel in a titled panel
        JPanel wrappedPanel = new JPanel(new BorderLayout());
        wrappedPanel.add(panel);
        wrappedPanel.setBorder(BorderFactory.createTitledBorder(Lang.CommLabel_Register_BasicInfo));
        return wrappedPanel;
    }

    private JPanel createAddressPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.X_AXIS, 5));
        panel.add(addressLabel, JideBoxLayout.FIX);
        Container c = createAndInitAddressFieldContainer();
        panel.add(c);
        return panel;
    }

    private JPanel createInvestExperPanel() {
        JPanel panel1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        panel1.add(investExperBox);
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panel.add(investExperLabel);
        panel.add(panel1);
        group.split(";");
        // The group selector is added only when the catalog holds more than one group. With a
        // single group the box is still filled, and adding to an empty JComboBox selects the first
        // item, so register still sends that group's id.
        if (GroupCatalog.getGroupNames().size() > 1) {
            panel.add(createGroupsPanel());
        }
        return panel;
    }

    private JPanel createGroupsPanel() {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panel.add(groupsLabel);
        panel.add(groupsBox);
        return panel;
    }

    /**
     * The QQ and MSN pairs sit in a left-aligned flow with a 10-pixel strut between them. The
     * shared caption is on the west side of a BorderLayout.
     */
    private JPanel createQQMSNPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
        panel.add(qqLabel);
        panel.add(qqField);
        panel.add(Box.createHorizontalStrut(10));
        panel.add(msnLabel);
        panel.add(msnField);

        JPanel panel2 = new JPanel(new BorderLayout(3, 0));
        panel2.add(imLabel, BorderLayout.WEST);
        panel2.add(panel);
        return panel2;
    }

    private String getQQID() {
        return this.qqField.getText().trim();
    }

    private String getMSNID() {
        return this.msnField.getText().trim();
    }

    /**
     * Initilize phone code fields.
     */
    private Container createAndInitPhoneFieldContainer() {
        phoneFormatLabel = new JLabel(Lang.Description_UserRegister_PhoneFormat);
        phoneFormatLabel.setHorizontalAlignment(SwingUtilities.CENTER);
        phoneFormatLabel.setOpaque(true);
        phoneFormatLabel.setLayout(new BorderLayout());
        phoneFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);
        phoneFormatLabel.add(phoneField);
        phoneFormatLabel.setBackground(phoneField.getBackground());
        initInputFieldDocumentListener(phoneField);
        return phoneFormatLabel;
    }

    /**
     * Same hint construction for country. This builder is the only place countryFormatLabel is
     * assigned.
     */
    private Container createAndInitCountryFieldContainer() {
        countryFormatLabel = new JLabel(Lang.Description_UserRegister_CountryFormat);
        countryFormatLabel.setHorizontalAlignment(SwingUtilities.CENTER);
        countryFormatLabel.setOpaque(true);
        countryFormatLabel.setLayout(new BorderLayout());
        countryFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);
        countryFormatLabel.add(countryField);
        countryFormatLabel.setBackground(countryField.getBackground());
        initInputFieldDocumentListener(countryField);
        return countryFormatLabel;
    }

    /**
     * Same hint construction for city. This builder is the only place cityFormatLabel is assigned.
     */
    private Container createAndInitCityFieldContainer() {
        cityFormatLabel = new JLabel(Lang.Description_UserRegister_CityFormat);
        cityFormatLabel.setHorizontalAlignment(SwingUtilities.CENTER);
        cityFormatLabel.setOpaque(true);
        cityFormatLabel.setLayout(new BorderLayout());
        cityFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);
        cityFormatLabel.add(cityField);
        cityFormatLabel.setBackground(cityField.getBackground());
        initInputFieldDocumentListener(cityField);
        return cityFormatLabel;
    }

    /**
     * Initilize Aeid fields.
     */
    private Container createAndInitAeidFieldContainer() {
        JPanel panel = new JPanel();
        panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.X_AXIS, 5));
        aeidFormatLabel = new JLabel(Lang.Description_UserRegister_AeidFormat);
        aeidFormatLabel.setHorizontalAlignment(SwingUtilities.CENTER);
        aeidFormatLabel.setOpaque(true);
        aeidFormatLabel.setLayout(new BorderLayout());
        aeidFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);
        aeidFormatLabel.add(aeidField);
        aeidFormatLabel.setBackground(aeidField.getBackground());
        aeidFormatLabel.setPreferredSize(new Dimension(130, 12));
        initInputFieldDocumentListener(aeidField);
        panel.add(aeidFormatLabel, JideBoxLayout.FIX);
        panel.add(checkAeidBtn, JideBoxLayout.FIX);
        panel.add(checkAeidResultLabel);
        return panel;
    }

    /**
     * Initilize emmail fields.
     */
    private Container createAndInitEmailFieldContainer() {
        emailFormatLabel = new JLabel(Lang.Description_UserRegister_EmailFormat);
        emailFormatLabel.setHorizontalAlignment(SwingUtilities.CENTER);
        emailFormatLabel.setOpaque(true);
        emailFormatLabel.setLayout(new BorderLayout());
        emailFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);
        emailFormatLabel.add(emailField);
        emailFormatLabel.setBackground(emailField.getBackground());
        initInputFieldDocumentListener(emailField);
        return emailFormatLabel;
    }

    /**
     * Clearing opacity on the field is what lets the wrapping hint label's text be seen. The
     * OpaqueFieldListener, built with this panel and the field, is then notified of every change
     * to the field's document.
     */
    private void initInputFieldDocumentListener(final JTextField field) {
        field.setOpaque(false);
        field.getDocument().addDocumentListener(new OpaqueFieldListener(this, field));
    }

    /**
     * Initilize validation code fields.
     */
    private Container createAndInitValidCodeFieldContainer() {
        JPanel panel = new JPanel();
        panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.X_AXIS, 5));
        validCodeFormatLabel = new JLabel(Lang.CommLabel_ValidCodeValue);
        validCodeFormatLabel.setHorizontalAlignment(SwingUtilities.CENTER);
        validCodeFormatLabel.setOpaque(true);
        validCodeFormatLabel.setLayout(new BorderLayout());
        validCodeFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);

        validCodeFormatLabel.add(validCodeField);
        validCodeFormatLabel.setBackground(validCodeField.getBackground());
        initInputFieldDocumentListener(validCodeField);
        validCodeFormatLabel.setPreferredSize(new Dimension(80, 12));
        this.cellPhoneFiled.setPreferredSize(new Dimension(150, 12));
        panel.add(this.cellPhoneFiled, JideBoxLayout.FIX);
        panel.add(validCodeFormatLabel, JideBoxLayout.FIX);
        panel.add(validCodeValueLabel, JideBoxLayout.FIX);
        panel.add(updateValidCodeBtn, JideBoxLayout.FIX);
        panel.add(timeLabel, JideBoxLayout.FIX);
        return panel;
    }

    /**
     * Initilize real name fields.
     */
    private Container createAndInitRealNameField() {
        realNameFormatLabel = new JLabel(Lang.Description_UserRegister_RealNameFormat);
        realNameFormatLabel.setHorizontalAlignment(SwingUtilities.CENTER);
        realNameFormatLabel.setOpaque(true);
        realNameFormatLabel.setLayout(new BorderLayout());
        realNameFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);
        realNameFormatLabel.add(realNameField);
        realNameFormatLabel.setBackground(realNameField.getBackground());
        initInputFieldDocumentListener(realNameField);
        return realNameFormatLabel;
    }

    /**
     * Initilize address fields.
     */
    private Container createAndInitAddressFieldContainer() {
        addressFormatLabel = new JLabel(Lang.Description_UserRegister_AddressFormat);
        addressFormatLabel.setHorizontalAlignment(SwingUtilities.CENTER);
        addressFormatLabel.setOpaque(true);
        addressFormatLabel.setLayout(new BorderLayout());
        addressFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);
        addressFormatLabel.add(addressField);
        addressFormatLabel.setBackground(addressField.getBackground());
        initInputFieldDocumentListener(addressField);
        return addressFormatLabel;
    }

    /**
     * Same hint construction for the password field. createPasswordPanel then overrides the
     * container's preferred size.
     */
    private Container createAddInitPasswordFieldContainer() {
        passwordFormatLabel = new JLabel(Lang.Description_UserRegister_PasswordFormat);
        passwordFormatLabel.setHorizontalAlignment(SwingUtilities.CENTER);
        passwordFormatLabel.setOpaque(true);
        passwordFormatLabel.setLayout(new BorderLayout());
        passwordFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);
        passwordFormatLabel.add(passwordField);
        passwordFormatLabel.setBackground(passwordField.getBackground());
        initInputFieldDocumentListener(passwordField);
        return passwordFormatLabel;
    }

    /**
     * Reapplies every Lang string after a language change. Rebuilding the combo boxes discards the
     * user's current choice, and the first item becomes selected again. The country and city hints
     * are null-checked because only their own builders assign them.
     */
    public void updateUIText() {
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
        if (countryFormatLabel != null) {
            countryFormatLabel.setText(Lang.Description_UserRegister_CountryFormat);
        }
        if (cityFormatLabel != null) {
            cityFormatLabel.setText(Lang.Description_UserRegister_CityFormat);
        }
        realNameFormatLabel.setText(Lang.Description_UserRegister_RealNameFormat);
        imLabel.setText(Lang.CommLabel_OnlineCommunication);
        passwordFormatLabel.setText(Lang.Description_UserRegister_PasswordFormat);
        passwordLabel.setText(Lang.CommLabel_Password);
        confirmPsdLabel.setText(Lang.CommLabel_ConfirmPassword);
        groupsLabel.setText(Lang.CommLabe_Group);
        initInvestExperBox();
        initGroupBox();
        registerBtn.setText(Lang.CommLabel_Register);
        cancelBtn.setText(Lang.CommLabel_Cancel);
        checkAeidBtn.setText(Lang.CommLabel_CheckAeid);
        this.updateValidCodeBtn.setText(Lang.CommLabel_RequestValidCode);
    }

    private void initInvestExperBox() {
        this.investExperBox.removeAllItems();
        // Entries come from one semicolon-separated Lang string, so "None;1-3;3+" gives three
        // items. An empty string still yields one empty item. Clearing first keeps repeated calls
        // from piling up duplicates.
        String[] vec = Lang.InvestExperenceVec.split(";");
        for (int i = 0; i < vec.length; i++) {
            this.investExperBox.addItem(vec[i]);
        }
    }

    /**
     * Box entries must be GroupItem instances for this cast to hold. An empty box yields an empty
     * id, which register sends as Key_group.
     */
    public String getGroupsSelectItem() {
        Object selectedItem = groupsBox.getSelectedItem();
        if (selectedItem != null) {
            GroupItem item = (GroupItem) selectedItem;
            return item.getId();
        }
        return "";
    }

    /**
     * Items come straight from GroupCatalog.getGroupNames(), which is queried again on each pass.
     * Clearing first lets updateUIText refill the box without duplicates.
     */
    private void initGroupBox() {
        this.groupsBox.removeAllItems();
        for (int i = 0; i < GroupCatalog.getGroupNames().size(); i++) {
            this.groupsBox.addItem(GroupCatalog.getGroupNames().get(i));
        }
    }

    /**
     * Standalone check that prints whether a sample string matches a pattern needing three or more
     * non-whitespace characters or a blank input. It is separate from the panel's addressPattern,
     * which needs six.
     */
    public static void main(String[] args) {
        Pattern addressPattern = Pattern.compile("^[\\S]{3,}$|^[\\s]*$");
        Matcher macher = addressPattern.matcher("\ufffd\ufffd\ufffd\ufffd");
        System.out.println(macher.matches());
    }
}
