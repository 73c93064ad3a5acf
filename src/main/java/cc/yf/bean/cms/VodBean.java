/*
 * One video as the server's JSON gives it, filled by Gson, which matches these field names to the
 * keys. Renaming a field stops it being read, and a field stays null when its key is absent.
 */
package cc.yf.bean.cms;

public class VodBean {
    /**
     * Declared as an Integer, so it can be null; callers that unbox it, such as the rank-row
     * click, need it present.
     */
    private Integer vod_id;
    private String vod_name;
    private String vod_class;
    private String vod_actor;
    private String vod_year;
    private String vod_area;
    private String vod_score;
    private String vod_pic;
    private String vod_remarks;
    private TypeBean type;

    public Integer getVod_id() {
        return vod_id;
    }

    public String getVod_name() {
        return vod_name;
    }

    public String getVod_class() {
        return vod_class;
    }

    public String getVod_actor() {
        return vod_actor;
    }

    public String getVod_year() {
        return vod_year;
    }

    public String getVod_area() {
        return vod_area;
    }

    public String getVod_score() {
        return vod_score;
    }

    public String getVod_pic() {
        return vod_pic;
    }

    public String getVod_remarks() {
        return vod_remarks;
    }

    public TypeBean getType() {
        return type;
    }
}
