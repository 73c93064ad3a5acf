package cc.yf.bean;

/**
 * The signed-in user, as user/login returns it.
 */
public class UserInfo {
    private int user_id;
    private String user_name;

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }
}
