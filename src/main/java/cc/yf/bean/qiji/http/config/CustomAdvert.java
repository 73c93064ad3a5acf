package cc.yf.bean.qiji.http.config;

/**
 * An advert of the app's own: a picture that opens a link.
 */
public class CustomAdvert {
    private String pic;
    private String link;

    public String getPic() {
        return pic;
    }

    public String getLink() {
        return link;
    }
}
