package cc.yf.bean;

/**
 * Posted on the EventBus: 8012 reports a problem with the video in data, 9209 asks for download.
 */
public class MessageEvent {
    public final int code;
    public final Object data;

    public MessageEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
