/*
 * A video's category name, filled by Gson from the type JSON object.
 */
package cc.yf.bean.cms;

public class TypeBean {
    private String type_name;

    public String getType_name() {
        return type_name;
    }
}
