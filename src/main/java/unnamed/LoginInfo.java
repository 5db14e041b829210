/*
 * Holds a user name and password and turns them into one encoded string and back through
 * CredentialCodec.
 */
package unnamed;

public class LoginInfo {
    private String user;
    private String password;

    public LoginInfo(String user, String password) {
        this.user = user;
        this.password = password;
    }

    /**
     * Leaves both fields null, and parse fills them directly.
     */
    public LoginInfo() {
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String encode() {
        return CredentialCodec.encode(user, password);
    }

    public static LoginInfo parse(String encoded) {
        CredentialCodec codec = new CredentialCodec(encoded);
        LoginInfo info = new LoginInfo();
        // Reads the user first and the password second, the same order in which encode passes them
        // to CredentialCodec.encode.
        info.user = codec.readString();
        info.password = codec.readString();
        return info;
    }
}
